/*
 * Declares one method through which a TimeoutPeriodFragment is handed over to have its fields
 * filled.
 */
package com.selrono.oneapp.devices.settings.motion.timeout;

public interface TimeoutPeriodFragment_GeneratedInjector {
  void injectTimeoutPeriodFragment(TimeoutPeriodFragment timeoutPeriodFragment);
}
