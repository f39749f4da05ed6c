/*
 * Declares the hook that fills in dependencies on an existing OneAppFirebaseMessagingService.
 */
package com.selrono.oneapp.data.notifications;

public interface OneAppFirebaseMessagingService_GeneratedInjector {
  void injectOneAppFirebaseMessagingService(OneAppFirebaseMessagingService oneAppFirebaseMessagingService);
}
