/*
 * Declares the single method that fills a CommissioningSelectRoomFragment's injected members.
 */
package com.selrono.oneapp.commissioning.room.select;

public interface CommissioningSelectRoomFragment_GeneratedInjector {
  void injectCommissioningSelectRoomFragment(CommissioningSelectRoomFragment commissioningSelectRoomFragment);
}
