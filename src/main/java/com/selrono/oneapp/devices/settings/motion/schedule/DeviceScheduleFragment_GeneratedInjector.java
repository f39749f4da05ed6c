/*
 * One-method interface through which a DeviceScheduleFragment receives its injected members.
 */
package com.selrono.oneapp.devices.settings.motion.schedule;

public interface DeviceScheduleFragment_GeneratedInjector {
  void injectDeviceScheduleFragment(DeviceScheduleFragment deviceScheduleFragment);
}
