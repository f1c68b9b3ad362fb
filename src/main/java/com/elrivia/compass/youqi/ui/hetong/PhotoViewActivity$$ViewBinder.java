/*
 * Binds PhotoViewActivity's photoView field to the photoview id, failing if that id is missing,
 * and clears the field on unbind.
 */
package com.elrivia.compass.youqi.ui.hetong;

import android.view.View;

import butterknife.ButterKnife;

import com.elrivia.compass.youqi.R;

public class PhotoViewActivity$$ViewBinder<T extends PhotoViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photoview, "field 'photoView'");
    target.photoView = finder.castView(view, R.id.photoview, "field 'photoView'");
  }

  @Override
  public void unbind(T target) {
    target.photoView = null;
  }
}
