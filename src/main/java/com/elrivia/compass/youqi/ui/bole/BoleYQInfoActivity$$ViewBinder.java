/*
 * Connects the views of the invitation-detail layout to the matching fields of a
 * BoleYQInfoActivity, and clears them again. bind looks up each view by resource id through the
 * given finder and casts it to the field's declared type. unbind sets all seventeen fields back to
 * null. Both methods cover the same seventeen fields, so a field added to one must also be added
 * to the other.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrivia.compass.youqi.R;

public class BoleYQInfoActivity$$ViewBinder<T extends BoleYQInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source, and the quoted description names the
   * field in that error. castView then converts the View to the field's type, so a layout element
   * of a different type also fails here, at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yq_name, "field 'yq_name'");
    target.yq_name = finder.castView(view, R.id.yq_name, "field 'yq_name'");
    view = finder.findRequiredView(source, R.id.tv_beiyaoqingrenshouji, "field 'tv_beiyaoqingrenshouji'");
    target.tv_beiyaoqingrenshouji = finder.castView(view, R.id.tv_beiyaoqingrenshouji, "field 'tv_beiyaoqingrenshouji'");
    view = finder.findRequiredView(source, R.id.tv_dangqianzt, "field 'tv_dangqianzt'");
    target.tv_dangqianzt = finder.castView(view, R.id.tv_dangqianzt, "field 'tv_dangqianzt'");
    view = finder.findRequiredView(source, R.id.tv_yaoqingsj, "field 'tv_yaoqingsj'");
    target.tv_yaoqingsj = finder.castView(view, R.id.tv_yaoqingsj, "field 'tv_yaoqingsj'");
    view = finder.findRequiredView(source, R.id.yqtime1, "field 'yqtime1'");
    target.yqtime1 = finder.castView(view, R.id.yqtime1, "field 'yqtime1'");
    view = finder.findRequiredView(source, R.id.yqtime2, "field 'yqtime2'");
    target.yqtime2 = finder.castView(view, R.id.yqtime2, "field 'yqtime2'");
    view = finder.findRequiredView(source, R.id.yqtime3, "field 'yqtime3'");
    target.yqtime3 = finder.castView(view, R.id.yqtime3, "field 'yqtime3'");
    view = finder.findRequiredView(source, R.id.yqtime4, "field 'yqtime4'");
    target.yqtime4 = finder.castView(view, R.id.yqtime4, "field 'yqtime4'");
    view = finder.findRequiredView(source, R.id.yqsstate2info, "field 'yqsstate2info'");
    target.yqsstate2info = finder.castView(view, R.id.yqsstate2info, "field 'yqsstate2info'");
    view = finder.findRequiredView(source, R.id.yqsstate3info, "field 'yqsstate3info'");
    target.yqsstate3info = finder.castView(view, R.id.yqsstate3info, "field 'yqsstate3info'");
    // The three progress indicators are ImageViews, so these casts target ImageView rather than
    // TextView.
    view = finder.findRequiredView(source, R.id.jindu1img, "field 'jindu1img'");
    target.jindu1img = finder.castView(view, R.id.jindu1img, "field 'jindu1img'");
    view = finder.findRequiredView(source, R.id.jindu2img, "field 'jindu2img'");
    target.jindu2img = finder.castView(view, R.id.jindu2img, "field 'jindu2img'");
    view = finder.findRequiredView(source, R.id.jindu3img, "field 'jindu3img'");
    target.jindu3img = finder.castView(view, R.id.jindu3img, "field 'jindu3img'");
    // shibairl is the only RelativeLayout in the set; its layout element must be a RelativeLayout
    // or a subclass of it for the cast to succeed.
    view = finder.findRequiredView(source, R.id.shibairl, "field 'shibairl'");
    target.shibairl = finder.castView(view, R.id.shibairl, "field 'shibairl'");
    view = finder.findRequiredView(source, R.id.duijieshibai, "field 'duijieshibai'");
    target.duijieshibai = finder.castView(view, R.id.duijieshibai, "field 'duijieshibai'");
    view = finder.findRequiredView(source, R.id.duijieshibaitext, "field 'duijieshibaitext'");
    target.duijieshibaitext = finder.castView(view, R.id.duijieshibaitext, "field 'duijieshibaitext'");
    view = finder.findRequiredView(source, R.id.yqsstate3, "field 'yqsstate3'");
    target.yqsstate3 = finder.castView(view, R.id.yqsstate3, "field 'yqsstate3'");
  }

  /**
   * After this runs, any use of these fields in the activity throws NullPointerException until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.yq_name = null;
    target.tv_beiyaoqingrenshouji = null;
    target.tv_dangqianzt = null;
    target.tv_yaoqingsj = null;
    target.yqtime1 = null;
    target.yqtime2 = null;
    target.yqtime3 = null;
    target.yqtime4 = null;
    target.yqsstate2info = null;
    target.yqsstate3info = null;
    target.jindu1img = null;
    target.jindu2img = null;
    target.jindu3img = null;
    target.shibairl = null;
    target.duijieshibai = null;
    target.duijieshibaitext = null;
    target.yqsstate3 = null;
  }
}
