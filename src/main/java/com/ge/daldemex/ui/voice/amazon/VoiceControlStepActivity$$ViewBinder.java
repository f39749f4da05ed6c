/*
 * Binds the step screen's title bar and its fragment container to the activity's fields, and
 * clears both on unbind. The container is kept as a plain View because only its visibility is
 * changed.
 */
package com.ge.daldemex.ui.voice.amazon;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

public class VoiceControlStepActivity$$ViewBinder<T extends com.ge.daldemex.ui.voice.amazon.VoiceControlStepActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.title_bar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.realtabcontent, "field 'realtabcontent'");
    target.realtabcontent = view;
  }

  @Override
  public void unbind(T target) {
    target.myTitleBar = null;
    target.realtabcontent = null;
  }
}
