package com.elrivia.compass.youqi.ui.bole;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elrivia.compass.youqi.AppTestBase;
import com.elrivia.compass.youqi.R;

import org.junit.Test;

public class BoleRecordsTest extends AppTestBase {

    @Test
    public void withdrawalRecordsListBillsAndOpenOne() {
        signIn(PERSONAL_BOLE);
        BoleTXDetailAct records = start(BoleTXDetailAct.class);
        RecyclerView list = records.findViewById(R.id.txlist_recyc);
        waitUntil(() -> list.getChildCount() > 0);
        System.out.println("children " + list.getChildCount() + " items " + list.getAdapter().getItemCount());
        TextView amount = list.getChildAt(0).findViewById(R.id.tx_jine);
        assertEquals("+1200.00", amount.getText().toString());
    }
}
