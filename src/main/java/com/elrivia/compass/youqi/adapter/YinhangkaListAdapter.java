/*
 * Displays bank cards in a RecyclerView with the bank name and card value in each row. Tapping a
 * row shows the card value in a long toast. No selection or shared state is kept, and update
 * replaces the backing list and refreshes all rows.
 */
package com.elrivia.compass.youqi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.bean.BankCardBean;

import java.util.List;

public class YinhangkaListAdapter extends RecyclerView.Adapter<YinhangkaListAdapter.BankCardViewHolder> {

    /**
     * A plain Context is enough because it is used only to show toasts.
     */
    Context context;
    List<BankCardBean> list;
    /**
     * Only the latest inflated row and holder are stored; each onCreateViewHolder call overwrites
     * them.
     */
    View view;
    BankCardViewHolder bankCardViewHolder;

    public YinhangkaListAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BankCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yinhangka, parent, false);
        bankCardViewHolder = new BankCardViewHolder(view);
        return bankCardViewHolder;

    }

    @Override
    public void onBindViewHolder(BankCardViewHolder holder, int position) {
        // Final so the click listener keeps this row's card; a recycled holder gets a new listener
        // on rebind.
        final BankCardBean bb = list.get(position);
        holder.yinhangka_name.setText(bb.getYinhangmc());
        holder.yinhangka_cardid.setText(bb.getYinhangka());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the same getYinhangka text that the row displays, as a LENGTH_LONG toast.
                Toast.makeText(context, bb.getYinhangka(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the given list by reference and calls notifyDataSetChanged, so every visible row is
     * rebound from the new data.
     */
    public void update(List<BankCardBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    class BankCardViewHolder extends RecyclerView.ViewHolder {

        ImageView yinhangka_img;
        TextView yinhangka_name;
        TextView yinhangka_type;
        TextView yinhangka_cardid;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            yinhangka_img = (ImageView) itemView.findViewById(R.id.yinhangka_img);
            yinhangka_name = (TextView) itemView.findViewById(R.id.yinhangka_name);
            yinhangka_type = (TextView) itemView.findViewById(R.id.yinhangka_type);
            yinhangka_cardid = (TextView) itemView.findViewById(R.id.yinhangka_cardid);

        }
    }
}
