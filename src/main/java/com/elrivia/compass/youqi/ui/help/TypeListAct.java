/*
 * Fetches all categories once on load and shows them four per row through MenuHelpAdapter, which
 * reads menuBeanList directly. Tapping a cell opens that category's products. The request carries
 * no params of its own; ApiModel adds the mobile when a user is signed in.
 */
package com.elrivia.compass.youqi.ui.help;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.adapter.MenuHelpAdapter;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.MenuBean;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All categories.
 */
public class TypeListAct extends BaseAppActivity {
    private final List<MenuBean> menuBeanList = new ArrayList<>();
    private MenuHelpAdapter menuHelpAdapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_type_list, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("全部分类");
    }

    @Override
    protected void initializeView() {
        RecyclerView rvType = (RecyclerView) findViewById(R.id.rvType);
        menuHelpAdapter = new MenuHelpAdapter(menuBeanList);
        // Four columns: for example, ten categories fill rows of 4, 4 and 2.
        rvType.setLayoutManager(new GridLayoutManager(activity, 4));
        rvType.setAdapter(menuHelpAdapter);
    }

    @Override
    protected void loadDataFromServer() {
        mModel.requestCategory(new HashMap<String, String>(), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                menuBeanList.clear();
                // Reads the "data" array from the whole reply (responseOriginal), not from
                // responseObject. Clearing first makes a reload replace the list rather than grow
                // it.
                menuBeanList.addAll(JSONArray.parseArray(responseOriginal.getString("data"), MenuBean.class));
                menuHelpAdapter.notifyDataSetChanged();
            }
        });
    }
}
