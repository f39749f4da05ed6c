/*
 * Builds SharedFilesRepositoryImpl from a Context, a FileHelper and AppDispatchers. create() only
 * stores the three providers, and get() resolves them in that order, so if one provider throws,
 * the later ones are never reached.
 */
package com.selrono.oneapp.data.file.shared;

import android.content.Context;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.data.images.util.FileHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedFilesRepositoryImpl_Factory implements Factory<SharedFilesRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public SharedFilesRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<FileHelper> fileHelperProvider, Provider<AppDispatchers> appDispatchersProvider) {
    this.contextProvider = contextProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public SharedFilesRepositoryImpl get() {
    // Each call constructs a new repository, and whether the FileHelper or the dispatchers are
    // shared depends on how their providers are scoped.
    return newInstance(contextProvider.get(), fileHelperProvider.get(), appDispatchersProvider.get());
  }

  public static SharedFilesRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<FileHelper> fileHelperProvider, Provider<AppDispatchers> appDispatchersProvider) {
    return new SharedFilesRepositoryImpl_Factory(contextProvider, fileHelperProvider, appDispatchersProvider);
  }

  /**
   * The argument order must match the parameters of the SharedFilesRepositoryImpl constructor,
   * which is called only here in this class.
   */
  public static SharedFilesRepositoryImpl newInstance(Context context, FileHelper fileHelper,
      AppDispatchers appDispatchers) {
    return new SharedFilesRepositoryImpl(context, fileHelper, appDispatchers);
  }
}
