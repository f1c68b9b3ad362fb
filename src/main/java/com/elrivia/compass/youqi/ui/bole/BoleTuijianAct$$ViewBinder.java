/*
 * Wires BoleTuijianAct's form fields and its two clickable views. The fields are three EditText
 * inputs and one CheckBox, each looked up as a required view and cast to the declared type. The
 * reminder link and the commit area each get a DebouncingOnClickListener that forwards the clicked
 * view to target.OnClick. That method then branches on the view's id.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrivia.compass.youqi.R;

public class BoleTuijianAct$$ViewBinder<T extends BoleTuijianAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.boletj_name, "field 'boletj_name'");
    target.boletj_name = finder.castView(view, R.id.boletj_name, "field 'boletj_name'");
    view = finder.findRequiredView(source, R.id.boletj_mobile, "field 'boletj_mobile'");
    target.boletj_mobile = finder.castView(view, R.id.boletj_mobile, "field 'boletj_mobile'");
    view = finder.findRequiredView(source, R.id.boletj_qiye, "field 'boletj_qiye'");
    target.boletj_qiye = finder.castView(view, R.id.boletj_qiye, "field 'boletj_qiye'");
    view = finder.findRequiredView(source, R.id.boletj_isreaded, "field 'boletj_isreaded'");
    target.boletj_isreaded = finder.castView(view, R.id.boletj_isreaded, "field 'boletj_isreaded'");
    view = finder.findRequiredView(source, R.id.boletj_tvRemind, "method 'OnClick'");
    // ButterKnife's debouncing listener filters rapid repeat taps. A double tap on commit
    // therefore does not easily send the join request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The view itself is passed on so the shared OnClick can tell the two targets apart by id.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.boletj_ll_commit, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the four fields are nulled. The click listeners stay attached to their views and still
   * point at target.
   */
  @Override public void unbind(T target) {
    target.boletj_name = null;
    target.boletj_mobile = null;
    target.boletj_qiye = null;
    target.boletj_isreaded = null;
  }
}
