/*
 * Declares the one method an injection component implements to populate a TunableWhitesFragment.
 */
package com.selrono.oneapp.control.lighting;

public interface TunableWhitesFragment_GeneratedInjector {
  void injectTunableWhitesFragment(TunableWhitesFragment tunableWhitesFragment);
}
