/*
 * Wires the views of a BoleProductListActivity to its fields and its click handler, and clears
 * them again. bind looks up each view by id in source and casts it into the matching field. For
 * the four buttons and the back area, it also attaches a debouncing listener that forwards to the
 * activity's single onViewClicked. unbind runs after bind and nulls the nine view fields, so the
 * activity stops holding those views.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrivia.compass.youqi.R;

public class BoleProductListActivity$$ViewBinder<T extends BoleProductListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when source has no view with that id, so a
   * layout missing any of these ids stops binding at that view. The description strings only feed
   * that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bpl_recycler, "field 'bpl_recycler'");
    target.bpl_recycler = finder.castView(view, R.id.bpl_recycler, "field 'bpl_recycler'");
    view = finder.findRequiredView(source, R.id.yigoumaill, "field 'yigoumaill'");
    target.yigoumaill = finder.castView(view, R.id.yigoumaill, "field 'yigoumaill'");
    view = finder.findRequiredView(source, R.id.weigoumaill, "field 'weigoumaill'");
    target.weigoumaill = finder.castView(view, R.id.weigoumaill, "field 'weigoumaill'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.fwname, "field 'fwname'");
    target.fwname = finder.castView(view, R.id.fwname, "field 'fwname'");
    view = finder.findRequiredView(source, R.id.bpl_goupdate, "field 'bpl_goupdate' and method 'onViewClicked'");
    target.bpl_goupdate = finder.castView(view, R.id.bpl_goupdate, "field 'bpl_goupdate'");
    // Every listener forwards to the same onViewClicked, which tells the views apart by id.
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bpl_qushenqing, "field 'bpl_qushenqing' and method 'onViewClicked'");
    target.bpl_qushenqing = finder.castView(view, R.id.bpl_qushenqing, "field 'bpl_qushenqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bpl_liuyan, "field 'bpl_liuyan' and method 'onViewClicked'");
    target.bpl_liuyan = finder.castView(view, R.id.bpl_liuyan, "field 'bpl_liuyan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bpl_mykefu, "field 'bpl_mykefu' and method 'onViewClicked'");
    target.bpl_mykefu = finder.castView(view, R.id.bpl_mykefu, "field 'bpl_mykefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onViewClicked(view);
      }
    });
    // The back area gets only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.llTopBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the fields are reset. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.bpl_recycler = null;
    target.yigoumaill = null;
    target.weigoumaill = null;
    target.ivImage = null;
    target.fwname = null;
    target.bpl_goupdate = null;
    target.bpl_qushenqing = null;
    target.bpl_liuyan = null;
    target.bpl_mykefu = null;
  }
}
