/*
 * Connects HelpFrag2's five view fields to views in an inflated layout. bind looks up each id in
 * the source and casts the view to the field's type; unbind sets the same five fields back to null
 * so the fragment stops holding those views.
 */
package com.elrivia.compass.youqi.ui.help;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elrivia.compass.youqi.R;

public class HelpFrag2$$ViewBinder<T extends com.elrivia.compass.youqi.ui.help.HelpFrag2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted field description names the field in what a failed
    // lookup reports.
    view = finder.findRequiredView(source, R.id.tvMessageCount, "field 'tvMessageCount'");
    target.tvMessageCount = finder.castView(view, R.id.tvMessageCount, "field 'tvMessageCount'");
    // The layout id banner fills the field hf_banner, so the id and field name differ here.
    view = finder.findRequiredView(source, R.id.banner, "field 'hf_banner'");
    target.hf_banner = finder.castView(view, R.id.banner, "field 'hf_banner'");
    view = finder.findRequiredView(source, R.id.hf_rvMenuTop, "field 'hf_rvMenuTop'");
    target.hf_rvMenuTop = finder.castView(view, R.id.hf_rvMenuTop, "field 'hf_rvMenuTop'");
    view = finder.findRequiredView(source, R.id.rvProduct, "field 'hf_rvProduct'");
    target.hf_rvProduct = finder.castView(view, R.id.rvProduct, "field 'hf_rvProduct'");
    view = finder.findRequiredView(source, R.id.rv_tuijian, "field 'hf_rv_tuijian'");
    target.hf_rv_tuijian = finder.castView(view, R.id.rv_tuijian, "field 'hf_rv_tuijian'");
  }

  @Override
  public void unbind(T target) {
    target.tvMessageCount = null;
    target.hf_banner = null;
    target.hf_rvMenuTop = null;
    target.hf_rvProduct = null;
    target.hf_rv_tuijian = null;
  }
}
