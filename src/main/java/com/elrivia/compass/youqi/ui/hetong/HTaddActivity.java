/*
 * Collects a contract applicant's name, phone, ID card number and address, then passes them on to
 * HTsignActivity. The order and contract ids arrive as intent extras in onCreate and are kept in
 * fields. The next button calls onViewClicked, which runs checkNull first and opens the sign
 * screen only when every field has text. The activity also stays registered in the shared
 * AppApplication.moreAct list from creation until destruction.
 */
package com.elrivia.compass.youqi.ui.hetong;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.base.BaseAppActivity;

public class HTaddActivity extends BaseAppActivity {
    /**
     * These stay null when the launching intent lacks the matching extra, and they are forwarded
     * unchanged to the sign screen.
     */
    String orderid, contractid;
    @Bind(R.id.htadd_name)
    TextView htadd_name;
    @Bind(R.id.htadd_mobile)
    TextView htadd_mobile;
    @Bind(R.id.htadd_idcard)
    TextView htadd_idcard;
    @Bind(R.id.htadd_address)
    TextView htadd_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This adds the activity to the application-wide moreAct list. onDestroy removes it again,
        // so the list holds only live instances of this screen.
        AppApplication.moreAct.add(this);
        if (getIntent().hasExtra("orderid")) {
            orderid = getIntent().getStringExtra("orderid");
        }
        if (getIntent().hasExtra("contractid")) {
            contractid = getIntent().getStringExtra("contractid");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppApplication.moreAct.remove(this);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_htadd, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("合同申请");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }


    @OnClick(R.id.htadd_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.htadd_next:
                if (checkNull()) {
                    // The bundle keys htname, httel, htsfzid, htaddress, orderid and contractid
                    // are the names the next screen reads the values under.
                    Bundle bundle = new Bundle();
                    bundle.putString("htname", htadd_name.getText().toString());
                    bundle.putString("httel", htadd_mobile.getText().toString());
                    bundle.putString("htsfzid", htadd_idcard.getText().toString());
                    bundle.putString("htaddress", htadd_address.getText().toString());
                    bundle.putString("orderid", orderid);
                    bundle.putString("contractid", contractid);
                    gotoActivity(HTsignActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * The checks run in form order and stop at the first empty field, so only one toast shows at a
     * time. For example, name "A" with an empty phone shows the phone prompt and returns false. A
     * field holding only spaces has length at least 1 and passes.
     */
    private Boolean checkNull() {
        Boolean flag = true;
        if (htadd_name.getText().toString().length() < 1) {
            showToast("请输入姓名");
            flag = false;
        } else if (htadd_mobile.getText().toString().length() < 1) {
            showToast("请输入电话");
            flag = false;
        } else if (htadd_idcard.getText().toString().length() < 1) {
            showToast("请输入身份证号");
            flag = false;
        } else if (htadd_address.getText().toString().length() < 1) {
            showToast("请输入地址");
            flag = false;
        }
        return flag;
    }
}
