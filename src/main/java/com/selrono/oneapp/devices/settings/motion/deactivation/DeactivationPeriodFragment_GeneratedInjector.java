/*
 * One-method interface through which a DeactivationPeriodFragment receives its injected members.
 */
package com.selrono.oneapp.devices.settings.motion.deactivation;

public interface DeactivationPeriodFragment_GeneratedInjector {
  void injectDeactivationPeriodFragment(DeactivationPeriodFragment deactivationPeriodFragment);
}
