/*
 * Wires the product-detail activity's layout views to its fields and sends their clicks to one
 * handler. bind looks up each view by id in source through the ButterKnife finder, casts it to the
 * field's type and stores it on target. Ten of the views also get a debouncing click listener that
 * forwards to target.onViewClicked, so that one method has to tell the views apart, for example by
 * id. unbind later clears all twenty-two field references. bind must run after the layout exists
 * in source, because every lookup is required.
 */
package com.elrivia.compass.youqi.ui.home.product;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrivia.compass.youqi.R;
import com.znz.compass.znzlibray.views.WebViewWithProgress;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * Typed on T so that subclasses of ProductDetailAct can use it too; it touches only the fields and
 * onViewClicked, so they must be reachable from this package.
 */
public class ProductDetailAct$$ViewBinder<T extends ProductDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each listener is attached before view is
    // reassigned, so find, cast and listen must stay together for each id.
    View view;
    // findRequiredView throws with this description if source has no view with this id, so a
    // layout missing llCity fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.llCity, "field 'llCity' and method 'onViewClicked'");
    // castView checks the view against the field's declared type; a view of the wrong class fails
    // with an error that names the field.
    target.llCity = finder.castView(view, R.id.llCity, "field 'llCity'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until its reset runs
    // on the main thread, so a fast double tap on, say, Buy reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llArea, "field 'llArea' and method 'onViewClicked'");
    target.llArea = finder.castView(view, R.id.llArea, "field 'llArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.llBack, "field 'llBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBack is bound without a listener, unlike llBack, so tapping it calls nothing from this
    // binder.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tvFav, "field 'tvFav' and method 'onViewClicked'");
    target.tvFav = finder.castView(view, R.id.tvFav, "field 'tvFav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = finder.castView(view, R.id.tvBuy, "field 'tvBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivImage and tvTitle are display-only bindings; the activity fills them itself.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivFav, "field 'ivFav' and method 'onViewClicked'");
    target.ivFav = finder.castView(view, R.id.ivFav, "field 'ivFav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvMoneyOld, "field 'tvMoneyOld'");
    target.tvMoneyOld = finder.castView(view, R.id.tvMoneyOld, "field 'tvMoneyOld'");
    view = finder.findRequiredView(source, R.id.tvCountPayed, "field 'tvCountPayed'");
    target.tvCountPayed = finder.castView(view, R.id.tvCountPayed, "field 'tvCountPayed'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.wvDetail, "field 'wvDetail'");
    target.wvDetail = finder.castView(view, R.id.wvDetail, "field 'wvDetail'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
    // ivDown and ivAdd both route to the shared handler, which receives only the tapped View to
    // decide between decrease and increase.
    view = finder.findRequiredView(source, R.id.ivDown, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = finder.castView(view, R.id.ivDown, "field 'ivDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // appBarLayout and llSelf are bound as fields only; no behaviour is attached to them here.
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.llSelf, "field 'llSelf'");
    target.llSelf = finder.castView(view, R.id.llSelf, "field 'llSelf'");
    view = finder.findRequiredView(source, R.id.tvCustomer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = finder.castView(view, R.id.tvCustomer, "field 'tvCustomer'");
    // This is the last clickable binding. A new clickable view needs both a listener here and its
    // own case in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity no longer holds the views
   * after teardown. The click listeners stay attached to the views themselves, and any field read
   * after this returns null.
   */
  @Override
  public void unbind(T target) {
    target.llCity = null;
    target.llArea = null;
    target.llBack = null;
    target.ivBack = null;
    target.tvFav = null;
    target.tvPhone = null;
    target.tvBuy = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.ivFav = null;
    target.tvMoney = null;
    target.tvMoneyOld = null;
    target.tvCountPayed = null;
    target.tvAddress = null;
    target.wvDetail = null;
    target.tvNumber = null;
    target.tvArea = null;
    target.ivDown = null;
    target.ivAdd = null;
    target.appBarLayout = null;
    target.llSelf = null;
    target.tvCustomer = null;
  }
}
