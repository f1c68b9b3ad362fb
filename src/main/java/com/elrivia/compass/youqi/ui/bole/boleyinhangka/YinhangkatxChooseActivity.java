/*
 * Lists the user's bank cards in a pull-to-refresh list using YinhangkaChooseListAdapter, with a
 * back button and a link to the card screen. onRefresh turns the spinner on and calls
 * getBankCardList, whose subscriber refills the shared bankCardBeans list and passes it to the
 * adapter. Both the success and the failure path turn the spinner off. Loads run from
 * loadDataFromServer, from each onResume and from a swipe, so returning from the card screen shows
 * the current cards.
 */
package com.elrivia.compass.youqi.ui.bole.boleyinhangka;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.adapter.YinhangkaChooseListAdapter;
import com.elrivia.compass.youqi.api.DApiModel;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.BankCardBean;
import com.elrivia.compass.youqi.config.DConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class YinhangkatxChooseActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener{
    @Bind(R.id.yinhangkalist)
    RecyclerView yinhangkalist;
    @Bind(R.id.yinhagnkachoose_srl)
    SwipeRefreshLayout yinhagnkachoose_srl;
    /**
     * Shared with the adapter; loads clear and refill this same instance.
     */
    ArrayList<BankCardBean> bankCardBeans = new ArrayList<>();
    YinhangkaChooseListAdapter yinhangkaChooseListAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the listener call below, which needs the bound yinhagnkachoose_srl.
        ButterKnife.bind(this);
        yinhagnkachoose_srl.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls only the two bound view fields; the yinhangkaguanli view is bound for
        // clicks only.
        ButterKnife.unbind(this);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_yinhangkatx_choose};
    }

    @Override
    protected void initializeVariate() {
        yinhangkaChooseListAdapter = new YinhangkaChooseListAdapter(activity,bankCardBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        yinhangkalist.setLayoutManager(linearLayoutManager);
        yinhangkalist.setAdapter(yinhangkaChooseListAdapter);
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

    @OnClick({R.id.llTopBack, R.id.yinhangkaguanli})
    public void onViewClicked(View view) {
        // Ids other than the two cases are ignored.
        switch (view.getId()) {
            case R.id.llTopBack:
                finish();
                break;
            case R.id.yinhangkaguanli:
                // Opens the card list screen; this screen reloads in onResume when the user comes
                // back.
                gotoActivity(YinhangkaActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    private void getBankCardList(){
        Map<String,String> map = new HashMap<>();
        map.put("type","zhanghulist");
        map.put("token", DConfig.TEST_TOKEN);
        // AppApplication.userBean must be set before a refresh, or this throws a
        // NullPointerException.
        map.put("mobile", AppApplication.userBean.getTel());
        DApiModel.getInstance().getApiData(map, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Also reached from the catch block in onNext, so any parse failure ends the
                // spinner and shows the failure toast.
                yinhagnkachoose_srl.setRefreshing(false);
                showToast("加载失败");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(responseBody.string());
                    // Clearing first means each refresh replaces the list instead of appending
                    // duplicates.
                    bankCardBeans.clear();
                    bankCardBeans.addAll(JSONObject.parseArray(jsonObject.getString("data"),BankCardBean.class));
                    yinhangkaChooseListAdapter.update(bankCardBeans);
                    yinhagnkachoose_srl.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The previous cards are shown again if parseObject threw; an empty list is
                    // shown if the failure came after the clear.
                    yinhangkaChooseListAdapter.update(bankCardBeans);
                    onError(e);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Starts the spinner for calls from onResume and loadDataFromServer, where no swipe
        // started it.
        yinhagnkachoose_srl.setRefreshing(true);
        getBankCardList();
    }
}
