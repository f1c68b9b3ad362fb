/*
 * Binds HTuploadActivity's photo grid and commit button, and sends clicks on the commit, clear and
 * back views to onViewClicked through debouncing listeners.
 */
package com.elrivia.compass.youqi.ui.hetong;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrivia.compass.youqi.R;

public class HTuploadActivity$$ViewBinder<T extends HTuploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.htup_gv, "field 'htup_gv'");
    target.htup_gv = finder.castView(view, R.id.htup_gv, "field 'htup_gv'");
    // One lookup serves two purposes: the commit view is stored as a field and also gets the click
    // listener below.
    view = finder.findRequiredView(source, R.id.ht_commit, "field 'ht_commit' and method 'onViewClicked'");
    target.ht_commit = finder.castView(view, R.id.ht_commit, "field 'ht_commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The clear and back views only receive listeners and are not stored as fields, so unbind has
    // nothing to reset for them.
    view = finder.findRequiredView(source, R.id.ll_htclear, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llTopBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After unbind the three click listeners remain on their views, while the grid and commit
   * references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.htup_gv = null;
    target.ht_commit = null;
  }
}
