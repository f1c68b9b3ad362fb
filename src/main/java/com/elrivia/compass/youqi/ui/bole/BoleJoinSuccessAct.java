/*
 * Shows the success screen after a join is submitted. On creation it calls
 * AppApplication.moreActFin. loadDataFromServer then posts a zero-delay message whose callback
 * either calls GetInfo.getUserJoin with the user's tel, when AppApplication.userBean is set, or
 * opens BoleDetailAct. Either way, the screen then finishes.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.api.GetInfo;
import com.elrivia.compass.youqi.base.BaseAppActivity;

/**
 * 伯乐加入信息提交成功页
 */
public class BoleJoinSuccessAct extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppApplication.moreActFin();
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_bole_join_success, 1};

    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        // Posting through a Handler runs the callback on a later pass of the looper rather than
        // inline, so it runs only after the current setup call has returned.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (AppApplication.userBean != null) {
                    GetInfo.getUserJoin(AppApplication.userBean.getTel(), context);
                } else {
                    gotoActivity(BoleDetailAct.class);
                }
                finish();
                // Returning false lets Handler.handleMessage run as well. That does nothing here,
                // because it is not overridden.
                return false;
            }
        });
        handler.sendEmptyMessageDelayed(0, 0L);
    }

}
