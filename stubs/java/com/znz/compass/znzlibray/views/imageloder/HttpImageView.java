package com.znz.compass.znzlibray.views.imageloder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the maker's library (com.znz.compass.znzlibray, served by no registry): an
 * ImageView that loads a picture by URL with Glide. A path without a scheme is taken from the
 * image host; grey shows while loading and when there is no picture, and the picture replaces it
 * at once.
 */
public class HttpImageView extends ImageView {
    private static String imageHost = "";

    public HttpImageView(Context context) {
        super(context);
    }

    public HttpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setImageHost(String host) {
        imageHost = host;
    }

    public void loadSquareImage(String url) {
        load(url, ScaleType.CENTER_CROP);
    }

    public void loadRectImage(String url) {
        load(url, ScaleType.CENTER_CROP);
    }

    public void loadHttpImage(String url) {
        load(url, ScaleType.FIT_CENTER);
    }

    private void load(String url, ScaleType scaleType) {
        setScaleType(scaleType);
        if (url != null && url.length() > 0 && !url.contains("://")) {
            url = imageHost.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
        }
        ColorDrawable grey = new ColorDrawable(0xFFDDDDDD);
        Glide.with(getContext()).load(url).placeholder(grey).error(grey).dontAnimate().into(this);
    }
}
