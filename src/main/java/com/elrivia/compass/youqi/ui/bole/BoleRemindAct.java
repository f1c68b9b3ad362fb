/*
 * Shows the agreement from its layout alone. It takes no extras, makes no requests and does
 * nothing in any of its initialize steps.
 */
package com.elrivia.compass.youqi.ui.bole;

import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.base.BaseAppActivity;

/**
 * 伯乐计划协议
 */
public class BoleRemindAct extends BaseAppActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_bole_remind, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("伯乐计划协议");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }
}
