/*
 * Wires the four views of the product application screen into the activity's fields and sends taps
 * on the apply button to its onViewClicked handler. unbind sets those fields back to null.
 */
package com.elrivia.compass.youqi.ui.help;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrivia.compass.youqi.R;

public class ProcutApplyAct$$ViewBinder<T extends com.elrivia.compass.youqi.ui.help.ProcutApplyAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so every
    // id bound here must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = finder.castView(view, R.id.tvApply, "field 'tvApply'");
    // A debouncing listener ignores rapid repeated taps, so a quick double tap sends the
    // application only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvApply = null;
    target.etUserName = null;
    target.etPhone = null;
    target.etContent = null;
  }
}
