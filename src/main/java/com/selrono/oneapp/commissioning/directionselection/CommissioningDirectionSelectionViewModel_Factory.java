/*
 * Creates CommissioningDirectionSelectionViewModel instances, which need no dependencies, so one
 * factory object can serve every caller.
 */
package com.selrono.oneapp.commissioning.directionselection;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommissioningDirectionSelectionViewModel_Factory implements Factory<CommissioningDirectionSelectionViewModel> {
  @Override
  public CommissioningDirectionSelectionViewModel get() {
    return newInstance();
  }

  public static CommissioningDirectionSelectionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommissioningDirectionSelectionViewModel newInstance() {
    return new CommissioningDirectionSelectionViewModel();
  }

  // The JVM initializes this holder class, and so INSTANCE, only once, on the first create call
  // and without explicit locking. get still returns a new view model each time.
  private static final class InstanceHolder {
    private static final CommissioningDirectionSelectionViewModel_Factory INSTANCE = new CommissioningDirectionSelectionViewModel_Factory();
  }
}
