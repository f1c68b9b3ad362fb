/*
 * Covers the path from the splash to the home and from the home into products. The splash is
 * driven by advancing the main looper's clock: its countdown, skip, ad tap and Back each decide
 * whether one screen or none is started. Sign-in is checked for refusing an empty number and for
 * storing the user, so that running the application's onCreate again restores it. The home tests
 * wait for seeded section counts, then follow the intents its entries start. A product detail is
 * used for quantity, favourite, area, call and order. Adapters and apply forms are checked through
 * the ids and apply codes in the intents they produce.
 */
package com.elrivia.compass.youqi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.AppTestBase;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.adapter.ProductAdapter2;
import com.elrivia.compass.youqi.bean.ProductBean;
import com.elrivia.compass.youqi.config.DConfig;
import com.elrivia.compass.youqi.ui.common.SearchCommonAct;
import com.elrivia.compass.youqi.ui.help.ProcutApplyAct;
import com.elrivia.compass.youqi.ui.help.TypeListAct;
import com.elrivia.compass.youqi.ui.home.product.ProductDetailAct;
import com.elrivia.compass.youqi.ui.home.product.ProductDetailAct2;
import com.elrivia.compass.youqi.ui.home.product.ProductListAct;
import com.elrivia.compass.youqi.ui.login.GuanggaoActivity;
import com.elrivia.compass.youqi.ui.login.LoginAct;
import com.elrivia.compass.youqi.ui.mine.message.MessageTabAct;
import com.znz.compass.znzlibray.common.DataManager;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {

    /**
     * Advances the main looper's clock by the given time, running the delayed tasks that fall due,
     * such as the splash countdown.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void splashCountsDownThenOpensSignIn() {
        GuanggaoActivity splash = start(GuanggaoActivity.class);
        TextView skip = splash.findViewById(R.id.tiaoguo);
        String first = skip.getText().toString();
        // The countdown may already have ticked during setup, so a start of 3 or 4 is accepted.
        assertTrue(first, first.matches("跳过\\([34]\\)"));
        idleFor(1000);
        // charAt(3) is the digit, and subtracting '1' gives one less as an int, so 跳过(4) must read
        // 跳过(3) after a second.
        assertEquals("跳过(" + (first.charAt(3) - '1') + ")", skip.getText().toString());
        // Two more seconds end the countdown, which starts sign-in and finishes the splash.
        idleFor(2000);
        awaitStarted(LoginAct.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashSkipAndAdOpenTheHome() {
        // The stored login flag makes the splash lead to the home instead of sign-in.
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveTempData("is_login", "true");
        click(start(GuanggaoActivity.class).findViewById(R.id.tiaoguo));
        // A skip carries no gotoguanggao extra.
        assertNull(awaitStarted(TabHomeActivity.class).getStringExtra("gotoguanggao"));
        // Waiting out the countdown shows that skipping also cancelled the timed start; otherwise
        // a second intent would be queued.
        idleFor(3000);
        assertNull("one screen only", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(start(GuanggaoActivity.class).findViewById(R.id.guanggaorl));
        // Tapping the ad passes gotoguanggao as 1.
        assertEquals("1", awaitStarted(TabHomeActivity.class).getStringExtra("gotoguanggao"));

        // Back during the countdown must start nothing, even after the time is up.
        start(GuanggaoActivity.class).onBackPressed();
        idleFor(3000);
        assertNull("none after Back", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void signInSavesTheUserForTheNextStart() {
        // Cleared first so that a user from an earlier test cannot satisfy the checks.
        AppApplication.userBean = null;
        LoginAct login = start(LoginAct.class);
        click(login.findViewById(R.id.tvLogin));
        // An empty phone number is refused before any request and sets no user.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(AppApplication.userBean);

        ((EditText) login.findViewById(R.id.etPhone)).setText("13700000002");
        click(login.findViewById(R.id.tvLogin));
        awaitStarted(TabHomeActivity.class);
        assertEquals("13700000002", AppApplication.userBean.getTel());

        AppApplication.userBean = null;
        // Running the application's onCreate again must rebuild the user from what sign-in stored,
        // as on a fresh start.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("13700000002", AppApplication.userBean.getTel());
    }

    @Test
    public void helpHomeShowsItsSectionsAndToolbarEntries() {
        signIn(PERSONAL_BOLE);
        TabHomeActivity home = start(TabHomeActivity.class);
        View root = home.getWindow().getDecorView();
        BGABanner banner = root.findViewById(R.id.banner);
        // The expected counts are the seeded data's: 2 banners, 8 menu items, 6 products, 3
        // recommendations and 2 unread messages.
        waitUntil(() -> banner.getItemCount() == 2 && list(root, R.id.hf_rvMenuTop).getAdapter().getItemCount() == 8
                && list(root, R.id.rvProduct).getAdapter().getItemCount() == 6
                && list(root, R.id.rv_tuijian).getAdapter().getItemCount() == 3
                && "2".equals(((TextView) root.findViewById(R.id.tvMessageCount)).getText().toString()));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvMessageCount).getVisibility());

        banner.getItemView(0).performClick();
        // The banner opens its link as an ACTION_VIEW intent rather than an app screen, hence
        // awaitStarted with null.
        Intent link = awaitStarted(null);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.youqi.example/activity/spring", link.getDataString());

        click(root.findViewWithTag("toolbar_left"));
        TypeListAct types = startNext(TypeListAct.class);
        // The left toolbar entry opens the type list, which loads 8 types.
        waitUntil(() -> list(types.getWindow().getDecorView(), R.id.rvType).getAdapter().getItemCount() == 8);

        click(root.findViewWithTag("toolbar_search"));
        // The search type is written to temp data when the toolbar search is tapped, before the
        // search screen is built.
        assertEquals("2", DataManager.getInstance(home).readTempData("SearchType"));
        SearchCommonAct search = startNext(SearchCommonAct.class);
        assertEquals("找商品", search.getIntent().getStringExtra("from"));
        ((EditText) search.findViewById(R.id.etSearch)).setText("记账");
        click(search.findViewById(R.id.tvSearch));
        // Searching the seeded products for this keyword yields one row.
        waitUntil(() -> list(search.getWindow().getDecorView(), R.id.rvProduct).getChildCount() == 1);

        click(root.findViewWithTag("toolbar_right"));
        MessageTabAct messages = startNext(MessageTabAct.class);
        ListView rows = messages.findViewById(R.id.lvMessage);
        // The adapter may be unset until data arrives, so null is checked before counting.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
    }

    @Test
    public void serviceRowOpensItsCategory() {
        signIn(PERSONAL_BOLE);
        View root = start(TabHomeActivity.class).getWindow().getDecorView();
        RecyclerView row = list(root, R.id.rvProduct);
        // Waits for at least two rows so that index 1 exists.
        waitUntil(() -> row.getChildCount() > 1);
        click(row.getChildAt(1));
        ProductListAct products = startNext(ProductListAct.class);
        // The row passes its category id and parent category id as set in the seed.
        assertEquals("38", products.getIntent().getStringExtra("cateId"));
        assertEquals("8", products.getIntent().getStringExtra("cateIdParent"));
        RecyclerView shown = list(products.getWindow().getDecorView(), R.id.rvProduct);
        // That category lists 4 products; the first title is checked.
        waitUntil(() -> shown.getAdapter().getItemCount() == 4);
        assertEquals("人事伯乐基础服务包",
                ((TextView) shown.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void productDetailQuantityFavouriteCallAreaAndOrder() {
        signIn("13700000005");
        View root = start(TabHomeActivity.class).getWindow().getDecorView();
        RecyclerView recommend = list(root, R.id.rv_tuijian);
        waitUntil(() -> recommend.getChildCount() == 3);
        click(recommend.getChildAt(0));
        ProductDetailAct detail = startNext(ProductDetailAct.class);
        waitUntil(() -> "代理记账".equals(((TextView) detail.findViewById(R.id.tvTitle)).getText().toString()));
        // The price shows a currency sign and two decimals.
        assertEquals("¥200.00", ((TextView) detail.findViewById(R.id.tvMoney)).getText().toString());

        // One add takes the count from 1 to 2. The two presses down that follow return it to 1, so
        // it does not go below 1.
        click(detail.findViewById(R.id.ivAdd));
        assertEquals("2", ((TextView) detail.findViewById(R.id.tvNumber)).getText().toString());
        click(detail.findViewById(R.id.ivDown));
        click(detail.findViewById(R.id.ivDown));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tvNumber)).getText().toString());

        click(detail.findViewById(R.id.tvPhone));
        // The phone button dials the service number from DConfig.
        assertEquals("tel:" + DConfig.KEFU_TEL, awaitStarted(null).getDataString());

        click(detail.findViewById(R.id.tvFav));
        awaitToast("已收藏");
        // The favourite icon is selected after the toast confirms it.
        assertTrue(detail.findViewById(R.id.ivFav).isSelected());

        // City item 0 and then area item 1 combine into the area text.
        click(detail.findViewById(R.id.llCity));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(detail.findViewById(R.id.llArea));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("上海市徐汇区", ((TextView) detail.findViewById(R.id.tvArea)).getText().toString());

        click(detail.findViewById(R.id.tvBuy));
        awaitToast("下单成功，待支付");
    }

    @Test
    public void productCardsOpenByCompanyAndBlankCompanyDoesNothing() {
        // partner has a company id; blank has only an id.
        ProductBean partner = new ProductBean();
        partner.setId("102");
        partner.setCompanyid("5");
        ProductBean blank = new ProductBean();
        blank.setId("9");
        LoginAct host = start(LoginAct.class);
        RecyclerView cards = new RecyclerView(host);
        cards.setLayoutManager(new LinearLayoutManager(host));
        // LoginAct serves only as a host; what matters is the intents the adapter's rows start.
        cards.setAdapter(new ProductAdapter2(host, Arrays.asList(partner, blank)));
        host.setContentView(cards);
        waitUntil(() -> cards.getChildCount() == 2);
        click(cards.getChildAt(0));
        // The blank card still has a listener, since click asserts one, but it starts nothing, so
        // only the partner's intent is queued.
        click(cards.getChildAt(1));
        assertEquals("102", awaitStarted(ProductDetailAct2.class).getStringExtra("id"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void productApplySendsTheFormAndShowsTheApplyCode() {
        signIn("13700000006");
        Bundle extras = new Bundle();
        extras.putString("id", "102");
        ProductDetailAct2 detail = start(ProductDetailAct2.class, extras);
        waitUntil(() -> "商标注册".equals(((TextView) detail.findViewById(R.id.tvTitle)).getText().toString()));
        click(detail.findViewById(R.id.tvApply));
        ProcutApplyAct apply = startNext(ProcutApplyAct.class);
        ((EditText) apply.findViewById(R.id.etUserName)).setText("王五");
        ((EditText) apply.findViewById(R.id.etPhone)).setText("13700000006");
        ((EditText) apply.findViewById(R.id.etContent)).setText("想注册两个商标");
        click(apply.findViewById(R.id.tvApply));
        Intent back = awaitStarted(ProductDetailAct2.class);
        // Product apply codes start with P, and the form finishes itself after sending.
        assertTrue(back.getStringExtra("applyCode").startsWith("P"));
        assertTrue(apply.isFinishing());
        TextView code = Robolectric.buildActivity(ProductDetailAct2.class, back).setup().get()
                .findViewById(R.id.tvApplyCode);
        assertEquals("申请编号：" + back.getStringExtra("applyCode"), code.getText().toString());
    }
}
