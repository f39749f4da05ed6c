/*
 * Assembles a LocationSelectionViewModel.Factory from nine use-case providers covering the user,
 * their permissions, locations, location shares, location updates, sign-out, images, and accepting
 * or declining invitations. The constructor and create only store the providers. get() calls each
 * one once, in the declared order, and forwards the nine values positionally to newInstance, which
 * invokes the Factory constructor. Nothing is cached, so every get() returns a new Factory holding
 * whatever each provider returned on that call.
 */
package com.selrono.oneapp.location.selection;

import com.selrono.oneapp.domain.images.ObserveImageUseCase;
import com.selrono.oneapp.domain.locations.AcceptInvitationUseCase;
import com.selrono.oneapp.domain.locations.DeclineInvitationUseCase;
import com.selrono.oneapp.domain.locations.ObserveAllLocationSharesUseCase;
import com.selrono.oneapp.domain.locations.ObserveAllLocationsUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase;
import com.selrono.oneapp.domain.locations.UpdateUserLocationUseCase;
import com.selrono.oneapp.domain.users.ObserveUserUseCase;
import com.selrono.oneapp.domain.users.SignOutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no mutable state beyond the final provider references, so repeated get() calls on one
 * instance are independent; whether they share use-case objects depends only on the providers.
 */
public final class LocationSelectionViewModel_Factory_Factory implements Factory<LocationSelectionViewModel.Factory> {
  private final Provider<ObserveUserUseCase> observeUserUseCaseProvider;

  private final Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider;

  private final Provider<ObserveAllLocationsUseCase> observeAllLocationsUseCaseProvider;

  private final Provider<ObserveAllLocationSharesUseCase> observeAllLocationShareUseCaseProvider;

  private final Provider<UpdateUserLocationUseCase> updateUserLocationUseCaseProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private final Provider<ObserveImageUseCase> observeImageUseCaseProvider;

  private final Provider<AcceptInvitationUseCase> acceptInvitationUseCaseProvider;

  private final Provider<DeclineInvitationUseCase> declineInvitationUseCaseProvider;

  /**
   * Each provider is stored as given, with no null check, so a null provider fails only later,
   * when get() calls it.
   */
  public LocationSelectionViewModel_Factory_Factory(
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider,
      Provider<ObserveAllLocationsUseCase> observeAllLocationsUseCaseProvider,
      Provider<ObserveAllLocationSharesUseCase> observeAllLocationShareUseCaseProvider,
      Provider<UpdateUserLocationUseCase> updateUserLocationUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<ObserveImageUseCase> observeImageUseCaseProvider,
      Provider<AcceptInvitationUseCase> acceptInvitationUseCaseProvider,
      Provider<DeclineInvitationUseCase> declineInvitationUseCaseProvider) {
    this.observeUserUseCaseProvider = observeUserUseCaseProvider;
    this.observeUserPermissionsUseCaseProvider = observeUserPermissionsUseCaseProvider;
    this.observeAllLocationsUseCaseProvider = observeAllLocationsUseCaseProvider;
    this.observeAllLocationShareUseCaseProvider = observeAllLocationShareUseCaseProvider;
    this.updateUserLocationUseCaseProvider = updateUserLocationUseCaseProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.observeImageUseCaseProvider = observeImageUseCaseProvider;
    this.acceptInvitationUseCaseProvider = acceptInvitationUseCaseProvider;
    this.declineInvitationUseCaseProvider = declineInvitationUseCaseProvider;
  }

  @Override
  public LocationSelectionViewModel.Factory get() {
    // Makes nine provider calls per invocation, evaluated left to right. For example, three get()
    // calls perform 27 lookups and yield three distinct Factory objects. An exception from the
    // sign-out provider means the image and invitation providers are not called.
    return newInstance(observeUserUseCaseProvider.get(), observeUserPermissionsUseCaseProvider.get(), observeAllLocationsUseCaseProvider.get(), observeAllLocationShareUseCaseProvider.get(), updateUserLocationUseCaseProvider.get(), signOutUseCaseProvider.get(), observeImageUseCaseProvider.get(), acceptInvitationUseCaseProvider.get(), declineInvitationUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor; no provider is invoked until get().
   */
  public static LocationSelectionViewModel_Factory_Factory create(
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider,
      Provider<ObserveAllLocationsUseCase> observeAllLocationsUseCaseProvider,
      Provider<ObserveAllLocationSharesUseCase> observeAllLocationShareUseCaseProvider,
      Provider<UpdateUserLocationUseCase> updateUserLocationUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<ObserveImageUseCase> observeImageUseCaseProvider,
      Provider<AcceptInvitationUseCase> acceptInvitationUseCaseProvider,
      Provider<DeclineInvitationUseCase> declineInvitationUseCaseProvider) {
    return new LocationSelectionViewModel_Factory_Factory(observeUserUseCaseProvider, observeUserPermissionsUseCaseProvider, observeAllLocationsUseCaseProvider, observeAllLocationShareUseCaseProvider, updateUserLocationUseCaseProvider, signOutUseCaseProvider, observeImageUseCaseProvider, acceptInvitationUseCaseProvider, declineInvitationUseCaseProvider);
  }

  /**
   * Usable without any providers when the caller already holds all nine use cases; the arguments
   * map one-to-one, in order, onto the LocationSelectionViewModel.Factory constructor.
   */
  public static LocationSelectionViewModel.Factory newInstance(
      ObserveUserUseCase observeUserUseCase,
      ObserveUserPermissionsUseCase observeUserPermissionsUseCase,
      ObserveAllLocationsUseCase observeAllLocationsUseCase,
      ObserveAllLocationSharesUseCase observeAllLocationShareUseCase,
      UpdateUserLocationUseCase updateUserLocationUseCase, SignOutUseCase signOutUseCase,
      ObserveImageUseCase observeImageUseCase, AcceptInvitationUseCase acceptInvitationUseCase,
      DeclineInvitationUseCase declineInvitationUseCase) {
    // Each call constructs a new Factory, with no caching or validation at this level.
    return new LocationSelectionViewModel.Factory(observeUserUseCase, observeUserPermissionsUseCase, observeAllLocationsUseCase, observeAllLocationShareUseCase, updateUserLocationUseCase, signOutUseCase, observeImageUseCase, acceptInvitationUseCase, declineInvitationUseCase);
  }
}
