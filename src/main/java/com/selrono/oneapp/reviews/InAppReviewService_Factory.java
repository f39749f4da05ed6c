/*
 * Assembles InAppReviewService objects from five providers: a Context, a UserInteractionTracker,
 * the observe-request and review-requested use cases, and a Play Core ReviewManager. get resolves
 * all five in that fixed order and passes them to newInstance, which calls the service
 * constructor. create and the constructor only store the providers, so nothing is resolved until
 * get runs.
 */
package com.selrono.oneapp.reviews;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.selrono.oneapp.analytics.UserInteractionTracker;
import com.selrono.oneapp.domain.reviews.ObserveRequestReviewUseCase;
import com.selrono.oneapp.domain.reviews.ReviewRequestedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppReviewService_Factory implements Factory<InAppReviewService> {
  /**
   * This provider is named for an activity context, so the Context it yields is not necessarily
   * the application context.
   */
  private final Provider<Context> activityContextProvider;

  private final Provider<UserInteractionTracker> interactionTrackerProvider;

  private final Provider<ObserveRequestReviewUseCase> observeRequestReviewUseCaseProvider;

  private final Provider<ReviewRequestedUseCase> reviewRequestedUseCaseProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  public InAppReviewService_Factory(Provider<Context> activityContextProvider,
      Provider<UserInteractionTracker> interactionTrackerProvider,
      Provider<ObserveRequestReviewUseCase> observeRequestReviewUseCaseProvider,
      Provider<ReviewRequestedUseCase> reviewRequestedUseCaseProvider,
      Provider<ReviewManager> reviewManagerProvider) {
    this.activityContextProvider = activityContextProvider;
    this.interactionTrackerProvider = interactionTrackerProvider;
    this.observeRequestReviewUseCaseProvider = observeRequestReviewUseCaseProvider;
    this.reviewRequestedUseCaseProvider = reviewRequestedUseCaseProvider;
    this.reviewManagerProvider = reviewManagerProvider;
  }

  /**
   * Each call resolves all five providers afresh and constructs a new service, so this class holds
   * no shared instance. Sharing of the inputs depends on each provider's own scoping.
   */
  @Override
  public InAppReviewService get() {
    return newInstance(activityContextProvider.get(), interactionTrackerProvider.get(), observeRequestReviewUseCaseProvider.get(), reviewRequestedUseCaseProvider.get(), reviewManagerProvider.get());
  }

  public static InAppReviewService_Factory create(
      Provider<Context> activityContextProvider,
      Provider<UserInteractionTracker> interactionTrackerProvider,
      Provider<ObserveRequestReviewUseCase> observeRequestReviewUseCaseProvider,
      Provider<ReviewRequestedUseCase> reviewRequestedUseCaseProvider,
      Provider<ReviewManager> reviewManagerProvider) {
    return new InAppReviewService_Factory(activityContextProvider, interactionTrackerProvider, observeRequestReviewUseCaseProvider, reviewRequestedUseCaseProvider, reviewManagerProvider);
  }

  /**
   * The parameter order mirrors the InAppReviewService constructor, so reordering either one
   * requires changing the other to match.
   */
  public static InAppReviewService newInstance(Context activityContext,
      UserInteractionTracker interactionTracker,
      ObserveRequestReviewUseCase observeRequestReviewUseCase,
      ReviewRequestedUseCase reviewRequestedUseCase, ReviewManager reviewManager) {
    return new InAppReviewService(activityContext, interactionTracker, observeRequestReviewUseCase, reviewRequestedUseCase, reviewManager);
  }
}
