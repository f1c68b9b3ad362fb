/*
 * Collects a name, a phone number and an intent text for a product, sends them as an application
 * and, on success, opens the product detail screen with the code the server returns. The product
 * comes in as the "bean" intent extra and is read in initializeVariate. onCreate binds the views
 * and the click handler. The click handler builds the request parameters, and its success callback
 * navigates away and closes this screen.
 */
package com.elrivia.compass.youqi.ui.help;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.ProductBean;
import com.elrivia.compass.youqi.ui.home.product.ProductDetailAct2;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class ProcutApplyAct extends BaseAppActivity {


    @Bind(R.id.etUserName)
    EditText etUserName;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.tvApply)
    TextView tvApply;

    private ProductBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_product_apply, 1};
    }

    @Override
    protected void initializeVariate() {
        // bean is set only when the extra is present. The click handler and its success callback
        // both read bean.getId().
        if (getIntent().hasExtra("bean")) {
            this.bean = (ProductBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {

        setTitleName("提交申请");

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated fields and the click handler stay unset until this bind runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvApply)
    public void onViewClicked(View view) {
        // Only the apply button is routed here, so this is the only case.
        switch (view.getId()) {
            case R.id.tvApply:
                Map<String, String> params = new HashMap<>();

                params.put("applytype", "2");
                // pjid ties the application to the product passed in through the intent.
                params.put("pjid", bean.getId());

                // A blank field is sent as an empty string rather than left out, so the request
                // always carries the name, telnum and intent keys. For example, an empty name
                // field is sent as name="".
                if (!StringUtil.isBlank(mDataManager.getValueFromView(etUserName))) {
                    params.put("name", mDataManager.getValueFromView(etUserName));
                } else {
                    params.put("name", "");
                }
                if (!StringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    params.put("telnum", mDataManager.getValueFromView(etPhone));
                } else {
                    params.put("telnum", "");
                }
                if (!StringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
                    params.put("intent", mDataManager.getValueFromView(etContent));
                } else {
                    params.put("intent", "");
                }

                // Only the success path is overridden here.
                mModel.requestProductApplySubmit(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // The response's "data" string is taken as the apply code and passed on
                        // with the product id.
                        String applyCode = responseOriginal.getString("data");


                        Bundle bundle = new Bundle();
                        bundle.putString("applyCode", applyCode);
                        bundle.putString("id", bean.getId());
                        Toast toast = Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT);
                        toast.show();
                        // finish runs right after the detail screen is opened, so pressing back
                        // does not return to the submitted form.
                        gotoActivity(ProductDetailAct2.class, bundle);
                        finish();

                    }
                });

                break;
        }
    }
}
