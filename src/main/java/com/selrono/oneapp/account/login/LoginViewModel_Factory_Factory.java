/*
 * Builds a LoginViewModel.Factory from two dependencies, a VerifyCredentialsUseCase and a
 * DiagnosticCaptureHelper, each taken from its own provider. get() resolves both providers on
 * every call and passes them to newInstance, which constructs a new Factory each time. create and
 * the constructor only store the providers, so no dependency is fetched before get() is called.
 */
package com.selrono.oneapp.account.login;

import com.selrono.oneapp.domain.users.VerifyCredentialsUseCase;
import com.selrono.oneapp.logging.DiagnosticCaptureHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory_Factory implements Factory<LoginViewModel.Factory> {
  private final Provider<VerifyCredentialsUseCase> verifyCredentialsUseCaseProvider;

  private final Provider<DiagnosticCaptureHelper> diagnosticCaptureHelperProvider;

  public LoginViewModel_Factory_Factory(
      Provider<VerifyCredentialsUseCase> verifyCredentialsUseCaseProvider,
      Provider<DiagnosticCaptureHelper> diagnosticCaptureHelperProvider) {
    this.verifyCredentialsUseCaseProvider = verifyCredentialsUseCaseProvider;
    this.diagnosticCaptureHelperProvider = diagnosticCaptureHelperProvider;
  }

  /**
   * The use case provider is read before the diagnostic helper, so if both fail, the exception
   * comes from the first one.
   */
  @Override
  public LoginViewModel.Factory get() {
    return newInstance(verifyCredentialsUseCaseProvider.get(), diagnosticCaptureHelperProvider.get());
  }

  public static LoginViewModel_Factory_Factory create(
      Provider<VerifyCredentialsUseCase> verifyCredentialsUseCaseProvider,
      Provider<DiagnosticCaptureHelper> diagnosticCaptureHelperProvider) {
    return new LoginViewModel_Factory_Factory(verifyCredentialsUseCaseProvider, diagnosticCaptureHelperProvider);
  }

  /**
   * Passes the arguments in the order the Factory constructor takes them, use case first and
   * helper second; a caller holding both instances can call this directly and skip the providers.
   */
  public static LoginViewModel.Factory newInstance(
      VerifyCredentialsUseCase verifyCredentialsUseCase,
      DiagnosticCaptureHelper diagnosticCaptureHelper) {
    return new LoginViewModel.Factory(verifyCredentialsUseCase, diagnosticCaptureHelper);
  }
}
