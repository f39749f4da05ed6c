/*
 * Binds the share-mode fragment's background, tip text and two buttons from its layout, and routes
 * email-button clicks to the fragment's clickEmail. unbind clears the same four fields. Each
 * lookup is required, so if an id is absent from the layout, bind fails instead of leaving a field
 * null.
 */
package com.ge.daldemex.ui.places;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

public class ShareModeFragment$$ViewBinder<T extends com.ge.daldemex.ui.places.ShareModeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fgt_share_mode_bg, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.fgt_share_mode_tips, "field 'tips'");
    target.tips = (TextView) finder.castView(view, R.id.fgt_share_mode_tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.fgt_share_mode_email, "field 'sendEmail' and method 'clickEmail'");
    target.sendEmail = (Button) finder.castView(view, R.id.fgt_share_mode_email, "field 'sendEmail'");
    // Only the email button gets a listener, so the message button has no click handling here. The
    // debouncing base class drops rapid repeat clicks before they reach clickEmail.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.fgt_share_mode_msg, "field 'sendMsg'");
    target.sendMsg = (Button) finder.castView(view, R.id.fgt_share_mode_msg, "field 'sendMsg'");
  }

  @Override
  public void unbind(T target) {
    // Only the fragment's field references are cleared. The listener stays attached to the button
    // view itself.
    target.bgView = null;
    target.tips = null;
    target.sendEmail = null;
    target.sendMsg = null;
  }
}
