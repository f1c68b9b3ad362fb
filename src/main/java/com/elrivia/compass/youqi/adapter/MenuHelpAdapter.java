/*
 * Shows categories as cells, one name per item_menu_help view. A tap starts ProductListAct with
 * the tapped category's id and name as the "cateId" and "cateName" extras. The adapter reads the
 * caller's list directly, so the caller fills that list and calls notifyDataSetChanged, as
 * TypeListAct does.
 */
package com.elrivia.compass.youqi.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.bean.MenuBean;
import com.elrivia.compass.youqi.ui.home.product.ProductListAct;

import java.util.List;

/**
 * The categories; a tap opens that category's products.
 */
public class MenuHelpAdapter extends RecyclerView.Adapter<MenuHelpAdapter.MenuViewHolder> {
    /**
     * Kept as given, not copied: changes made by the list's owner appear after the next notify.
     */
    private final List<MenuBean> list;

    public MenuHelpAdapter(List<MenuBean> list) {
        this.list = list;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_help, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        // Final so the click listener captures this row's bean; rebinding a recycled holder sets a
        // fresh listener for the new row.
        final MenuBean menu = list.get(position);
        holder.tvName.setText(menu.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("cateId", menu.getId());
                bundle.putString("cateName", menu.getName());
                v.getContext().startActivity(new Intent(v.getContext(), ProductListAct.class).putExtras(bundle));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        MenuViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }
}
