/*
 * Creates HeatTypeViewModel instances, which need no dependencies; get() and newInstance() build a
 * new view model on every call.
 */
package com.selrono.oneapp.commissioning.thermostat.heattype;

import dagger.internal.Factory;

public final class HeatTypeViewModel_Factory implements Factory<HeatTypeViewModel> {
  @Override
  public HeatTypeViewModel get() {
    return newInstance();
  }

  /**
   * Always returns the one shared factory, because the factory holds no state.
   */
  public static HeatTypeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeatTypeViewModel newInstance() {
    return new HeatTypeViewModel();
  }

  /**
   * The holder class defers building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final HeatTypeViewModel_Factory INSTANCE = new HeatTypeViewModel_Factory();
  }
}
