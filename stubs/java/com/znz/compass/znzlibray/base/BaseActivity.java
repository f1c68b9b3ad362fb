package com.znz.compass.znzlibray.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.znz.compass.znzlibray.common.DataManager;
import com.znz.compass.znzlibray.views.ZnzToolBar;

/**
 * Stand-in for the maker's library (com.znz.compass.znzlibray, served by no registry): the base
 * screen. onCreate sets the content from getLayoutResource()[0], with a title bar above it when
 * [1] is 1 (a search bar when 2), binds the @Bind fields, then runs the initialize steps in order
 * and loads the data once.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;
    protected DataManager mDataManager;
    protected ZnzToolBar znzToolBar;
    private ProgressDialog loading;

    protected abstract int[] getLayoutResource();

    protected abstract void initializeVariate();

    protected abstract void initializeNavigation();

    protected abstract void initializeAppBusiness();

    protected abstract void initializeView();

    protected abstract void loadDataFromServer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        mDataManager = DataManager.getInstance(this);
        int[] layout = getLayoutResource();
        if (layout.length > 1) {
            znzToolBar = new ZnzToolBar(this, layout[1] == 2);
            setContentView(znzToolBar.around(getLayoutInflater().inflate(layout[0], null)));
        } else {
            setContentView(layout[0]);
        }
        ButterKnife.bind(this);
        initializeVariate();
        initializeNavigation();
        initializeAppBusiness();
        initializeView();
        loadDataFromServer();
    }

    protected void setTitleName(String title) {
        znzToolBar.setTitle(title);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, null);
    }

    public void gotoActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showLoding() {
        if (loading == null) {
            loading = ProgressDialog.show(this, null, "加载中…");
        }
    }

    public void hideLoding() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
