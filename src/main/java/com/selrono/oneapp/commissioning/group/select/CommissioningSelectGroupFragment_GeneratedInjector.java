/*
 * Declares the method through which a Dagger component injects a CommissioningSelectGroupFragment.
 */
package com.selrono.oneapp.commissioning.group.select;

public interface CommissioningSelectGroupFragment_GeneratedInjector {
  void injectCommissioningSelectGroupFragment(CommissioningSelectGroupFragment commissioningSelectGroupFragment);
}
