/*
 * Holds one shared helper that opens a banner's link in whatever app can view it.
 */
package com.elrivia.compass.youqi.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elrivia.compass.youqi.bean.BannerBean;
import com.znz.compass.znzlibray.utils.StringUtil;

public class AppUtils {
    private static AppUtils instance;

    /**
     * The activity argument is not used; the first call creates the instance, and every call
     * returns that same one.
     */
    public static AppUtils getInstance(Activity activity) {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /**
     * A banner with a link opens it in the browser; one without does nothing.
     */
    public void doBannerClick(Activity activity, BannerBean bean) {
        if (!StringUtil.isBlank(bean.getLink())) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getLink())));
        }
    }
}
