package com.elrivia.compass.youqi.ui.bole.boleyinhangka;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrivia.compass.youqi.R;

//NON_UNIQUE GENERATED CODE, DO NOT EDIT
public class YinhangkatxChooseActivity$$ViewBinder<T extends com.elrivia.compass.youqi.ui.bole.boleyinhangka.YinhangkatxChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yinhangkalist, "field 'yinhangkalist'");
    target.yinhangkalist = finder.castView(view, R.id.yinhangkalist, "field 'yinhangkalist'");
    view = finder.findRequiredView(source, R.id.yinhagnkachoose_srl, "field 'yinhagnkachoose_srl'");
    target.yinhagnkachoose_srl = finder.castView(view, R.id.yinhagnkachoose_srl, "field 'yinhagnkachoose_srl'");
    view = finder.findRequiredView(source, R.id.yinhangkaguanli, "method 'onViewClicked'");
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
    target.yinhangkalist = null;
    target.yinhagnkachoose_srl = null;
  }
}
