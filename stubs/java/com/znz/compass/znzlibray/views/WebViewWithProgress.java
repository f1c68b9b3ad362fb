package com.znz.compass.znzlibray.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the maker's library (com.znz.compass.znzlibray, served by no registry): a plain
 * WebView, usable in layouts.
 */
public class WebViewWithProgress extends WebView {
    public WebViewWithProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
