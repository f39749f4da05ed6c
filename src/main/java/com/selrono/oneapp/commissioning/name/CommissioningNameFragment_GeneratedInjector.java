/*
 * Declares a single method that takes a CommissioningNameFragment to fill in.
 */
package com.selrono.oneapp.commissioning.name;

public interface CommissioningNameFragment_GeneratedInjector {
  void injectCommissioningNameFragment(CommissioningNameFragment commissioningNameFragment);
}
