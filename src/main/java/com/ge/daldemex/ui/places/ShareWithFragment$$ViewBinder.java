/*
 * Fills the share-with fragment's fourteen view fields from its layout: a background, three rows
 * (to, from, subject), a greeting text and three further tip texts. Each row has a container view,
 * a text view and an edit box. Every lookup is required. Typed fields also go through castView,
 * which names the field in its error when the view has the wrong class. No click listeners are
 * set. unbind nulls the same fourteen fields, so the fragment stops referencing these views.
 */
package com.ge.daldemex.ui.places;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class ShareWithFragment$$ViewBinder<T extends com.ge.daldemex.ui.places.ShareWithFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Plain View fields, here bgView and the three row containers, take the found view directly
    // with no cast.
    view = finder.findRequiredView(source, R.id.fgt_share_with_bg, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.fgt_share_with_to, "field 'toItem'");
    target.toItem = view;
    view = finder.findRequiredView(source, R.id.fgt_share_with_to_tips, "field 'toTips'");
    target.toTips = (TextView) finder.castView(view, R.id.fgt_share_with_to_tips, "field 'toTips'");
    // The quoted description only labels the error message. The assignment itself must match the
    // fragment's declared field name and type, including the spelling toEditext.
    view = finder.findRequiredView(source, R.id.fgt_share_with_to_edittext, "field 'toEditext'");
    target.toEditext = (EditText) finder.castView(view, R.id.fgt_share_with_to_edittext, "field 'toEditext'");
    view = finder.findRequiredView(source, R.id.fgt_share_with_from, "field 'fromItem'");
    target.fromItem = view;
    view = finder.findRequiredView(source, R.id.fgt_share_with_from_tips, "field 'fromTips'");
    target.fromTips = (TextView) finder.castView(view, R.id.fgt_share_with_from_tips, "field 'fromTips'");
    view = finder.findRequiredView(source, R.id.fgt_share_with_from_edittext, "field 'fromEditext'");
    target.fromEditext = (EditText) finder.castView(view, R.id.fgt_share_with_from_edittext, "field 'fromEditext'");
    view = finder.findRequiredView(source, R.id.fgt_share_with_subject, "field 'subjectItem'");
    target.subjectItem = view;
    view = finder.findRequiredView(source, R.id.fgt_share_with_subject_tips, "field 'subjectTips'");
    target.subjectTips = (TextView) finder.castView(view, R.id.fgt_share_with_subject_tips, "field 'subjectTips'");
    view = finder.findRequiredView(source, R.id.fgt_share_with_subject_edittext, "field 'subjectEditext'");
    target.subjectEditext = (EditText) finder.castView(view, R.id.fgt_share_with_subject_edittext, "field 'subjectEditext'");
    view = finder.findRequiredView(source, R.id.fgt_share_with_tips_hello, "field 'helloTips'");
    target.helloTips = (TextView) finder.castView(view, R.id.fgt_share_with_tips_hello, "field 'helloTips'");
    view = finder.findRequiredView(source, R.id.fgt_share_with_tips_1, "field 'tips1'");
    target.tips1 = (TextView) finder.castView(view, R.id.fgt_share_with_tips_1, "field 'tips1'");
    view = finder.findRequiredView(source, R.id.fgt_share_with_tips_2, "field 'tips2'");
    target.tips2 = (TextView) finder.castView(view, R.id.fgt_share_with_tips_2, "field 'tips2'");
    view = finder.findRequiredView(source, R.id.fgt_share_with_tips_3, "field 'tips3'");
    target.tips3 = (TextView) finder.castView(view, R.id.fgt_share_with_tips_3, "field 'tips3'");
  }

  /**
   * Each bound field is reset to null. This lets the fragment drop its references to the views,
   * and any call that reads a field afterwards, such as getAccountText, would hit a null.
   */
  @Override
  public void unbind(T target) {
    target.bgView = null;
    target.toItem = null;
    target.toTips = null;
    target.toEditext = null;
    target.fromItem = null;
    target.fromTips = null;
    target.fromEditext = null;
    target.subjectItem = null;
    target.subjectTips = null;
    target.subjectEditext = null;
    target.helloTips = null;
    target.tips1 = null;
    target.tips2 = null;
    target.tips3 = null;
  }
}
