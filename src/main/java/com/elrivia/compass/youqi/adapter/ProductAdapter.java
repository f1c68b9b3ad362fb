/*
 * Shows ProductBean items in a RecyclerView using the item_gv_service layout, filling a title, a
 * count and a square image for each row. The list given to the constructor or to update is read by
 * position on each bind, and each holder finds its child views once when it is created.
 */
package com.elrivia.compass.youqi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.bean.ProductBean;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> implements AdapterView.OnItemClickListener {
    /**
     * view and productViewHolder only keep whatever onCreateViewHolder made last; each call
     * overwrites them.
     */
    View view;
    Context context;
    List<ProductBean> list;
    ProductViewHolder productViewHolder;

    public ProductAdapter(Context context, List list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the row
        // still gets the parent's layout params.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gv_service, parent, false);
        productViewHolder = new ProductViewHolder(view);
        return productViewHolder;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ProductBean pb = list.get(position);
        // The title falls back to the name when StringUtil.isBlank reports the title blank.
        if (!StringUtil.isBlank(pb.getTitle())) {
            holder.tvTitle.setText(pb.getTitle());
        } else {
            holder.tvTitle.setText(pb.getName());
        }
        holder.tvCount.setText(pb.getShowNum());
        // The picture uses the same fallback: the image, else the mobile photo.
        if (!StringUtil.isBlank(pb.getImage())) {
            holder.ivImage.loadSquareImage(pb.getImage());
        } else {
            holder.ivImage.loadSquareImage(pb.getMobilePhoto());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Stores the passed list reference instead of copying it, then redraws every row, so later
     * changes to that list show up on the next bind.
     */
    public void update(List<ProductBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Keeps the three child views found by id, so binding a row does no lookups.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        HttpImageView ivImage;
        TextView tvTitle;
        TextView tvCount;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ivImage = (HttpImageView) itemView.findViewById(R.id.ivImage);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvCount = (TextView) itemView.findViewById(R.id.tvCount);
        }
    }
}
