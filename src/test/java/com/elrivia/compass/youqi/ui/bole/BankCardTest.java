/*
 * Tests the bank-card screens and the withdrawal screen against the backend's seeded accounts.
 * Screens kept in an ActivityController are paused and resumed to make them reload after another
 * screen changed data. The tests also send their own requests with bole to add or delete cards
 * between taps. Withdrawal checks trace the fee rule on the fee-free amount, the company-account
 * invoice path, and the balance limit. A last test stops the server to check how each screen
 * reports failed requests.
 */
package com.elrivia.compass.youqi.ui.bole;

import static com.elrivia.compass.youqi.ui.bole.BoleRecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.AppTestBase;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.bean.BankCardBean;
import com.elrivia.compass.youqi.config.DConfig;
import com.elrivia.compass.youqi.ui.TabHomeActivity;
import com.elrivia.compass.youqi.ui.bole.boleyinhangka.YinhangkaActivity;
import com.elrivia.compass.youqi.ui.bole.boleyinhangka.YinhangkaAddActivity;
import com.elrivia.compass.youqi.ui.bole.boleyinhangka.YinhangkaguanliActivity;
import com.elrivia.compass.youqi.ui.bole.boleyinhangka.YinhangkatxChooseActivity;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BankCardTest extends AppTestBase {

    private static RecyclerView cardList(Activity activity) {
        return activity.findViewById(R.id.yinhangkalist);
    }

    /**
     * Returns the controller rather than the activity, so tests can pause and resume it to make
     * the screen show changes made elsewhere.
     */
    private static <T extends Activity> ActivityController<T> controller(Class<T> type, Bundle extras) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras)).setup();
    }

    /**
     * Builds the bundle the withdrawal screen reads. As the personal test's numbers show, yue is
     * the balance text, zhanghuid the card id and mianfeitixian the fee-free amount.
     */
    private static Bundle withdrawal(String yue, String card, String quota) {
        Bundle extras = new Bundle();
        extras.putString("yue", yue);
        extras.putString("zhanghuid", card);
        extras.putString("mianfeitixian", quota);
        return extras;
    }

    @Test
    public void bankCardsAreAddedListedAndDeletedAfterConfirm() {
        signIn("13700000018");
        ActivityController<YinhangkaActivity> cards = controller(YinhangkaActivity.class, new Bundle());
        SwipeRefreshLayout refresh = cards.get().findViewById(R.id.yinhangka_srl);
        // The refresh spinner stops once the first load finishes, with no cards for this user.
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals(0, cardList(cards.get()).getAdapter().getItemCount());

        click(cards.get().findViewById(R.id.yinhangkaadd));
        YinhangkaAddActivity add = startNext(YinhangkaAddActivity.class);
        int[] fields = {R.id.etBank, R.id.etCard, R.id.etName};
        String[] refusals = {"请输入开户银行", "请输入银行卡号", "请输入户名"};
        String[] values = {"招商银行", "6214830000001111", "王一八"};
        // Each pass submits with the next field still blank, checks the refusal naming it, then
        // fills it. This pins the order bank, card number, holder name.
        for (int i = 0; i < fields.length; i++) {
            click(add.findViewById(R.id.tvSave));
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        click(add.findViewById(R.id.tvSave));
        awaitToast("添加成功");
        assertTrue(add.isFinishing());

        // Pausing and resuming makes the list reload and show the new card.
        cards.pause().resume();
        waitUntil(() -> cardList(cards.get()).getChildCount() == 1);
        assertEquals("招商银行", text(cardList(cards.get()).getChildAt(0), R.id.yinhangka_name));

        click(cards.get().findViewById(R.id.yinhangkaguanli));
        YinhangkaguanliActivity manage = startNext(YinhangkaguanliActivity.class);
        waitUntil(() -> cardList(manage).getChildCount() == 1);
        View delete = cardList(manage).getChildAt(0).findViewById(R.id.yinhangkajiechu);
        // Delete asks for confirmation showing the bank and card number; cancelling keeps the card
        // and the screen.
        click(delete);
        clickDialog("是否删除该银行卡！招商银行6214830000001111", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(manage.isFinishing());
        click(delete);
        // Confirming deletes the card and closes the manage screen.
        clickDialog("是否删除该银行卡！招商银行6214830000001111", DialogInterface.BUTTON_POSITIVE);
        assertTrue(manage.isFinishing());
        awaitToast("删除成功");

        cards.pause().resume();
        // Checked only after the refresh ends, so an empty list means the reload ran rather than
        // that data has not arrived yet.
        waitUntil(() -> !refresh.isRefreshing() && cardList(cards.get()).getAdapter().getItemCount() == 0);
        click(cards.get().findViewById(R.id.llTopBack));
        assertTrue(cards.get().isFinishing());
    }

    /**
     * The test's own request to the stand-in, beside the app.
     */
    private static void bole(String query) throws Exception {
        // Sends a GET with the signed-in phone number and the given type and parameters. The reply
        // body is not read; only the change on the server matters.
        new URL(DConfig.DBASE_URL + "api/youqi/bole.aspx?mobile=" + AppApplication.userBean.getTel() + "&type=" + query)
                .openStream().close();
    }

    @Test
    public void withdrawalGetsTheCurrentFirstCard() throws Exception {
        signIn("13700000014");
        AppApplication.bole_zhuangtai = 99;
        BoleMainAct main = start(BoleMainAct.class);
        // A card is added directly on the server after the screen has started.
        bole("addzhanghu&yinhangmc=A&yinhangka=1111&xingming=Z&duisi=1");
        click(main.findViewById(R.id.bm_tixian));
        String first = awaitStarted(BoleTXAct.class).getStringExtra("zhanghuid");
        // Swapping the first card for a new one means the second tap can only yield a different id
        // if the card is looked up at tap time.
        bole("delzhanghu&id=" + first);
        bole("addzhanghu&yinhangmc=B&yinhangka=2222&xingming=Z&duisi=1");
        click(main.findViewById(R.id.bm_tixian));
        assertNotEquals(first, awaitStarted(BoleTXAct.class).getStringExtra("zhanghuid"));
    }

    @Test
    public void chosenCardReturnsToTheWithdrawal() {
        signIn(PERSONAL_BOLE);
        ActivityController<BoleTXAct> tx = controller(BoleTXAct.class, withdrawal("1200.00元", "1", "5500.0"));
        click(tx.get().findViewById(R.id.tx_choosebankcard));
        YinhangkatxChooseActivity choose = startNext(YinhangkatxChooseActivity.class);
        waitUntil(() -> cardList(choose).getChildCount() == 1);
        click(cardList(choose).getChildAt(0));
        // Choosing a row closes the chooser; resuming the withdrawal picks up that card and its
        // personal-account fee hint.
        assertTrue(choose.isFinishing());
        tx.pause().resume();
        assertEquals("1", tx.get().zhanghuid);
        assertEquals("工商银行", text(tx.get(), R.id.tx_yinhangname));
        assertEquals("提示：当前为对私账户，需扣除6%手续费", text(tx.get(), R.id.boletx_tishi));
    }

    @Test
    public void companyWithdrawalNeedsAnInvoiceAndShowsInTheRecords() throws Exception {
        signIn(COMPANY_BOLE);
        click(start(TabHomeActivity.class).findViewById(R.id.tvTabBole));
        BoleMainAct main = startNext(BoleMainAct.class);
        // Waits until the main screen shows the company account's balance and deposit from the
        // seed.
        waitUntil(() -> "300.00元".equals(text(main, R.id.bm_tv_jine)) && "5700.00".equals(text(main, R.id.bm_tv_baozhengjin)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bm_gongsi).getVisibility());
        click(main.findViewById(R.id.bm_tixian));
        Intent started = awaitStarted(BoleTXAct.class);
        assertEquals("300.00元", started.getStringExtra("yue"));
        // The company card's id is passed, with 6000.0 as the fee-free amount.
        assertEquals("2", started.getStringExtra("zhanghuid"));
        assertEquals("6000.0", started.getStringExtra("mianfeitixian"));

        BoleTXAct tx = Robolectric.buildActivity(BoleTXAct.class, started).setup().get();
        waitUntil(() -> "农业银行".equals(text(tx, R.id.tx_yinhangname)));
        assertEquals(View.VISIBLE, tx.findViewById(R.id.shangchuanfapiao).getVisibility());
        ((EditText) tx.findViewById(R.id.boletx_txmoney)).setText("100");
        // A company card charges no fee but needs an invoice, so the upload row shows and commit
        // is refused without one.
        assertEquals("提示:当前为对公账户,需提供电子发票,无需手续费", text(tx, R.id.boletx_tishi));
        click(tx.findViewById(R.id.boletx_ll_commit));
        assertEquals("请上传发票", ShadowToast.getTextOfLatestToast());

        putPicture("invoice.jpg");
        click(tx.findViewById(R.id.tx_dianzifapiao));
        // The invoice URL is set only once the upload reply arrives, so this wait covers the
        // upload.
        waitUntil(() -> tx.url_dianzifapiao.startsWith("http://static.example/upload/bole/"));
        click(tx.findViewById(R.id.boletx_ll_commit));
        clickDialog("成功提现100元,佣金会在15个工作日以内发放至您的银行卡", DialogInterface.BUTTON_POSITIVE);

        click(tx.findViewById(R.id.llTXDetial));
        RecyclerView records = startNext(BoleTXDetailAct.class).findViewById(R.id.txlist_recyc);
        // The records now hold two rows; the new withdrawal is at index 1, negative and not yet
        // approved.
        waitUntil(() -> records.getChildCount() == 2);
        assertEquals("-100.00", text(records.getChildAt(1), R.id.tx_jine));
        assertEquals("未审批", text(records.getChildAt(1), R.id.tx_jindu));
    }

    @Test
    public void personalWithdrawalChargesTheFeeOverTheQuotaAndStopsAtTheBalance() {
        signIn(PERSONAL_BOLE);
        ActivityController<BoleTXAct> controller = controller(BoleTXAct.class, withdrawal("1200.00元", "1", "5500.0"));
        BoleTXAct tx = controller.get();
        assertEquals("可提现1200.00元", text(tx, R.id.boletx_cantx));
        click(tx.findViewById(R.id.boletx_ll_commit));
        // An empty amount is refused before the balance is checked.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());

        EditText amount = tx.findViewById(R.id.boletx_txmoney);
        amount.setText("500");
        // 500 stays within the 5500.0 fee-free amount, so nothing is charged and 500.0 arrives.
        assertEquals("提示:当前为对私账户,其中有0元需扣除6%手续费,实际到账:500.0元", text(tx, R.id.boletx_tishi));
        amount.setText("6000");
        // 6000 exceeds the fee-free 5500.0 by 500. 6% of 500 is 30, leaving 6000 − 30 = 5970.00.
        assertEquals("提示:当前为对私账户,其中有500.0元需扣除6%手续费,实际到账:5970.00元", text(tx, R.id.boletx_tishi));
        assertEquals(30f, tx.commit_shuifei, 0.01f);
        click(tx.findViewById(R.id.boletx_ll_commit));
        // 6000 is above the 1200.00 balance, so the request is refused.
        awaitToast("可提现余额不足");

        BankCardBean company = new BankCardBean();
        company.setDuisi("2");
        // A card with duisi 2 placed in the static backbankcard is taken up on resume as a company
        // account, so no fee is charged.
        BoleTXAct.backbankcard = company;
        controller.pause().resume();
        assertEquals(0f, tx.commit_shuifei, 0.01f);
        // A lone decimal point counts as zero rather than failing to parse.
        amount.setText(".");
        assertEquals(0f, tx.commit_shiji, 0.01f);
    }

    @Test
    public void failedRequestsShowAndStopWaiting() {
        signIn(PERSONAL_BOLE);
        BoleTXAct tx = controller(BoleTXAct.class, withdrawal("1200.00元", "1", "5500.0")).get();
        ((EditText) tx.findViewById(R.id.boletx_txmoney)).setText("100");
        // With the server stopped every request fails; resetApp starts it again for the next test.
        stopBackend();
        click(tx.findViewById(R.id.boletx_ll_commit));
        awaitToast("提交失败");
        // The waiting dialog is dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        List<Class<? extends Activity>> screens = Arrays.asList(YinhangkaActivity.class, YinhangkaguanliActivity.class, YinhangkatxChooseActivity.class);
        int[] spinners = {R.id.yinhangka_srl, R.id.yinhangkaguanli_srl, R.id.yinhagnkachoose_srl};
        for (int i = 0; i < spinners.length; i++) {
            // The toast count is recorded first, so each screen must show a new failure toast
            // rather than reuse the last one.
            int shown = ShadowToast.shownToastCount();
            SwipeRefreshLayout refresh = start(screens.get(i)).findViewById(spinners[i]);
            // Done once the spinner stops and a new toast has appeared for the failed load.
            waitUntil(() -> !refresh.isRefreshing() && ShadowToast.shownToastCount() > shown);
            assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        }
    }
}
