/*
 * Lists the products of an optional category, works out which of them the user holds from their
 * orders, and offers an upgrade to the next tier. Intent extras supply the category id and the
 * upgrade package id. loadDataFromServer calls loadList, which fills the shared list ap and fires
 * the order request in getNowFWLv. That second callback searches ap, fills the header, picks which
 * panel to show and sets lv. gotoUpdate later sends lv together with sjb or sjbid to
 * BoleProductUpdateAct. Every bound click goes through onViewClicked.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.adapter.ProductAdapter2;
import com.elrivia.compass.youqi.api.GetInfo;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.OrderBean;
import com.elrivia.compass.youqi.bean.ProductBean;
import com.elrivia.compass.youqi.config.DConfig;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoleProductListActivity extends BaseAppActivity {

    @Bind(R.id.bpl_recycler)
    RecyclerView bpl_recycler;
    private ProductAdapter2 productAdapter;
    private String cateId;
    @Bind(R.id.yigoumaill)
    LinearLayout yigoumaill;
    @Bind(R.id.weigoumaill)
    LinearLayout weigoumaill;
    private String sjbid;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.fwname)
    TextView fwname;
    @Bind(R.id.bpl_goupdate)
    ImageView bpl_goupdate;
    @Bind(R.id.bpl_qushenqing)
    Button bpl_qushenqing;
    @Bind(R.id.bpl_liuyan)
    Button bpl_liuyan;
    @Bind(R.id.bpl_mykefu)
    LinearLayout bpl_mykefu;
    /**
     * Level passed to the update screen. It stays "0" until getNowFWLv sets "1" or "2"; the top
     * tier leaves it unchanged.
     */
    private String lv = "0";

    /**
     * Backing list shared with productAdapter. loadList appends to it and removes the "1.00"
     * entry, and getNowFWLv searches it.
     */
    private List<ProductBean> ap = new ArrayList<>();
    /**
     * The entry with market price "1.00", taken out of ap in loadList. It stays null until that
     * response arrives, or when no such entry exists.
     */
    private ProductBean sjb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Both panels stay hidden until getNowFWLv's answer shows exactly one of them. A failed
        // request leaves both hidden.
        yigoumaill.setVisibility(View.GONE);
        weigoumaill.setVisibility(View.GONE);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_bole_product_list};
    }

    @Override
    protected void initializeVariate() {
        // A missing extra leaves the field null. A null cateId only drops the category filter in
        // loadList.
        if (getIntent().hasExtra("cateId")) {
            cateId = getIntent().getStringExtra("cateId");
        }
        if (getIntent().hasExtra("sjbid")) {
            sjbid = getIntent().getStringExtra("sjbid");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        loadList();
    }


    @OnClick({R.id.bpl_goupdate, R.id.bpl_qushenqing, R.id.bpl_liuyan, R.id.bpl_mykefu, R.id.llTopBack})
    public void onViewClicked(View view) {
        // Dispatch is by view id, and an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.bpl_goupdate:
                gotoUpdate();
                break;
            case R.id.bpl_qushenqing:
                showToast("去申请");
                break;
            case R.id.bpl_liuyan:
                showToast("去留言");
                break;
            case R.id.bpl_mykefu:
                // Dials the support number DConfig.KEFU_TEL through mDataManager.
                mDataManager.callPhone(activity, DConfig.KEFU_TEL);
                break;
            case R.id.llTopBack:
                finish();
                break;
        }
    }

    private void gotoUpdate() {
        Bundle bundle = new Bundle();
        // When sjb's id is blank, the link is sent under the same "id" key. With no "1.00" entry in
        // the list, the upgrade package id that the caller passed is sent.
        if (sjb == null) {
            bundle.putString("id", sjbid);
        } else if (!StringUtil.isBlank(sjb.getId())) {
            bundle.putString("id", sjb.getId());
        } else {
            bundle.putString("id", sjb.getLink());
        }
        // lv goes as getNowFWLv last set it, so a tap before that answer arrives sends "0".
        bundle.putString("lv",lv);
        gotoActivity(BoleProductUpdateAct.class, bundle);
    }

    private void loadList() {
        // Each call builds a new adapter over the same ap. The request asks for page 0 with
        // pageSize 1000, so one response carries the whole list. cateId is added only when it is
        // not blank.
        showLoding();
        productAdapter = new ProductAdapter2(context, ap);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bpl_recycler.setLayoutManager(layoutManager);
        bpl_recycler.setAdapter(productAdapter);
        Map<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("pageSize", "1000");
        if (!StringUtil.isBlank(cateId)) {
            params.put("cateId", cateId);
        }
        mModel.requestProductList1(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                djwtestlog(responseOriginal.toJSONString());
                // getNowFWLv reads ap itself, so the removal of the "1.00" entry below also shows
                // there.
                ap.addAll(JSON.parseArray(JSONObject.parseObject(responseOriginal.getString("data")).getString("productData"), ProductBean.class));
                getNowFWLv(ap);
                // Removing from ap inside the for-each works only because the loop breaks at once;
                // going on would throw ConcurrentModificationException. Only the first "1.00"
                // entry is taken out.
                for (ProductBean pb : ap) {
                    if (pb.getMarketPrice().equals("1.00")) {
                        sjb = pb;
                        ap.remove(pb);
                        break;
                    }
                }
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                hideLoding();
                showToast("加载失败");
            }
        });
    }

    /**
     * Refilled on each order response and cleared first, so a repeated call does not duplicate
     * entries.
     */
    ArrayList<OrderBean> orderList = new ArrayList<>();
    /**
     * Tier prices are compared as exact strings against getRealPrice, so "6000" would not match
     * "6000.00".
     */
    private String jichu = "6000.00";
    private String zhongji = "12000.00";
    private String gaoji = "18000.00";

    /**
     * Fetches the user's orders and decides the held product, the level and the header contents
     * from them, using lp to map product ids to products.
     */
    private void getNowFWLv(List<ProductBean> lp) {
        Map<String, String> params = new HashMap<>();
        params.put("state", "0");
        params.put("pageSize", "1000");
        mModel.requestOrderList1(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);

                JSONArray jsonArray = JSON.parseObject(responseOriginal.getString("data")).getJSONArray("data");
                orderList.clear();
                orderList.addAll(JSON.parseArray(jsonArray.toJSONString(), OrderBean.class));
                ProductBean nowProductBean = null;
                // Orders with state "1" or "4" are skipped. Among the rest, the last order whose
                // product id passes GetInfo.isBoleId and matches a product in lp sets
                // nowProductBean, since later matches overwrite earlier ones.
                for (OrderBean orderBean : orderList) {
                    if (!orderBean.getState().equals("1") && !orderBean.getState().equals("4")) {
                        if (GetInfo.isBoleId(orderBean.getProductId())) {
                            for (ProductBean productBean : lp) {
                                if (productBean.getId().equals(orderBean.getProductId())) {
                                    nowProductBean = productBean;
                                }
                            }
                        }
                    }
                }
                List<OrderBean> nowUpdatePackages = new ArrayList<>();
                // Collects the orders for the upgrade package sjbid, skipping the same two states.
                for (OrderBean orderBean : orderList) {
                    if (!orderBean.getState().equals("1") && !orderBean.getState().equals("4")) {
                        if (sjbid.equals(orderBean.getProductId())) {
                            nowUpdatePackages.add(orderBean);
                        }
                    }
                }
                if(nowProductBean!=null){
                    yigoumaill.setVisibility(View.VISIBLE);
                    weigoumaill.setVisibility(View.GONE);
                    // With no package bought, the level follows the product's own price. gaoji
                    // hides the upgrade button and keeps lv, zhongji gives "2", and jichu or any
                    // other price gives "1".
                    if(nowUpdatePackages.size()<1){
                        if(nowProductBean.getRealPrice().equals(gaoji)){
                            bpl_goupdate.setVisibility(View.GONE);
                        }else if(nowProductBean.getRealPrice().equals(zhongji)){
                            lv = "2";
                        }else if(nowProductBean.getRealPrice().equals(jichu)){
                            lv = "1";
                        }else{
                            lv = "1";
                        }
                        fwname.setText(nowProductBean.getName());
                        ivImage.loadSquareImage(nowProductBean.getMobilePhoto());
                    }else{
                        //已购升级包时，按累计价格确定当前等级
                        djwtestlog(JSONObject.toJSONString(nowUpdatePackages));
                        // The total is the product's price plus each package's price times its
                        // quantity. For example, 6000.00 plus one package at 6000.00 with num 1
                        // gives 12000, which matches zhongji and sets lv to "2".
                        float price = Float.parseFloat(nowProductBean.getRealPrice());
                        for (OrderBean nowup : nowUpdatePackages) {
                            float p = Float.parseFloat(nowup.getProductPrice());
                            float n = Float.parseFloat(nowup.getNum());
                            price += (p * n);
                        }

                        // Only an exact match with zhongji switches to that tier. A total such as
                        // 9000 passes neither check, so name, image and lv keep the values they
                        // already had.
                        if(price==Float.parseFloat(zhongji)){
                            for(ProductBean pb:lp){
                                if(pb.getRealPrice().equals(zhongji)){
                                    fwname.setText(pb.getName());
                                    ivImage.loadSquareImage(pb.getMobilePhoto());
                                    lv = "2";
                                    break;
                                }
                            }
                        }

                        // A total at or above gaoji shows the gaoji product and hides the upgrade
                        // button; lv is not changed here.
                        if(price>=Float.parseFloat(gaoji)){
                            for(ProductBean pb:lp){
                                if(pb.getRealPrice().equals(gaoji)){
                                    fwname.setText(pb.getName());
                                    ivImage.loadSquareImage(pb.getMobilePhoto());
                                    bpl_goupdate.setVisibility(View.GONE);
                                    break;
                                }
                            }
                        }

                    }
                }else{
                    // No held product was found, so the not-purchased panel is shown instead.
                    yigoumaill.setVisibility(View.GONE);
                    weigoumaill.setVisibility(View.VISIBLE);
                }
                // This closes the loading shown at the start of loadList, after both requests have
                // answered; a failed request closes it in its onFail.
                hideLoding();
            }

            @Override
            public void onFail(String error) {
                // A failed order request still closes the loading indicator, and the list shown by
                // loadList stays as it is.
                super.onFail(error);
                hideLoding();
                showToast("加载失败");
            }
        });
    }

}
