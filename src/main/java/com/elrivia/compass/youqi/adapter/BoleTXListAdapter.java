/*
 * Binds BillBean records to RecyclerView rows inflated from item_tx_list. Each row shows whether
 * the record is a commission credit (jinchu "0") or a withdrawal, with a signed, coloured amount
 * and the rukusj time. Withdrawals also show an approval label from getZhuangtaiText. Tapping a
 * row starts BoleTXInfoActivity with the bean in the "bb" extra. update swaps in a new list and
 * rebinds every row.
 */
package com.elrivia.compass.youqi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.bean.BillBean;
import com.elrivia.compass.youqi.ui.bole.BoleTXInfoActivity;

import java.util.List;

public class BoleTXListAdapter extends RecyclerView.Adapter<BoleTXListAdapter.BillViewHolder>{
    Context context;
    List<BillBean> list;

    /**
     * Hold only the most recently created holder and row view; each onCreateViewHolder call
     * overwrites them.
     */
    BillViewHolder billViewHolder;
    View view;

    /**
     * The list reference is kept as given, so getItemCount and onBindViewHolder read whatever it
     * holds at the time they run.
     */
    public BoleTXListAdapter(Context c,List l){
        context=c;
        list = l;
    }

    //实现onCreateViewHolder方法。
    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tx_list,parent,false);
        billViewHolder=new BillViewHolder(view);
        return billViewHolder;
    }

    //实现onBindViewHolder方法，给控件赋值。
    @Override
    @SuppressLint({"ResourceAsColor", "Range"})
    public void onBindViewHolder(BillViewHolder holder, int position) {
        final BillBean     bb  = list.get(position);

        String jinchu;
        String jj;
        // Only "0" counts as a credit; any other value is treated as a withdrawal. For example,
        // jine "50" shows as "+50" in orange for a credit and "-50" in red otherwise. A null
        // jinchu throws here.
        if (bb.getJinchu().equals("0")){
            jinchu = "佣金进账";
            jj = "+";
            // Both branches set visibility and colour because rows are recycled and may still
            // carry the other kind's style.
            holder.tx_jindu.setVisibility(View.INVISIBLE);
            holder.tx_jine.setTextColor(Color.parseColor("#E8A010"));
        }else {
            jinchu = "提现";
            jj = "-";
            holder.tx_jindu.setVisibility(View.VISIBLE);
            holder.tx_jine.setTextColor(Color.parseColor("#F22219"));
        }

        holder.tx_caozuo.setText(jinchu);
        holder.tx_time.setText(bb.getRukusj());
        // Runs for credits too, where the label is hidden, so the label's style is still reset on
        // every bind.
        holder.tx_jindu.setText(getZhuangtaiText(bb.getShenpizt(),holder.tx_jindu));
        holder.tx_jine.setText(jj+bb.getJine());

        // bb is final, so each listener opens the bean that was bound at this moment, not whatever
        // the list holds later.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("bb",bb);
                Intent intent = new Intent(context,BoleTXInfoActivity.class);
                intent.putExtras(mBundle);
                context.startActivity(intent);
            }
        });
    }

    //实现getItemCount，这个方法很重要的。
    @Override
    public int getItemCount() {
        return list.size();
    }

    public void update(List<BillBean> list){
        this.list = list;
        notifyDataSetChanged();
    }


    //自定义类继承RecyclerView的ViewHolder
    class BillViewHolder extends RecyclerView.ViewHolder{
        TextView tx_caozuo;
        TextView tx_time;
        TextView tx_jindu;
        TextView tx_jine;

        public BillViewHolder(View itemView) {
            super(itemView);
            tx_caozuo = (TextView) itemView.findViewById(R.id.tx_caozuo);
            tx_time = (TextView) itemView.findViewById(R.id.tx_time);
            tx_jindu = (TextView) itemView.findViewById(R.id.tx_jindu);
            tx_jine = (TextView) itemView.findViewById(R.id.tx_jine);
        }
    }
    /**
     * Maps the shenpizt code to a label: "0" not approved, "1" rejected, "99" approved. Only "99"
     * also gives the view a blue background and text colour; the others get the plain style back,
     * which a recycled row may have lost. A null code throws NullPointerException, because this
     * is a switch on a String.
     */
    private String getZhuangtaiText(String type, TextView view){
        String zhuangtai;
        view.setBackgroundResource(0);
        view.setTextColor(context.getResources().getColor(R.color.text_grey));
        switch (type){
            case "0":
                zhuangtai = "未审批";
                break;
            case "1":
                zhuangtai = "不通过";
                break;
            case "99":
                zhuangtai = "已通过";
                view.setBackgroundResource(R.drawable.bg_line_blue_2);
                view.setTextColor(Color.parseColor("#1cc2d6"));
                break;
            // Any other code, for example "2", shows "未知" with the plain grey style set above.
            default:
                zhuangtai = "未知";
                break;
        }
        return zhuangtai;
    }
}
