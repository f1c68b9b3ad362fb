/*
 * Robolectric tests of the contract flow: the application form leading to signing, the photo
 * upload grid with its picker, the nine-photo limit, clearing and uploading, and viewing an
 * uploaded photo zoomed. The order helper builds the order and contract ids that the add and
 * upload screens read from their extras. The photo tests feed picker results back through activity
 * results. The viewer test first uploads through ApiModel to obtain a stored path.
 */
package com.elrivia.compass.youqi.ui.hetong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.AppTestBase;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.adapter.HTchakanAdapter;
import com.elrivia.compass.youqi.api.ApiModel;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import uk.co.senab.photoview.PhotoView;

public class ContractTest extends AppTestBase {

    /**
     * A fresh Bundle is built on each call, so one test's additions never reach another.
     */
    private static Bundle order() {
        Bundle extras = new Bundle();
        extras.putString("orderid", "9001");
        extras.putString("contractid", "HT-1");
        return extras;
    }

    @Test
    public void contractApplicationChecksEachFieldThenSigns() {
        signIn(PERSONAL_BOLE);
        HTaddActivity add = start(HTaddActivity.class, order());
        int[] fields = {R.id.htadd_name, R.id.htadd_mobile, R.id.htadd_idcard, R.id.htadd_address};
        String[] refusals = {"请输入姓名", "请输入电话", "请输入身份证号", "请输入地址"};
        String[] values = {"李伯乐", PERSONAL_BOLE, "310101199001011234", "上海市徐汇区1号"};
        // Fields are refused in name, phone, ID number, address order. The signing screen then
        // shows the entered ID number and the contract id taken from the extras.
        for (int i = 0; i < fields.length; i++) {
            click(add.findViewById(R.id.htadd_next));
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        click(add.findViewById(R.id.htadd_next));
        HTsignActivity sign = startNext(HTsignActivity.class);
        String contract = ((TextView) sign.findViewById(R.id.tvContract)).getText().toString();
        assertTrue(contract, contract.contains("身份证号：310101199001011234") && contract.contains("合同号：HT-1"));

        click(sign.findViewById(R.id.tvSign));
        awaitToast("合同签署成功");
        assertTrue(sign.isFinishing() && add.isFinishing());
        // moreAct is a static list on AppApplication; after signing it is either empty or its
        // first activity is finishing.
        assertTrue(AppApplication.moreAct.isEmpty() || AppApplication.moreAct.get(0).isFinishing());
    }

    @Test
    public void contractPhotosArePickedShrunkClearedAndUploaded() throws Exception {
        signIn(PERSONAL_BOLE);
        HTuploadActivity upload = start(HTuploadActivity.class, order());
        GridView grid = upload.findViewById(R.id.htup_gv);
        // The grid starts with a single cell, the add button. Tapping it opens the picker for a
        // result under the request code checked next.
        waitUntil(() -> grid.getChildCount() == 1);
        click(grid.getChildAt(0).findViewById(R.id.img));
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(233, pick.requestCode);

        // Two pictures are placed so the selector, built from the recorded picker intent, returns
        // both at once. Its result intent is then fed back to the upload screen.
        String picked = putPicture("contract-1.jpg").getPath();
        putPicture("contract-2.jpg");
        ShadowActivity gallery = shadowOf(Robolectric.buildActivity(MultiImageSelectorActivity.class, pick.intent).setup().get());
        assertEquals(Activity.RESULT_OK, gallery.getResultCode());
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, gallery.getResultIntent());
        // Two photos plus the add cell make three items. The first item is a new .jpg path rather
        // than the picked file, so the screen stores its own copy.
        assertEquals(3, grid.getAdapter().getCount());
        String kept = grid.getAdapter().getItem(0).toString();
        assertTrue(kept, kept.endsWith(".jpg") && !kept.equals(picked));
        View image = grid.getAdapter().getView(0, null, grid);
        View add = grid.getAdapter().getView(2, null, grid);
        // Convert views are swapped on purpose. A photo cell rebuilt from the add cell's view must
        // not open the picker, and the add cell rebuilt from a photo view must show the add icon
        // again. So getView resets both the click and the image for each position.
        grid.getAdapter().getView(0, add, grid).findViewById(R.id.img).performClick();
        assertNull(shadowOf(upload).getNextStartedActivityForResult());
        ImageView addAgain = grid.getAdapter().getView(2, image, grid).findViewById(R.id.img);
        assertEquals(R.mipmap.ic_add_photo, shadowOf(addAgain.getDrawable()).getCreatedFromResId());

        click(upload.findViewById(R.id.ll_htclear));
        // Clearing leaves only the add cell.
        assertEquals(1, grid.getAdapter().getCount());

        // Feeding the same result again re-adds the two photos, and the upload toast reports that
        // count.
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, gallery.getResultIntent());
        click(upload.findViewById(R.id.ht_commit));
        awaitToast("上传成功，共2张");
        assertTrue(upload.isFinishing());
    }

    @Test
    public void contractPhotosStopAtNine() {
        // No sign-in is made here since nothing is uploaded.
        HTuploadActivity upload = start(HTuploadActivity.class, order());
        GridView grid = upload.findViewById(R.id.htup_gv);
        waitUntil(() -> grid.getChildCount() == 1);
        click(grid.getChildAt(0).findViewById(R.id.img));
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            paths.add("/sdcard/contract-" + i + ".jpg");
        }
        // Ten paths are returned at once. The screen shows the limit toast and its adapter holds
        // nine items.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, paths));
        assertEquals("合同图片最多上传9张", ShadowToast.getTextOfLatestToast());
        assertEquals(9, grid.getAdapter().getCount());
    }

    @Test
    public void contractPhotoOpensZoomable() throws Exception {
        signIn(PERSONAL_BOLE);
        String[] held = new String[1];
        // A real picture is uploaded through ApiModel so the viewer gets a path the server
        // returned, read from the first entry of the response's data array.
        new ApiModel().requestUploadHTImage(new HashMap<>(), Arrays.asList(putPicture("contract.jpg")), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                held[0] = responseOriginal.getJSONArray("data").getString(0);
            }
        });
        waitUntil(() -> held[0] != null);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // HTchakanAdapter runs on a bare Activity. Clicking a cell opens PhotoViewActivity, with
        // imgurl set to a fixed static-file prefix plus the stored path.
        HTchakanAdapter adapter = new HTchakanAdapter(host, Arrays.asList(held[0]));
        View cell = adapter.getView(0, null, new GridView(host));
        click(cell.findViewById(R.id.img));
        Intent photo = awaitStarted(PhotoViewActivity.class);
        assertEquals("http://static.app.example/" + held[0], photo.getStringExtra("imgurl"));
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, photo).setup().get();
        PhotoView view = viewer.findViewById(R.id.photoview);
        // The image loads asynchronously, so the drawable is awaited before the title is looked up
        // by its toolbar_title tag.
        waitUntil(() -> view.getDrawable() != null);
        assertEquals("查看合同照片", ((TextView) viewer.getWindow().getDecorView().findViewWithTag("toolbar_title")).getText().toString());
    }
}
