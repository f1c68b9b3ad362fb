/*
 * Connects the seven views of the invitation-record screen to the fields of a BoleYQJiLuActivity:
 * the list, four summary texts, the status spinner and the search box. unbind nulls the same
 * fields again. Each lookup requires the id to exist in source and the view to match the field's
 * type, otherwise binding fails at that field.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrivia.compass.youqi.R;

public class BoleYQJiLuActivity$$ViewBinder<T extends BoleYQJiLuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yqlist_recyc, "field 'yqlist_recyc'");
    target.yqlist_recyc = finder.castView(view, R.id.yqlist_recyc, "field 'yqlist_recyc'");
    view = finder.findRequiredView(source, R.id.yaoqing_yituijian, "field 'yaoqing_yituijian'");
    target.yaoqing_yituijian = finder.castView(view, R.id.yaoqing_yituijian, "field 'yaoqing_yituijian'");
    view = finder.findRequiredView(source, R.id.yaoqingjilu_yue, "field 'yaoqingjilu_yue'");
    target.yaoqingjilu_yue = finder.castView(view, R.id.yaoqingjilu_yue, "field 'yaoqingjilu_yue'");
    view = finder.findRequiredView(source, R.id.yaoqing_yishouyj, "field 'yaoqing_yishouyj'");
    target.yaoqing_yishouyj = finder.castView(view, R.id.yaoqing_yishouyj, "field 'yaoqing_yishouyj'");
    view = finder.findRequiredView(source, R.id.yaoqing_yitiyj, "field 'yaoqing_yitiyj'");
    target.yaoqing_yitiyj = finder.castView(view, R.id.yaoqing_yitiyj, "field 'yaoqing_yitiyj'");
    // spinner and searchlistedit must be bound before the activity attaches its adapter and
    // listeners to them.
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.searchlistedit, "field 'searchlistedit'");
    target.searchlistedit = finder.castView(view, R.id.searchlistedit, "field 'searchlistedit'");
  }

  /**
   * Clears exactly the seven fields that bind sets, so the two lists must stay in step.
   */
  @Override public void unbind(T target) {
    target.yqlist_recyc = null;
    target.yaoqing_yituijian = null;
    target.yaoqingjilu_yue = null;
    target.yaoqing_yishouyj = null;
    target.yaoqing_yitiyj = null;
    target.spinner = null;
    target.searchlistedit = null;
  }
}
