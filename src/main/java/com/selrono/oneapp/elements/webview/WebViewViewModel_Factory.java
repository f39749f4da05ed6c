/*
 * Builds a WebViewViewModel whose only dependency is a FileDownloadUseCase. Each get asks the
 * stored provider for a use case and passes it to newInstance, so every call yields a new view
 * model. Whether those view models share a use case depends on the provider.
 */
package com.selrono.oneapp.elements.webview;

import com.selrono.oneapp.domain.file.FileDownloadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<FileDownloadUseCase> fileDownloadUseCaseProvider;

  public WebViewViewModel_Factory(Provider<FileDownloadUseCase> fileDownloadUseCaseProvider) {
    this.fileDownloadUseCaseProvider = fileDownloadUseCaseProvider;
  }

  @Override
  public WebViewViewModel get() {
    return newInstance(fileDownloadUseCaseProvider.get());
  }

  public static WebViewViewModel_Factory create(
      Provider<FileDownloadUseCase> fileDownloadUseCaseProvider) {
    return new WebViewViewModel_Factory(fileDownloadUseCaseProvider);
  }

  // Constructs the view model directly from a ready use case, for callers that already hold one
  // and need no provider.
  public static WebViewViewModel newInstance(FileDownloadUseCase fileDownloadUseCase) {
    return new WebViewViewModel(fileDownloadUseCase);
  }
}
