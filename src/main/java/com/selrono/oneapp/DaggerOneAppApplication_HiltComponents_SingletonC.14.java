package com.selrono.oneapp;
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment_MembersInjector;
import com.selrono.oneapp.di.CommonModule_ProvideAppDispatchersFactory;
import com.selrono.oneapp.home.scenes.SceneFragment_MembersInjector;
import com.selrono.oneapp.home.scenes.disconnected.SceneDisconnectedDevicesFragment;
import com.selrono.oneapp.home.scenes.disconnected.SceneDisconnectedDevicesFragment_MembersInjector;
import com.selrono.oneapp.home.scenes.list.ScenesListFragment;
import com.selrono.oneapp.home.scenes.list.ScenesListFragment_MembersInjector;
import com.selrono.oneapp.home.scenes.name.SceneNameFragment;
import com.selrono.oneapp.home.scenes.photo.ScenePhotoFragment;
import com.selrono.oneapp.home.scenes.schedule.SceneScheduleFragment;
import com.selrono.oneapp.home.settings.SettingsFragment;
import com.selrono.oneapp.home.settings.SettingsFragment_MembersInjector;
import com.selrono.oneapp.home.tile.DeviceTileFragment;
import com.selrono.oneapp.home.tile.DeviceTileFragment_MembersInjector;
import com.selrono.oneapp.launch.LaunchFragment;
import com.selrono.oneapp.launch.LaunchFragment_MembersInjector;
import com.selrono.oneapp.location.selection.LocationSelectionFragment;
import com.selrono.oneapp.location.selection.LocationSelectionFragment_MembersInjector;
import com.selrono.oneapp.location.setup.CustomizeLocationFragment;
import com.selrono.oneapp.location.setup.InitialDeviceSetupFragment;
import com.selrono.oneapp.location.setup.LocationNameFragment;
import com.selrono.oneapp.location.setup.LocationNameFragment_MembersInjector;
import com.selrono.oneapp.rooms.add.AddRoomFragment;
import com.selrono.oneapp.rooms.add.AddRoomFragment_MembersInjector;
import com.selrono.oneapp.rooms.menu.RoomsAndDevicesMenuFragment;
import com.selrono.oneapp.rooms.menu.RoomsAndDevicesMenuFragment_MembersInjector;
import com.selrono.oneapp.rooms.menu.RoomsAndDevicesMenuViewModel;
import com.selrono.oneapp.rooms.select.SelectRoomFragment;
import com.selrono.oneapp.rooms.select.SelectRoomFragment_MembersInjector;
import com.selrono.oneapp.rooms.settings.RoomSettingsFragment;
import com.selrono.oneapp.rooms.settings.RoomSettingsFragment_MembersInjector;
import com.selrono.oneapp.rooms.settings.name.RoomNameFragment;
import com.selrono.oneapp.rooms.settings.name.RoomNameFragment_MembersInjector;
import com.selrono.oneapp.system.SystemInformationFragment;
import com.selrono.oneapp.system.SystemInformationFragment_MembersInjector;
import com.selrono.oneapp.system.SystemInformationViewModel;
import com.selrono.oneapp.trueimage.TrueImageAlignmentCheckFragment;
import com.selrono.oneapp.trueimage.TrueImageAlignmentCheckFragment_MembersInjector;
import com.selrono.oneapp.trueimage.TrueImageCaptureInstructionsFragment;
import com.selrono.oneapp.trueimage.TrueImageCaptureInstructionsFragment_MembersInjector;
import com.selrono.oneapp.trueimage.TrueImageCropFragment;
import com.selrono.oneapp.trueimage.TrueImageCropFragment_MembersInjector;
import com.selrono.oneapp.trueimage.capture.TrueImageCaptureFragment;
import com.selrono.oneapp.trueimage.capture.TrueImageCaptureFragment_MembersInjector;
import com.selrono.oneapp.users.UsersFragment;
import com.selrono.oneapp.users.UsersFragment_MembersInjector;
import com.selrono.oneapp.users.addguest.AddGuestFragment;
import com.selrono.oneapp.users.addguest.AddGuestFragment_MembersInjector;
import com.selrono.oneapp.users.edit.EditLocationUserFragment;
import com.selrono.oneapp.users.edit.EditLocationUserFragment_MembersInjector;
import com.selrono.oneapp.users.edit.EditUserFragment;
import com.selrono.oneapp.users.edit.EditUserFragment_MembersInjector;
import com.selrono.oneapp.users.edit.EditUserFullNameFragment;
import com.selrono.oneapp.users.edit.EditUserFullNameFragment_MembersInjector;
import com.selrono.oneapp.voice.VoiceAssistantListFragment;
import com.selrono.oneapp.wifi.add.AddWifiNetworkFragment;
import com.selrono.oneapp.wifi.add.AddWifiNetworkFragment_MembersInjector;
import com.selrono.oneapp.wifi.add.AddWifiNetworkViewModel;

import javax.inject.Provider;

public final class DaggerOneAppApplication_HiltComponents_SingletonC extends OneAppApplication_HiltComponents.SingletonC {
  /**
   * A self-reference under the same name the nested components use, so code at every level reaches
   * application-wide providers through a field called singletonC.
   */
  private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Fragment-level component. It keeps both parent components so each inject method can read
   * singleton providers through singletonC and activity providers through activityCImpl.
   */
  private static final class FragmentCImpl extends OneAppApplication_HiltComponents.FragmentC {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    /**
     * Source of inAppReviewServiceProvider for every inject method below. It must be non-null
     * before any fragment is injected.
     */
    private final ActivityCImpl activityCImpl;

    /**
     * Not final and not set in this class body, so it has to be filled in before any fragment that
     * takes it is injected.
     */
    private Provider<RoomsAndDevicesMenuViewModel> roomsAndDevicesMenuViewModelProvider;

    private Provider<SystemInformationViewModel> systemInformationViewModelProvider;

    /**
     * Every inject method fills the fields on the instance it is given and returns that same
     * object, so a caller can inject and use it in one expression.
     */
    private SceneDisconnectedDevicesFragment injectSceneDisconnectedDevicesFragment2(SceneDisconnectedDevicesFragment instance) {
      // Base-class members go in first and subclass members after, following the class hierarchy.
      // New members should keep that order so a subclass setter never runs before the base fields
      // it might read.
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      // The review service comes from the enclosing activity component's provider instead of being
      // built here. Every fragment under one ActivityCImpl reads the same provider.
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      SceneDisconnectedDevicesFragment_MembersInjector.injectFactory(instance, disconnectedDevicesViewModelFactory());
      return instance;
    }

    private ScenesListFragment injectScenesListFragment2(ScenesListFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      ScenesListFragment_MembersInjector.injectFactory(instance, scenesListViewModelFactory());
      return instance;
    }

    private SceneNameFragment injectSceneNameFragment2(SceneNameFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // Name, photo and schedule scene fragments are all injected through SceneFragment's injector
      // with the same sceneEditViewModelFactory(), so a change to that factory affects all three.
      SceneFragment_MembersInjector.injectFactory(instance, sceneEditViewModelFactory());
      return instance;
    }

    private ScenePhotoFragment injectScenePhotoFragment2(ScenePhotoFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      SceneFragment_MembersInjector.injectFactory(instance, sceneEditViewModelFactory());
      return instance;
    }

    private SceneScheduleFragment injectSceneScheduleFragment2(SceneScheduleFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      SceneFragment_MembersInjector.injectFactory(instance, sceneEditViewModelFactory());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      SettingsFragment_MembersInjector.injectFactory(instance, settingsViewModelFactory());
      // The settings repository comes from the application-level component's provider, not from
      // this fragment component. Whatever it returns is not tied to this fragment's lifetime.
      SettingsFragment_MembersInjector.injectSettings(instance, singletonC.userSettingsRepositoryProvider.get());
      return instance;
    }

    private DeviceTileFragment injectDeviceTileFragment2(DeviceTileFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      DeviceTileFragment_MembersInjector.injectFactory(instance, deviceTileViewModelFactory());
      return instance;
    }

    private LaunchFragment injectLaunchFragment2(LaunchFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      LaunchFragment_MembersInjector.injectFactory(instance, launchViewModelFactory());
      return instance;
    }

    private LocationSelectionFragment injectLocationSelectionFragment2(
        LocationSelectionFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // The location selection screen gets its own factory, separate from the
      // locationSetupViewModelFactory() used by the name screen.
      LocationSelectionFragment_MembersInjector.injectFactory(instance, locationSelectionViewModelFactory());
      return instance;
    }

    private CustomizeLocationFragment injectCustomizeLocationFragment2(
        CustomizeLocationFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // Only the three BaseFragment members are injected here. This fragment declares no injected
      // fields of its own.
      return instance;
    }

    private InitialDeviceSetupFragment injectInitialDeviceSetupFragment2(
        InitialDeviceSetupFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // Like CustomizeLocationFragment, this needs only the BaseFragment members.
      return instance;
    }

    private LocationNameFragment injectLocationNameFragment2(LocationNameFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // LocationNameFragment takes locationSetupViewModelFactory() rather than a factory named
      // after itself, unlike most fragments here.
      LocationNameFragment_MembersInjector.injectFactory(instance, locationSetupViewModelFactory());
      return instance;
    }

    private AddRoomFragment injectAddRoomFragment2(AddRoomFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // AddRoomFragment picks up the wake-up factory through the BaseDeviceSettingsFragment
      // injector because the field sits on that intermediate class. It is injected between the
      // BaseFragment members and the fragment's own factory, in hierarchy order.
      BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, deviceSettingsWakeUpViewModelFactory());
      AddRoomFragment_MembersInjector.injectFactory(instance, addRoomViewModelFactory());
      return instance;
    }

    private RoomsAndDevicesMenuFragment injectRoomsAndDevicesMenuFragment2(
        RoomsAndDevicesMenuFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // The field is passed as it stands, so roomsAndDevicesMenuViewModelProvider must already be
      // assigned when this runs, or the fragment receives null. The fragment gets a Provider
      // rather than a ready factory and decides itself when to call get().
      RoomsAndDevicesMenuFragment_MembersInjector.injectProvider(instance, roomsAndDevicesMenuViewModelProvider);
      return instance;
    }

    private SelectRoomFragment injectSelectRoomFragment2(SelectRoomFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // SelectRoomFragment shares the BaseDeviceSettingsFragment wake-up factory with
      // AddRoomFragment. Dropping this line would leave that inherited field empty even though its
      // own factory is set.
      BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, deviceSettingsWakeUpViewModelFactory());
      SelectRoomFragment_MembersInjector.injectFactory(instance, selectRoomViewModelFactory());
      return instance;
    }

    private RoomSettingsFragment injectRoomSettingsFragment2(RoomSettingsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      RoomSettingsFragment_MembersInjector.injectFactory(instance, roomSettingsViewModelFactory());
      return instance;
    }

    private RoomNameFragment injectRoomNameFragment2(RoomNameFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // The room name screen uses roomNameViewModelFactory(), separate from
      // roomSettingsViewModelFactory() on the settings screen, so the two do not share a factory.
      RoomNameFragment_MembersInjector.injectFactory(instance, roomNameViewModelFactory());
      return instance;
    }

    private SystemInformationFragment injectSystemInformationFragment2(
        SystemInformationFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // The same rule applies as for the rooms menu: systemInformationViewModelProvider is handed
      // over by reference and must be set before this injection, otherwise the fragment holds
      // null.
      SystemInformationFragment_MembersInjector.injectProvider(instance, systemInformationViewModelProvider);
      return instance;
    }

    private TrueImageAlignmentCheckFragment injectTrueImageAlignmentCheckFragment2(
        TrueImageAlignmentCheckFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // The alignment-check, capture-instructions and crop fragments all receive
      // trueImageUpdateViewModelFactory(), so the three share one factory source.
      TrueImageAlignmentCheckFragment_MembersInjector.injectFactory(instance, trueImageUpdateViewModelFactory());
      return instance;
    }

    private TrueImageCaptureInstructionsFragment injectTrueImageCaptureInstructionsFragment2(
        TrueImageCaptureInstructionsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      TrueImageCaptureInstructionsFragment_MembersInjector.injectFactory(instance, trueImageUpdateViewModelFactory());
      return instance;
    }

    private TrueImageCropFragment injectTrueImageCropFragment2(TrueImageCropFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      TrueImageCropFragment_MembersInjector.injectFactory(instance, trueImageUpdateViewModelFactory());
      return instance;
    }

    private TrueImageCaptureFragment injectTrueImageCaptureFragment2(
        TrueImageCaptureFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // This fragment gets no ViewModel factory. It gets a state-helper factory, a file helper and
      // dispatchers instead, all after the BaseFragment members.
      TrueImageCaptureFragment_MembersInjector.injectStateHelperFactory(instance, trueImageCaptureStateHelperFactory());
      // The file helper is taken from the singleton component, which this fragment component
      // reaches only through the singletonC reference.
      TrueImageCaptureFragment_MembersInjector.injectFileHelper(instance, singletonC.fileHelper());
      // Dispatchers come straight from the static module method on every injection, with no
      // provider field cached in this component.
      TrueImageCaptureFragment_MembersInjector.injectDispatchers(instance, CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
      return instance;
    }

    private UsersFragment injectUsersFragment2(UsersFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      UsersFragment_MembersInjector.injectFactory(instance, usersViewModelFactory());
      return instance;
    }

    private AddGuestFragment injectAddGuestFragment2(AddGuestFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      AddGuestFragment_MembersInjector.injectFactory(instance, addGuestViewModelFactory());
      return instance;
    }

    private EditLocationUserFragment injectEditLocationUserFragment2(
        EditLocationUserFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      EditLocationUserFragment_MembersInjector.injectFactory(instance, editLocationUserViewModelFactory());
      return instance;
    }

    private EditUserFragment injectEditUserFragment2(EditUserFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      EditUserFragment_MembersInjector.injectFactory(instance, editUserViewModelFactory());
      return instance;
    }

    private EditUserFullNameFragment injectEditUserFullNameFragment2(
        EditUserFullNameFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // Each of the three user-edit screens (location user, user, full name) has its own factory
      // method, so they do not share view-model construction.
      EditUserFullNameFragment_MembersInjector.injectFactory(instance, editUserFullNameViewModelFactory());
      return instance;
    }

    private VoiceAssistantListFragment injectVoiceAssistantListFragment2(
        VoiceAssistantListFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // Only BaseFragment members are set. If this fragment gains an injected field, its setter
      // has to be added after these three.
      return instance;
    }

    private AddWifiNetworkFragment injectAddWifiNetworkFragment2(AddWifiNetworkFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // A fresh AddWifiNetworkViewModel.Factory is built on every injection with no arguments, so
      // it depends on nothing from any component.
      AddWifiNetworkFragment_MembersInjector.injectFactory(instance, new AddWifiNetworkViewModel.Factory());
      return instance;
    }
  }
}
