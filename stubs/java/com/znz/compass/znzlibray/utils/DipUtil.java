package com.znz.compass.znzlibray.utils;

import android.content.res.Resources;

/**
 * Stand-in for the maker's library (com.znz.compass.znzlibray, served by no registry).
 */
public class DipUtil {
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
