/*
 * Supplies a CommissioningBulbTypeViewModel.Factory, which takes no dependencies. One stateless
 * instance of this class is shared by all callers of create, while each get still builds a new
 * Factory.
 */
package com.selrono.oneapp.commissioning.bulbtype;

import dagger.internal.Factory;

public final class CommissioningBulbTypeViewModel_Factory_Factory implements Factory<CommissioningBulbTypeViewModel.Factory> {
  @Override
  public CommissioningBulbTypeViewModel.Factory get() {
    return newInstance();
  }

  public static CommissioningBulbTypeViewModel_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommissioningBulbTypeViewModel.Factory newInstance() {
    return new CommissioningBulbTypeViewModel.Factory();
  }

  /**
   * The holder class delays building INSTANCE until create first reads it, and Java class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final CommissioningBulbTypeViewModel_Factory_Factory INSTANCE = new CommissioningBulbTypeViewModel_Factory_Factory();
  }
}
