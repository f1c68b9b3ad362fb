/*
 * Feeds a grid with image files shown as Glide thumbnails and a trailing "add" cell. The
 * constructor appends an empty-path File unless the list holds exactly nine entries. getView tells
 * that placeholder apart by its empty path. Tapping the placeholder starts the multi-image
 * selector on the owning Activity with request code 233 and a limit of 9, so the picked images
 * come back through that Activity's onActivityResult.
 */
package com.elrivia.compass.youqi.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elrivia.compass.youqi.R;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class HTGvAdapter extends BaseAdapter{

    private List<File> imageFiles;
    private Activity context;

    /**
     * Appends to the caller's own list, so the list must be mutable. For example, 3 files give 4
     * cells, 9 files give 9 cells with no add cell, and 10 files give 11 cells.
     */
    public HTGvAdapter(Activity context, List<File> imageFiles) {
        this.context = context;
        this.imageFiles = imageFiles;
        // an empty file is the "add image" placeholder cell
        if (this.imageFiles.size()!=9){
            this.imageFiles.add(new File(""));
        }
    }

    @Override
    public int getCount() {
        return imageFiles.size();
    }

    @Override
    public Object getItem(int position) {
        return imageFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A new view stores its holder as the tag, and a reused view gets its holder back from
        // that tag, so findViewById runs once per inflated cell.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_htgv, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Cells are told apart by path: only the placeholder has an empty one. A reused view gets
        // back the add picture, or loses the picker listener, of the kind of cell it now shows.
        if (!imageFiles.get(position).getPath().equals("")) {
            viewHolder.img.setOnClickListener(null);
            Glide.with(context)
                    .load(imageFiles.get(position))
                    .thumbnail(0.1f)
                    .into(viewHolder.img);
        }else {
            // Cancels any Glide load still pending for this view, so a file image from the view's
            // earlier use cannot land over the add icon.
            Glide.clear(viewHolder.img);
            viewHolder.img.setImageResource(R.mipmap.ic_add_photo);
            viewHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 233 is the request code that the Activity has to match when the selection
                    // result arrives.
                    MultiImageSelector.create(context)
                            .showCamera(true)
                            .count(9)
                            .multi()
                            .start(context, 233);
                }
            });
        }
        return convertView;
    }


    class ViewHolder {
        protected ImageView img;

        public ViewHolder(View convertView) {
            img = (ImageView) convertView.findViewById(R.id.img);
        }
    }

}
