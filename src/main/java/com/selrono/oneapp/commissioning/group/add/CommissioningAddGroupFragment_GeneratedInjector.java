/*
 * Declares the method through which a Dagger component injects a CommissioningAddGroupFragment.
 */
package com.selrono.oneapp.commissioning.group.add;

public interface CommissioningAddGroupFragment_GeneratedInjector {
  void injectCommissioningAddGroupFragment(CommissioningAddGroupFragment commissioningAddGroupFragment);
}
