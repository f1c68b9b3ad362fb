/*
 * Signs the user in with only a phone number. A non-blank number builds a new UserBean in
 * AppApplication.userBean and is saved with a logged-in flag through mDataManager; then the home
 * tabs open and this screen closes.
 */
package com.elrivia.compass.youqi.ui.login;

import android.view.View;
import android.widget.EditText;

import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.UserBean;
import com.elrivia.compass.youqi.ui.TabHomeActivity;
import com.znz.compass.znzlibray.utils.StringUtil;

/**
 * Sign-in stand-in: there is no password server, so a phone number signs the user in. It is
 * saved, and AppApplication restores it on the next start.
 */
public class LoginAct extends BaseAppActivity {
    private EditText etPhone;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_login, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("登录");
    }

    @Override
    protected void initializeView() {
        etPhone = (EditText) findViewById(R.id.etPhone);
        findViewById(R.id.tvLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    private void login() {
        String tel = mDataManager.getValueFromView(etPhone);
        // A blank entry stops here with a prompt, and nothing is saved.
        if (StringUtil.isBlank(tel)) {
            showToast("请输入手机号");
            return;
        }
        AppApplication.userBean = new UserBean();
        AppApplication.userBean.setTel(tel);
        mDataManager.saveTempData("tel", tel);
        // is_login is stored as the string true, not as a boolean.
        mDataManager.saveTempData("is_login", "true");
        gotoActivity(TabHomeActivity.class);
        // Calling finish() after gotoActivity takes this screen off the back stack, so pressing
        // back from the home tabs does not return here.
        finish();
    }
}
