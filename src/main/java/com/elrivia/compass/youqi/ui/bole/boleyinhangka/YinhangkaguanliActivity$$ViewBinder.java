package com.elrivia.compass.youqi.ui.bole.boleyinhangka;

import android.view.View;

import butterknife.ButterKnife;

import com.elrivia.compass.youqi.R;

//NON_UNIQUE GENERATED CODE, DO NOT EDIT
public class YinhangkaguanliActivity$$ViewBinder<T extends com.elrivia.compass.youqi.ui.bole.boleyinhangka.YinhangkaguanliActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yinhangkalist, "field 'yinhangkalist'");
    target.yinhangkalist = finder.castView(view, R.id.yinhangkalist, "field 'yinhangkalist'");
    view = finder.findRequiredView(source, R.id.yinhangkaguanli_srl, "field 'yinhangkaguanli_srl'");
    target.yinhangkaguanli_srl = finder.castView(view, R.id.yinhangkaguanli_srl, "field 'yinhangkaguanli_srl'");
  }

  @Override public void unbind(T target) {
    target.yinhangkalist = null;
    target.yinhangkaguanli_srl = null;
  }
}
