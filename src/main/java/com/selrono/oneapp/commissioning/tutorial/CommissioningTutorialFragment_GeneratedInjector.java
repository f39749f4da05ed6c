/*
 * Declares one method that injects the members of a CommissioningTutorialFragment.
 */
package com.selrono.oneapp.commissioning.tutorial;

public interface CommissioningTutorialFragment_GeneratedInjector {
  void injectCommissioningTutorialFragment(
      CommissioningTutorialFragment commissioningTutorialFragment);
}
