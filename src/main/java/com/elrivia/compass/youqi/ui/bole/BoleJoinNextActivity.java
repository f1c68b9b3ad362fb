/*
 * Reads join details from the launching Intent and shows either the personal or the company upload
 * section, depending on the bolejoin_isgeren flag. The user then picks and uploads images, and
 * everything is submitted in one request. Each image tap opens a single-photo picker, uploads the
 * chosen file, previews it and stores the prefixed URL in one of the three url_ fields. The commit
 * tap validates through checkNull and passes those fields, together with the Intent values, to
 * commitData. The result code in the response decides whether to open BoleJoinSuccessAct and
 * finish. The activity stays registered in AppApplication.moreAct for its whole lifetime.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.api.DApiModel;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.config.DConfig;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class BoleJoinNextActivity extends BaseAppActivity {

    private String bolejoin_name;
    private String bolejoin_qiye;
    private String bolejoin_mobile;
    private String bolejoin_isgeren;
    private String bolejoin_tuijianren;
    @Bind(R.id.bolejoinnext_geren_ll)
    LinearLayout bolejoinnext_geren_ll;
    @Bind(R.id.bolejoinnext_qiye_ll)
    LinearLayout bolejoinnext_qiye_ll;
    @Bind(R.id.bolejoinnext_ll_commit)
    LinearLayout bolejoinnext_ll_commit;
    @Bind(R.id.upimg_mingpian)
    HttpImageView upimg_mingpian;
    @Bind(R.id.upimg_shenfenzheng)
    HttpImageView upimg_shenfenzheng;
    @Bind(R.id.upimg_yingyezz)
    HttpImageView upimg_yingyezz;
    @Bind(R.id.bolejoinnext_xinyongdm)
    EditText bolejoinnext_xinyongdm;
    /**
     * These start as empty strings, not null, so checkNull can call length() on them. commitData
     * then sends an empty value for any image that was never uploaded.
     */
    private String url_shenfenz = "";
    private String url_mingpian = "";
    private String url_yingyezz = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here so that the list can be used elsewhere. BoleJoinSuccessAct calls
        // AppApplication.moreActFin on creation, and onDestroy removes this activity again.
        AppApplication.moreAct.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        AppApplication.moreAct.remove(this);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_bole_join_next, 1};
    }

    @Override
    protected void initializeVariate() {
        // Each extra is read only if it is present. A missing extra leaves its field null, and
        // that null goes straight into the request map in commitData.
        if (getIntent().hasExtra("bolejoin_name")) {
            bolejoin_name = getIntent().getStringExtra("bolejoin_name");
        }
        if (getIntent().hasExtra("bolejoin_qiye")) {
            bolejoin_qiye = getIntent().getStringExtra("bolejoin_qiye");
        }
        if (getIntent().hasExtra("bolejoin_mobile")) {
            bolejoin_mobile = getIntent().getStringExtra("bolejoin_mobile");
        }
        if (getIntent().hasExtra("bolejoin_isgeren")) {
            bolejoin_isgeren = getIntent().getStringExtra("bolejoin_isgeren");
        }
        if (getIntent().hasExtra("bolejoin_tuijianren")) {
            bolejoin_tuijianren = getIntent().getStringExtra("bolejoin_tuijianren");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("加入伯乐");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        // A flag of "1" shows only the personal section, and any other value shows only the
        // company section. The bolejoin_isgeren extra is required here.
        if (bolejoin_isgeren.equals("1")) {
            //显示个人伯乐上传项
            bolejoinnext_geren_ll.setVisibility(View.VISIBLE);

        } else {
            //显示企业伯乐上传项
            bolejoinnext_qiye_ll.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.upimg_yingyezz, R.id.upimg_shenfenzheng, R.id.upimg_mingpian, R.id.bolejoinnext_ll_commit})
    public void onViewClicked(View view) {
        // The number passed to upimgClick picks the target field: 1 fills url_mingpian, 2 fills
        // url_shenfenz and 3 fills url_yingyezz.
        switch (view.getId()) {
            case R.id.upimg_yingyezz:
                upimgClick(upimg_yingyezz, 3);
                break;
            case R.id.upimg_shenfenzheng:
                upimgClick(upimg_shenfenzheng, 2);
                break;
            case R.id.upimg_mingpian:
                upimgClick(upimg_mingpian, 1);
                break;
            case R.id.bolejoinnext_ll_commit:
                // The request is sent only when checkNull passes. When it fails, checkNull has
                // already shown the reason as a toast.
                if (checkNull()) {
                    commitData(bolejoin_mobile, bolejoin_name, bolejoin_isgeren, bolejoinnext_xinyongdm.getText().toString(),
                            url_yingyezz, url_shenfenz, url_mingpian, bolejoin_qiye, bolejoin_tuijianren, bolejoin_qiye);
                }
                break;
        }
    }

    /**
     * Works asynchronously through two callbacks: the picker result first, then the upload result.
     * The view and type are captured so the right field and preview are updated when the upload
     * returns.
     */
    private void upimgClick(HttpImageView view, int type) {
        mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {
                // Only the first selected path is uploaded, and an empty selection does nothing.
                if (!photoList.isEmpty()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("dirname", "bole");
                    mModel.uploadImageSingle(params, photoList.get(0), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // If the data field is blank, the stored URL and the preview stay as
                            // they were.
                            if (!StringUtil.isBlank(responseOriginal.getString("data"))) {
                                if (type == 1) {
                                    url_mingpian = responseOriginal.getString("data");
                                    // The preview loads the value as returned, and only then is
                                    // the fixed host prefix added to the stored field. For
                                    // example, data "a.jpg" previews "a.jpg" while url_mingpian
                                    // becomes the prefix plus "a.jpg", which is what commitData
                                    // sends.
                                    view.loadHttpImage(url_mingpian);
                                    url_mingpian = "http://static.uploads.example/" + url_mingpian;
                                } else if (type == 2) {
                                    url_shenfenz = responseOriginal.getString("data");
                                    view.loadHttpImage(url_shenfenz);
                                    url_shenfenz = "http://static.uploads.example/" + url_shenfenz;
                                } else if (type == 3) {
                                    url_yingyezz = responseOriginal.getString("data");
                                    view.loadHttpImage(url_yingyezz);
                                    url_yingyezz = "http://static.uploads.example/" + url_yingyezz;
                                } else {
                                    showToast("error");
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }
        }, true);
    }

    /**
     * Builds the form map with one key per argument, plus the fixed type "joinbole" and the token
     * from DConfig, and posts it through DApiModel. The outcome is handled only inside the
     * subscriber.
     */
    public void commitData(String bmobile, String bname, String bisgeren, String bxinyongdm, String byingyezz, String bshenfenzheng, String bmingpian,
                           String bbeizhu, String btuijianren, String bcompanyname) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "joinbole");
        params.put("token", DConfig.TEST_TOKEN);
        params.put("mobile", bmobile);
        params.put("name", bname);
        params.put("isgeren", bisgeren);
        params.put("xinyongdm", bxinyongdm);
        params.put("yingyezz", byingyezz);
        params.put("shenfenzheng", bshenfenzheng);
        params.put("mingpian", bmingpian);
        params.put("tuijianren", btuijianren);
        params.put("beizhu", bbeizhu);
        params.put("companyname", bcompanyname);

        DApiModel.getInstance().getApiData(params, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only shows a toast. The activity stays open with its fields
                // intact, so the user can tap commit again.
                showToast("提交失败");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // A ResponseBody can be read only once, so the text is taken once and parsed
                    // here.
                    String response = responseBody.string();
                    JSONObject responseObj = JSON.parseObject(response);
                    String result = responseObj.getString("result");
                    String mess = responseObj.getString("message");
                    // Result "0" sets AppApplication.isBole to 2, opens the success screen and
                    // finishes. "3" also opens it but leaves isBole unchanged. "2" shows the
                    // server message and stays. Any other value shows a generic toast. A response
                    // with no result field throws here, and the catch below only prints the stack
                    // trace.
                    if (result.equals("0")) {
                        showToast("加入成功");
                        gotoActivity(BoleJoinSuccessAct.class);
                        AppApplication.isBole = 2;
                        finish();
                    } else if (result.equals("3")) {
                        showToast(mess);
                        gotoActivity(BoleJoinSuccessAct.class);
                        finish();
                    } else if (result.equals("2")) {
                        showToast(mess);
                    } else {
                        showToast("信息不完整或错误，请至个人中心填写完整！");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only company applications, where the flag is not "1", are checked, so personal ones always
     * pass. The credit-code text is checked first, then url_yingyezz, with one toast at the first
     * gap; for example, an empty code gives the code toast and returns false.
     */
    public boolean checkNull() {
        boolean isTrue = true;
        if (!bolejoin_isgeren.equals("1")) {
            if (bolejoinnext_xinyongdm.getText().toString().length() < 1) {
                showToast("请输入信用代码");
                isTrue = false;
            } else if (url_yingyezz.length() < 1) {
                showToast("请上传营业执照");
                isTrue = false;
            }
        }
        return isTrue;
    }
}
