/*
 * Binds the four views of the news apply screen into the activity's fields and routes taps on
 * tvApply to onViewClicked. Each view is looked up by id with findRequiredView and then cast to
 * the field's type, so a missing view or wrong type fails during bind rather than later. unbind
 * clears exactly the fields that bind filled.
 */
package com.elrivia.compass.youqi.ui.news;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrivia.compass.youqi.R;

public class NewsApplyAct$$ViewBinder<T extends com.elrivia.compass.youqi.ui.news.NewsApplyAct>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = finder.castView(view, R.id.tvApply, "field 'tvApply'");
    // The debouncing listener ignores further clicks in quick succession, which keeps a double tap
    // from sending the apply request twice.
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
    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.tvApply = null;
    target.etUserName = null;
    target.etPhone = null;
    target.etContent = null;
  }
}
