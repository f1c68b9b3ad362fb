/*
 * Runs the withdrawal screen: the user types an amount and picks a payout account, and for a 对公
 * account uploads an invoice before a "tixian" request is sent. The balance, account id and free
 * quota arrive as intent extras. getBankCardList shows the first account from the server, and a
 * card placed in the static backbankcard is applied on the next onResume. isduisi decides whether
 * textWatcher charges 6% on the part above mianfeitixian. The commit_shiji and commit_shuifei
 * values it computes are what commitTX sends once checkNull lets the submit through.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.api.DApiModel;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.BankCardBean;
import com.elrivia.compass.youqi.config.DConfig;
import com.elrivia.compass.youqi.ui.bole.boleyinhangka.YinhangkatxChooseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class BoleTXAct extends BaseAppActivity {
    @Bind(R.id.boletx_txmoney)
    EditText boletx_txmoney;//提现金额
    @Bind(R.id.boletx_cantx)
    TextView boletx_cantx;//可提现金额
    @Bind(R.id.tx_dianzifapiao)
    HttpImageView tx_dianzifapiao;//电子发票
    @Bind(R.id.tx_choosebankcard)
    RelativeLayout tx_choosebankcard;//选择银行卡
    @Bind(R.id.tx_yinhangimg)
    ImageView tx_yinhangimg;
    @Bind(R.id.tx_yinhangname)
    TextView tx_yinhangname;
    @Bind(R.id.tx_yinhangcardlast4)
    TextView tx_yinhangcardlast4;
    @Bind(R.id.boletx_tishi)
    TextView boletx_tishi;
    @Bind(R.id.shangchuanfapiao)
    LinearLayout shangchuanfapiao;
    /**
     * Empty until an invoice upload succeeds. checkNull requires it to be non-empty only when
     * isduisi is 2.
     */
    String url_dianzifapiao="";
    String yue = "";
    /**
     * Account id sent with the withdrawal. It is set from the intent extra and replaced by the id
     * of a card taken from backbankcard.
     */
    String zhanghuid = "";
    /**
     * 1 for a 对私 account, 2 for a 对公 account. It stays 1 until the account list or a chosen card
     * says otherwise.
     */
    int isduisi = 1;



    /**
     * Net amount and fee from the last textWatcher run. commitTX sends their sum as jine and
     * commit_shuifei as shuie.
     */
    float commit_shiji = 0;
    float commit_shuifei = 0;
    /**
     * Free quota: the part of an amount up to this value is not charged the fee. It stays 0 when
     * the extra is absent.
     */
    float mianfeitixian = 0;

    /**
     * Read and cleared in onResume, so a card put here is applied once, on the next resume.
     */
    public static BankCardBean backbankcard=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent().hasExtra("yue")){
            yue = getIntent().getStringExtra("yue");
            boletx_cantx.setText("可提现"+yue);
        }
        if(getIntent().hasExtra("zhanghuid")){
            zhanghuid = getIntent().getStringExtra("zhanghuid");
        }
        if(getIntent().hasExtra("mianfeitixian")){
            // The extra is a string. A negative quota is clamped to 0, so the toast after it shows
            // 0.
            mianfeitixian = Float.parseFloat(getIntent().getStringExtra("mianfeitixian"));
            if(mianfeitixian<0){
                mianfeitixian=0;
                showToast("免费提现额度"+mianfeitixian);
            }
        }

        // From here on, every edit of the amount recomputes the fee and the hint.
        boletx_txmoney.addTextChangedListener(textWatcher);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(backbankcard!=null){
            // getDuisi "1" marks a 对私 account: the invoice row is hidden and the fee applies. Any
            // other value is treated as 对公.
            if(backbankcard.getDuisi().equals("1")){
                shangchuanfapiao.setVisibility(View.GONE);
                isduisi=1;
                boletx_tishi.setText("提示：当前为对私账户，需扣除6%手续费");
            }else{
                shangchuanfapiao.setVisibility(View.VISIBLE);
                isduisi=2;
                boletx_tishi.setText("提示:当前为对公账户,需提供电子发票,无需手续费");
            }

            tx_yinhangname.setText(backbankcard.getYinhangmc());
            tx_yinhangcardlast4.setText(backbankcard.getYinhangka());
            zhanghuid=backbankcard.getId();
            // Clearing it keeps a later resume from applying the same card again.
            backbankcard=null;
            // an amount already typed is charged again for the chosen kind of account
            if (boletx_txmoney.getText().length() > 0) {
                textWatcher.onTextChanged(boletx_txmoney.getText(), 0, 0, 0);
            }
        }
    }

    /**
     * Recomputes commit_shiji and commit_shuifei on each change of the amount. onResume also calls
     * onTextChanged directly after a card switch.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // a 对公 account (isduisi 2) gives an invoice and pays no fee; the amounts are read with
            // a "0" in front, so that a lone "." counts as 0
            if (isduisi == 2) {
                // An empty field leaves commit_shiji as it was; checkNull stops a submit with no
                // amount.
                if (boletx_txmoney.getText().toString().length() > 0) {
                    commit_shiji = Float.parseFloat("0" + boletx_txmoney.getText().toString());
                }
                commit_shuifei = 0;
                boletx_tishi.setText("提示:当前为对公账户,需提供电子发票,无需手续费");
                return;
            }
            if ((boletx_txmoney.getText().toString().length() > 0)) {
                float inputmoney = Float.parseFloat("0" + boletx_txmoney.getText().toString());
               float jsje=mianfeitixian-inputmoney;
                // jsje >= 0 means the whole amount is within the free quota, so nothing is
                // charged.
                if(jsje>=0){
                    boletx_tishi.setText("提示:当前为对私账户,其中有0元需扣除6%手续费,实际到账:" + inputmoney + "元");
                    commit_shiji = inputmoney;
                    commit_shuifei = 0;
                    djwtestlog(""+(commit_shiji+commit_shuifei));
                }else{
                    // only the part above the free quota is charged the 6% fee
                    float kouchu6 = jsje*-1;
                    // Example: with quota 100 and input 150, jsje is -50, kouchu6 is 50, bukouchu
                    // is 100 and kouchuhou is 47. So 147 arrives and the fee is 3.
                    float bukouchu = inputmoney-kouchu6;
                    float kouchuhou = (float)(kouchu6*0.94);
                    float shijidaozhang = bukouchu + kouchuhou;
                    commit_shiji = shijidaozhang;
                    // Taking the fee as input minus net keeps commit_shiji plus commit_shuifei
                    // equal to the typed amount, which commitTX sends as jine.
                    commit_shuifei=inputmoney-commit_shiji;
                    djwtestlog("实际"+commit_shiji+",税费"+commit_shuifei+"总额："+(commit_shiji+commit_shuifei));
                    // Rounding to two decimals is for the hint only; commit_shiji keeps the full
                    // float.
                    DecimalFormat fnum = new DecimalFormat("##0.00");
                    String mon = fnum.format(shijidaozhang);
                    boletx_tishi.setText("提示:当前为对私账户,其中有" + kouchu6 + "元需扣除6%手续费,实际到账:" + mon + "元");
                }
            } else {
                // Reached when the field is empty, for example after a successful submit clears
                // it.
                boletx_tishi.setText("提示:当前为对私账户,提现额度超出保证金需扣除6%手续费");
            }
        }
        @Override
        public void afterTextChanged(Editable editable) {

        }

    };

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_bole_tx};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        getBankCardList();
    }

    @OnClick({R.id.tx_dianzifapiao, R.id.boletx_ll_commit, R.id.llTopBack, R.id.tx_choosebankcard,R.id.llTXDetial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tx_choosebankcard:
                gotoActivity(YinhangkatxChooseActivity.class);
                break;
            case R.id.tx_dianzifapiao:
                clickAddFapiao();
                break;
            case R.id.boletx_ll_commit:
                // checkNull returns true when something is missing and has already shown a toast.
                // The loading shown here is hidden in commitTX's callbacks.
                if (!checkNull()) {
                    showLoding();
                    commitTX();
                }
                break;
            case R.id.llTopBack:
                finish();
                break;
            case R.id.llTXDetial:
                gotoActivity(BoleTXDetailAct.class);
                break;
        }
    }

    /**
     * Posts the withdrawal with the values textWatcher last computed. fapiao is empty for a 对私
     * account, since no upload is required.
     */
    private void commitTX() {
        Map<String, String> data = new HashMap<>();
        data.put("type", "tixian");
        data.put("token", DConfig.TEST_TOKEN);
        data.put("mobile", AppApplication.userBean.getTel());
        data.put("jine", "" + (commit_shiji+commit_shuifei));
        djwtestlog("jine:"+(commit_shiji+commit_shuifei));
        data.put("shuie", "" + commit_shuifei);
        djwtestlog("shuie:"+commit_shuifei);
        data.put("fapiao", url_dianzifapiao);
        data.put("zhanghuid", zhanghuid);

        DApiModel.getInstance().getApiData(data, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                hideLoding();
                showToast("提交失败");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject json = JSONObject.parseObject(responseBody.string());
                    String res = json.getString("result");
                    String mes = json.getString("message");
                    // Result "4" is shown as a toast and "0" as a success dialog after which the
                    // amount is cleared. Any other result shows the server message in a dialog.
                    if(res.equals("4")){
                        showToast(mes);
                    }else if(res.equals("0")){
                        showTXInfo("提现成功", "成功提现" + boletx_txmoney.getText() + "元,佣金会在15个工作日以内发放至您的银行卡");
                        // Clearing the field runs textWatcher again, which resets the hint to its
                        // empty-field text.
                        boletx_txmoney.setText("");
                    }else {
                        showTXInfo("提现信息",mes);
                    }
                    hideLoding();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed read of the body takes the same path as a request error: loading is
                    // hidden and the failure toast is shown.
                    onError(e);
                }
            }
        });
    }

    /**
     * Lets the user pick one photo and uploads it under dirname "bole". On success it shows the
     * photo in tx_dianzifapiao and keeps its url for commitTX.
     */
    private void clickAddFapiao() {
        mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> photoList) {
                if (!photoList.isEmpty()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("dirname", "bole");
                    // Only the first selected photo is uploaded.
                    mModel.uploadImageSingle(params, photoList.get(0), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            if (!StringUtil.isBlank(responseOriginal.getString("data"))) {
                                url_dianzifapiao = responseOriginal.getString("data");
                                // The image is loaded from the path as returned, before the prefix
                                // is added below.
                                tx_dianzifapiao.loadHttpImage(url_dianzifapiao);
                                // the server expects the full invoice url
                                url_dianzifapiao = "http://static.example/"+url_dianzifapiao;
                            } else {
                                showToast("error");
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
     * Returns true when the submit must not go ahead. The amount is checked first, then the
     * invoice, and the invoice only for a 对公 account.
     */
    private boolean checkNull() {
        boolean isNull = true;
        if (boletx_txmoney.getText().length() < 1) {
            showToast("请输入提现金额");
        } else if (isduisi==2&&url_dianzifapiao.length() < 1) {
            showToast("请上传发票");
        } else {
            isNull = false;
        }

        return isNull;
    }

    private void showTXInfo(String title, String info) {
        new UIAlertDialog(activity).builder().setTitle(title)
                .setMsg(info)
                .setPositiveButton("确定", null).show();
    }


    /**
     * Filled by getBankCardList; only the first entry is used.
     */
    ArrayList<BankCardBean> bankCardBeans = new ArrayList<>();

    /**
     * Loads the user's accounts and shows the first one, setting isduisi and the invoice row from
     * it. zhanghuid is not changed here, so it keeps the intent value until a card is chosen.
     */
    private void getBankCardList() {
        Map<String, String> data = new HashMap<>();
        data.put("type", "zhanghulist");
        data.put("token", DConfig.TEST_TOKEN);
        data.put("mobile", AppApplication.userBean.getTel());

        DApiModel.getInstance().getApiData(data, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject json = JSONObject.parseObject(responseBody.string());
                    bankCardBeans.clear();
                    bankCardBeans.addAll(JSONObject.parseArray(json.getString("data"), BankCardBean.class));
                    // An empty list throws at get(0). The catch below swallows it, and the views
                    // keep their layout state.
                    if(bankCardBeans.get(0).getDuisi().equals("1")){
                        shangchuanfapiao.setVisibility(View.GONE);
                        isduisi=1;
                        boletx_tishi.setText("提示:当前为对私账户,提现额度超出保证金需扣除6%手续费");
                    }else{
                        // For a 对公 account the hint is left as it was; textWatcher sets it once an
                        // amount is typed.
                        isduisi=2;
                        shangchuanfapiao.setVisibility(View.VISIBLE);
                    }

                    tx_yinhangname.setText(bankCardBeans.get(0).getYinhangmc());
                    tx_yinhangcardlast4.setText(bankCardBeans.get(0).getYinhangka());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
