/*
 * Declares the one method that injects a CommissioningCompleteFragment.
 */
package com.selrono.oneapp.commissioning.complete;

public interface CommissioningCompleteFragment_GeneratedInjector {
  void injectCommissioningCompleteFragment(CommissioningCompleteFragment commissioningCompleteFragment);
}
