/*
 * Binds ShareDoneFragment's background, image, two text views and confirm button to ids in its
 * layout, and wires the button to clickSure. Lookups are resolved against the source view passed
 * in, so binding needs the fragment's inflated view; unbind nulls each bound field.
 */
package com.ge.daldemex.ui.places;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

public class ShareDoneFragment$$ViewBinder<T extends ShareDoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fgt_share_done_bg, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.fgt_share_done_done_iamge, "field 'imageDone'");
    target.imageDone = finder.<ImageView>castView(view, R.id.fgt_share_done_done_iamge, "field 'imageDone'");
    view = finder.findRequiredView(source, R.id.fgt_share_done_text, "field 'textTips'");
    target.textTips = finder.<TextView>castView(view, R.id.fgt_share_done_text, "field 'textTips'");
    view = finder.findRequiredView(source, R.id.fgt_share_done_tips, "field 'textTips1'");
    target.textTips1 = finder.<TextView>castView(view, R.id.fgt_share_done_tips, "field 'textTips1'");
    // The confirm button shares its id with the revoke screen's button, but the lookup searches
    // only the given source view, so it finds the button in this fragment's layout.
    view = finder.findRequiredView(source, R.id.activity_group_delete_sure, "field 'sureButton' and method 'clickSure'");
    target.sureButton = finder.<Button>castView(view, R.id.activity_group_delete_sure, "field 'sureButton'");
    // Quick repeated taps are suppressed, so clickSure runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickSure();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners stay on the views; only the fragment's references are dropped.
    target.bgView = null;
    target.imageDone = null;
    target.textTips = null;
    target.textTips1 = null;
    target.sureButton = null;
  }
}
