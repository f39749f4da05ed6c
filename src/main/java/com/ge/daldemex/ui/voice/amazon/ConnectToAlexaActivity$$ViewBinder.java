/*
 * Binds the connect screen's title bar, loading GIF, overlay views and two link text views to the
 * activity's fields, and hooks the continue button to onClickContinue. unbind clears the six
 * fields but leaves the click listener on the button.
 */
package com.ge.daldemex.ui.voice.amazon;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

import pl.droidsonroids.gif.GifImageView;

public class ConnectToAlexaActivity$$ViewBinder<T extends com.ge.daldemex.ui.voice.amazon.ConnectToAlexaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_connect_to_alexa_title, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.activity_connect_to_alexa_title, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.lay_deleteing_gif, "field 'gifImageView'");
    target.gifImageView = finder.castView(view, R.id.lay_deleteing_gif, "field 'gifImageView'");
    view = finder.findRequiredView(source, R.id.lay_deleteing, "field 'layDeleteIng'");
    target.layDeleteIng = view;
    view = finder.findRequiredView(source, R.id.tv_deleteing, "field 'tvDeleteing'");
    target.tvDeleteing = finder.castView(view, R.id.tv_deleteing, "field 'tvDeleteing'");
    view = finder.findRequiredView(source, R.id.connect_to_alexa_text2, "field 'tvConnectToAlexa'");
    target.tvConnectToAlexa = finder.castView(view, R.id.connect_to_alexa_text2, "field 'tvConnectToAlexa'");
    view = finder.findRequiredView(source, R.id.text_log_out, "field 'logOutText'");
    target.logOutText = finder.castView(view, R.id.text_log_out, "field 'logOutText'");
    // The continue button gets no field; the description names the method it triggers, and the
    // lookup still fails if the id is missing.
    view = finder.findRequiredView(source, R.id.activity_connect_to_alexa_button, "method 'onClickContinue'");
    // DebouncingOnClickListener drops taps that arrive before its previous click has settled.
    // Without it, a fast double tap could flip the page on the first call and navigate on the
    // second, skipping past the privacy page.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0
        ) {
          target.onClickContinue();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.myTitleBar = null;
    target.gifImageView = null;
    target.layDeleteIng = null;
    target.tvDeleteing = null;
    target.tvConnectToAlexa = null;
    target.logOutText = null;
  }
}
