/*
 * Sets dependencies on an OneAppFirebaseMessagingService that already exists, instead of
 * constructing one. injectMembers takes a set of PushNotificationClient objects and the
 * AppDispatchers from their providers and writes them into the service's fields. The static inject
 * methods each perform one field write and can be called on their own.
 */
package com.selrono.oneapp.data.notifications;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.notifications.PushNotificationClient;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class OneAppFirebaseMessagingService_MembersInjector implements MembersInjector<OneAppFirebaseMessagingService> {
  private final Provider<Set<PushNotificationClient>> pushNotificationClientsProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public OneAppFirebaseMessagingService_MembersInjector(
      Provider<Set<PushNotificationClient>> pushNotificationClientsProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.pushNotificationClientsProvider = pushNotificationClientsProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  public static MembersInjector<OneAppFirebaseMessagingService> create(
      Provider<Set<PushNotificationClient>> pushNotificationClientsProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new OneAppFirebaseMessagingService_MembersInjector(pushNotificationClientsProvider, appDispatchersProvider);
  }

  @Override
  public void injectMembers(OneAppFirebaseMessagingService instance) {
    // The fields are written clients first, then dispatchers. The whole set comes from one
    // provider call, so an empty set is stored as it is.
    injectPushNotificationClients(instance, pushNotificationClientsProvider.get());
    injectAppDispatchers(instance, appDispatchersProvider.get());
  }

  public static void injectPushNotificationClients(OneAppFirebaseMessagingService instance,
      Set<PushNotificationClient> pushNotificationClients) {
    // This is a plain field assignment, so the field must be visible from this package. The set
    // reference is stored without being copied.
    instance.pushNotificationClients = pushNotificationClients;
  }

  public static void injectAppDispatchers(OneAppFirebaseMessagingService instance,
      AppDispatchers appDispatchers) {
    // Like the clients field, this overwrites any dispatchers already assigned to the instance.
    instance.appDispatchers = appDispatchers;
  }
}
