/*
 * Gives every app screen an ApiModel, created in the library base class's initializeAppBusiness
 * hook, and a debug log helper under the "djwtest" tag.
 */
package com.elrivia.compass.youqi.base;

import android.util.Log;

import com.elrivia.compass.youqi.api.ApiModel;
import com.znz.compass.znzlibray.base.BaseActivity;

public abstract class BaseAppActivity extends BaseActivity {
    protected ApiModel mModel;

    @Override
    protected void initializeAppBusiness() {
        mModel = new ApiModel();
    }

    public void djwtestlog(String msg) {
        Log.d("djwtest", msg);
    }
}
