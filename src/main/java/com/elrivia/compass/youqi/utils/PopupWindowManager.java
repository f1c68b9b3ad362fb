/*
 * Builds a row of share targets in a popup at the bottom of the anchor's window. A tap dismisses
 * the popup and sends the ShareBean's title, description and url as plain text through the system
 * chooser. share() reports to a UMShareListener: onStart before the chooser, then onResult once
 * the chooser has started, or onError if no activity can take the intent.
 */
package com.elrivia.compass.youqi.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.znz.compass.umeng.share.ShareBean;

/**
 * The share targets in a window at the bottom of the screen. A tap hands the ShareBean to the
 * system share sheet and tells the listener which target was chosen.
 */
public class PopupWindowManager {
    /**
     * Indexed by SHARE_MEDIA ordinal, so its order follows that enum's constants. The name is used
     * both for the button text and for the chooser title.
     */
    private static final String[] TARGET_NAMES = {"微信", "朋友圈", "QQ", "微博"};

    public interface OnPopupWindowClickListener {
        void onPopupWindowClick(String type, String[] values);
    }

    /**
     * Creates a new manager on every call; the activity argument is not used.
     */
    public static PopupWindowManager getInstance(Activity activity) {
        return new PopupWindowManager();
    }

    /**
     * The listener gets the target's name and the shared link.
     */
    public void showShare(View anchor, Activity activity, final ShareBean shareBean, final OnPopupWindowClickListener listener) {
        show(anchor, activity, shareBean, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // platform.name() is the enum constant's name, not the label shown, and the array
                // holds one item, the url. onError and onCancel are ignored here.
                listener.onPopupWindowClick(platform.name(), new String[]{shareBean.getUrl()});
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        });
    }

    /**
     * Passes the caller's listener straight through, so it sees onStart, onResult and onError as
     * share() sends them.
     */
    public void showShare1(View anchor, Activity activity, ShareBean shareBean, UMShareListener listener) {
        show(anchor, activity, shareBean, listener);
    }

    private void show(View anchor, final Activity activity, final ShareBean shareBean, final UMShareListener listener) {
        LinearLayout targets = new LinearLayout(activity);
        targets.setBackgroundColor(Color.WHITE);
        // The popup is as wide as the screen and as tall as its row, and the last argument makes
        // it focusable.
        final PopupWindow window = new PopupWindow(targets, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (final SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            TextView target = new TextView(activity);
            target.setText(TARGET_NAMES[platform.ordinal()]);
            target.setTextColor(Color.DKGRAY);
            target.setTextSize(16);
            target.setGravity(Gravity.CENTER);
            target.setPadding(0, 48, 0, 48);
            target.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    share(activity, shareBean, platform, listener);
                }
            });
            // A zero width with weight 1 gives every target an equal share of the row, which runs
            // horizontally because that is LinearLayout's default orientation.
            targets.addView(target, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void share(Activity activity, ShareBean shareBean, SHARE_MEDIA platform, UMShareListener listener) {
        listener.onStart(platform);
        // The platform changes only the chooser title, and the intent is the same for every
        // target. For example, description Hi and url u give the EXTRA_TEXT "Hi u".
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, shareBean.getTitle())
                .putExtra(Intent.EXTRA_TEXT, shareBean.getDescription() + " " + shareBean.getUrl());
        try {
            activity.startActivity(Intent.createChooser(send, TARGET_NAMES[platform.ordinal()]));
            // onResult follows startActivity directly, so it means the chooser was shown, not that
            // anything was shared.
            listener.onResult(platform);
        } catch (ActivityNotFoundException e) {
            listener.onError(platform, e);
        }
    }
}
