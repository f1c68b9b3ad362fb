/*
 * Lets the user attach up to nine contract photos, show them in a grid, and upload them with the
 * order and contract ids taken from the launching intent. The files list is shared by several
 * steps. loadDataFromServer gives it to the grid adapter, onActivityResult appends shrunken copies
 * of the picked images, the clear button empties it, and the commit button uploads it. Each time
 * the list changes, a new HTGvAdapter is built over it and set on the grid.
 */
package com.elrivia.compass.youqi.ui.hetong;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.adapter.HTGvAdapter;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

public class HTuploadActivity extends BaseAppActivity {
    String orderid, contractid;
    @Bind(R.id.htup_gv)
    GridView htup_gv;

    @Bind(R.id.ht_commit)
    LinearLayout ht_commit;

    /**
     * onActivityResult only handles results that carry this request code.
     */
    private static final int REQUEST_IMAGE = 233;
    /**
     * Holds the path list from the most recent selector result; each result replaces it.
     */
    List<String> lfs = new ArrayList<>();
    /**
     * This list is shared with the grid adapter. Entries with an empty path are stripped by
     * removeNullFile before any counting or upload.
     */
    List<File> files = new ArrayList<>();
    HTGvAdapter htGvAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("orderid")) {
            orderid = getIntent().getStringExtra("orderid");
        }
        if (getIntent().hasExtra("contractid")) {
            contractid = getIntent().getStringExtra("contractid");
        }
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_htupload};
    }

    @Override
    protected void initializeVariate() {


    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        //load img
        htGvAdapter = new HTGvAdapter(HTuploadActivity.this, files);
        // The adapter wraps the files list itself, so the grid shows whatever that list holds when
        // the adapter is set.
        htup_gv.setAdapter(htGvAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored and leave the list untouched.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Get the result list of select image paths
            lfs = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
            // Empty-path entries are removed first so the limit of nine counts only real files.
            removeNullFile(files);
            for (String s : lfs) {
                // The limit is checked before each add. With 7 files already present and 4 picked,
                // two are added to reach 9, then the third pass shows the toast and stops the
                // loop.
                if (files.size() >= 9) {
                    showToast("合同图片最多上传9张");
                    break;
                }
                // The file returned by BitmapUtil.small for the picked path is stored, not the
                // picked file itself.
                File f = BitmapUtil.small(new File(s));
                files.add(f);
            }
            htGvAdapter = new HTGvAdapter(HTuploadActivity.this, files);
            htup_gv.setAdapter(htGvAdapter);
            htGvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The ids are sent as form parameters alongside the files. A status_code of "0" shows the
     * server message and closes the screen; any other code shows the message and stays open.
     */
    private void uploadImg(List<File> lfs) {
        Map<String, String> params = new HashMap<>();
        params.put("orderid", orderid);
        params.put("contractid", contractid);
        mModel.requestUploadHTImage(params, lfs, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                if (responseOriginal.getString("status_code").equals("0")) {
                    showToast(responseOriginal.getString("msg"));
                    finish();
                } else {
                    showToast(responseOriginal.getString("msg"));
                }
            }
        });
    }

    @OnClick({R.id.ht_commit, R.id.llTopBack, R.id.ll_htclear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ht_commit:
                // Empty entries are stripped here too, so a grid holding only such entries counts
                // as nothing selected.
                removeNullFile(files);
                if (files.size() > 0) {
                    uploadImg(files);
                } else {
                    showToast("请选择需要上传的合同照片");
                }
                break;
            case R.id.llTopBack:
                finish();
                break;
            case R.id.ll_htclear:
                // The list is emptied in place and a new adapter is set, so the grid is redrawn
                // empty.
                files.clear();
                htGvAdapter = new HTGvAdapter(HTuploadActivity.this, files);
                htup_gv.setAdapter(htGvAdapter);
                break;
        }
    }

    /**
     * Removing through the iterator edits the list in place without a
     * ConcurrentModificationException. The parameter is the list passed in, not the lfs field it
     * shares a name with.
     */
    private void removeNullFile(List<File> lfs) {
        Iterator<File> iterator = lfs.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getPath().equals("")) {
                iterator.remove();
            }
        }
    }

}
