/*
 * Robolectric tests that drive the plan screens the way a user would: routing from the home tab,
 * joining as a company, the main page and its entries, recommending someone, sharing, and the
 * per-category product list. Three private helpers are shared by the tests. openPlan reaches the
 * main page through the home tab, shownShareTargets fetches the popup shown last and requires it
 * to be visible, and tapTarget taps one label inside that popup. Many assertions read static
 * fields on AppApplication, which outlive any one activity, so their expected values depend on the
 * sign-in and routing steps that run before them.
 */
package com.elrivia.compass.youqi.ui.bole;

import static com.elrivia.compass.youqi.ui.bole.BoleRecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.AppTestBase;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.api.GetInfo;
import com.elrivia.compass.youqi.config.DConfig;
import com.elrivia.compass.youqi.ui.TabHomeActivity;
import com.elrivia.compass.youqi.ui.bole.boleyinhangka.YinhangkaActivity;
import com.elrivia.compass.youqi.ui.help.TypeListAct;
import com.elrivia.compass.youqi.utils.PopupWindowManager;
import com.znz.compass.umeng.share.ShareBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BolePlanTest extends AppTestBase {

    /**
     * Goes through the home tab's plan entry instead of starting BoleMainAct directly, so the
     * routing that fills the AppApplication statics runs first. It returns the activity the tab
     * click launched, which for a member is the main page.
     */
    private static BoleMainAct openPlan(String tel) {
        signIn(tel);
        click(start(TabHomeActivity.class).findViewById(R.id.tvTabBole));
        return startNext(BoleMainAct.class);
    }

    /**
     * Takes the popup the application shadow recorded last, so it must be called right after the
     * click that opens the share popup. It fails the test if that popup is not on screen.
     */
    private static PopupWindow shownShareTargets() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window;
    }

    /**
     * Matches children of the popup's content view by label text and clicks every match. Each
     * child is cast to TextView, so a non-text child throws ClassCastException. The final check
     * needs a tap to have closed the popup, so it also fails when no label matched.
     */
    private static void tapTarget(PopupWindow window, String name) {
        ViewGroup targets = (ViewGroup) window.getContentView();
        for (int i = 0; i < targets.getChildCount(); i++) {
            if (name.equals(((TextView) targets.getChildAt(i)).getText().toString())) {
                click(targets.getChildAt(i));
            }
        }
        assertFalse(window.isShowing());
    }

    @Test
    public void routingOpensTheMainPageForAMemberAndTheFormOtherwise() {
        openPlan(PERSONAL_BOLE);
        // Routing stores the member's data in statics, with isBole 2 marking a member. Other
        // screens read these values back; for example, bolename becomes the upgrade form's name
        // extra in the main-page test.
        assertEquals(2, AppApplication.isBole);
        assertEquals(1, AppApplication.bole_isgeren);
        assertEquals(99, AppApplication.bole_zhuangtai);
        assertEquals("李伯乐", AppApplication.bolename);
        assertEquals("王经理", AppApplication.boletuij);

        // A number that is not a member lands on BoleDetailAct, the join form, and isBole drops
        // back to 0. This shows the flag is overwritten on each routing rather than kept from the
        // previous sign-in.
        signIn("13700000009");
        click(start(TabHomeActivity.class).findViewById(R.id.tvTabBole));
        awaitStarted(BoleDetailAct.class);
        assertEquals(0, AppApplication.isBole);
    }

    @Test
    public void joiningAsACompanyUploadsTheLicenceAndAwaitsReview() throws Exception {
        signIn("13700000010");
        BoleDetailAct detail = start(BoleDetailAct.class);
        ((EditText) detail.findViewById(R.id.etName)).setText("孙十");
        // Choosing the company radio is what makes the company name required. The first tvNext
        // click has only the personal name filled, so it is refused.
        detail.findViewById(R.id.rbCompany).performClick();
        click(detail.findViewById(R.id.tvNext));
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.etCompany)).setText("十号科技");
        click(detail.findViewById(R.id.tvNext));
        BoleJoinNextActivity join = startNext(BoleJoinNextActivity.class);
        // The choice is handed over as string extras: "0" for company, plus the signed-in number
        // as the mobile. The next screen uses that flag to show the company section and hide the
        // personal one.
        assertEquals("0", join.getIntent().getStringExtra("bolejoin_isgeren"));
        assertEquals("13700000010", join.getIntent().getStringExtra("bolejoin_mobile"));
        assertEquals(View.VISIBLE, join.bolejoinnext_qiye_ll.getVisibility());
        assertEquals(View.GONE, join.bolejoinnext_geren_ll.getVisibility());

        click(join.bolejoinnext_ll_commit);
        assertEquals("请输入信用代码", ShadowToast.getTextOfLatestToast());
        join.bolejoinnext_xinyongdm.setText("91310000MA1K000010");
        click(join.bolejoinnext_ll_commit);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        // The picture must be in place before the licence slot is tapped. The old drawable
        // reference is kept so the wait can tell when the slot shows a new image.
        putPicture("licence.jpg");
        Drawable before = join.upimg_yingyezz.getDrawable();
        click(join.upimg_yingyezz);
        waitUntil(() -> join.upimg_yingyezz.getDrawable() != before);
        click(join.bolejoinnext_ll_commit);
        // Success sets isBole to 2 while bole_zhuangtai is 0, so the main page treats the
        // applicant as pending review.
        awaitToast("加入成功");
        assertEquals(2, AppApplication.isBole);

        startNext(BoleJoinSuccessAct.class);
        // Both form screens finish once the success screen opens, so Back cannot return to a
        // submitted form.
        assertTrue(detail.isFinishing() && join.isFinishing());
        BoleMainAct pending = startNext(BoleMainAct.class);
        assertEquals(0, AppApplication.bole_zhuangtai);
        // With status 0 the main page shows the awaiting-review dialog, and confirming it closes
        // the page.
        clickDialog("您已经申请伯乐，请耐心等待审核！", DialogInterface.BUTTON_POSITIVE);
        assertTrue(pending.isFinishing());
    }

    @Test
    public void joinAndServiceListShowAFailedRequest() {
        signIn("13700000015");
        Bundle extras = new Bundle();
        extras.putString("bolejoin_name", "冯十五");
        extras.putString("bolejoin_mobile", "13700000015");
        extras.putString("bolejoin_isgeren", "1");
        BoleJoinNextActivity join = start(BoleJoinNextActivity.class, extras);
        // The backend is stopped after the join screen is built, so only the commit fails. The
        // same extras are then reused, with category ids added, for the product list's load
        // failure.
        stopBackend();
        click(join.bolejoinnext_ll_commit);
        awaitToast("提交失败");

        extras.putString("cateId", "50");
        extras.putString("sjbid", "225");
        start(BoleProductListActivity.class, extras);
        awaitToast("加载失败");
        // The latest dialog being hidden shows that the loading dialog is also dismissed on
        // failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mainPageShowsBalanceDepositAndLeadsToEachEntry() {
        BoleMainAct main = openPlan(PERSONAL_BOLE);
        // Balance and deposit arrive asynchronously, so both are awaited together before the
        // second balance label is read. The personal panel shows because bole_isgeren is 1 for
        // this member.
        waitUntil(() -> "1200.00元".equals(text(main, R.id.bm_tv_jine)) && "4000.00".equals(text(main, R.id.bm_tv_baozhengjin)));
        assertEquals("1200.00", text(main, R.id.bm_tv_jine1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bm_geren).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bm_gongsi).getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The six category buttons map in order to fixed cateIds, and sjbid is 225 plus the
        // position. For example, the first button sends "225" and the sixth sends "230".
        int[] categories = {R.id.bm_kj, R.id.bm_rs, R.id.bm_fw, R.id.bm_it, R.id.bm_ui, R.id.bm_jr};
        String[] cateIds = {"50", "38", "34", "51", "52", "53"};
        for (int i = 0; i < categories.length; i++) {
            click(main.findViewById(categories[i]));
            Intent products = awaitStarted(BoleProductListActivity.class);
            assertEquals(cateIds[i], products.getStringExtra("cateId"));
            assertEquals(String.valueOf(225 + i), products.getStringExtra("sjbid"));
        }
        click(main.findViewById(R.id.bm_tuijian));
        awaitStarted(BoleTuijianAct.class);
        click(main.findViewById(R.id.ll_yaoqingjilu));
        awaitStarted(BoleYQJiLuActivity.class);
        click(main.findViewById(R.id.bm_mykefu));
        // Support opens the dialer with a tel: URI built from DConfig.KEFU_TEL. awaitStarted(null)
        // is used where no activity class is checked.
        assertEquals("tel:" + DConfig.KEFU_TEL, awaitStarted(null).getDataString());
        click(main.findViewById(R.id.bm_share));
        shownShareTargets().dismiss();

        click(main.findViewById(R.id.bm_tixian));
        Intent withdraw = awaitStarted(BoleTXAct.class);
        assertEquals("1", withdraw.getStringExtra("zhanghuid"));
        // The free-withdrawal amount is passed as a string in a double's toString form, "5500.0",
        // not in the two-decimal balance format.
        assertEquals("5500.0", withdraw.getStringExtra("mianfeitixian"));

        click(main.findViewById(R.id.bm_goupdate));
        Intent upgrade = awaitStarted(BoleJoinNextActivity.class);
        // Upgrade reuses BoleJoinNextActivity with isgeren "2" and carries the member name from
        // AppApplication.bolename.
        assertEquals("2", upgrade.getStringExtra("bolejoin_isgeren"));
        assertEquals("李伯乐", upgrade.getStringExtra("bolejoin_name"));
    }

    @Test
    public void withoutCardsOrPaidOrdersTheMainPageSendsToCardsAndToBuying() {
        signIn("13700000011");
        // The statics are set by hand instead of through routing, so the page opens as an approved
        // personal member for a number with no bank card and no paid plan order. Withdrawal then
        // goes to the bank cards, and upgrade first asks the user to buy a plan product.
        AppApplication.bole_zhuangtai = 99;
        AppApplication.bole_isgeren = 1;
        BoleMainAct main = start(BoleMainAct.class);
        click(main.findViewById(R.id.bm_tixian));
        awaitStarted(YinhangkaActivity.class);
        click(main.findViewById(R.id.bm_goupdate));
        clickDialog("需要购买伯乐计划商品才可升级为企业伯乐！", DialogInterface.BUTTON_POSITIVE);
        awaitStarted(TypeListAct.class);
    }

    @Test
    public void recommendingChecksTheFormAndOffersToShare() {
        signIn("13700000012");
        BoleTuijianAct form = start(BoleTuijianAct.class);
        int[] fields = {R.id.boletj_name, R.id.boletj_mobile, R.id.boletj_qiye};
        String[] refusals = {"请输入姓名", "请输入手机号", "请输入企业名"};
        String[] values = {"吴九", PERSONAL_BOLE, "九号公司"};
        // Each pass clicks commit while the next field is still empty and expects that field's
        // refusal, then fills it. This fixes the check order as name, mobile, company, with the
        // agreement box checked last.
        for (int i = 0; i < fields.length; i++) {
            click(form.findViewById(R.id.boletj_ll_commit));
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        click(form.findViewById(R.id.boletj_ll_commit));
        assertEquals("请阅读并同意伯乐计划协议", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.boletj_isreaded).performClick();
        click(form.findViewById(R.id.boletj_ll_commit));
        // PERSONAL_BOLE is already a member, so the server refuses it. Changing only the mobile
        // lets the recommendation through.
        awaitToast("该用户已经加入伯乐计划！");

        ((EditText) form.findViewById(R.id.boletj_mobile)).setText("13900000120");
        click(form.findViewById(R.id.boletj_ll_commit));
        awaitToast("推荐加入成功！");
        // The form finishes itself on success before the success screen is picked up, and that
        // screen then offers sharing in a dialog.
        assertTrue(form.isFinishing());
        startNext(BoleTuijianSucActivity.class);
        clickDialog("推荐成功！是否分享给您的好友？", DialogInterface.BUTTON_POSITIVE);
        tapTarget(shownShareTargets(), "微信");
        // The expected text, including its leading space, is matched exactly.
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());

        // The remind link is clicked on the already finishing form and still opens BoleRemindAct.
        click(form.findViewById(R.id.boletj_tvRemind));
        startNext(BoleRemindAct.class);
    }

    @Test
    public void commitDataSendsTheSameRecommendation() {
        signIn("13700000013");
        BoleTuijianAct host = start(BoleTuijianAct.class);
        // Calling GetInfo.commitData directly with the host activity gives the same result as the
        // form: the success toast, the success screen, and the host finishing. So the follow-up
        // acts on whichever activity is passed in.
        new GetInfo().commitData("郑十", "13900000130", "十号公司", host);
        awaitToast("推荐加入成功！");
        awaitStarted(BoleTuijianSucActivity.class);
        assertTrue(host.isFinishing());
    }

    @Test
    public void shareTargetsHandTheLinkToTheShareSheetAndReportTheTarget() {
        Activity host = start(BoleRemindAct.class);
        ShareBean bean = new ShareBean();
        bean.setTitle("免费领取3年共享服务！！！");
        bean.setDescription("优企伯乐计划");
        bean.setUrl("http://api.app.example/plan/index?mobile=" + PERSONAL_BOLE);
        String[] chosen = new String[2];
        // showShare takes an anchor view, the host, the bean and a callback. The callback receives
        // the tapped target's label and values whose first element is the bean's url.
        PopupWindowManager.getInstance(host).showShare(host.getWindow().getDecorView(), host, bean, (type, values) -> {
            chosen[0] = type;
            chosen[1] = values[0];
        });
        tapTarget(shownShareTargets(), "QQ");
        assertEquals("QQ", chosen[0]);
        assertEquals(bean.getUrl(), chosen[1]);
        // The share leaves as a system chooser wrapping a send intent whose text ends with the
        // bean's url.
        Intent sheet = awaitStarted(null);
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(bean.getUrl()));
    }

    @Test
    public void categoryProductsShowTheOwnedLevelAndLeadToTheUpgrade() {
        // COMPANY_BOLE owns the middle tier of category 34. So the list shows the owned panel with
        // that package name and three products, and upgrade passes the category's sjbid as the id
        // extra.
        signIn(COMPANY_BOLE);
        Bundle extras = new Bundle();
        extras.putString("cateId", "34");
        extras.putString("sjbid", "227");
        BoleProductListActivity products = start(BoleProductListActivity.class, extras);
        waitUntil(() -> products.yigoumaill.getVisibility() == View.VISIBLE);
        assertEquals(3, ((RecyclerView) products.findViewById(R.id.bpl_recycler)).getAdapter().getItemCount());
        assertEquals("法务伯乐中级服务包", products.fwname.getText().toString());

        click(products.bpl_mykefu);
        assertEquals("tel:" + DConfig.KEFU_TEL, awaitStarted(null).getDataString());
        click(products.bpl_goupdate);
        BoleProductUpdateAct upgrade = startNext(BoleProductUpdateAct.class);
        assertEquals("227", upgrade.getIntent().getStringExtra("id"));
        // The level label is set before the upgrade product loads, so it is read at once while the
        // name is awaited.
        assertEquals("当前等级：中级", text(upgrade, R.id.tvLevel));
        waitUntil(() -> "法务服务升级包".equals(text(upgrade, R.id.tvName)));
        click(upgrade.findViewById(R.id.tvBuy));
        awaitToast("下单成功，待支付");
    }

    @Test
    public void categoryLevelComesFromTheOwnedTierOrShowsNotBought() {
        // The owned tier becomes the lv extra, "2" for the middle package here. A category with
        // nothing bought shows the not-bought panel and hides the owned one.
        signIn(PERSONAL_BOLE);
        Bundle extras = new Bundle();
        extras.putString("cateId", "50");
        extras.putString("sjbid", "225");
        BoleProductListActivity owned = start(BoleProductListActivity.class, extras);
        waitUntil(() -> owned.yigoumaill.getVisibility() == View.VISIBLE);
        assertEquals("会计伯乐中级服务包", owned.fwname.getText().toString());
        click(owned.bpl_goupdate);
        assertEquals("2", awaitStarted(BoleProductUpdateAct.class).getStringExtra("lv"));

        extras.putString("cateId", "38");
        extras.putString("sjbid", "226");
        BoleProductListActivity notBought = start(BoleProductListActivity.class, extras);
        waitUntil(() -> notBought.weigoumaill.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, notBought.yigoumaill.getVisibility());
    }
}
