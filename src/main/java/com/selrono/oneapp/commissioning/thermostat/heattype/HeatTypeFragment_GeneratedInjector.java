/*
 * Interface whose one method accepts a HeatTypeFragment for member injection.
 */
package com.selrono.oneapp.commissioning.thermostat.heattype;

public interface HeatTypeFragment_GeneratedInjector {
  void injectHeatTypeFragment(HeatTypeFragment heatTypeFragment);
}
