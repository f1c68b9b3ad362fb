/*
 * Collects a name, mobile number and company for recommending someone to join the plan, then
 * submits them through DApiModel. A tap on the commit area runs commitButtonClick, which calls
 * checkNull and, only on success, commitData. checkNull shows the first validation message it
 * hits, and commitData reads the result code in an RxJava Subscriber. The reminder text instead
 * opens BoleRemindAct. A successful submit replaces this screen with BoleTuijianSucActivity.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class BoleTuijianAct extends BaseAppActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate so the views it looks up exist. Until then the @Bind
        // fields are null and no click listener is set.
        ButterKnife.bind(this);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_bole_tuijian, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("推荐加入");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Bind(R.id.boletj_name)
    EditText boletj_name;
    @Bind(R.id.boletj_mobile)
    EditText boletj_mobile;
    @Bind(R.id.boletj_qiye)
    EditText boletj_qiye;
    @Bind(R.id.boletj_isreaded)
    CheckBox boletj_isreaded;

    @OnClick({R.id.boletj_ll_commit, R.id.boletj_tvRemind})
    public void OnClick(View view) {
        // Ids other than the two bound ones fall through and do nothing.
        switch (view.getId()) {
            case R.id.boletj_tvRemind:
                gotoActivity(BoleRemindAct.class);
                break;
            case R.id.boletj_ll_commit:
                commitButtonClick();
                break;
        }
    }

    private void commitButtonClick() {
        // Text is read at tap time and not trimmed, so a field holding only spaces passes
        // validation and is sent as is.
        if (checkNull()) {
            commitData(boletj_name.getText().toString(), boletj_mobile.getText().toString(), boletj_qiye.getText().toString());
        }
    }

    /**
     * The checks run in form order and stop at the first failure. With both name and mobile empty,
     * only the name prompt appears. The agreement checkbox is checked last.
     */
    private boolean checkNull() {
        boolean isVerify = false;
        if (boletj_name.getText().length() < 1) {
            showToast("请输入姓名");
        } else if (boletj_mobile.getText().length() < 1) {
            showToast("请输入手机号");
        } else if (boletj_qiye.getText().length() < 1) {
            showToast("请输入企业名");
        } else if (!boletj_isreaded.isChecked()) {
            showToast("请阅读并同意伯乐计划协议");
        } else {
            isVerify = true;
        }
        return isVerify;
    }

    /*方法用途：加入伯乐*/
    public void commitData(String bname,String bmobile,String qiye){
        // Name, phone and company go under the keys Lianxiren, Dianhua and Beizhu. The logged-in
        // user's own number goes under mobile, which needs AppApplication.userBean to be set.
        Map<String, String> params = new HashMap<>();
        params.put("type","addedit");
        params.put("token", DConfig.TEST_TOKEN);
        params.put("Lianxiren",bname);
        params.put("Dianhua",bmobile);
        params.put("Beizhu",qiye);
        params.put("mobile", AppApplication.userBean.getTel());

        DApiModel.getInstance().getApiData(params, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Shows the same failure toast for transport errors and for parse failures routed
                // here from onNext.
                showToast("提交失败");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body is read once into a string and parsed as a JSON object. Any
                    // exception here, including a missing result, jumps to the catch.
                    JSONObject json = JSONObject.parseObject(responseBody.string());
                    String res = json.getString("result");
                    String mes =json.getString("message");
                    // "0" opens the success screen and finishes this one, so Back skips the form.
                    // "4" has a fixed message, and other codes show the server's message. A
                    // response with no result throws inside the try and shows as a failure.
                    if (res.equals("0")) {
                        showToast("推荐加入成功！");
                        BoleTuijianAct.this.gotoActivity(BoleTuijianSucActivity.class);
                        BoleTuijianAct.this.finish();
                    } else if(res.equals("4")) {
                        showToast("该用户已经加入伯乐计划！");
                    }else {
                        showToast(mes);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Calling onError directly reuses its failure toast instead of duplicating it.
                    onError(e);
                }
            }

        });
    }
}
