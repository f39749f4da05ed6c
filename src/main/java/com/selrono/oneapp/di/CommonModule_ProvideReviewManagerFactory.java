/*
 * Builds a ReviewManager from a Context. get() resolves the context from its provider, hands it to
 * the common module and null-checks what comes back, so a new factory is made per create() because
 * it holds that provider.
 */
package com.selrono.oneapp.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideReviewManagerFactory implements Factory<ReviewManager> {
  /**
   * Consulted on every get(), so the Context used is whatever the binding supplies at that moment.
   */
  private final Provider<Context> contextProvider;

  public CommonModule_ProvideReviewManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    return provideReviewManager(contextProvider.get());
  }

  public static CommonModule_ProvideReviewManagerFactory create(Provider<Context> contextProvider) {
    return new CommonModule_ProvideReviewManagerFactory(contextProvider);
  }

  /**
   * Lets a caller that already holds a Context skip the provider. A null result from the module
   * throws NullPointerException.
   */
  public static ReviewManager provideReviewManager(Context context) {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideReviewManager(context));
  }
}
