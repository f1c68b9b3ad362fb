/*
 * Collects the first join step and passes it forward as extras; it calls no backend itself. The
 * screen joins AppApplication.moreAct when created and leaves it when destroyed, so moreActFin can
 * close it together with the later join screens. Name is always required. A company name is
 * required only when the personal option is not chosen.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.base.BaseAppActivity;

/**
 * First step of joining as 伯乐: name, company, referrer and personal or company. The next step
 * gets them as the bolejoin_* extras.
 */
public class BoleDetailAct extends BaseAppActivity {
    private EditText etName;
    private EditText etCompany;
    private EditText etReferrer;
    private RadioButton rbPersonal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // closed with the other join screens once the application is in
        AppApplication.moreAct.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the list here keeps moreAct from holding a destroyed screen.
        AppApplication.moreAct.remove(this);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_bole_detail, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("加入伯乐");
    }

    @Override
    protected void initializeView() {
        etName = (EditText) findViewById(R.id.etName);
        etCompany = (EditText) findViewById(R.id.etCompany);
        etReferrer = (EditText) findViewById(R.id.etReferrer);
        rbPersonal = (RadioButton) findViewById(R.id.rbPersonal);
        findViewById(R.id.tvNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    private void next() {
        String name = mDataManager.getValueFromView(etName);
        String company = mDataManager.getValueFromView(etCompany);
        // Checked in order, so only one toast shows. An empty name stops first. Otherwise, company
        // mode with a blank company shows the second toast, while personal mode skips the company
        // check.
        if (name.length() < 1) {
            showToast("请输入姓名");
        } else if (!rbPersonal.isChecked() && company.length() < 1) {
            showToast("请输入企业名称");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("bolejoin_name", name);
            bundle.putString("bolejoin_qiye", company);
            // Precondition: a signed-in user, since the mobile comes straight from
            // AppApplication.userBean.
            bundle.putString("bolejoin_mobile", AppApplication.userBean.getTel());
            // "1" for personal, "0" otherwise. The company text is sent in both modes, even when
            // empty.
            bundle.putString("bolejoin_isgeren", rbPersonal.isChecked() ? "1" : "0");
            // The referrer is optional and passed on as entered, including empty.
            bundle.putString("bolejoin_tuijianren", mDataManager.getValueFromView(etReferrer));
            gotoActivity(BoleJoinNextActivity.class, bundle);
        }
    }
}
