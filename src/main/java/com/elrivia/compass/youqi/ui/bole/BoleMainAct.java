/*
 * Shows the bole plan home screen: commission balance, deposit left to use, entry tiles and
 * withdraw or upgrade actions. Each refresh (pull or first load) fires a balance request and an
 * order-list request in parallel. The order reply chains into a commission-list request, so the
 * displayed deposit needs both replies. Three float totals are shared fields. Withdraw later reads
 * them to compute a free amount, so they hold whatever the last completed refresh left. The
 * upgrade click runs its own order query independent of those fields. All replies update views
 * directly from their callbacks.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.api.DApiModel;
import com.elrivia.compass.youqi.api.GetInfo;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.BankCardBean;
import com.elrivia.compass.youqi.bean.BillBean;
import com.elrivia.compass.youqi.bean.OrderBean;
import com.elrivia.compass.youqi.config.DConfig;
import com.elrivia.compass.youqi.ui.bole.boleyinhangka.YinhangkaActivity;
import com.elrivia.compass.youqi.ui.help.TypeListAct;
import com.elrivia.compass.youqi.utils.PopupWindowManager;
import com.znz.compass.umeng.share.ShareBean;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * 伯乐计划主页面
 */
public class BoleMainAct extends BaseAppActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.bm_share)
    LinearLayout bm_share;
    @Bind(R.id.bm_tuijian)
    LinearLayout bm_tuijian;
    @Bind(R.id.bm_mykefu)
    LinearLayout bm_mykefu;
    @Bind(R.id.ll_yaoqingjilu)
    LinearLayout ll_yaoqingjilu;
    @Bind(R.id.bm_tixian)
    ImageView bm_tixian;
    @Bind(R.id.bm_tv_jine)
    TextView bm_tv_jine;
    @Bind(R.id.bm_tv_jine1)
    TextView bm_tv_jine1;
    @Bind(R.id.bm_tv_baozhengjin)
    TextView bm_tv_baozhengjin;
    @Bind(R.id.bm_srl)
    SwipeRefreshLayout srl;
    @Bind(R.id.bm_kj)
    RelativeLayout bm_kj;
    @Bind(R.id.bm_rs)
    RelativeLayout bm_rs;
    @Bind(R.id.bm_fw)
    RelativeLayout bm_fw;
    @Bind(R.id.bm_it)
    RelativeLayout bm_it;
    @Bind(R.id.bm_ui)
    RelativeLayout bm_ui;
    @Bind(R.id.bm_jr)
    RelativeLayout bm_jr;
    @Bind(R.id.bm_geren_share)
    ImageView bm_geren_share;
    @Bind(R.id.bm_geren_tuijian)
    ImageView bm_geren_tuijian;
    @Bind(R.id.bm_geren)
    LinearLayout bm_geren;
    @Bind(R.id.bm_gongsi)
    LinearLayout bm_gongsi;
    @Bind(R.id.bm_isqiyebaozhengjin1)
    LinearLayout bm_isqiyebaozhengjin1;
    @Bind(R.id.bm_isqiyebaozhengjin2)
    RelativeLayout bm_isqiyebaozhengjin2;
    @Bind(R.id.bm_isgerenqushengji1)
    LinearLayout bm_isgerenqushengji1;
    @Bind(R.id.bm_isgerenqushengji2)
    RelativeLayout bm_isgerenqushengji2;
    /**
     * Id of the first bank card from the latest card-list reply; set just before it is passed to
     * the withdraw screen.
     */
    String zhanghuid;

    /**
     * Orders from the latest deposit query; cleared and refilled on each successful reply.
     */
    ArrayList<OrderBean> dataList = new ArrayList<>();
    ArrayList<BankCardBean> bankCardBeans = new ArrayList<BankCardBean>();

    List<BillBean> lb = new ArrayList<>();//佣金明细列表
    /**
     * Float sums of parsed amount strings. baozhengjinall comes from orders, the other two from
     * the commission list; all three are reset in onRefresh.
     */
    float baozhengjinall = 0, yongjinall = 0, yitixianall = 0;//保证金总额、佣金总额、已提现的金额

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_bole_main};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be bound before the next line, which dereferences srl.
        ButterKnife.bind(this);
        srl.setOnRefreshListener(this);
        // Registers in the app-wide activity list; onDestroy removes it again so the list does not
        // keep a finished activity.
        AppApplication.moreAct.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppApplication.moreAct.remove(this);
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        // The first load and a pull-to-refresh take the same path, so both reset totals and reload
        // everything.
        onRefresh();
    }

    @OnClick({R.id.bm_geren_share, R.id.bm_share, R.id.bm_tuijian, R.id.bm_geren_tuijian, R.id.bm_kj, R.id.bm_fw, R.id.bm_ui, R.id.bm_rs, R.id.bm_it, R.id.bm_jr, R.id.bm_tixian, R.id.bm_goupdate, R.id.bm_mykefu, R.id.llTopBack, R.id.ll_yaoqingjilu})
    public void onViewClicked(View view) {
        // Grouped case labels share one branch, so the personal-section and general share and
        // recommend icons behave identically.
        switch (view.getId()) {
            case R.id.bm_geren_share://分享
            case R.id.bm_share:
                // The share link ends with the logged-in user's phone number as the mobile query
                // parameter. Sharing needs a non-null userBean.
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle("免费领取3年共享服务！！！");
                shareBean.setDescription("优企伯乐计划");
                shareBean.setUrl("http://api.app.example/plan/index?mobile=" + AppApplication.userBean.getTel());
                // The popup click callback is empty; choosing a share target is left entirely to
                // PopupWindowManager.
                PopupWindowManager.getInstance(activity).showShare(view, activity, shareBean, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String type, String[] values) {

                    }
                });
                break;

            case R.id.bm_geren_tuijian://推荐
            case R.id.bm_tuijian:
                gotoActivity(BoleTuijianAct.class);
                break;
            case R.id.bm_kj:
                // Each category tile passes its own fixed cateId and sjbid pair to the product
                // list; only the values differ between these branches.
                gotoChooseInfo("50", "225");
                break;
            case R.id.bm_fw://服务
                gotoChooseInfo("34", "227");
                break;
            case R.id.bm_ui://UI
                gotoChooseInfo("52", "229");
                break;
            case R.id.bm_rs:
                gotoChooseInfo("38", "226");
                break;
            case R.id.bm_it://IT
                gotoChooseInfo("51", "228");
                break;
            case R.id.bm_jr://金融
                gotoChooseInfo("53", "230");
                break;
            case R.id.bm_tixian://提现
                // Withdraw does not open a screen directly. The card-list reply decides between
                // the withdraw form and adding a card.
                getBankCardList();
                break;
            case R.id.bm_goupdate://升级
                // Upgrade first checks the user's orders; see getCanUpdate.
                getCanUpdate();
                break;
            case R.id.bm_mykefu://我的客服
                mDataManager.callPhone(activity, DConfig.KEFU_TEL);
                break;
            case R.id.llTopBack://返回
                finish();
                break;
            case R.id.ll_yaoqingjilu://邀请记录
                gotoActivity(BoleYQJiLuActivity.class);
                break;

        }
    }

    /**
     * 获取伯乐计划余额
     */
    public void getBoleYuE(String mobile) {
        // The request is told what to return through the "type" parameter; getYongjinAll and
        // getBankCardList use the same API with other types.
        Map<String, String> params = new HashMap<>();
        params.put("type", "yue");
        params.put("token", DConfig.TEST_TOKEN);
        params.put("mobile", mobile);
        DApiModel.getInstance().getApiData(params, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Clears the refresh spinner on failure. onNext calls this method too when parsing
                // fails, so the spinner stops on every failed path of this request.
                srl.setRefreshing(false);
                showToast("加载失败");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body is read into a string once; a second string() call on the same
                    // ResponseBody would not return the content again.
                    String json = responseBody.string();
                    JSONObject jsonObj = JSON.parseObject(json);
                    JSONArray ja = jsonObj.getJSONArray("data");
                    // Only the first element of data is read. An empty array makes get(0) throw,
                    // which the catch sends to onError, showing the failure toast.
                    String yongjin = ((JSONObject) ja.get(0)).getString("yongjin");
                    // The balance is shown twice, with and without the currency suffix.
                    // getBankCardList later passes this first text, suffix included, as the
                    // balance.
                    bm_tv_jine.setText(yongjin + "元");//伯乐佣金
                    bm_tv_jine1.setText(yongjin);//伯乐佣金
                    srl.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(e);
                }
            }
        });
    }

    /**
     * Clears the list and zeroes the three totals before reloading. getYongjinAll starts lb and
     * its two totals afresh on each reply as well, so two refreshes in flight count each bill once.
     */
    @Override
    public void onRefresh() {
        lb.clear();
        baozhengjinall = 0;
        yongjinall = 0;
        yitixianall = 0;
        // Any state other than 99 shows a notice whose button closes the screen. Loading still
        // continues below while the dialog is open.
        if (AppApplication.bole_zhuangtai != 99) {
            new UIAlertDialog(activity).builder()
                    .setTitle("提示")
                    .setMsg("您已经申请伯乐，请耐心等待审核！")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .show();
        }
        // Value 1 reveals the individual sections, anything else the company sections. Only
        // VISIBLE is set here; the other group keeps whatever visibility the layout or earlier
        // calls gave it.
        if (AppApplication.bole_isgeren == 1) {
            bm_geren.setVisibility(View.VISIBLE);
            bm_isgerenqushengji1.setVisibility(View.VISIBLE);
            bm_isgerenqushengji2.setVisibility(View.VISIBLE);
        } else {
            bm_gongsi.setVisibility(View.VISIBLE);
            bm_isqiyebaozhengjin1.setVisibility(View.VISIBLE);
            bm_isqiyebaozhengjin2.setVisibility(View.VISIBLE);
        }
        // The two requests run in parallel and may finish in either order. Only the balance
        // request stops the spinner.
        getBoleYuE(AppApplication.userBean.getTel());

        getAllBaozhengjin();

    }

    /**
     * 进入推荐商品
     *
     * @param cateId 商品类型
     * @param sjbid  三级标识
     */
    private void gotoChooseInfo(String cateId, String sjbid) {
        Bundle bundle = new Bundle();
        bundle.putString("cateId", cateId);
        bundle.putString("sjbid", sjbid);
        gotoActivity(BoleProductListActivity.class, bundle);
    }

    /**
     * 获取保证金总额
     */
    private void getAllBaozhengjin() {
        // Asks for up to 1000 orders in one page with state 0; getCanUpdate sends the same query.
        Map<String, String> params = new HashMap<>();
        params.put("state", "0");
        params.put("pageSize", "1000");
        mModel.requestOrderList1(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The list sits two levels deep: the top-level data field is a JSON string whose
                // own data holds the array.
                JSONArray jsonArray = JSON.parseObject(responseOriginal.getString("data")).getJSONArray("data");
                dataList.clear();
                dataList.addAll(JSON.parseArray(jsonArray.toJSONString(), OrderBean.class));

                float money = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    OrderBean ob = dataList.get(i);
                    // Counts only bole plan products whose state is neither "1" nor "4". Example:
                    // orders priced 100 (state 2) and 50 (state 1) sum to 100.
                    if (GetInfo.isBoleId(ob.getProductId()) && (!(ob.getState().equals("1")) && !(ob.getState().equals("4")))) {
                        float m = Float.parseFloat(ob.getProductPrice());
                        money = money + m;
                    }
                }
                // Kept in a field for the withdraw free amount and also passed on, so the
                // commission step uses this exact sum.
                baozhengjinall = money;
                djwtestlog("保证金总额" + baozhengjinall);

                // Chained only after the order sum exists, because the displayed deposit needs
                // both totals.
                getYongjinAll(money);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }

        });
    }

    /**
     * 获取佣金总额
     */
    private void getYongjinAll(final float bzj) {
        Map<String, String> data = new HashMap<>();
        data.put("type", "yongjinlist");
        data.put("token", DConfig.TEST_TOKEN);
        data.put("mobile", AppApplication.userBean.getTel());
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
                    String json = responseBody.string();
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    // Resetting here, not only in onRefresh, keeps the list and the two totals to
                    // this reply's contents.
                    lb.clear();
                    yongjinall = 0;
                    yitixianall = 0;
                    lb.addAll(JSONObject.parseArray(jsonObject.getString("data"), BillBean.class));

                    for (BillBean bb : lb) {
                        // jinchu "0" marks income that adds to commission. Any other value counts
                        // toward withdrawn only when shenpizt is "99"; other entries are ignored.
                        if (bb.getJinchu().equals("0")) {
                            yongjinall = yongjinall + Float.parseFloat(bb.getJine());
                        } else {
                            if (bb.getShenpizt().equals("99")) {
                                yitixianall = yitixianall + Float.parseFloat(bb.getJine());
                            }
                        }
                    }
                    djwtestlog("佣金总额" + yongjinall);
                    djwtestlog("提现总额" + yitixianall);
                    // Deposit left = order sum minus commission. Example: 300 − 120.5 = 179.5,
                    // shown as "179.50"; 100 − 150 = −50, shown as "0".
                    float baozhengjin = bzj - yongjinall;

                    // The pattern prints at least one integer digit and exactly two decimals, so
                    // 0.5 becomes "0.50".
                    DecimalFormat fnum = new DecimalFormat("##0.00");
                    String mon = fnum.format(baozhengjin);

                    if (baozhengjin > 0) {
                        bm_tv_baozhengjin.setText(mon);

                    } else {
                        bm_tv_baozhengjin.setText("0");

                    }
                } catch (IOException e) {
                    // Only IOException from reading the body is caught here. When the request
                    // itself fails, onError is empty and the old deposit text stays.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 点击升级按钮，判断是否已购买伯乐计划商品，已购买则提交升级申请，未购买弹框提示购买
     */
    private void getCanUpdate() {
        Map<String, String> params = new HashMap<>();
        params.put("state", "0");
        params.put("pageSize", "1000");
        mModel.requestOrderList1(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // A fresh local list is used, so this check neither reads nor changes dataList or
                // the deposit totals.
                JSONArray jsonArray = JSON.parseObject(responseOriginal.getString("data")).getJSONArray("data");
                ArrayList<OrderBean> alldList = new ArrayList<>();
                alldList.addAll(JSON.parseArray(jsonArray.toJSONString(), OrderBean.class));
                for (int i = 0; i < alldList.size(); i++) {
                    OrderBean ob = alldList.get(i);
                    // The first bole plan order in state "2" is enough; levelUp runs once and the
                    // return skips the purchase prompt.
                    if (GetInfo.isBoleId(ob.getProductId()) && (ob.getState().equals("2"))) {
                        levelUp();
                        return;
                    }
                }
                // Reached only when no order qualifies, including an empty list. Confirming opens
                // the product type list so the user can buy.
                new UIAlertDialog(activity).builder()
                        .setTitle("提示")
                        .setMsg("需要购买伯乐计划商品才可升级为企业伯乐！")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showToast("gotobuy");
                                gotoActivity(TypeListAct.class);
                            }
                        })
                        .show();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                showToast("加载失败");
            }

        });
    }

    /**
     * 获取银行卡列表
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
            public void onError(Throwable e) {
                showToast("加载失败");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject json = JSONObject.parseObject(responseBody.string());//把字符串装成json对象
                    // A JSON array with no elements prints as "[]", two characters, so this tests
                    // for at least one card. A missing data field gives null, which throws and
                    // ends in the catch with no navigation.
                    if (json.getString("data").length() > 2) {
                        // Cleared first, so get(0) is the first card of this response.
                        bankCardBeans.clear();
                        bankCardBeans.addAll(JSONObject.parseArray(json.getString("data"), BankCardBean.class));
                        zhanghuid = bankCardBeans.get(0).getId();
                        Bundle bundle = new Bundle();
                        bundle.putString("yue", bm_tv_jine.getText().toString());
                        bundle.putString("zhanghuid", zhanghuid);
                        // Free amount = order sum minus approved withdrawals from the last
                        // refresh, e.g. 300 − 100 gives "200.0". Before the refresh replies arrive
                        // both are 0, giving "0.0".
                        bundle.putString("mianfeitixian", String.valueOf(baozhengjinall - yitixianall));//设置免费提现额度
                        gotoActivity(BoleTXAct.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        // With no card on file the user is sent to the bank card screen with an
                        // empty bundle instead.
                        gotoActivity(YinhangkaActivity.class, bundle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * 升级到企业伯乐
     */
    private void levelUp() {
        Bundle bundle = new Bundle();
        // Name, company and referrer come from values held on AppApplication, not from this
        // screen's views.
        bundle.putString("bolejoin_name", AppApplication.bolename);
        bundle.putString("bolejoin_mobile", AppApplication.userBean.getTel());
        bundle.putString("bolejoin_qiye", AppApplication.bolecomp);
        bundle.putString("bolejoin_tuijianren", AppApplication.boletuij);
        bundle.putString("bolejoin_isgeren", "2");//传值2表示升级申请
        gotoActivity(BoleJoinNextActivity.class, bundle);
    }
}
