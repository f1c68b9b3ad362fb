/*
 * Binds each row from item_lv_order_process and sets the visibility of view1 and view2 by
 * comparing the holder's position with the data size; the bean passed in is never read.
 */
package com.elrivia.compass.youqi.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.elrivia.compass.youqi.R;
import com.znz.compass.znzlibray.bean.BaseZnzBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Timeline rows built from item_lv_order_process. view1 and view2 are taken from the row being bound
 * and hidden or shown per row; tvProcess is never set here.
 */
public class OrderProcessAdapter extends BaseQuickAdapter<BaseZnzBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.tvProcess)
    TextView tvProcess;

    public OrderProcessAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_order_process, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseZnzBean bean) {
        // Registers this adapter as its own item click listener on every bind, so the same
        // assignment repeats for each row.
        setOnItemClickListener(this);
        // The fields are reassigned from the current row on each call, so after binding they point
        // at the most recently bound row's views.
        view1 = helper.getView(R.id.view1);
        view2 = helper.getView(R.id.view2);
        // Only position 1 hides view1; every other position shows it again, which also resets a
        // recycled row.
        if (helper.getPosition() == 1) {
            view1.setVisibility(View.INVISIBLE);
        } else {
            view1.setVisibility(View.VISIBLE);
        }
        // view2 hides only when the position equals the list size, e.g. with 4 items the holder
        // reporting position 4; INVISIBLE keeps the space the view takes.
        if (helper.getPosition() == mDataList.size()) {
            view2.setVisibility(View.INVISIBLE);
        } else {
            view2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
