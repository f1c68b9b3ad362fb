/*
 * Runs a keyword search on each tap and lists the matches through ProductAdapter2, which shares
 * productList. Every search asks for page "0" at a page size of "100"; no further pages are
 * fetched. Results replace the previous list, and an empty result also shows a toast. Nothing
 * loads until the first tap.
 */
package com.elrivia.compass.youqi.ui.common;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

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
 * Searches the products by keyword; titled by the "from" extra.
 */
public class SearchCommonAct extends BaseAppActivity {
    /**
     * The adapter holds this same list, so results go in through clear and addAll rather than a
     * new list.
     */
    private final List<ProductBean> productList = new ArrayList<>();
    private ProductAdapter2 productAdapter;
    private EditText etSearch;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_search_common, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName(getIntent().getStringExtra("from"));
    }

    @Override
    protected void initializeView() {
        etSearch = (EditText) findViewById(R.id.etSearch);
        RecyclerView rvProduct = (RecyclerView) findViewById(R.id.rvProduct);
        productAdapter = new ProductAdapter2(context, productList);
        rvProduct.setLayoutManager(new LinearLayoutManager(activity));
        rvProduct.setAdapter(productAdapter);
        findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    private void search() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("pageSize", "100");
        // No length check is made, so an empty box still sends a search.
        params.put("keyword", mDataManager.getValueFromView(etSearch));
        mModel.requestProductList1(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing first makes a new search replace, not append, the old results; the
                // notify after both steps redraws once.
                productList.clear();
                // Reads "productData" from the reply's data object (responseObject), as a JSON
                // array parsed into ProductBean. TypeListAct instead reads "data" from the whole
                // reply.
                productList.addAll(JSON.parseArray(responseObject.getString("productData"), ProductBean.class));
                productAdapter.notifyDataSetChanged();
                if (productList.isEmpty()) {
                    showToast("没有找到相关服务");
                }
            }
        });
    }
}
