/*
 * Shows a single contract photo. It reads the "imgurl" intent extra, then uses Glide to load that
 * image into a PhotoView. Unlike the other contract screens it extends BaseActivity directly, so
 * it must also implement initializeAppBusiness.
 */
package com.elrivia.compass.youqi.ui.hetong;

import android.os.Bundle;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.elrivia.compass.youqi.R;
import com.znz.compass.znzlibray.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewActivity extends BaseActivity {
    String imgurl;
    @Bind(R.id.photoview)
    PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_photo_view, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("查看合同照片");
    }

    @Override
    protected void initializeAppBusiness() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        // Without the extra, nothing is loaded and the PhotoView stays empty.
        if (getIntent().hasExtra("imgurl")) {
            imgurl = getIntent().getStringExtra("imgurl");
            Glide.with(context).load(imgurl).into(photoView);
        }
    }

}
