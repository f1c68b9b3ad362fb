/*
 * Loads a project by the intent's id through mModel.requestNewsDetail and shows its title and
 * content as plain text; the apply button hands the loaded NewsBean to NewsApplyAct. bean stays
 * null until the reply arrives, so taps on apply before then do nothing. A non-blank applyCode
 * extra is shown as the application number.
 */
package com.elrivia.compass.youqi.ui.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.NewsBean;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A project and its apply entry; after applying it shows the applyCode.
 */
public class NewsDetailAct extends BaseAppActivity {
    /**
     * Set only by a successful reply, then passed whole in the bundle under "bean".
     */
    private NewsBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_news_detail, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("项目详情");
    }

    @Override
    protected void initializeView() {
        String applyCode = getIntent().getStringExtra("applyCode");
        if (!StringUtil.isBlank(applyCode)) {
            TextView tvApplyCode = (TextView) findViewById(R.id.tvApplyCode);
            tvApplyCode.setText("申请编号：" + applyCode);
            tvApplyCode.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.tvApply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap before the detail has loaded, or after a failed load.
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    gotoActivity(NewsApplyAct.class, bundle);
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        mModel.requestNewsDetail(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // A null responseObject means no project came back: the msg is toasted and bean
                // stays null.
                if (responseObject == null) {
                    showToast(responseOriginal.getString("msg"));
                    return;
                }
                // Unlike the product detail screens, the content here is set as plain text with no
                // HTML rendering.
                bean = responseObject.toJavaObject(NewsBean.class);
                ((TextView) findViewById(R.id.tvTitle)).setText(bean.getTitle());
                ((TextView) findViewById(R.id.tvContent)).setText(bean.getContent());
            }
        });
    }
}
