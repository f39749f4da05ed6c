/*
 * Declares the single method through which a ThermostatSensorSettingsPagerFragment receives its
 * injected dependencies.
 */
package com.selrono.oneapp.devices.settings.thermostat.sensors.pager;

public interface ThermostatSensorSettingsPagerFragment_GeneratedInjector {
  void injectThermostatSensorSettingsPagerFragment(
      ThermostatSensorSettingsPagerFragment thermostatSensorSettingsPagerFragment);
}
