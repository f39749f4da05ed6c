/*
 * Declares the hook a component calls to inject CommissionDeviceFragment.
 */
package com.selrono.oneapp.commissioning.commission;

public interface CommissionDeviceFragment_GeneratedInjector {
  void injectCommissionDeviceFragment(CommissionDeviceFragment fragment);
}
