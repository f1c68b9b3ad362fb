package com.znz.compass.znzlibray.network.znzhttp;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the maker's library (com.znz.compass.znzlibray, served by no registry): the
 * callback of the app's requests, called on the main thread.
 */
public class ZnzHttpListener {
    /**
     * The reply's "data" when it is an object, else null.
     */
    protected JSONObject responseObject;

    public void onSuccess(JSONObject responseOriginal) {
        Object data = responseOriginal.get("data");
        if (data instanceof JSONObject) {
            responseObject = (JSONObject) data;
        }
    }

    public void onFail(String error) {
        Log.w("ZnzHttpListener", "request failed: " + error);
    }
}
