/*
 * Binds BoleTXDetailAct's txlist_recyc to its required RecyclerView, and unbind clears that field
 * again.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.view.View;

import butterknife.ButterKnife;

import com.elrivia.compass.youqi.R;

public class BoleTXDetailAct$$ViewBinder<T extends com.elrivia.compass.youqi.ui.bole.BoleTXDetailAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public  void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A layout without txlist_recyc fails here instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.txlist_recyc, "field 'txlist_recyc'");
        target.txlist_recyc = finder.castView(view, R.id.txlist_recyc, "field 'txlist_recyc'");
    }

    @Override
    public  void unbind(T target) {
        target.txlist_recyc = null;
    }
}
