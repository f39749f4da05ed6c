/*
 * Supplies a MainActivity with its set of intent handlers and its interaction tracker. The two
 * providers are held from construction, and injectMembers reads each one once and assigns the
 * result through the static setters, which write the activity's fields directly.
 */
package com.selrono.oneapp;

import com.selrono.oneapp.analytics.UserInteractionTracker;
import com.selrono.oneapp.deeplink.IntentHandler;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Set<IntentHandler>> intentHandlersProvider;

  private final Provider<UserInteractionTracker> interactionTrackerProvider;

  public MainActivity_MembersInjector(Provider<Set<IntentHandler>> intentHandlersProvider,
      Provider<UserInteractionTracker> interactionTrackerProvider) {
    this.intentHandlersProvider = intentHandlersProvider;
    this.interactionTrackerProvider = interactionTrackerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<Set<IntentHandler>> intentHandlersProvider,
      Provider<UserInteractionTracker> interactionTrackerProvider) {
    return new MainActivity_MembersInjector(intentHandlersProvider, interactionTrackerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The whole Set arrives in one get() call and is assigned as the same reference the provider
    // returns; no copy is made here.
    injectIntentHandlers(instance, intentHandlersProvider.get());
    injectInteractionTracker(instance, interactionTrackerProvider.get());
  }

  public static void injectIntentHandlers(MainActivity instance,
      Set<IntentHandler> intentHandlers) {
    instance.intentHandlers = intentHandlers;
  }

  public static void injectInteractionTracker(MainActivity instance,
      UserInteractionTracker interactionTracker) {
    instance.interactionTracker = interactionTracker;
  }
}
