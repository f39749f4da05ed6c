/*
 * Creates SystemInformationViewModel instances for Dagger from a DiagnosticCaptureHelper provider.
 * On every call, get() resolves the helper and builds a new view model through newInstance.
 */
package com.selrono.oneapp.system;

import com.selrono.oneapp.logging.DiagnosticCaptureHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemInformationViewModel_Factory implements Factory<SystemInformationViewModel> {
  private final Provider<DiagnosticCaptureHelper> diagnosticCaptureHelperProvider;

  public SystemInformationViewModel_Factory(
      Provider<DiagnosticCaptureHelper> diagnosticCaptureHelperProvider) {
    this.diagnosticCaptureHelperProvider = diagnosticCaptureHelperProvider;
  }

  @Override
  public SystemInformationViewModel get() {
    return newInstance(diagnosticCaptureHelperProvider.get());
  }

  public static SystemInformationViewModel_Factory create(
      Provider<DiagnosticCaptureHelper> diagnosticCaptureHelperProvider) {
    return new SystemInformationViewModel_Factory(diagnosticCaptureHelperProvider);
  }

  // Lets code that already holds a helper build the view model without a provider.
  public static SystemInformationViewModel newInstance(
      DiagnosticCaptureHelper diagnosticCaptureHelper) {
    return new SystemInformationViewModel(diagnosticCaptureHelper);
  }
}
