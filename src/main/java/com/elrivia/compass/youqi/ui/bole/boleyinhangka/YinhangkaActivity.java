/*
 * Shows the user's bank cards in a pull-to-refresh list and links to screens for adding and
 * managing cards. Every load goes through onRefresh, which turns the spinner on and calls
 * getBankCardList. That request refills the shared bankCardBeans list in place and hands it to the
 * adapter, and both the success and the failure path turn the spinner off. The base class drives
 * setup through getLayoutResource, initializeVariate and loadDataFromServer, and onResume reloads
 * each time the screen returns.
 */
package com.elrivia.compass.youqi.ui.bole.boleyinhangka;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.adapter.YinhangkaListAdapter;
import com.elrivia.compass.youqi.api.DApiModel;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.BankCardBean;
import com.elrivia.compass.youqi.config.DConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class YinhangkaActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.yinhangkalist)
    RecyclerView yinhangkalist;
    @Bind(R.id.yinhangka_srl)
    SwipeRefreshLayout yinhangka_srl;
    @Bind(R.id.yinhangkaadd)
    RelativeLayout yinhangkaadd;
    @Bind(R.id.yinhangkaguanli)
    LinearLayout yinhangkaguanli;
    YinhangkaListAdapter yinhangkaListAdapter;
    /**
     * One list instance shared with the adapter; each load clears and refills it rather than
     * replacing it.
     */
    ArrayList<BankCardBean> bankCardBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the annotated view fields, so it must come before the listener call below,
        // which would otherwise hit a null yinhangka_srl.
        ButterKnife.bind(this);
        yinhangka_srl.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the four bound view fields, so they must not be used after this.
        ButterKnife.unbind(this);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_bole_yinhangka};
    }

    @Override
    protected void initializeVariate() {
        yinhangkaListAdapter = new YinhangkaListAdapter(this,bankCardBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        yinhangkalist.setLayoutManager(linearLayoutManager);
        yinhangkalist.setAdapter(yinhangkaListAdapter);

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        onRefresh();
    }

    /**
     * The generated binder attaches this method to these ids, so a tap on any of them lands here.
     */
    @OnClick({R.id.llTopBack, R.id.yinhangkaadd, R.id.yinhangkaguanli})
    public void onViewClicked(View view) {
        // Ids with no case here are ignored.
        switch (view.getId()) {
            case R.id.llTopBack:
                finish();
                break;
            case R.id.yinhangkaadd:
                gotoActivity(YinhangkaAddActivity.class);
                break;
            case R.id.yinhangkaguanli:
                gotoActivity(YinhangkaguanliActivity.class);
                break;
        }
    }

    private void getBankCardList(){
        Map<String,String> map = new HashMap<>();
        map.put("type","zhanghulist");
        map.put("token", DConfig.TEST_TOKEN);
        // AppApplication.userBean must be set before any refresh, or this line throws a
        // NullPointerException.
        map.put("mobile", AppApplication.userBean.getTel());
        DApiModel.getInstance().getApiData(map, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Also reached from the catch block in onNext, so a parse failure stops the
                // spinner and shows the same failure toast.
                yinhangka_srl.setRefreshing(false);
                showToast("加载失败");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(responseBody.string());
                    // Clearing first replaces the old cards; without it each refresh would append
                    // duplicates.
                    bankCardBeans.clear();
                    bankCardBeans.addAll(JSONObject.parseArray(jsonObject.getString("data"),BankCardBean.class));
                    yinhangkaListAdapter.update(bankCardBeans);
                    yinhangka_srl.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If parseObject threw, the list still holds the previous cards and they are
                    // shown again; if the failure came after the clear, an empty list is shown.
                    yinhangkaListAdapter.update(bankCardBeans);
                    onError(e);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Turning the spinner on here covers calls from onResume and loadDataFromServer, where no
        // swipe started it.
        yinhangka_srl.setRefreshing(true);
        getBankCardList();
    }
}
