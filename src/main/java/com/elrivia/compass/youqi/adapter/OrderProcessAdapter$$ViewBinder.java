/*
 * Looks up the three row views of OrderProcessAdapter by id in the given source and stores them in
 * the target's fields, then sets those fields back to null on unbind.
 */
package com.elrivia.compass.youqi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrivia.compass.youqi.R;

public class OrderProcessAdapter$$ViewBinder<T extends OrderProcessAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view1 = view;
        view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view2 = view;
        view = finder.findRequiredView(source, R.id.tvProcess, "field 'tvProcess'");
        // castView converts the found view to the field's TextView type before it is stored.
        target.tvProcess = finder.castView(view, R.id.tvProcess, "field 'tvProcess'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the target's references to the row views once it is unbound.
        target.view1 = null;
        target.view2 = null;
        target.tvProcess = null;
    }
}
