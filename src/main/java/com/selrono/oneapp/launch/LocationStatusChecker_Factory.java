/*
 * Creates LocationStatusChecker objects from three location use cases. get() obtains the user
 * location, all locations and all location shares use cases from their providers, once each per
 * call. It hands them to newInstance, which calls the LocationStatusChecker constructor. No
 * instance is cached, so two get() calls produce two separate checkers.
 */
package com.selrono.oneapp.launch;

import com.selrono.oneapp.domain.locations.FetchAllLocationSharesUseCase;
import com.selrono.oneapp.domain.locations.FetchAllLocationsUseCase;
import com.selrono.oneapp.domain.locations.GetUserLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationStatusChecker_Factory implements Factory<LocationStatusChecker> {
  private final Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;

  private final Provider<FetchAllLocationsUseCase> fetchAllLocationsUseCaseProvider;

  private final Provider<FetchAllLocationSharesUseCase> fetchAllLocationSharesUseCaseProvider;

  public LocationStatusChecker_Factory(
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<FetchAllLocationsUseCase> fetchAllLocationsUseCaseProvider,
      Provider<FetchAllLocationSharesUseCase> fetchAllLocationSharesUseCaseProvider) {
    this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
    this.fetchAllLocationsUseCaseProvider = fetchAllLocationsUseCaseProvider;
    this.fetchAllLocationSharesUseCaseProvider = fetchAllLocationSharesUseCaseProvider;
  }

  @Override
  public LocationStatusChecker get() {
    // Providers are called left to right; if one throws, those after it are not called and no
    // checker is created.
    return newInstance(getUserLocationUseCaseProvider.get(), fetchAllLocationsUseCaseProvider.get(), fetchAllLocationSharesUseCaseProvider.get());
  }

  /**
   * Only stores the providers, so no use case is resolved until get() is called.
   */
  public static LocationStatusChecker_Factory create(
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<FetchAllLocationsUseCase> fetchAllLocationsUseCaseProvider,
      Provider<FetchAllLocationSharesUseCase> fetchAllLocationSharesUseCaseProvider) {
    return new LocationStatusChecker_Factory(getUserLocationUseCaseProvider, fetchAllLocationsUseCaseProvider, fetchAllLocationSharesUseCaseProvider);
  }

  /**
   * Builds a checker straight from use cases already in hand, bypassing the providers; arguments
   * are passed through without null checks.
   */
  public static LocationStatusChecker newInstance(GetUserLocationUseCase getUserLocationUseCase,
      FetchAllLocationsUseCase fetchAllLocationsUseCase,
      FetchAllLocationSharesUseCase fetchAllLocationSharesUseCase) {
    return new LocationStatusChecker(getUserLocationUseCase, fetchAllLocationsUseCase, fetchAllLocationSharesUseCase);
  }
}
