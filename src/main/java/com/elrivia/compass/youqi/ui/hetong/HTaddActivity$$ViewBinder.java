/*
 * Binds HTaddActivity's four text fields and its next button to views looked up in the given
 * source, and clears those field references again on unbind.
 */
package com.elrivia.compass.youqi.ui.hetong;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrivia.compass.youqi.R;

public class HTaddActivity$$ViewBinder<T extends HTaddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so each
    // bound id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.htadd_name, "field 'htadd_name'");
    target.htadd_name = finder.castView(view, R.id.htadd_name, "field 'htadd_name'");
    view = finder.findRequiredView(source, R.id.htadd_mobile, "field 'htadd_mobile'");
    target.htadd_mobile = finder.castView(view, R.id.htadd_mobile, "field 'htadd_mobile'");
    view = finder.findRequiredView(source, R.id.htadd_idcard, "field 'htadd_idcard'");
    target.htadd_idcard = finder.castView(view, R.id.htadd_idcard, "field 'htadd_idcard'");
    view = finder.findRequiredView(source, R.id.htadd_address, "field 'htadd_address'");
    target.htadd_address = finder.castView(view, R.id.htadd_address, "field 'htadd_address'");
    view = finder.findRequiredView(source, R.id.htadd_next, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps and forwards the accepted click to
    // onViewClicked, where the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the button view.
    target.htadd_name = null;
    target.htadd_mobile = null;
    target.htadd_idcard = null;
    target.htadd_address = null;
  }
}
