/*
 * Binds product rows the same way as ProductAdapter but with item_gv_service2, and adds a tap
 * handler that opens a product detail screen. The listener reads the bean captured at bind time,
 * builds a bundle with an id, picks ProductDetailAct or ProductDetailAct2 by the company id and
 * starts it through gotoActivity with the context given at construction.
 */
package com.elrivia.compass.youqi.adapter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.bean.ProductBean;
import com.elrivia.compass.youqi.ui.home.product.ProductDetailAct;
import com.elrivia.compass.youqi.ui.home.product.ProductDetailAct2;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.List;

public class ProductAdapter2 extends RecyclerView.Adapter<ProductAdapter2.ProductViewHolder> {
    View view;
    Context context;
    List<ProductBean> list;
    ProductViewHolder productViewHolder;

    public ProductAdapter2(Context context, List list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gv_service2, parent, false);
        productViewHolder = new ProductViewHolder(view);
        return productViewHolder;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // Declared final so the anonymous click listener below can capture this row's bean.
        final ProductBean pb = list.get(position);
        if (!StringUtil.isBlank(pb.getTitle())) {
            holder.tvTitle.setText(pb.getTitle());
        } else {
            holder.tvTitle.setText(pb.getName());
        }
        holder.tvCount.setText(pb.getShowNum());
        if (!StringUtil.isBlank(pb.getImage())) {
            holder.ivImage.loadSquareImage(pb.getImage());
        } else {
            holder.ivImage.loadSquareImage(pb.getMobilePhoto());
        }
        // A new listener is set on every bind, replacing the one left from the row's previous item
        // when the view is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The "id" extra carries the bean id, or the link when the id is blank.
                if (!StringUtil.isBlank(pb.getId())) {
                    bundle.putString("id", pb.getId());
                } else {
                    bundle.putString("id", pb.getLink());
                }
                // Company id "1" opens ProductDetailAct and any other non-blank value opens
                // ProductDetailAct2; a blank company id starts nothing.
                if (!StringUtil.isBlank(pb.getCompanyid())) {
                    if (pb.getCompanyid().equals("1")) {
                        gotoActivity(ProductDetailAct.class, bundle);
                    } else {
                        gotoActivity(ProductDetailAct2.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void update(List<ProductBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field hides ViewHolder.itemView and is set to the same view in the constructor.
         */
        View itemView;
        LinearLayout llContainer;
        HttpImageView ivImage;
        TextView tvTitle;
        TextView tvCount;

        public ProductViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivImage = (HttpImageView) itemView.findViewById(R.id.ivImage);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvCount = (TextView) itemView.findViewById(R.id.tvCount);
        }
    }

    /**
     * Starts clazz with the extras from b when b is not null, using the context given at
     * construction.
     */
    public void gotoActivity(Class<?> clazz, Bundle b) {
        Intent intent = new Intent(context, clazz);
        if (b != null)
            intent.putExtras(b);
        // An Application context has no task of its own, so Android needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity from it; an Activity context starts it in its current task.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
