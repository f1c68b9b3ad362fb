/*
 * onCreateView runs the whole setup in a fixed order. It resolves the activity and DataManager,
 * inflates the layout and wraps it if asked, and binds views. Then it calls the subclass's
 * variate, navigation and view steps, and finally one load. Views are bound before any subclass
 * step runs. mModel exists only after initializeNavigation, so initializeVariate and
 * initializeNavigation cannot make requests through it.
 */
package com.elrivia.compass.youqi.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elrivia.compass.youqi.api.ApiModel;
import com.znz.compass.znzlibray.common.DataManager;
import com.znz.compass.znzlibray.views.ZnzToolBar;

/**
 * The fragment counterpart of BaseAppActivity: the view from getLayoutResource()[0], a search
 * bar above it when [1] is 2 (a title bar when 1), then the same initialize steps and one load.
 */
public abstract class BaseAppFragment extends Fragment {
    protected Context context;
    protected Activity activity;
    protected DataManager mDataManager;
    protected ApiModel mModel;
    protected ZnzToolBar znzToolBar;

    protected abstract int[] getLayoutResource();

    protected abstract void initializeVariate();

    protected abstract void initializeNavigation();

    protected abstract void initializeView();

    protected abstract void loadDataFromServer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        context = activity;
        mDataManager = DataManager.getInstance(activity);
        int[] layout = getLayoutResource();
        View view = inflater.inflate(layout[0], container, false);
        // A one-element array leaves znzToolBar null and returns the inflated view unwrapped.
        if (layout.length > 1) {
            znzToolBar = new ZnzToolBar(activity, layout[1] == 2);
            view = znzToolBar.around(view);
        }
        // Binds against the final view, the wrapped one when a bar was added.
        ButterKnife.bind(this, view);
        initializeVariate();
        initializeNavigation();
        mModel = new ApiModel();
        initializeView();
        loadDataFromServer();
        return view;
    }

    public void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, null);
    }

    public void gotoActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        // A null bundle starts the target with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
