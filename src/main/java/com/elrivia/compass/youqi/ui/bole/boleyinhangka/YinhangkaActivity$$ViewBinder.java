package com.elrivia.compass.youqi.ui.bole.boleyinhangka;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrivia.compass.youqi.R;

//NON_UNIQUE GENERATED CODE, DO NOT EDIT
public class YinhangkaActivity$$ViewBinder<T extends com.elrivia.compass.youqi.ui.bole.boleyinhangka.YinhangkaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yinhangkaguanli, "field 'yinhangkaguanli' and method 'onViewClicked'");
    target.yinhangkaguanli = finder.castView(view, R.id.yinhangkaguanli, "field 'yinhangkaguanli'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yinhangkalist, "field 'yinhangkalist'");
    target.yinhangkalist = finder.castView(view, R.id.yinhangkalist, "field 'yinhangkalist'");
    view = finder.findRequiredView(source, R.id.yinhangka_srl, "field 'yinhangka_srl'");
    target.yinhangka_srl = finder.castView(view, R.id.yinhangka_srl, "field 'yinhangka_srl'");
    view = finder.findRequiredView(source, R.id.yinhangkaadd, "field 'yinhangkaadd' and method 'onViewClicked'");
    target.yinhangkaadd = finder.castView(view, R.id.yinhangkaadd, "field 'yinhangkaadd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llTopBack, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.yinhangkaguanli = null;
    target.yinhangkalist = null;
    target.yinhangka_srl = null;
    target.yinhangkaadd = null;
  }
}
