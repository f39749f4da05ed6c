/*
 * Turns an injected FileLoggingTree into a plain Timber.Tree binding. On each get() it pulls a
 * tree from the provider, passes it through the module's provide method and returns the non-null
 * result.
 */
package com.selrono.oneapp.di;

import com.selrono.oneapp.logging.FileLoggingTree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import timber.log.Timber;

public final class BuildTypeModule_ProvideFileLoggingTreeFactory implements Factory<Timber.Tree> {
  /**
   * This is read on every get(), and the factory caches nothing. Whether callers share one tree
   * therefore depends on how this provider is scoped.
   */
  private final Provider<FileLoggingTree> treeProvider;

  public BuildTypeModule_ProvideFileLoggingTreeFactory(Provider<FileLoggingTree> treeProvider) {
    this.treeProvider = treeProvider;
  }

  @Override
  public Timber.Tree get() {
    return provideFileLoggingTree(treeProvider.get());
  }

  public static BuildTypeModule_ProvideFileLoggingTreeFactory create(
      Provider<FileLoggingTree> treeProvider) {
    return new BuildTypeModule_ProvideFileLoggingTreeFactory(treeProvider);
  }

  /**
   * Can be called directly with a tree already in hand. A null return from the module throws
   * instead of being injected.
   */
  public static Timber.Tree provideFileLoggingTree(FileLoggingTree tree) {
    return Preconditions.checkNotNullFromProvides(BuildTypeModule.INSTANCE.provideFileLoggingTree(tree));
  }
}
