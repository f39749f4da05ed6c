/*
 * Binds WebActivity's title bar, web view and progress bar to its fields by resource id, then
 * clears them again. The bind method and unbind method handle the same three fields.
 */
package com.ge.daldemex.ui.more;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.view_webview_title, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.view_webview_title, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.view_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.view_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.view_webview_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.view_webview_progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    // All three fields set in bind are nulled here.
    target.myTitleBar = null;
    target.webView = null;
    target.progressBar = null;
  }
}
