/*
 * Yields a NavController for an Activity. Each get() fetches the activity from its provider and
 * asks the main-activity module for the controller, failing fast if the module returns null.
 */
package com.selrono.oneapp.di;

import android.app.Activity;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideNavControllerFactory implements Factory<NavController> {
  /**
   * Kept rather than resolved once, so each get() sees the activity the binding currently
   * supplies. A stale or wrong activity here would yield a controller for the wrong screen.
   */
  private final Provider<Activity> activityProvider;

  public MainActivityModule_ProvideNavControllerFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavController get() {
    return provideNavController(activityProvider.get());
  }

  public static MainActivityModule_ProvideNavControllerFactory create(
      Provider<Activity> activityProvider) {
    return new MainActivityModule_ProvideNavControllerFactory(activityProvider);
  }

  /**
   * The module derives the controller from the activity it is given. The not-null check converts a
   * null result into an immediate NullPointerException.
   */
  public static NavController provideNavController(Activity activity) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideNavController(activity));
  }
}
