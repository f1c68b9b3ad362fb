/*
 * Binds YaoQingBean invitation records to rows from item_yq_list2. Each row shows the contact
 * name, the phone number, a coloured status label and the rukusj timestamp reformatted for
 * display. Tapping a row starts BoleYQInfoActivity with the bean in the "yb" extra. update
 * replaces the list and rebinds every row.
 */
package com.elrivia.compass.youqi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.bean.YaoQingBean;
import com.elrivia.compass.youqi.ui.bole.BoleYQInfoActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BoleYQListAdapter extends RecyclerView.Adapter<BoleYQListAdapter.YaoQingViewHolder>{
    Context context;
    List<YaoQingBean> list;

    YaoQingViewHolder yaoQingViewHolder;
    View view;
    /**
     * Both formatters are created once and reused on every bind. The only change to the text is
     * that the literal T between date and time becomes a space. Both use the default time zone, so
     * the clock value is not shifted.
     */
    SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * The list is stored as given, not copied, and is read on every count and bind.
     */
    public BoleYQListAdapter(Context c,List l){
        context=c;
        list = l;
    }

    //实现onCreateViewHolder方法。
    @Override
    public YaoQingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yq_list2,parent,false);
        yaoQingViewHolder=new YaoQingViewHolder(view);
        return yaoQingViewHolder;
    }

    //实现onBindViewHolder方法，给控件赋值。
    @Override
    public void onBindViewHolder(YaoQingViewHolder holder, int position) {
        final YaoQingBean yb = list.get(position);
        holder.yq_name.setText(yb.getLianxiren());
        holder.tv_beiyaoqingren.setText(yb.getDianhua());
        // A null status throws NullPointerException, because zhuangtai switches on a String.
        zhuangtai(yb.getZhuangtai(),holder.tv_dangqianzt);
        // If rukusj does not match parseFormat, the stack trace is logged and tv_yaoqingsj shows
        // rukusj as it came.
        try {
            // DateFormat.parse reads from the start of the string and may stop before its end. Any
            // trailing text after the seconds, such as a fraction or a zone suffix, is dropped
            // from what is shown.
            Date date = parseFormat.parse(yb.getRukusj());
            holder.tv_yaoqingsj.setText(displayFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.tv_yaoqingsj.setText(yb.getRukusj());
        }

        // yb is final, so the click opens the bean bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,BoleYQInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("yb",yb);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    //实现getItemCount，这个方法很重要的。
    @Override
    public int getItemCount() {
        return list.size();
    }

    public void update(List<YaoQingBean> list){
        this.list = list;
        notifyDataSetChanged();
    }


    //自定义类继承RecyclerView的ViewHolder
    class YaoQingViewHolder extends RecyclerView.ViewHolder{
        TextView yq_name;
        TextView tv_beiyaoqingren;
        TextView tv_yaoqingsj;
        TextView tv_dangqianzt;

        public YaoQingViewHolder(View itemView) {
            super(itemView);
            yq_name = (TextView) itemView.findViewById(R.id.yq_name);
            tv_beiyaoqingren = (TextView) itemView.findViewById(R.id.tv_beiyaoqingren);
            tv_yaoqingsj = (TextView) itemView.findViewById(R.id.tv_yaoqingsj);
            tv_dangqianzt = (TextView) itemView.findViewById(R.id.tv_dangqianzt);
        }
    }

    /**
     * Sets the status text and colour for codes "0" to "4". Any other code changes nothing, so the
     * view keeps the text and colour it already had.
     */
    private void zhuangtai(String zt,TextView textView ){
        switch (zt){
            case "0":
                textView.setText("推荐成功");
                textView.setTextColor(context.getResources().getColor(R.color.tuijianchenggong));
                break;
            case "1":
                textView.setText("对接失败");
                textView.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case "2":
                textView.setText("对接成功");
                textView.setTextColor(context.getResources().getColor(R.color.duijiechenggong));
                break;
            case "3":
                textView.setText("加入成功");
                textView.setTextColor(context.getResources().getColor(R.color.jiaruchenggong));
                break;
            case "4":
                textView.setText("返佣成功");
                textView.setTextColor(context.getResources().getColor(R.color.fanyongchenggong));
                break;
        }
    }
}
