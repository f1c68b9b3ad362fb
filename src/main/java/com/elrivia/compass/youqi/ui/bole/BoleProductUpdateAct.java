/*
 * Loads product "id" through requestProductDetail to show its name and real price, and shows the
 * current level from the "lv" extra. The buy button submits an order for one unit of that same id.
 * It only toasts the reply's msg and leaves the screen open. Both requests use the id read once
 * from the intent.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.ProductBean;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The upgrade package "id" for the current level "lv"; its button orders the package, which
 * then waits for payment.
 */
public class BoleProductUpdateAct extends BaseAppActivity {
    private String id;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_bole_product_update, 1};
    }

    @Override
    protected void initializeVariate() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("服务升级");
    }

    @Override
    protected void initializeView() {
        String lv = getIntent().getStringExtra("lv");
        ((TextView) findViewById(R.id.tvLevel)).setText("当前等级：" + ("2".equals(lv) ? "中级" : "1".equals(lv) ? "基础" : "未购买"));
        findViewById(R.id.tvBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("productId", id);
                // A fixed quantity of one per tap; each tap submits a new order request.
                params.put("num", "1");
                mModel.requestOrderSubmit(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // Shows the reply's msg whatever the outcome; nothing else on the screen
                        // changes after ordering.
                        showToast(responseOriginal.getString("msg"));
                    }
                });
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        mModel.requestProductDetail(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // When super.onSuccess left responseObject null, only the reply's msg is shown and
                // the labels keep their layout text.
                if (responseObject == null) {
                    showToast(responseOriginal.getString("msg"));
                    return;
                }
                ProductBean bean = responseObject.toJavaObject(ProductBean.class);
                ((TextView) findViewById(R.id.tvName)).setText(bean.getName());
                ((TextView) findViewById(R.id.tvMoney)).setText("¥" + bean.getRealPrice());
            }
        });
    }
}
