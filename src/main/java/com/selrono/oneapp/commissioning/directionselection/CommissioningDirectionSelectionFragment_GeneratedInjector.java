/*
 * Declares one method through which a CommissioningDirectionSelectionFragment receives its
 * injected dependencies.
 */
package com.selrono.oneapp.commissioning.directionselection;

public interface CommissioningDirectionSelectionFragment_GeneratedInjector {
  void injectCommissioningDirectionSelectionFragment(
      CommissioningDirectionSelectionFragment commissioningDirectionSelectionFragment);
}
