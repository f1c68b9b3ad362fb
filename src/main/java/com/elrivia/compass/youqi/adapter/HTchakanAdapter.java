/*
 * Feeds a grid with images given as relative paths. Each path is prefixed with a fixed static host
 * and loaded with Glide as a 10% thumbnail. Tapping a cell starts PhotoViewActivity with the full
 * URL in the "imgurl" extra. It reuses the item_htgv cell layout, with its ViewHolder kept as the
 * view's tag.
 */
package com.elrivia.compass.youqi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.ui.hetong.PhotoViewActivity;

import java.util.List;

public class HTchakanAdapter extends BaseAdapter{

    private List<String> imageUrls;
    private Activity context;

    /**
     * The URL list is kept as given and read on every count, bind and click.
     */
    public HTchakanAdapter(Activity context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_htgv, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The stored path is appended to the host with no separator added, so each path must
        // already be relative to that host.
        Glide.with(context)
                .load("http://static.app.example/" + imageUrls.get(position))
                .thumbnail(0.1f)
                .into(viewHolder.img);

        // The listener is replaced on every bind. A recycled cell then opens the image for its
        // current position, which the final position captures.
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundle = new Bundle();
                mBundle.putString("imgurl","http://static.app.example/" + imageUrls.get(position));
                Intent intent = new Intent(context,PhotoViewActivity.class);
                intent.putExtras(mBundle);
                context.startActivity(intent);
            }
        });


        return convertView;
    }


    class ViewHolder {
        protected ImageView img;

        public ViewHolder(View convertView) {
            img = (ImageView) convertView.findViewById(R.id.img);
        }
    }

}
