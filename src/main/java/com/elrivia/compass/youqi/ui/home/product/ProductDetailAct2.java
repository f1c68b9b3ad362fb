/*
 * Fetches a product by the intent's id and fills its title, price, HTML content and picture; the
 * apply button passes the loaded ProductBean to ProcutApplyAct. bean links the two steps: it stays
 * null until the detail reply arrives, and taps before then do nothing. An applyCode extra, when
 * present, is shown as the application number.
 */
package com.elrivia.compass.youqi.ui.home.product;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.ProductBean;
import com.elrivia.compass.youqi.ui.help.ProcutApplyAct;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * A partner's product: its details and the apply entry; after applying it shows the applyCode.
 */
public class ProductDetailAct2 extends BaseAppActivity {
    /**
     * Set only by a successful detail reply, then serialised into the apply screen's bundle under
     * "bean".
     */
    private ProductBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_product_detail2, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("服务详情");
    }

    @Override
    protected void initializeView() {
        String applyCode = getIntent().getStringExtra("applyCode");
        // A blank or missing applyCode leaves the label with the visibility its layout gives it.
        if (!StringUtil.isBlank(applyCode)) {
            TextView tvApplyCode = (TextView) findViewById(R.id.tvApplyCode);
            tvApplyCode.setText("申请编号：" + applyCode);
            tvApplyCode.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.tvApply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    // ProcutApplyAct receives the whole bean rather than just the id.
                    gotoActivity(ProcutApplyAct.class, bundle);
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        mModel.requestProductDetail(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // No responseObject means no product: the msg is toasted and bean stays null, so
                // apply stays inactive.
                if (responseObject == null) {
                    showToast(responseOriginal.getString("msg"));
                    return;
                }
                // Html.fromHtml renders the content's markup as styled text in a plain TextView,
                // and the picture uses mobilePhoto when image is blank.
                bean = responseObject.toJavaObject(ProductBean.class);
                ((TextView) findViewById(R.id.tvTitle)).setText(bean.getName());
                ((TextView) findViewById(R.id.tvMoney)).setText("¥" + bean.getRealPrice());
                ((TextView) findViewById(R.id.tvContent)).setText(Html.fromHtml(bean.getContent()));
                ((HttpImageView) findViewById(R.id.ivImage)).loadSquareImage(
                        StringUtil.isBlank(bean.getImage()) ? bean.getMobilePhoto() : bean.getImage());
            }
        });
    }
}
