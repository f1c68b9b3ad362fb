/*
 * Lists the products of the category given by the intent's cateId, under the title cateName.
 * productList is the one list that ProductAdapter2 holds: the server reply replaces its contents
 * in place and notifyDataSetChanged redraws, so the adapter never has to be replaced.
 */
package com.elrivia.compass.youqi.ui.home.product;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.adapter.ProductAdapter2;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.ProductBean;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The products of the category cateId, titled cateName.
 */
public class ProductListAct extends BaseAppActivity {
    /**
     * Final and shared with the adapter. It must be changed in place, never reassigned, or the
     * adapter would keep showing the old list.
     */
    private final List<ProductBean> productList = new ArrayList<>();
    private ProductAdapter2 productAdapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_product_list, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName(getIntent().getStringExtra("cateName"));
    }

    @Override
    protected void initializeView() {
        RecyclerView rvProduct = (RecyclerView) findViewById(R.id.rvProduct);
        productAdapter = new ProductAdapter2(context, productList);
        rvProduct.setLayoutManager(new LinearLayoutManager(activity));
        rvProduct.setAdapter(productAdapter);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // A single request for page 0 with pageSize 100; no further pages are requested.
        params.put("page", "0");
        params.put("pageSize", "100");
        params.put("cateId", getIntent().getStringExtra("cateId"));
        mModel.requestProductList1(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing first means a repeated load replaces the rows instead of appending
                // duplicates.
                productList.clear();
                productList.addAll(JSON.parseArray(responseObject.getString("productData"), ProductBean.class));
                productAdapter.notifyDataSetChanged();
            }
        });
    }
}
