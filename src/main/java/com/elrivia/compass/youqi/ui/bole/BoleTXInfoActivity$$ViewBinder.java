/*
 * Binds the seven TextView fields of a BoleTXInfoActivity to views looked up by id in the given
 * source, and clears them again on unbind. Each field is found with findRequiredView and then cast
 * with castView. The quoted field name is only the description ButterKnife reports if the view is
 * missing or has the wrong type.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrivia.compass.youqi.R;

public class BoleTXInfoActivity$$ViewBinder<T extends BoleTXInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails here rather than leaving
   * a null field. No click listeners are attached for this screen.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txleixing, "field 'txleixing'");
    target.txleixing = finder.castView(view, R.id.txleixing, "field 'txleixing'");
    view = finder.findRequiredView(source, R.id.txjine, "field 'txjine'");
    target.txjine = finder.castView(view, R.id.txjine, "field 'txjine'");
    view = finder.findRequiredView(source, R.id.txshijian, "field 'txshijian'");
    target.txshijian = finder.castView(view, R.id.txshijian, "field 'txshijian'");
    view = finder.findRequiredView(source, R.id.txjilu1, "field 'txjilu1'");
    target.txjilu1 = finder.castView(view, R.id.txjilu1, "field 'txjilu1'");
    view = finder.findRequiredView(source, R.id.txjilu2, "field 'txjilu2'");
    target.txjilu2 = finder.castView(view, R.id.txjilu2, "field 'txjilu2'");
    view = finder.findRequiredView(source, R.id.txjilu3, "field 'txjilu3'");
    target.txjilu3 = finder.castView(view, R.id.txjilu3, "field 'txjilu3'");
    view = finder.findRequiredView(source, R.id.txshuie, "field 'txshuie'");
    target.txshuie = finder.castView(view, R.id.txshuie, "field 'txshuie'");
  }

  /**
   * Only the references are nulled, so the activity stops holding its views. bind must run again
   * before loadDataFromServer or anything else touches these fields.
   */
  @Override public void unbind(T target) {
    target.txleixing = null;
    target.txjine = null;
    target.txshijian = null;
    target.txjilu1 = null;
    target.txjilu2 = null;
    target.txjilu3 = null;
    target.txshuie = null;
  }
}
