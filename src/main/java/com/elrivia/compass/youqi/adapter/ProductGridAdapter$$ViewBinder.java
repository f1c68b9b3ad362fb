/*
 * Finds ivImage by id in the source and stores it, cast to its field type, in ProductGridAdapter's
 * ivImage field; unbind sets that field back to null.
 */
package com.elrivia.compass.youqi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.elrivia.compass.youqi.R;

public class ProductGridAdapter$$ViewBinder<T extends ProductGridAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    }

    @Override
    public void unbind(T target) {
        target.ivImage = null;
    }
}
