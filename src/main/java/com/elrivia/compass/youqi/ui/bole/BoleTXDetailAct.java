/*
 * Shows the withdrawal records. initializeView sets up a vertical RecyclerView with a
 * BoleTXListAdapter over lb. loadDataFromServer requests "yongjinlist" for the user's mobile,
 * appends the parsed BillBean rows to lb and tells the adapter to update. Views are bound with
 * ButterKnife in onCreate and unbound in onDestroy.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.adapter.BoleTXListAdapter;
import com.elrivia.compass.youqi.api.DApiModel;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.BillBean;
import com.elrivia.compass.youqi.config.DConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class BoleTXDetailAct extends BaseAppActivity {
    @Bind(R.id.txlist_recyc)
    RecyclerView txlist_recyc;
    BoleTXListAdapter boleTXListAdapter;
    /**
     * Shared with boleTXListAdapter from initializeView; response rows are added to this list, not
     * to a new one.
     */
    List<BillBean> lb = new ArrayList<>();
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_bole_txdetail,1};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("提现记录");
    }

    @Override
    protected void initializeView() {
        boleTXListAdapter = new BoleTXListAdapter(this,lb);
        LinearLayoutManager layoutManager=new LinearLayoutManager(activity){
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        txlist_recyc.setLayoutManager(layoutManager);
        txlist_recyc.setAdapter(boleTXListAdapter);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String,String> data = new HashMap<>();
        data.put("type","yongjinlist");
        data.put("token", DConfig.TEST_TOKEN);
        data.put("mobile", AppApplication.userBean.getTel());
        DApiModel.getInstance().getApiData(
                data,
                new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showToast("加载失败");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = JSONObject.parseObject(json);
                            // Rows are appended, so the list grows with each response. update is
                            // then given the same list the adapter already holds.
                            lb.addAll(JSONObject.parseArray(jsonObject.getString("data"),BillBean.class));
                            boleTXListAdapter.update(lb);
                        } catch (IOException e) {
                            // A failed read is only logged. The list stays as it was and no toast
                            // is shown, unlike in onError.
                            e.printStackTrace();
                        }
                    }
                }
        );
    }
}
