/*
 * Declares one injection method that takes a SensorNameFragment.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.name;

public interface SensorNameFragment_GeneratedInjector {
  void injectSensorNameFragment(SensorNameFragment sensorNameFragment);
}
