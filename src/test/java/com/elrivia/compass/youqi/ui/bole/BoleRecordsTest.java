/*
 * Robolectric tests of the withdrawal record list and the invitation record list, each followed
 * from a list row to its detail screen. The two package-level text helpers read a TextView's text
 * by id, either under a row view or under an activity's decor view. BolePlanTest imports them
 * statically.
 */
package com.elrivia.compass.youqi.ui.bole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.elrivia.compass.youqi.AppTestBase;
import com.elrivia.compass.youqi.R;

import org.junit.Test;

public class BoleRecordsTest extends AppTestBase {

    /**
     * Casts whatever view has the id to TextView. A missing id gives a NullPointerException and a
     * non-text view gives a ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void withdrawalRecordsListBillsAndOpenOne() {
        signIn(PERSONAL_BOLE);
        BoleTXDetailAct records = start(BoleTXDetailAct.class);
        RecyclerView list = records.findViewById(R.id.txlist_recyc);
        // More than two children must be laid out before the third row can be read and clicked.
        waitUntil(() -> list.getChildCount() > 2);
        assertEquals("+1200.00", text(list.getChildAt(0), R.id.tx_jine));
        assertEquals("已通过", text(list.getChildAt(2), R.id.tx_jindu));

        // The third row is an approved withdrawal, and its detail shows the type, the amount and
        // three timeline lines.
        click(list.getChildAt(2));
        BoleTXInfoActivity info = startNext(BoleTXInfoActivity.class);
        assertEquals("提现", text(info, R.id.txleixing));
        assertEquals("500.00", text(info, R.id.txjine));
        assertEquals("2026-11-05 16:30 提交申请", text(info, R.id.txjilu1));
        assertEquals("2026-11-06 11:00 审核通过", text(info, R.id.txjilu2));
        assertEquals("2026-11-08 10:00 佣金发放", text(info, R.id.txjilu3));
    }

    @Test
    public void recycledBillRowLosesTheApprovedStyle() {
        signIn(PERSONAL_BOLE);
        RecyclerView list = start(BoleTXDetailAct.class).findViewById(R.id.txlist_recyc);
        waitUntil(() -> list.getAdapter().getItemCount() >= 5);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is bound to the approved row and then rebound to an unapproved one, as
        // RecyclerView does when it recycles rows. The status view must lose the approved
        // background and colour, not just change its text.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 2);
        TextView status = row.itemView.findViewById(R.id.tx_jindu);
        assertEquals(0xFF1CC2D6, status.getCurrentTextColor());
        adapter.bindViewHolder(row, 3);
        assertEquals("未审批", status.getText().toString());
        assertNull(status.getBackground());
        assertEquals(status.getResources().getColor(R.color.text_grey), status.getCurrentTextColor());
    }

    @Test
    public void invitationRecordsFilterAndOpenOne() {
        signIn(PERSONAL_BOLE);
        BoleYQJiLuActivity records = start(BoleYQJiLuActivity.class);
        RecyclerView list = records.findViewById(R.id.yqlist_recyc);
        // The summary counts, the balance, the earned and withdrawn amounts, and the five rows all
        // load separately, so they are awaited in one condition.
        waitUntil(() -> "已邀好友 5人".equals(text(records, R.id.yaoqing_yituijian))
                && "1200.00".equals(text(records, R.id.yaoqingjilu_yue)) && list.getAdapter().getItemCount() == 5
                && "2000.00".equals(text(records, R.id.yaoqing_yishouyj)) && "500.00".equals(text(records, R.id.yaoqing_yitiyj)));

        ((Spinner) records.findViewById(R.id.spinner)).setSelection(2);
        // Spinner position 2 filters the list down to a single failed row.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("钱二", text(list.getChildAt(0), R.id.yq_name));
        assertEquals("对接失败", text(list.getChildAt(0), R.id.tv_dangqianzt));

        ((EditText) records.findViewById(R.id.searchlistedit)).setText("周");
        // The search narrows the list again. The row name is also checked because the count alone
        // would match the previous filter's.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && "周五".equals(text(list.getChildAt(0), R.id.yq_name)));
        click(list.getChildAt(0));
        BoleYQInfoActivity info = startNext(BoleYQInfoActivity.class);
        assertEquals("返佣成功", text(info, R.id.tv_dangqianzt));
        assertEquals("11-20 10:00", text(info, R.id.yqtime1));
        // This invitation's detail shows the second status section, matching its completed state.
        assertEquals(View.VISIBLE, info.findViewById(R.id.yqsstate2info).getVisibility());
    }
}
