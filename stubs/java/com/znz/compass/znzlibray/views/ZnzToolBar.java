package com.znz.compass.znzlibray.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's library (com.znz.compass.znzlibray, served by no registry): the bar
 * above a screen. Title mode has a back button that closes the activity and a title; search mode
 * has a left icon, a search box and a right icon. Its parts carry the tags toolbar_back,
 * toolbar_title, toolbar_left, toolbar_search and toolbar_right.
 */
public class ZnzToolBar extends LinearLayout {
    private TextView tvTitle;
    private ImageView ivLeft;
    private ImageView ivRight;
    private EditText etSearch;

    public ZnzToolBar(final Context context, boolean searchMode) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#2D8CF0"));
        setMinimumHeight(dp(48));
        setPadding(dp(8), 0, dp(8), 0);
        if (searchMode) {
            ivLeft = icon("toolbar_left");
            etSearch = new EditText(context);
            etSearch.setTag("toolbar_search");
            etSearch.setSingleLine();
            etSearch.setBackgroundColor(Color.WHITE);
            etSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            etSearch.setPadding(dp(10), dp(6), dp(10), dp(6));
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(dp(8), 0, dp(8), 0);
            addView(etSearch, params);
            ivRight = icon("toolbar_right");
        } else {
            TextView tvBack = text("‹ 返回", "toolbar_back", 16);
            tvBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            });
            addView(tvBack);
            tvTitle = text("", "toolbar_title", 18);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(0, 0, dp(56), 0);
            addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * This bar above the content, the content filling the rest.
     */
    public View around(View content) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(VERTICAL);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        root.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setSearchEnableEdit(boolean enable) {
        etSearch.setFocusable(enable);
        etSearch.setFocusableInTouchMode(enable);
        etSearch.setCursorVisible(enable);
    }

    public void setSearchLeftImage(int resId) {
        ivLeft.setImageResource(resId);
    }

    public void setSearchRightImage(int resId) {
        ivRight.setImageResource(resId);
    }

    public void setOnSearchLeftClickListener(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setOnSearchClickListener(OnClickListener listener) {
        etSearch.setOnClickListener(listener);
    }

    public void setOnSearchRightClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void setSearchHint(String hint) {
        etSearch.setHint(hint);
    }

    private ImageView icon(String tag) {
        ImageView icon = new ImageView(getContext());
        icon.setTag(tag);
        addView(icon, new LayoutParams(dp(28), dp(28)));
        return icon;
    }

    private TextView text(String text, String tag, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTag(tag);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setPadding(dp(4), dp(12), dp(4), dp(12));
        return view;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
