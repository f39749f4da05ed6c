/*
 * Declares one method through which an OutletSettingsFragment gets its dependencies injected.
 */
package com.selrono.oneapp.devices.settings.outlet;

public interface OutletSettingsFragment_GeneratedInjector {
  void injectOutletSettingsFragment(OutletSettingsFragment fragment);
}
