/*
 * Builds FileDownloadRepositoryImpl from an OkHttpClient and a FileHelper, both resolved from
 * their providers on each get(). create() only wraps the providers, and newInstance lets callers
 * construct the repository directly from values they already have.
 */
package com.selrono.oneapp.data.file;

import com.selrono.oneapp.data.images.util.FileHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FileDownloadRepositoryImpl_Factory implements Factory<FileDownloadRepositoryImpl> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<FileHelper> fileHelperProvider;

  public FileDownloadRepositoryImpl_Factory(Provider<OkHttpClient> httpClientProvider,
      Provider<FileHelper> fileHelperProvider) {
    this.httpClientProvider = httpClientProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public FileDownloadRepositoryImpl get() {
    // Java evaluates arguments from left to right, so the client is resolved before the file
    // helper, and each call returns a new repository.
    return newInstance(httpClientProvider.get(), fileHelperProvider.get());
  }

  public static FileDownloadRepositoryImpl_Factory create(
      Provider<OkHttpClient> httpClientProvider, Provider<FileHelper> fileHelperProvider) {
    return new FileDownloadRepositoryImpl_Factory(httpClientProvider, fileHelperProvider);
  }

  public static FileDownloadRepositoryImpl newInstance(OkHttpClient httpClient,
      FileHelper fileHelper) {
    return new FileDownloadRepositoryImpl(httpClient, fileHelper);
  }
}
