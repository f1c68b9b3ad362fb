/*
 * Lays out product images in item_gv_product rows, sizing each container to about half the screen
 * width, and turns a tap on positions 0 to 5 into opening ProductListAct for a fixed category.
 * Binding reads only the bean's image, while the click path ignores the bean and maps the position
 * straight to the category values.
 */
package com.elrivia.compass.youqi.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.bean.ProductBean;
import com.elrivia.compass.youqi.ui.home.product.ProductListAct;
import com.znz.compass.znzlibray.utils.DipUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class ProductGridAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.ivImage)
    HttpImageView ivImage;

    public ProductGridAdapter(@Nullable List dataList) {
        super(R.layout.item_gv_product, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean bean) {
        // Re-registers this adapter as the item click listener on every bind.
        setOnItemClickListener(this);

        LinearLayout llContainer = helper.getView(R.id.llContainer);
        // The width is half the device width less 20dp: on a 1080 px screen where 20dp converts to
        // 60 px, that gives 540 − 60 = 480 px.
        int deviceWidth = mDataManager.getDeviceWidth(mContext) / 2 - DipUtil.dip2px(20.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(deviceWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Layout position 0 gets a 15dp left margin and every other row 5dp, with 5dp on the right
        // for all; setting both margins in each branch resets recycled rows.
        if (helper.getLayoutPosition() == 0) {
            params.leftMargin = DipUtil.dip2px(15.0F);
            params.rightMargin = DipUtil.dip2px(5.0F);
        } else {
            params.leftMargin = DipUtil.dip2px(5.0F);
            params.rightMargin = DipUtil.dip2px(5.0F);
        }
        llContainer.setLayoutParams(params);

        // 图片
        ivImage = helper.getView(R.id.ivImage);
        // getImage is passed with no fallback, unlike the image handling in ProductAdapter and
        // ProductAdapter2.
        ivImage.loadSquareImage(bean.getImage());
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each of positions 0 to 5 sends its own category id with parent id "8" and a display
        // name; any other position does nothing.
        switch (position) {
            case 0:
                gotoChooseInfo("50", "8", "共享会计服务");
                break;
            case 1:
                gotoChooseInfo("38", "8", "共享人事服务");
                break;
            case 2:
                gotoChooseInfo("34", "8", "共享法务服务");
                break;
            case 3:
                gotoChooseInfo("51", "8", "共享IT服务");
                break;
            case 4:
                gotoChooseInfo("52", "8", "共享UI服务");
                break;
            case 5:
                gotoChooseInfo("53", "8", "共享金融服务");
                break;
        }
    }

    /**
     * Packs the three values under the keys cateId, cateIdParent and cateName and opens
     * ProductListAct through the base class's gotoActivity.
     */
    private void gotoChooseInfo(String cateId, String cateIdParent, String cateName) {
        Bundle bundle = new Bundle();
        bundle.putString("cateId", cateId);
        bundle.putString("cateIdParent", cateIdParent);
        bundle.putString("cateName", cateName);
        gotoActivity(ProductListAct.class, bundle);
    }
}
