/*
 * Shows the details of one bill entry that another screen passes in as a serialized BillBean under
 * the intent extra "bb". The base activity's hooks supply the layout and title. loadDataFromServer
 * does no network work: it reads the extra and fills the type, amount, tax, time and three
 * timeline lines. The seven TextView fields must already be bound by the generated binder when
 * that hook runs.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.BillBean;

public class BoleTXInfoActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_bole_txinfo, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        // Sets the screen title to the Chinese for withdrawal details.
        setTitleName("提现详情");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Reading the bill here, not in initializeVariate, keeps all extra handling in one hook.
        // When the cast yields null, every view keeps its layout text.
        billBean = (BillBean) bundle.getSerializable("bb");
        if (billBean != null) {
            // A jinchu of "0" is shown as commission income with tax fixed at "0.00". Any other
            // value is labelled a withdrawal and shows the bean's own tax string.
            if (billBean.getJinchu().equals("0")) {
                txleixing.setText("佣金进账");
                txshuie.setText("0.00");
            } else {
                txleixing.setText("提现");
                txshuie.setText(billBean.getShuie());
            }
            // Amount and entry time are copied as strings without formatting. The same entry time
            // also starts the timeline as the submission line.
            txjine.setText(billBean.getJine());
            txshijian.setText(billBean.getRukusj());
            txjilu1.setText(billBean.getRukusj() + " 提交申请");
            if (billBean.getShenpisj() != null) {
                // A time of 7 characters or fewer blanks the line. A null shenpisj leaves txjilu2
                // as the layout set it, while a null fafangsj still blanks txjilu3.
                if (billBean.getShenpisj().length() > 7 ) {
                    txjilu2.setText(billBean.getShenpisj() + " 审核通过");
                } else {
                    txjilu2.setText("");
                }
            }
            // The payout line follows the same length rule as the review line. A 10-character time
            // gets " 佣金发放" appended, while a 7-character or empty value blanks it. Unlike the
            // review line, a null value here also blanks it.
            if (billBean.getFafangsj() != null) {
                if (billBean.getFafangsj().length() > 7) {
                    txjilu3.setText(billBean.getFafangsj() + " 佣金发放");
                } else {
                    txjilu3.setText("");
                }
            } else {
                txjilu3.setText("");
            }
        }
    }

    /**
     * Filled by BoleTXInfoActivity$$ViewBinder through the matching R.id. It is package-visible so
     * that binder can assign it.
     */
    @Bind(R.id.txleixing)
    TextView txleixing;

    @Bind(R.id.txjine)
    TextView txjine;

    @Bind(R.id.txshijian)
    TextView txshijian;

    @Bind(R.id.txjilu1)
    TextView txjilu1;

    @Bind(R.id.txjilu2)
    TextView txjilu2;

    @Bind(R.id.txjilu3)
    TextView txjilu3;

    @Bind(R.id.txshuie)
    TextView txshuie;
    /**
     * Holds the bill read from the intent and is used only inside loadDataFromServer.
     */
    BillBean billBean;
}
