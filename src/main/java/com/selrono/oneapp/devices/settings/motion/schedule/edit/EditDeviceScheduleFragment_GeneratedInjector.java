/*
 * Declares one method through which an EditDeviceScheduleFragment is handed over to have its
 * fields filled.
 */
package com.selrono.oneapp.devices.settings.motion.schedule.edit;

public interface EditDeviceScheduleFragment_GeneratedInjector {
  void injectEditDeviceScheduleFragment(EditDeviceScheduleFragment editDeviceScheduleFragment);
}
