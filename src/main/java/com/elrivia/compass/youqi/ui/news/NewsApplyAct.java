/*
 * Lets the user apply for the news item passed in the "bean" extra. initializeVariate stores that
 * item in bean, onCreate binds the views through ButterKnife, and a tap on tvApply collects the
 * name, phone and intent fields into a form map sent with mModel.requestNewsApplySubmit. On
 * success the screen reads the code returned under "data", opens NewsDetailAct with that code and
 * the item id, and closes itself. bean is the only state shared between setup and the click
 * handler.
 */
package com.elrivia.compass.youqi.ui.news;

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
import com.elrivia.compass.youqi.bean.NewsBean;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class NewsApplyAct extends BaseAppActivity {

  @Bind(R.id.tvApply)
  TextView   tvApply;
  @Bind(R.id.etUserName)
  EditText   etUserName;
  @Bind(R.id.etPhone)
  EditText   etPhone;
  @Bind(R.id.etContent)
  EditText   etContent;
  private NewsBean bean;

  @Override
  protected int[] getLayoutResource() {
    return new int[]{R.layout.act_news_apply, 1};
  }

  @Override
  protected void initializeVariate() {
    // bean is set only when the caller supplied the extra; the click handler reads its id for both
    // the request and the detail screen.
    if (getIntent().hasExtra("bean")) {
      bean = (NewsBean) getIntent().getSerializableExtra("bean");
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
    // This fills the @Bind fields and attaches the tvApply click handler through the generated
    // view binder.
    ButterKnife.bind(this);
  }


  @OnClick({R.id.tvApply})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvApply:
        // Every key is always sent: applytype is fixed at "1", pjid is the item id, and a blank
        // field goes out as an empty string, so an empty phone box sends telnum as "".
        Map<String, String> params = new HashMap<>();
        params.put("applytype", "1");
        params.put("pjid", bean.getId());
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
        mModel.requestNewsApplySubmit(params, new ZnzHttpListener() {
          @Override
          public void onSuccess(JSONObject responseOriginal) {
            super.onSuccess(responseOriginal);
            // The "data" value of the response is taken as the apply code and passed on as
            // "applyCode", with the item id under "id".
            String applyCode = responseOriginal.getString("data");
            Bundle bundle = new Bundle();
            bundle.putString("applyCode", applyCode);
            bundle.putSerializable("id", bean.getId());
            Toast toast = Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT);
            toast.show();
            gotoActivity(NewsDetailAct.class, bundle);
            // Finishing removes the form from the back stack, so going back from the detail screen
            // does not return to the submitted form.
            finish();
          }
        });
        break;
    }
  }
}
