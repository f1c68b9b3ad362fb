/*
 * Connects the main screen's views to their fields and routes their clicks. bind looks up each
 * required view by id in the given source, casts it to the field's type, and stores it straight
 * into the target's fields. Clickable views get a debouncing listener that forwards to the
 * target's single onViewClicked, which sorts clicks by view id. unbind later nulls the stored
 * fields but leaves listeners attached. The lookups run in a fixed order, so the first id missing
 * from the inflated layout stops binding and leaves later fields null.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.view.View;

import butterknife.ButterKnife;

import com.elrivia.compass.youqi.R;

/**
 * T is bounded by BoleMainAct and the fields are assigned directly, so each bound field in
 * BoleMainAct must stay visible from this package (not private).
 */
public class BoleMainAct$$ViewBinder<T extends BoleMainAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Only source is searched for views. It is whatever the caller passes to ButterKnife.bind, which
   * for an activity is its window content, so bind must run after the layout has been set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each assignment replaces the previous view, which is
    // already stored in its field or held by its listener.
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that error. A layout lacking bm_share therefore fails here instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.bm_share, "field 'bm_share' and method 'onViewClicked'");
    // castView converts the found View to the declared field type (LinearLayout here). If the
    // layout uses a different widget class under this id, binding fails at this point with the
    // given description.
    target.bm_share = finder.castView(view, R.id.bm_share, "field 'bm_share'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive while an earlier click is
    // still being handled, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        // Every listener in this method calls the same handler with the clicked view, and the
        // handler chooses its action from view.getId().
        target.onViewClicked(p0);
      }
    });
    // Same find, cast and listener steps, for the recommend entry.
    view = finder.findRequiredView(source, R.id.bm_tuijian, "field 'bm_tuijian' and method 'onViewClicked'");
    target.bm_tuijian = finder.castView(view, R.id.bm_tuijian, "field 'bm_tuijian'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bm_mykefu, "field 'bm_mykefu' and method 'onViewClicked'");
    target.bm_mykefu = finder.castView(view, R.id.bm_mykefu, "field 'bm_mykefu'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Invitation record entry: bound field plus click forwarding.
    view = finder.findRequiredView(source, R.id.ll_yaoqingjilu, "field 'll_yaoqingjilu' and method 'onViewClicked'");
    target.ll_yaoqingjilu = finder.castView(view, R.id.ll_yaoqingjilu, "field 'll_yaoqingjilu'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Withdraw button; its click leads the activity to fetch the bank card list.
    view = finder.findRequiredView(source, R.id.bm_tixian, "field 'bm_tixian' and method 'onViewClicked'");
    target.bm_tixian = finder.castView(view, R.id.bm_tixian, "field 'bm_tixian'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The three text views are display-only: they get fields but no listener and are filled when
    // server replies arrive.
    view = finder.findRequiredView(source, R.id.bm_tv_jine, "field 'bm_tv_jine'");
    target.bm_tv_jine = finder.castView(view, R.id.bm_tv_jine, "field 'bm_tv_jine'");
    view = finder.findRequiredView(source, R.id.bm_tv_jine1, "field 'bm_tv_jine1'");
    target.bm_tv_jine1 = finder.castView(view, R.id.bm_tv_jine1, "field 'bm_tv_jine1'");
    view = finder.findRequiredView(source, R.id.bm_tv_baozhengjin, "field 'bm_tv_baozhengjin'");
    target.bm_tv_baozhengjin = finder.castView(view, R.id.bm_tv_baozhengjin, "field 'bm_tv_baozhengjin'");
    // The layout id bm_srl is stored in the field named srl, so the description text uses the
    // field name, not the id.
    view = finder.findRequiredView(source, R.id.bm_srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.bm_srl, "field 'srl'");
    // The six tiles bm_kj to bm_jr each open the product list with their own fixed pair of ids
    // chosen in onViewClicked.
    view = finder.findRequiredView(source, R.id.bm_kj, "field 'bm_kj' and method 'onViewClicked'");
    target.bm_kj = finder.castView(view, R.id.bm_kj, "field 'bm_kj'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bm_rs, "field 'bm_rs' and method 'onViewClicked'");
    target.bm_rs = finder.castView(view, R.id.bm_rs, "field 'bm_rs'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bm_fw, "field 'bm_fw' and method 'onViewClicked'");
    target.bm_fw = finder.castView(view, R.id.bm_fw, "field 'bm_fw'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bm_it, "field 'bm_it' and method 'onViewClicked'");
    target.bm_it = finder.castView(view, R.id.bm_it, "field 'bm_it'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bm_ui, "field 'bm_ui' and method 'onViewClicked'");
    target.bm_ui = finder.castView(view, R.id.bm_ui, "field 'bm_ui'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bm_jr, "field 'bm_jr' and method 'onViewClicked'");
    target.bm_jr = finder.castView(view, R.id.bm_jr, "field 'bm_jr'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The personal-section share and recommend icons fall into the same switch branches as
    // bm_share and bm_tuijian.
    view = finder.findRequiredView(source, R.id.bm_geren_share, "field 'bm_geren_share' and method 'onViewClicked'");
    target.bm_geren_share = finder.castView(view, R.id.bm_geren_share, "field 'bm_geren_share'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bm_geren_tuijian, "field 'bm_geren_tuijian' and method 'onViewClicked'");
    target.bm_geren_tuijian = finder.castView(view, R.id.bm_geren_tuijian, "field 'bm_geren_tuijian'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // These six containers are never clicked here; the activity only switches them to visible
    // depending on the user's bole type.
    view = finder.findRequiredView(source, R.id.bm_geren, "field 'bm_geren'");
    target.bm_geren = finder.castView(view, R.id.bm_geren, "field 'bm_geren'");
    view = finder.findRequiredView(source, R.id.bm_gongsi, "field 'bm_gongsi'");
    target.bm_gongsi = finder.castView(view, R.id.bm_gongsi, "field 'bm_gongsi'");
    view = finder.findRequiredView(source, R.id.bm_isqiyebaozhengjin1, "field 'bm_isqiyebaozhengjin1'");
    target.bm_isqiyebaozhengjin1 = finder.castView(view, R.id.bm_isqiyebaozhengjin1, "field 'bm_isqiyebaozhengjin1'");
    view = finder.findRequiredView(source, R.id.bm_isqiyebaozhengjin2, "field 'bm_isqiyebaozhengjin2'");
    target.bm_isqiyebaozhengjin2 = finder.castView(view, R.id.bm_isqiyebaozhengjin2, "field 'bm_isqiyebaozhengjin2'");
    view = finder.findRequiredView(source, R.id.bm_isgerenqushengji1, "field 'bm_isgerenqushengji1'");
    target.bm_isgerenqushengji1 = finder.castView(view, R.id.bm_isgerenqushengji1, "field 'bm_isgerenqushengji1'");
    view = finder.findRequiredView(source, R.id.bm_isgerenqushengji2, "field 'bm_isgerenqushengji2'");
    target.bm_isgerenqushengji2 = finder.castView(view, R.id.bm_isgerenqushengji2, "field 'bm_isgerenqushengji2'");
    // bm_goupdate has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bm_goupdate, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The back area is also listener-only; its click finishes the activity.
    view = finder.findRequiredView(source, R.id.llTopBack, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the 23 fields assigned in bind so the views can be released with the target. Click
   * listeners stay set on the views, and the two listener-only ids are not touched.
   */
  @Override public void unbind(T target) {
    target.bm_share = null;
    target.bm_tuijian = null;
    target.bm_mykefu = null;
    target.ll_yaoqingjilu = null;
    target.bm_tixian = null;
    target.bm_tv_jine = null;
    target.bm_tv_jine1 = null;
    target.bm_tv_baozhengjin = null;
    target.srl = null;
    target.bm_kj = null;
    target.bm_rs = null;
    target.bm_fw = null;
    target.bm_it = null;
    target.bm_ui = null;
    target.bm_jr = null;
    target.bm_geren_share = null;
    target.bm_geren_tuijian = null;
    target.bm_geren = null;
    target.bm_gongsi = null;
    target.bm_isqiyebaozhengjin1 = null;
    target.bm_isqiyebaozhengjin2 = null;
    target.bm_isgerenqushengji1 = null;
    target.bm_isgerenqushengji2 = null;
  }
}
