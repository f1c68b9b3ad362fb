/*
 * Connects the views of the BoleJoinNextActivity layout to that activity's fields and sends its
 * clicks to it. bind looks up each view by id in the source and casts it into the matching target
 * field. For the four clickable views it also installs a listener that passes the clicked view to
 * target.onViewClicked. unbind later clears the same seven fields. bind must run before any of
 * these fields are read, and after unbind they are null again.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrivia.compass.youqi.R;

public class BoleJoinNextActivity$$ViewBinder<T extends BoleJoinNextActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is not found, so every id used here must exist in the bound
   * layout. The description string names the field, and the method where there is one, in that
   * failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bolejoinnext_geren_ll, "field 'bolejoinnext_geren_ll'");
    target.bolejoinnext_geren_ll = finder.castView(view, R.id.bolejoinnext_geren_ll, "field 'bolejoinnext_geren_ll'");
    view = finder.findRequiredView(source, R.id.bolejoinnext_qiye_ll, "field 'bolejoinnext_qiye_ll'");
    target.bolejoinnext_qiye_ll = finder.castView(view, R.id.bolejoinnext_qiye_ll, "field 'bolejoinnext_qiye_ll'");
    view = finder.findRequiredView(source, R.id.bolejoinnext_ll_commit, "field 'bolejoinnext_ll_commit' and method 'onViewClicked'");
    target.bolejoinnext_ll_commit = finder.castView(view, R.id.bolejoinnext_ll_commit, "field 'bolejoinnext_ll_commit'");
    // The listener passes the clicked view on so that onViewClicked can switch on its id.
    // DebouncingOnClickListener holds back rapid repeat clicks, which keeps a double tap from
    // firing two uploads or two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.upimg_mingpian, "field 'upimg_mingpian' and method 'onViewClicked'");
    target.upimg_mingpian = finder.castView(view, R.id.upimg_mingpian, "field 'upimg_mingpian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.upimg_shenfenzheng, "field 'upimg_shenfenzheng' and method 'onViewClicked'");
    target.upimg_shenfenzheng = finder.castView(view, R.id.upimg_shenfenzheng, "field 'upimg_shenfenzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.upimg_yingyezz, "field 'upimg_yingyezz' and method 'onViewClicked'");
    target.upimg_yingyezz = finder.castView(view, R.id.upimg_yingyezz, "field 'upimg_yingyezz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bolejoinnext_xinyongdm, "field 'bolejoinnext_xinyongdm'");
    target.bolejoinnext_xinyongdm = finder.castView(view, R.id.bolejoinnext_xinyongdm, "field 'bolejoinnext_xinyongdm'");
  }

  /**
   * Nulls exactly the fields that bind set. The activity calls ButterKnife.unbind in onDestroy, so
   * it keeps no view references after that.
   */
  @Override public void unbind(T target) {
    target.bolejoinnext_geren_ll = null;
    target.bolejoinnext_qiye_ll = null;
    target.bolejoinnext_ll_commit = null;
    target.upimg_mingpian = null;
    target.upimg_shenfenzheng = null;
    target.upimg_yingyezz = null;
    target.bolejoinnext_xinyongdm = null;
  }
}
