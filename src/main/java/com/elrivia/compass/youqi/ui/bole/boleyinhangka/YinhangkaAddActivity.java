/*
 * Checks three required fields, then posts the card through DApiModel.getApiData as type
 * "addzhanghu" rather than through ApiModel. That request carries DConfig.TEST_TOKEN and the
 * signed-in mobile. The reply's "message" is always toasted, and the screen closes only when
 * "result" is "0". On a request error the form stays as entered and no message is shown.
 */
package com.elrivia.compass.youqi.ui.bole.boleyinhangka;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.api.DApiModel;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.config.DConfig;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * Adds a bank card: bank, number and holder are needed; 对私 or 对公, 农行 or not, branch and
 * remark go along.
 */
public class YinhangkaAddActivity extends BaseAppActivity {
    private EditText etBank;
    private EditText etCard;
    private EditText etName;
    private EditText etBranch;
    private EditText etRemark;
    private RadioButton rbDuisi;
    private CheckBox cbNonghang;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_yinhangka_add, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("添加银行卡");
    }

    @Override
    protected void initializeView() {
        etBank = (EditText) findViewById(R.id.etBank);
        etCard = (EditText) findViewById(R.id.etCard);
        etName = (EditText) findViewById(R.id.etName);
        etBranch = (EditText) findViewById(R.id.etBranch);
        etRemark = (EditText) findViewById(R.id.etRemark);
        rbDuisi = (RadioButton) findViewById(R.id.rbDuisi);
        cbNonghang = (CheckBox) findViewById(R.id.cbNonghang);
        findViewById(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save runs only after checkNull passes, so an empty required field never reaches
                // the server.
                if (checkNull()) {
                    save();
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    private boolean checkNull() {
        // Returns true only when bank, card and holder are all non-empty. Checks run in that
        // order, and only the first empty field gets its toast; for example, with bank and card
        // both empty only the bank toast shows.
        if (mDataManager.getValueFromView(etBank).length() < 1) {
            showToast("请输入开户银行");
        } else if (mDataManager.getValueFromView(etCard).length() < 1) {
            showToast("请输入银行卡号");
        } else if (mDataManager.getValueFromView(etName).length() < 1) {
            showToast("请输入户名");
        } else {
            return true;
        }
        return false;
    }

    private void save() {
        Map<String, String> data = new HashMap<>();
        data.put("type", "addzhanghu");
        data.put("token", DConfig.TEST_TOKEN);
        // Set by hand because this request bypasses ApiModel.query; it requires a signed-in user,
        // since userBean is read directly.
        data.put("mobile", AppApplication.userBean.getTel());
        data.put("yinhangmc", mDataManager.getValueFromView(etBank));
        data.put("yinhangka", mDataManager.getValueFromView(etCard));
        data.put("xingming", mDataManager.getValueFromView(etName));
        // Branch and remark are optional and sent even when empty.
        data.put("zhihangmc", mDataManager.getValueFromView(etBranch));
        // "1" when the 对私 option is checked, otherwise "2". The checkbox on the next line sends
        // "1" or "0".
        data.put("duisi", rbDuisi.isChecked() ? "1" : "2");
        data.put("isnonghang", cbNonghang.isChecked() ? "1" : "0");
        data.put("beizhu", mDataManager.getValueFromView(etRemark));
        DApiModel.getInstance().getApiData(data, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // Reading and parsing share one catch: on any exception the stack trace is
                    // printed and the screen stays open without a toast.
                    JSONObject json = JSONObject.parseObject(responseBody.string());
                    showToast(json.getString("message"));
                    // Compared as text; a missing result reads as null and keeps the screen open
                    // after the toast.
                    if ("0".equals(json.getString("result"))) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
