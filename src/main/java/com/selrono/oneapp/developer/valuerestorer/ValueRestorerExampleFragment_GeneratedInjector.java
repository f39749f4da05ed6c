/*
 * Declares the one method a dependency-injection component implements to fill
 * ValueRestorerExampleFragment.
 */
package com.selrono.oneapp.developer.valuerestorer;

public interface ValueRestorerExampleFragment_GeneratedInjector {
  void injectValueRestorerExampleFragment(ValueRestorerExampleFragment valueRestorerExampleFragment);
}
