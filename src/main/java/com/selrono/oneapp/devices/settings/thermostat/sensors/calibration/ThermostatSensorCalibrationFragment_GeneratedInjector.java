/*
 * Declares the single method through which a ThermostatSensorCalibrationFragment receives its
 * injected dependencies.
 */
package com.selrono.oneapp.devices.settings.thermostat.sensors.calibration;

public interface ThermostatSensorCalibrationFragment_GeneratedInjector {
  void injectThermostatSensorCalibrationFragment(
      ThermostatSensorCalibrationFragment thermostatSensorCalibrationFragment);
}
