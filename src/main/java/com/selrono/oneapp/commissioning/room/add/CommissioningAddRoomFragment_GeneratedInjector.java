/*
 * Declares a single method that takes a CommissioningAddRoomFragment to fill in.
 */
package com.selrono.oneapp.commissioning.room.add;

public interface CommissioningAddRoomFragment_GeneratedInjector {
  void injectCommissioningAddRoomFragment(CommissioningAddRoomFragment commissioningAddRoomFragment);
}
