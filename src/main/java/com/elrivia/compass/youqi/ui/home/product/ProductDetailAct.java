/*
 * Loads one product by the intent's id, fills the header and an HTML detail view, and lets the
 * user change a quantity, pick a city and a district, toggle a favourite, call customer service or
 * place an order. id, number, city and area are the shared state: the click handlers change them,
 * and fav() and buy() read id and number when they send requests. Favourite state is shown only
 * through showFav(), which is fed first by the detail response and then by each toggle's reply.
 */
package com.elrivia.compass.youqi.ui.home.product;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.ProductBean;
import com.elrivia.compass.youqi.config.DConfig;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.WebViewWithProgress;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * A product of the platform itself (companyid "1"): its details, quantity and service area,
 * favourite, customer service and an order.
 */
public class ProductDetailAct extends BaseAppActivity {
    @Bind(R.id.llCity)
    LinearLayout llCity;
    @Bind(R.id.llArea)
    LinearLayout llArea;
    @Bind(R.id.llBack)
    LinearLayout llBack;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.tvFav)
    TextView tvFav;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvBuy)
    TextView tvBuy;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivFav)
    ImageView ivFav;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvMoneyOld)
    TextView tvMoneyOld;
    @Bind(R.id.tvCountPayed)
    TextView tvCountPayed;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.wvDetail)
    WebViewWithProgress wvDetail;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.ivDown)
    ImageView ivDown;
    @Bind(R.id.ivAdd)
    ImageView ivAdd;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.llSelf)
    LinearLayout llSelf;
    @Bind(R.id.tvCustomer)
    TextView tvCustomer;

    private String id;
    /**
     * Order quantity, never below 1. Only the minus button is bounded, and it stops at 1.
     */
    private int number = 1;
    /**
     * City and district chosen in the dialogs. Both are empty until picked, so the area label can
     * show one without the other.
     */
    private String city = "";
    private String area = "";

    @Override
    protected int[] getLayoutResource() {
        // Only the layout is returned, without the second value the other screens pass, and no
        // title is set; the screen has its own back row.
        return new int[]{R.layout.act_product_detail};
    }

    @Override
    protected void initializeVariate() {
        // Read once here, and every request on this screen reuses it.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        mModel.requestProductDetail(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // A null responseObject after super.onSuccess means no product came back; the
                // server's msg is shown and nothing is filled.
                if (responseObject == null) {
                    showToast(responseOriginal.getString("msg"));
                    return;
                }
                ProductBean bean = responseObject.toJavaObject(ProductBean.class);
                tvTitle.setText(bean.getName());
                tvMoney.setText("¥" + bean.getRealPrice());
                tvMoneyOld.setText("¥" + bean.getMarketPrice());
                tvCountPayed.setText("已售" + bean.getShowNum());
                tvAddress.setText(bean.getAddress());
                // image is preferred, and mobilePhoto is used when image is blank.
                ivImage.loadSquareImage(StringUtil.isBlank(bean.getImage()) ? bean.getMobilePhoto() : bean.getImage());
                // The content is HTML loaded with no base URL, so relative links in it have
                // nothing to resolve against.
                wvDetail.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
                // An isFav of "1" means favourited; any other value, or a missing key, shows the
                // plain state.
                showFav("1".equals(responseObject.getString("isFav")));
            }
        });
    }

    @OnClick({R.id.llCity, R.id.llArea, R.id.llBack, R.id.tvFav, R.id.tvPhone, R.id.tvBuy, R.id.ivFav, R.id.ivDown, R.id.ivAdd, R.id.tvCustomer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.ivDown:
                // For example, at 1 a tap leaves 1 and still rewrites the label, and at 3 it shows
                // 2.
                if (number > 1) {
                    number--;
                }
                tvNumber.setText(String.valueOf(number));
                break;
            case R.id.ivAdd:
                number++;
                tvNumber.setText(String.valueOf(number));
                break;
            case R.id.tvPhone:
            case R.id.tvCustomer:
                mDataManager.callPhone(activity, DConfig.KEFU_TEL);
                break;
            case R.id.tvFav:
            case R.id.ivFav:
                fav();
                break;
            case R.id.tvBuy:
                buy();
                break;
            case R.id.llCity:
                choose(R.array.city, true);
                break;
            case R.id.llArea:
                choose(R.array.area, false);
                break;
        }
    }

    private void showFav(boolean fav) {
        ivFav.setSelected(fav);
        tvFav.setText(fav ? "已收藏" : "收藏");
    }

    private void fav() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        mModel.requestFav(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The reply's data field gives the new state, with "1" for favourited, so the
                // screen follows the server rather than flipping locally.
                showFav("1".equals(responseOriginal.getString("data")));
                showToast(responseOriginal.getString("msg"));
            }
        });
    }

    /**
     * Places an order for the quantity; paying it is the billing service's part.
     */
    private void buy() {
        Map<String, String> params = new HashMap<>();
        params.put("productId", id);
        // Only the product id and the quantity are sent; city and area stay on screen and are not
        // part of the order.
        params.put("num", String.valueOf(number));
        mModel.requestOrderSubmit(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                showToast(responseOriginal.getString("msg"));
            }
        });
    }

    private void choose(int arrayId, final boolean isCity) {
        final String[] items = getResources().getStringArray(arrayId);
        new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isCity) {
                    city = items[which];
                } else {
                    area = items[which];
                }
                // Both parts are joined without a separator. For example, picking a district
                // before any city shows just that district, and a city picked later is put in
                // front of it.
                tvArea.setText(city + area);
            }
        }).show();
    }
}
