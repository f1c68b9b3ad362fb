/*
 * Builds a help home screen with a search toolbar, an image banner, a four-column category grid, a
 * horizontal product row and a vertical recommended list. initializeView attaches each
 * RecyclerView to an adapter built over one of the fragment's lists. loadDataFromServer then sends
 * five separate requests whose callbacks refill those same lists and notify the adapters, so
 * initializeView must have run before any callback arrives. The banner gets its data, item adapter
 * and click delegate only when its request succeeds, and the message badge is shown or hidden from
 * the count request.
 */
package com.elrivia.compass.youqi.ui.help;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.adapter.MenuHelpAdapter;
import com.elrivia.compass.youqi.adapter.ProductAdapter2;
import com.elrivia.compass.youqi.adapter.ProductGridAdapter;
import com.elrivia.compass.youqi.base.BaseAppFragment;
import com.elrivia.compass.youqi.bean.BannerBean;
import com.elrivia.compass.youqi.bean.MenuBean;
import com.elrivia.compass.youqi.bean.ProductBean;
import com.elrivia.compass.youqi.ui.common.SearchCommonAct;
import com.elrivia.compass.youqi.ui.mine.message.MessageTabAct;
import com.elrivia.compass.youqi.utils.AppUtils;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpFrag2 extends BaseAppFragment {
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_help2, 2};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        // The search field cannot be edited, so tapping it opens the search screen instead of
        // taking text.
        znzToolBar.setSearchEnableEdit(false);
        znzToolBar.setSearchLeftImage(R.mipmap.fenlei);
        znzToolBar.setSearchRightImage(R.mipmap.xiaoxi);
        znzToolBar.setOnSearchLeftClickListener(v -> gotoActivity(TypeListAct.class));
        znzToolBar.setOnSearchClickListener(v -> {
            // SearchType is written to temp data and "from" is put in the bundle before
            // navigating, so both are set by the time SearchCommonAct starts.
            mDataManager.saveTempData("SearchType", "2");
            Bundle bundle = new Bundle();
            bundle.putString("from", "找商品");
            gotoActivity(SearchCommonAct.class, bundle);
        });
        znzToolBar.setOnSearchRightClickListener(v -> gotoActivity(MessageTabAct.class));
        znzToolBar.setSearchHint("找服务");
    }

    @Bind(R.id.banner)
    BGABanner hf_banner;
    @Bind(R.id.hf_rvMenuTop)
    RecyclerView hf_rvMenuTop;
    @Bind(R.id.rvProduct)
    RecyclerView hf_rvProduct;
    @Bind(R.id.rv_tuijian)
    RecyclerView hf_rv_tuijian;
    @Bind(R.id.tvMessageCount)
    TextView tvMessageCount;


    private MenuHelpAdapter menuHelpAdapter;
    private ProductGridAdapter productGridAdapter;
    private ProductAdapter2 productAdapter;
    /**
     * Each list is handed to its adapter once in initializeView, and the callbacks change these
     * same instances. Replacing a list object instead of clearing it would leave its adapter
     * showing the old one.
     */
    private List<MenuBean> menuBeanList = new ArrayList<>();
    private List<ProductBean> productList = new ArrayList<>();
    private List<ProductBean> productBeanList = new ArrayList<>();

    @Override
    protected void initializeView() {
        menuHelpAdapter = new MenuHelpAdapter(menuBeanList);
        // Category items are laid out four per row.
        hf_rvMenuTop.setLayoutManager(new GridLayoutManager(activity, 4));
        hf_rvMenuTop.setAdapter(menuHelpAdapter);
        productGridAdapter = new ProductGridAdapter(productList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Nested scrolling is turned off so this horizontal row does not join in the vertical
        // scrolling of whatever contains it.
        hf_rvProduct.setNestedScrollingEnabled(false);
        hf_rvProduct.setLayoutManager(layoutManager);
        hf_rvProduct.setAdapter(productGridAdapter);
        productAdapter = new ProductAdapter2(context, productBeanList);
        // canScrollVertically returns false, so this list never scrolls by itself and its rows
        // move only with its container.
        LinearLayoutManager linearLayout = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        hf_rv_tuijian.setLayoutManager(linearLayout);
        hf_rv_tuijian.setAdapter(productAdapter);
    }

    @Override
    protected void loadDataFromServer() {
        // The same empty map is sent with both the help-home and message-count requests.
        Map<String, String> map = new HashMap<>();
        mModel.requestHelpHome(map, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The list is cleared before it is refilled, so a repeat load replaces the
                // products instead of adding to them. The items are read from
                // mobileHelpBannerUnder on responseObject, not on responseOriginal.
                productList.clear();
                productList.addAll(JSONArray.parseArray(responseObject.getString("mobileHelpBannerUnder"), ProductBean.class));
                productGridAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String responseString) {
                super.onFail(responseString);
            }
        });
        mModel.requestMessageCount(map, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // A blank or "0" data value hides the badge. Any other value, for example "3",
                // makes the badge visible showing 3.
                if (StringUtil.isBlank(responseOriginal.getString("data")) || responseOriginal.getString("data").equals("0"))
                    tvMessageCount.setVisibility(View.GONE);
                else {
                    tvMessageCount.setVisibility(View.VISIBLE);
                    tvMessageCount.setText(responseOriginal.getString("data"));
                }

            }

            @Override
            public void onFail(String responseString) {
                super.onFail(responseString);
            }
        });
        Map<String, String> map1 = new HashMap<>();
        // bannerType picks the banner set; MobileHelpBanner selects the one for this screen.
        map1.put("bannerType", "MobileHelpBanner");
        mModel.requestBanner(map1, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                List<BannerBean> bannerBeanList = JSON.parseArray(responseOriginal.getString("data"), BannerBean.class);
                // Each banner page is inflated from banner_common. The adapter then loads each
                // model's image into that page's ivImage.
                hf_banner.setData(R.layout.banner_common, bannerBeanList, null);
                hf_banner.setAdapter((BGABanner.Adapter<LinearLayout, BannerBean>) (banner, itemView, model, position) -> {
                    HttpImageView ivImage = (HttpImageView) itemView.findViewById(R.id.ivImage);
                    ivImage.loadRectImage(model.getImage());
                });
                // A banner tap passes the tapped BannerBean to AppUtils.doBannerClick, which
                // decides the action.
                hf_banner.setDelegate((BGABanner.Delegate<LinearLayout, BannerBean>) (banner, itemView, model, position) -> {
                    AppUtils.getInstance(activity).doBannerClick(activity, model);
                });
            }
        });
        Map<String, String> cm = new HashMap<>();
        mModel.requestCategory(cm, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The list is cleared and refilled, then the grid adapter is notified, so it
                // redraws from the same list it already holds.
                menuBeanList.clear();
                menuBeanList.addAll(JSONArray.parseArray(responseOriginal.getString("data"), MenuBean.class));
                menuHelpAdapter.notifyDataSetChanged();
            }
        });
        Map<String, String> map2 = new HashMap<>();
        // One request asks for page 0 with up to 100 items. No further pages are requested.
        map2.put("pageSize", "100");
        map2.put("page", "0");
        mModel.requestHelpRecommend1(map2, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Results are appended to productBeanList, the list the adapter was built with,
                // and that same list is then passed to update.
                productBeanList.addAll(JSONArray.parseArray(responseOriginal.getString("data"), ProductBean.class));
                productAdapter.update(productBeanList);
            }

            @Override
            public void onFail(String responseString) {
                super.onFail(responseString);
            }
        });
    }
}
