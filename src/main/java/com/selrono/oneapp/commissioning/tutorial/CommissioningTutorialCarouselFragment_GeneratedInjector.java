/*
 * Declares one method that injects the members of a given CommissioningTutorialCarouselFragment.
 */
package com.selrono.oneapp.commissioning.tutorial;

public interface CommissioningTutorialCarouselFragment_GeneratedInjector {
  void injectCommissioningTutorialCarouselFragment(
      CommissioningTutorialCarouselFragment commissioningTutorialCarouselFragment);
}
