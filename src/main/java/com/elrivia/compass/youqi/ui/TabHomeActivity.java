/*
 * Shows HelpFrag2 in flContainer and routes into the 伯乐 plan from two places: the tab tap, and a
 * load started with gotoguanggao "1". gotoBole sends a user who is not signed in to LoginAct.
 * Otherwise it hands the stored mobile to GetInfo.getUserJoin.
 */
package com.elrivia.compass.youqi.ui;

import android.view.View;

import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.api.GetInfo;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.ui.help.HelpFrag2;
import com.elrivia.compass.youqi.ui.login.LoginAct;

/**
 * The home: HelpFrag2, and the entry into the 伯乐 plan, which the splash ad opens too
 * (gotoguanggao "1").
 */
public class TabHomeActivity extends BaseAppActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_tab_home};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // replace removes any fragment already in flContainer before adding this one, so the
        // container holds one.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, new HelpFrag2()).commit();
        findViewById(R.id.tvTabBole).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoBole();
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // Compared as text; when the extra is absent it is null and fails the check, so a plain
        // start stays on the home.
        if ("1".equals(getIntent().getStringExtra("gotoguanggao"))) {
            gotoBole();
        }
    }

    /**
     * The plan is the signed-in user's; without one, sign in first.
     */
    private void gotoBole() {
        if (AppApplication.userBean == null) {
            gotoActivity(LoginAct.class);
        } else {
            GetInfo.getUserJoin(AppApplication.userBean.getTel(), this);
        }
    }
}
