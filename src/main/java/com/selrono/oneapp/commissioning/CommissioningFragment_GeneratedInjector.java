/*
 * Declares the one method through which a CommissioningFragment is passed in for member injection.
 */
package com.selrono.oneapp.commissioning;

public interface CommissioningFragment_GeneratedInjector {
  void injectCommissioningFragment(CommissioningFragment commissioningFragment);
}
