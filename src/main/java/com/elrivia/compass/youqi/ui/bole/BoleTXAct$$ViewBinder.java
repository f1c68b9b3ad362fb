/*
 * Wires the withdrawal screen's views to BoleTXAct. bind looks up each layout id in source, casts
 * it into the matching field of target, and adds debounced click listeners that all call
 * target.onViewClicked, which tells the clicks apart by view id. unbind clears the same fields, so
 * the target no longer holds the views.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrivia.compass.youqi.R;

public class BoleTXAct$$ViewBinder<T extends com.elrivia.compass.youqi.ui.bole.BoleTXAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public  void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.boletx_txmoney, "field 'boletx_txmoney'");
        target.boletx_txmoney = finder.castView(view, R.id.boletx_txmoney, "field 'boletx_txmoney'");

        view = finder.findRequiredView(source, R.id.boletx_cantx, "field 'boletx_cantx'");
        target.boletx_cantx = finder.castView(view, R.id.boletx_cantx, "field 'boletx_cantx'");

        // tx_dianzifapiao and tx_choosebankcard are both stored in a field and made clickable. The
        // view is looked up once, and that same view is cast and given the listener.
        view = finder.findRequiredView(source, R.id.tx_dianzifapiao,
                "field 'tx_dianzifapiao' and method 'onViewClicked'");
        target.tx_dianzifapiao = finder.castView(view, R.id.tx_dianzifapiao, "field 'tx_dianzifapiao'");
        // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public  void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.tx_choosebankcard,
                "field 'tx_choosebankcard' and method 'onViewClicked'");
        target.tx_choosebankcard = finder.castView(view, R.id.tx_choosebankcard, "field 'tx_choosebankcard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public  void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.tx_yinhangimg, "field 'tx_yinhangimg'");
        target.tx_yinhangimg = finder.castView(view, R.id.tx_yinhangimg, "field 'tx_yinhangimg'");

        view = finder.findRequiredView(source, R.id.tx_yinhangname, "field 'tx_yinhangname'");
        target.tx_yinhangname = finder.castView(view, R.id.tx_yinhangname, "field 'tx_yinhangname'");

        view = finder.findRequiredView(source, R.id.tx_yinhangcardlast4, "field 'tx_yinhangcardlast4'");
        target.tx_yinhangcardlast4 = finder.castView(view, R.id.tx_yinhangcardlast4, "field 'tx_yinhangcardlast4'");

        view = finder.findRequiredView(source, R.id.boletx_tishi, "field 'boletx_tishi'");
        target.boletx_tishi = finder.castView(view, R.id.boletx_tishi, "field 'boletx_tishi'");

        view = finder.findRequiredView(source, R.id.shangchuanfapiao, "field 'shangchuanfapiao'");
        target.shangchuanfapiao = finder.castView(view, R.id.shangchuanfapiao, "field 'shangchuanfapiao'");

        // boletx_ll_commit, llTopBack and llTXDetial only get listeners. The activity has no
        // fields for them, which is why unbind leaves them out.
        view = finder.findRequiredView(source, R.id.boletx_ll_commit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public  void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.llTopBack, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public  void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.llTXDetial, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public  void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public  void unbind(T target) {
        target.boletx_txmoney = null;
        target.boletx_cantx = null;
        target.tx_dianzifapiao = null;
        target.tx_choosebankcard = null;
        target.tx_yinhangimg = null;
        target.tx_yinhangname = null;
        target.tx_yinhangcardlast4 = null;
        target.boletx_tishi = null;
        target.shangchuanfapiao = null;
    }
}
