/*
 * Binds the people-approve screen's views into fields of a PeopleApproveAct instance, and clears
 * those fields again. bind looks up each view by resource id in the given source, stores it in the
 * matching field of the target, and for eight of the views installs a click listener. Every one of
 * those listeners forwards to the target's single onViewClicked(View), so that method has to tell
 * the clicks apart by the view it receives. unbind nulls all eighteen fields that bind filled.
 */
package com.elrivia.compass.youqi.ui.home.people;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrivia.compass.youqi.R;

/**
 * Type parameter T lets the same binder serve PeopleApproveAct or any subclass, so the field
 * writes type-check against the declared target class.
 */
public class PeopleApproveAct$$ViewBinder<T extends com.elrivia.compass.youqi.ui.home.people.PeopleApproveAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Order matters only as far as lookup goes: the first id absent from source makes
   * findRequiredView throw, so later fields stay unset. The description string passed with each id
   * is what appears in that error. target is final so the anonymous listeners below can capture
   * it, which keeps the target reachable from each clickable view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    // castView converts the found View to the field's declared type and fails with the same kind
    // of described error if the layout's view is of another type.
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.llHangYe, "field 'llHangYe' and method 'onViewClicked'");
    target.llHangYe = finder.castView(view, R.id.llHangYe, "field 'llHangYe'");
    // DebouncingOnClickListener ignores a click that arrives before the previous accepted one has
    // been handed back to the main thread, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llLunci, "field 'llLunci' and method 'onViewClicked'");
    target.llLunci = finder.castView(view, R.id.llLunci, "field 'llLunci'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvHangye, "field 'rvHangye'");
    target.rvHangye = finder.castView(view, R.id.rvHangye, "field 'rvHangye'");
    view = finder.findRequiredView(source, R.id.rvLunCi, "field 'rvLunCi'");
    target.rvLunCi = finder.castView(view, R.id.rvLunCi, "field 'rvLunCi'");
    view = finder.findRequiredView(source, R.id.tvShenFen, "field 'tvShenFen'");
    target.tvShenFen = finder.castView(view, R.id.tvShenFen, "field 'tvShenFen'");
    view = finder.findRequiredView(source, R.id.llShenFen, "field 'llShenFen' and method 'onViewClicked'");
    target.llShenFen = finder.castView(view, R.id.llShenFen, "field 'llShenFen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCard, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = finder.castView(view, R.id.ivCard, "field 'ivCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbSelect, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.cbSelect, "field 'cbSelect'");
    view = finder.findRequiredView(source, R.id.tvRemind, "field 'tvRemind' and method 'onViewClicked'");
    target.tvRemind = finder.castView(view, R.id.tvRemind, "field 'tvRemind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvYiRenZheng, "field 'tvYiRenZheng'");
    target.tvYiRenZheng = finder.castView(view, R.id.tvYiRenZheng, "field 'tvYiRenZheng'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = finder.castView(view, R.id.ivClear, "field 'ivClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etGroupName, "field 'etGroupName'");
    target.etGroupName = finder.castView(view, R.id.etGroupName, "field 'etGroupName'");
    view = finder.findRequiredView(source, R.id.llGroupName, "field 'llGroupName'");
    target.llGroupName = finder.castView(view, R.id.llGroupName, "field 'llGroupName'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // No cast is applied here, so the line1 and line2 fields must accept a plain View.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.llXieyi, "field 'llXieyi' and method 'onViewClicked'");
    target.llXieyi = finder.castView(view, R.id.llXieyi, "field 'llXieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling each field drops the target's references to the views; the click listeners set in bind
   * stay on the views themselves. Calling unbind before bind is harmless, since it only writes
   * null.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.llHangYe = null;
    target.llLunci = null;
    target.rvHangye = null;
    target.rvLunCi = null;
    target.tvShenFen = null;
    target.llShenFen = null;
    target.ivCard = null;
    target.cbSelect = null;
    target.tvRemind = null;
    target.tvYiRenZheng = null;
    target.tvSubmit = null;
    target.ivClear = null;
    target.etGroupName = null;
    target.llGroupName = null;
    target.line1 = null;
    target.line2 = null;
    target.llXieyi = null;
  }
}
