/*
 * Shows bank cards in a RecyclerView so the user can pick one, each row giving the card's bank
 * name and the value of getYinhangka. Tapping a row writes that card into the static field
 * BoleTXAct.backbankcard and then finishes the hosting activity, so the choice passes through
 * shared static state. update swaps the whole list and redraws every row.
 */
package com.elrivia.compass.youqi.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.bean.BankCardBean;
import com.elrivia.compass.youqi.ui.bole.BoleTXAct;

import java.util.List;

public class YinhangkaChooseListAdapter extends RecyclerView.Adapter<YinhangkaChooseListAdapter.BankCardViewHolder> {

    /**
     * An Activity rather than a plain Context, because a row click must finish it.
     */
    Activity activity;
    List<BankCardBean> list;
    /**
     * Only the most recently created row view and holder are kept here; each onCreateViewHolder
     * call overwrites both.
     */
    View view;
    BankCardViewHolder bankCardViewHolder;

    public YinhangkaChooseListAdapter(Activity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public BankCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yinhangka_list, parent, false);
        bankCardViewHolder = new BankCardViewHolder(view);
        return bankCardViewHolder;

    }

    @Override
    public void onBindViewHolder(BankCardViewHolder holder, int position) {
        // Declared final so the click listener captures this row's card; a recycled holder gets a
        // fresh listener on its next bind, so a tap always matches the card on screen.
        final BankCardBean bb = list.get(position);
        holder.txchoose_yinhangname.setText(bb.getYinhangmc());
        holder.txchoose_yinhangcardlast4.setText(bb.getYinhangka());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hand the chosen card back to the withdrawal screen and close the picker
                BoleTXAct.backbankcard = bb;
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the passed reference instead of copying it, and notifyDataSetChanged rebinds all rows;
     * later edits to that list show only after another notify.
     */
    public void update(List<BankCardBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    class BankCardViewHolder extends RecyclerView.ViewHolder {

        ImageView txchoose_yinhangimg;
        TextView txchoose_yinhangname;
        TextView txchoose_yinhangcardlast4;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            txchoose_yinhangimg = (ImageView) itemView.findViewById(R.id.txchoose_yinhangimg);
            txchoose_yinhangname = (TextView) itemView.findViewById(R.id.txchoose_yinhangname);
            txchoose_yinhangcardlast4 = (TextView) itemView.findViewById(R.id.txchoose_yinhangcardlast4);

        }
    }
}
