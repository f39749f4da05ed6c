/*
 * Declares the one method through which a CommissioningBulbTypeFragment is passed in for member
 * injection.
 */
package com.selrono.oneapp.commissioning.bulbtype;

public interface CommissioningBulbTypeFragment_GeneratedInjector {
  void injectCommissioningBulbTypeFragment(CommissioningBulbTypeFragment commissioningBulbTypeFragment);
}
