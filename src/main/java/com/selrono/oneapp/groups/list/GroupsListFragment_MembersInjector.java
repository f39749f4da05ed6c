/*
 * Fills the injected fields of a GroupsListFragment. injectMembers pulls one value from each of
 * four providers and passes three of them to the static setters of BaseFragment_MembersInjector
 * for the inherited fields. It then stores the view model factory in the fragment's own field
 * through injectFactory. Unlike the add-group and select-group injectors, this one sets no wake-up
 * factory.
 */
package com.selrono.oneapp.groups.list;

import com.selrono.oneapp.BaseFragment_MembersInjector;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.reviews.InAppReviewService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupsListFragment_MembersInjector implements MembersInjector<GroupsListFragment> {
  private final Provider<ScreenTrackingService> screenTrackingServiceProvider;

  private final Provider<AuthRequireService> authRequireServiceProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  private final Provider<GroupsListViewModel.Factory> factoryProvider;

  public GroupsListFragment_MembersInjector(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<GroupsListViewModel.Factory> factoryProvider) {
    this.screenTrackingServiceProvider = screenTrackingServiceProvider;
    this.authRequireServiceProvider = authRequireServiceProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<GroupsListFragment> create(
      Provider<ScreenTrackingService> screenTrackingServiceProvider,
      Provider<AuthRequireService> authRequireServiceProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<GroupsListViewModel.Factory> factoryProvider) {
    // Only stores the providers; none of them is queried until injectMembers runs.
    return new GroupsListFragment_MembersInjector(screenTrackingServiceProvider, authRequireServiceProvider, inAppReviewServiceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(GroupsListFragment instance) {
    // Inherited fields are filled before the fragment's own factory, each from a provider call
    // made during this injection.
    BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireServiceProvider.get());
    BaseFragment_MembersInjector.injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, so it needs no injector instance and can be called on its own.
   */
  public static void injectFactory(GroupsListFragment instance,
      GroupsListViewModel.Factory factory) {
    instance.factory = factory;
  }
}
