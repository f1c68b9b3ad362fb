/*
 * Shows the user's bank cards in a pull-to-refresh list under a fixed title, with no click
 * handling on this screen. onRefresh turns the spinner on and calls getBankCardList, whose
 * subscriber refills the shared bankCardBeans list and passes it to YinhangkaGuanliAdapter. Both
 * the success and the failure path turn the spinner off. Loads run from loadDataFromServer, from
 * each onResume and from a swipe.
 */
package com.elrivia.compass.youqi.ui.bole.boleyinhangka;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.adapter.YinhangkaGuanliAdapter;
import com.elrivia.compass.youqi.api.DApiModel;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.BankCardBean;
import com.elrivia.compass.youqi.config.DConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class YinhangkaguanliActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener{
    @Bind(R.id.yinhangkalist)
    RecyclerView yinhangkalist;
    @Bind(R.id.yinhangkaguanli_srl)
    SwipeRefreshLayout yinhangkaguanli_srl;
    /**
     * Shared with the adapter and refilled in place by each load.
     */
    ArrayList<BankCardBean> bankCardBeans = new ArrayList<>();
    YinhangkaGuanliAdapter yinhangkaGuanliAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next line, which needs the bound yinhangkaguanli_srl.
        ButterKnife.bind(this);
        yinhangkaguanli_srl.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls yinhangkalist and yinhangkaguanli_srl.
        ButterKnife.unbind(this);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_yinhangkaguanli,1};
    }

    @Override
    protected void initializeVariate() {
        yinhangkaGuanliAdapter = new YinhangkaGuanliAdapter(this,bankCardBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        yinhangkalist.setLayoutManager(linearLayoutManager);
        yinhangkalist.setAdapter(yinhangkaGuanliAdapter);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("银行卡管理");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        yinhangkaguanli_srl.setRefreshing(true);
        getBankCardList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to the screen, so changes made elsewhere show up.
        onRefresh();
    }

    private void getBankCardList(){
        Map<String,String> map = new HashMap<>();
        map.put("type","zhanghulist");
        map.put("token", DConfig.TEST_TOKEN);
        // Needs AppApplication.userBean to be non-null, or the refresh throws before any request
        // is made.
        map.put("mobile", AppApplication.userBean.getTel());
        DApiModel.getInstance().getApiData(map, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Also called from the catch block in onNext, so every failure ends the spinner
                // and toasts once.
                yinhangkaguanli_srl.setRefreshing(false);
                showToast("加载失败");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(responseBody.string());
                    // Clearing before the add keeps repeated refreshes from piling up duplicate
                    // cards.
                    bankCardBeans.clear();
                    bankCardBeans.addAll(JSONObject.parseArray(jsonObject.getString("data"),BankCardBean.class));
                    yinhangkaGuanliAdapter.update(bankCardBeans);
                    yinhangkaguanli_srl.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Shows whatever the list holds after the failure: the previous cards if
                    // parsing failed before the clear, an empty list if it failed after.
                    yinhangkaGuanliAdapter.update(bankCardBeans);
                    onError(e);
                }
            }
        });
    }
}
