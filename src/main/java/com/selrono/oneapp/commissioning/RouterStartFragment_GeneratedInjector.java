/*
 * Declares the one method through which a RouterStartFragment is passed in for member injection.
 */
package com.selrono.oneapp.commissioning;

public interface RouterStartFragment_GeneratedInjector {
  void injectRouterStartFragment(RouterStartFragment routerStartFragment);
}
