/*
 * Declares the single hook through which a WalkthroughFragment instance receives its dependencies.
 */
package com.selrono.oneapp.account.walkthrough;

public interface WalkthroughFragment_GeneratedInjector {
  void injectWalkthroughFragment(WalkthroughFragment walkthroughFragment);
}
