/*
 * Exercises parts outside any app screen: two adapters hosted in a bare activity, the GetInfo id
 * and path helpers, and the share callback activity. Adapters are checked by reading the views
 * their rows bind. GetInfo is probed with values just inside and just outside what it accepts. The
 * external storage state is switched through the Robolectric shadow to reach both branches of
 * getSDPath.
 */
package com.elrivia.compass.youqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrivia.compass.youqi.adapter.OrderProcessAdapter;
import com.elrivia.compass.youqi.adapter.ProductAdapter;
import com.elrivia.compass.youqi.api.GetInfo;
import com.elrivia.compass.youqi.bean.ProductBean;
import com.znz.compass.znzlibray.bean.BaseZnzBean;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Parts that no screen hosts, driven directly.
 */
public class PartsTest extends AppTestBase {

    /**
     * Hosts the adapter in a plain Activity with a vertical LinearLayoutManager and waits until
     * every item has a child view. This holds only for lists short enough to fit the screen, and
     * callers then read rows by position with getChildAt.
     */
    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        waitUntil(() -> list.getChildCount() == adapter.getItemCount());
        return list;
    }

    @Test
    public void orderTimelineAndProductCardsBindTheirRows() {
        // Three empty beans are enough because the rows differ only by position. The first row
        // shows view1, and later rows make it INVISIBLE, so it still keeps its space.
        RecyclerView timeline = show(new OrderProcessAdapter(Arrays.asList(new BaseZnzBean(), new BaseZnzBean(), new BaseZnzBean())));
        assertEquals(View.VISIBLE, timeline.getChildAt(0).findViewById(R.id.view1).getVisibility());
        assertEquals(View.INVISIBLE, timeline.getChildAt(1).findViewById(R.id.view1).getVisibility());

        ProductBean product = new ProductBean();
        product.setName("代理记账");
        product.setShowNum("12");
        // The title is bound from name and the count from showNum, both as given.
        RecyclerView cards = show(new ProductAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(product)));
        assertEquals("代理记账", ((TextView) cards.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("12", ((TextView) cards.getChildAt(0).findViewById(R.id.tvCount)).getText().toString());
    }

    @Test
    public void boleIdsUpgradePackagesAndSdPath() {
        // Ids are tested on both sides of the accepted set: 198, 200 and 217 pass while 199, 218
        // and 225 do not, so the set is not one plain range.
        assertTrue(GetInfo.isBoleId("198") && GetInfo.isBoleId("200") && GetInfo.isBoleId("217"));
        assertTrue(!GetInfo.isBoleId("199") && !GetInfo.isBoleId("218") && !GetInfo.isBoleId("225"));
        // 225 and 230 are accepted while their neighbours 224 and 231 are refused, which pins both
        // edges.
        assertTrue(GetInfo.isUpdatePackage("225") && GetInfo.isUpdatePackage("230"));
        assertTrue(!GetInfo.isUpdatePackage("224") && !GetInfo.isUpdatePackage("231"));
        // With storage mounted the path equals the external storage directory; unmounted, it is
        // null.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(Environment.getExternalStorageDirectory().toString(), GetInfo.getSDPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertNull(GetInfo.getSDPath());
    }

    @Test
    public void shareCallbackActivityIsDeclaredAndCloses() throws Exception {
        // getActivityInfo throws NameNotFoundException when the activity is not declared in the
        // manifest, which fails the test.
        RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), WBShareActivity.class), 0);
        // Started with no extras, the activity finishes itself during setup.
        assertTrue(Robolectric.buildActivity(WBShareActivity.class).setup().get().isFinishing());
    }
}
