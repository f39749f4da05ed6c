package com.selrono.oneapp;

/**
 * The injector interface for OneAppApplication.
 */
public interface OneAppApplication_GeneratedInjector {
  /**
   * Called with the application to assign its StrictMode thread and VM policies.
   */
  void injectOneAppApplication(OneAppApplication oneAppApplication);
}
