/*
 * Interface a component implements to inject dependencies into a WebViewFragment.
 */
package com.selrono.oneapp.elements.webview;

public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment fragment);
}
