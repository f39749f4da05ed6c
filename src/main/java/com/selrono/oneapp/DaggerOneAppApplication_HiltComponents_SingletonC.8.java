package com.selrono.oneapp;

import androidx.fragment.app.Fragment;
import com.selrono.oneapp.account.changepassword.ChangePasswordFragment;
import com.selrono.oneapp.account.create.CreateAccountFragment;
import com.selrono.oneapp.account.forgot.ForgotPasswordFragment;
import com.selrono.oneapp.account.login.LoginFragment;
import com.selrono.oneapp.account.tos.TermsOfServiceFragment;
import com.selrono.oneapp.account.twofactor.TwoFactorFragment;
import com.selrono.oneapp.account.v1user.UpdateEmailFragment;
import com.selrono.oneapp.account.v1user.ValidateEmailFragment;
import com.selrono.oneapp.account.walkthrough.WalkthroughFragment;
import com.selrono.oneapp.camera.CameraLiveViewFragment;
import com.selrono.oneapp.camera.playback.CameraPlaybackFragment;
import com.selrono.oneapp.commissioning.CommissioningFragment;
import com.selrono.oneapp.commissioning.RouterStartFragment;
import com.selrono.oneapp.commissioning.bulbtype.CommissioningBulbTypeFragment;
import com.selrono.oneapp.commissioning.camera.connection.CommissioningCameraConnectingFragment;
import com.selrono.oneapp.commissioning.camera.connection.CommissioningCameraConnectionFailedFragment;
import com.selrono.oneapp.commissioning.camera.qr.CommissioningCameraQrFragment;
import com.selrono.oneapp.commissioning.camera.qr.CommissioningCameraQrInstructionsFragment;
import com.selrono.oneapp.commissioning.camera.users.CommissioningCameraUserAccessFragment;
import com.selrono.oneapp.commissioning.commission.CommissionDeviceFragment;
import com.selrono.oneapp.commissioning.communication.EnableBluetoothFragment;
import com.selrono.oneapp.commissioning.communication.EnableLocationFragment;
import com.selrono.oneapp.commissioning.communication.EnableWifiFragment;
import com.selrono.oneapp.commissioning.complete.CommissioningCompleteFragment;
import com.selrono.oneapp.commissioning.complete.CommissioningCompleteViewModel;
import com.selrono.oneapp.commissioning.directionselection.CommissioningDirectionSelectionFragment;
import com.selrono.oneapp.commissioning.directionselection.CommissioningDirectionSelectionViewModel;
import com.selrono.oneapp.commissioning.firmware.CommissioningFirmwareUpdatesFragment;
import com.selrono.oneapp.commissioning.firmware.CommissioningSecondFirmwareUpdatesFragment;
import com.selrono.oneapp.commissioning.group.add.CommissioningAddGroupFragment;
import com.selrono.oneapp.commissioning.group.select.CommissioningSelectGroupFragment;
import com.selrono.oneapp.commissioning.hub.check.CommissioningCheckHubWifiConnectionFragment;
import com.selrono.oneapp.commissioning.hub.commission.CommissionHubFragment;
import com.selrono.oneapp.commissioning.hub.reconnect.ReconnectWifiFragment;
import com.selrono.oneapp.commissioning.hub.send.CommissioningSendHubWifiCredentialsFragment;
import com.selrono.oneapp.commissioning.name.CommissioningNameFragment;
import com.selrono.oneapp.commissioning.room.add.CommissioningAddRoomFragment;
import com.selrono.oneapp.commissioning.room.select.CommissioningSelectRoomFragment;
import com.selrono.oneapp.commissioning.router.CReachRouter;
import com.selrono.oneapp.commissioning.router.CameraRouter;
import com.selrono.oneapp.commissioning.router.FanSpeedSwitchRouter;
import com.selrono.oneapp.commissioning.router.LightRouter;
import com.selrono.oneapp.commissioning.router.LightStripRouter;
import com.selrono.oneapp.commissioning.router.MotionSensorRouter;
import com.selrono.oneapp.commissioning.router.PlugRouter;
import com.selrono.oneapp.commissioning.router.RemoteRouter;
import com.selrono.oneapp.commissioning.router.SwitchRouter;
import com.selrono.oneapp.commissioning.router.ThermostatRouter;
import com.selrono.oneapp.commissioning.router.WirelessSwitchRouter;
import com.selrono.oneapp.commissioning.scan.ScanDevicesFragment;
import com.selrono.oneapp.commissioning.thermostat.CommissioningCaptureWiringFragment;
import com.selrono.oneapp.commissioning.thermostat.heattype.HeatTypeFragment;
import com.selrono.oneapp.commissioning.thermostat.heattype.HeatTypeViewModel;
import com.selrono.oneapp.commissioning.thermostat.schedules.AddThermostatScheduleSetpointCommissioningFragment;
import com.selrono.oneapp.commissioning.thermostat.schedules.ReviewThermostatScheduleCommissioningFragment;
import com.selrono.oneapp.commissioning.thermostat.schedules.SaveThermostatSchedulesFragment;
import com.selrono.oneapp.commissioning.thermostat.sensor.name.SensorNameFragment;
import com.selrono.oneapp.commissioning.thermostat.sensor.pairing.ThermostatSensorPairingFragment;
import com.selrono.oneapp.commissioning.thermostat.sensor.pin.ThermostatSensorPinFragment;
import com.selrono.oneapp.commissioning.thermostat.sensor.selection.SelectThermostatFragment;
import com.selrono.oneapp.commissioning.thermostat.valvetype.ValveTypeFragment;
import com.selrono.oneapp.commissioning.thermostat.valvetype.ValveTypeViewModel;
import com.selrono.oneapp.commissioning.thermostat.wires.CommissioningThermostatWiresFragment;
import com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialCarouselFragment;
import com.selrono.oneapp.commissioning.type.DeviceTypeListViewModel;
import com.selrono.oneapp.developer.valuerestorer.ValueRestorerExampleViewModel;
import com.selrono.oneapp.di.CommonModule_ProvideAppDispatchersFactory;
import com.selrono.oneapp.domain.users.ChangeUserFullNameUseCase;
import com.selrono.oneapp.domain.wifi.ConnectToWifiUseCase;
import com.selrono.oneapp.elements.webview.WebViewViewModel;
import com.selrono.oneapp.home.HomeViewModel;
import com.selrono.oneapp.rooms.menu.RoomsAndDevicesMenuViewModel;
import com.selrono.oneapp.system.SystemInformationViewModel;
import com.selrono.oneapp.users.edit.EditLocationUserViewModel;
import com.selrono.oneapp.users.edit.EditUserFullNameViewModel;
import com.selrono.oneapp.users.edit.EditUserViewModel;
import com.selrono.oneapp.wifi.connect.WifiNetworkConnectingViewModel;

import javax.inject.Provider;

public final class DaggerOneAppApplication_HiltComponents_SingletonC extends OneAppApplication_HiltComponents.SingletonC {
  /**
   * A self-reference, so the singleton can be handed to nested components and providers under the
   * same name they use for it, without special-casing this.
   */
  private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Fragment-level component. It keeps references to the singleton, activity-retained and activity
   * components so a binding made here can reach objects from any of those wider scopes. A fragment
   * component never owns those outer objects; it only reads through them.
   */
  private static final class FragmentCImpl extends OneAppApplication_HiltComponents.FragmentC {
    /**
     * Shared with every provider created in initialize. It must refer to the same singleton
     * component that created this fragment component, or fragment bindings would read a different
     * set of application-wide objects.
     */
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
      /**
       * These fields are not final because they are filled in by initialize rather than by a
       * constructor. Each must be written exactly once, and before any injection method reads it.
       */
      private Provider<WebViewViewModel> webViewViewModelProvider;
      private Provider<LightRouter> lightRouterProvider;
      private Provider<LightStripRouter> lightStripRouterProvider;
      private Provider<PlugRouter> plugRouterProvider;
      private Provider<ThermostatRouter> thermostatRouterProvider;
      private Provider<CameraRouter> cameraRouterProvider;
      private Provider<SwitchRouter> switchRouterProvider;
      private Provider<WirelessSwitchRouter> wirelessSwitchRouterProvider;
      private Provider<FanSpeedSwitchRouter> fanSpeedSwitchRouterProvider;
      private Provider<RemoteRouter> remoteRouterProvider;
      private Provider<MotionSensorRouter> motionSensorRouterProvider;
      private Provider<CReachRouter> cReachRouterProvider;
      private Provider<CommissioningCompleteViewModel> commissioningCompleteViewModelProvider;
      private Provider<CommissioningDirectionSelectionViewModel> commissioningDirectionSelectionViewModelProvider;
      private Provider<HeatTypeViewModel> heatTypeViewModelProvider;
      private Provider<ValveTypeViewModel> valveTypeViewModelProvider;
      private Provider<DeviceTypeListViewModel> deviceTypeListViewModelProvider;
      private Provider<ValueRestorerExampleViewModel> valueRestorerExampleViewModelProvider;
      private Provider<HomeViewModel> homeViewModelProvider;
      private Provider<RoomsAndDevicesMenuViewModel> roomsAndDevicesMenuViewModelProvider;
      private Provider<SystemInformationViewModel> systemInformationViewModelProvider;
    /**
     * A self-reference passed to each SwitchingProvider, so a provider can build fragment-level
     * objects through this component as well as through the outer ones.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Covers the generic SwitchingProvider constructions in this method, where one provider class
     * is typed to 21 different bound types. It is scoped to this method alone so warnings
     * elsewhere in the class stay visible.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentParam) {
        // Each provider here differs from the others only in its last argument. The ids run 0 to
        // 20 in the order the fields are declared, one per field. Each id decides which object the
        // provider hands out, so two fields given the same id would share one binding. Any new
        // provider needs an id not used by another field.
        this.webViewViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
        this.lightRouterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1);
        this.lightStripRouterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2);
        this.plugRouterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3);
        this.thermostatRouterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4);
        this.cameraRouterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5);
        this.switchRouterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6);
        this.wirelessSwitchRouterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7);
        this.fanSpeedSwitchRouterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8);
        this.remoteRouterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9);
        this.motionSensorRouterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10);
        this.cReachRouterProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11);
        this.commissioningCompleteViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12);
        this.commissioningDirectionSelectionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 13);
        this.heatTypeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 14);
        this.valveTypeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 15);
        this.deviceTypeListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 16);
        this.valueRestorerExampleViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 17);
        this.homeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 18);
        this.roomsAndDevicesMenuViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 19);
        this.systemInformationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 20);
    }

    /**
     * Each public override below is an entry point declared on FragmentC. It only forwards to the
     * private method of the same name with a 2 suffix, so renaming or removing either side breaks
     * the pairing. A fragment class with no matching override here cannot be injected by this
     * component.
     */
    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
      // Forwarding keeps the interface method and the injection body apart. Every override below
      // follows the same pattern and adds no work of its own.
      injectBaseFragment2(baseFragment);
    }

    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
      injectChangePasswordFragment2(changePasswordFragment);
    }

    @Override
    public void injectCreateAccountFragment(CreateAccountFragment createAccountFragment) {
      injectCreateAccountFragment2(createAccountFragment);
    }

    @Override
    public void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
      injectForgotPasswordFragment2(forgotPasswordFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectTermsOfServiceFragment(TermsOfServiceFragment termsOfServiceFragment) {
      injectTermsOfServiceFragment2(termsOfServiceFragment);
    }

    @Override
    public void injectTwoFactorFragment(TwoFactorFragment twoFactorFragment) {
      injectTwoFactorFragment2(twoFactorFragment);
    }

    @Override
    public void injectUpdateEmailFragment(UpdateEmailFragment updateEmailFragment) {
      injectUpdateEmailFragment2(updateEmailFragment);
    }

    @Override
    public void injectValidateEmailFragment(ValidateEmailFragment validateEmailFragment) {
      injectValidateEmailFragment2(validateEmailFragment);
    }

    @Override
    public void injectWalkthroughFragment(WalkthroughFragment walkthroughFragment) {
      injectWalkthroughFragment2(walkthroughFragment);
    }

    @Override
    public void injectCameraLiveViewFragment(CameraLiveViewFragment cameraLiveViewFragment) {
      injectCameraLiveViewFragment2(cameraLiveViewFragment);
    }

    @Override
    public void injectCameraPlaybackFragment(CameraPlaybackFragment cameraPlaybackFragment) {
      injectCameraPlaybackFragment2(cameraPlaybackFragment);
    }

    @Override
    public void injectCommissioningFragment(CommissioningFragment commissioningFragment) {
      injectCommissioningFragment2(commissioningFragment);
    }

    @Override
    public void injectRouterStartFragment(RouterStartFragment routerStartFragment) {
      injectRouterStartFragment2(routerStartFragment);
    }

    @Override
    public void injectCommissioningBulbTypeFragment(CommissioningBulbTypeFragment commissioningBulbTypeFragment) {
      injectCommissioningBulbTypeFragment2(commissioningBulbTypeFragment);
    }

    @Override
    public void injectCommissioningCameraConnectingFragment(
        CommissioningCameraConnectingFragment commissioningCameraConnectingFragment) {
      injectCommissioningCameraConnectingFragment2(commissioningCameraConnectingFragment);
    }

    @Override
    public void injectCommissioningCameraConnectionFailedFragment(
        CommissioningCameraConnectionFailedFragment commissioningCameraConnectionFailedFragment) {
      injectCommissioningCameraConnectionFailedFragment2(commissioningCameraConnectionFailedFragment);
    }

    @Override
    public void injectCommissioningCameraQrFragment(
        CommissioningCameraQrFragment commissioningCameraQrFragment) {
      injectCommissioningCameraQrFragment2(commissioningCameraQrFragment);
    }

    @Override
    public void injectCommissioningCameraQrInstructionsFragment(
        CommissioningCameraQrInstructionsFragment commissioningCameraQrInstructionsFragment) {
      injectCommissioningCameraQrInstructionsFragment2(commissioningCameraQrInstructionsFragment);
    }

    @Override
    public void injectCommissioningCameraUserAccessFragment(
        CommissioningCameraUserAccessFragment commissioningCameraUserAccessFragment) {
      injectCommissioningCameraUserAccessFragment2(commissioningCameraUserAccessFragment);
    }

    @Override
    public void injectCommissionDeviceFragment(CommissionDeviceFragment commissionDeviceFragment) {
      injectCommissionDeviceFragment2(commissionDeviceFragment);
    }

    @Override
    public void injectEnableBluetoothFragment(EnableBluetoothFragment enableBluetoothFragment) {
      injectEnableBluetoothFragment2(enableBluetoothFragment);
    }

    @Override
    public void injectEnableLocationFragment(EnableLocationFragment enableLocationFragment) {
      injectEnableLocationFragment2(enableLocationFragment);
    }

    @Override
    public void injectEnableWifiFragment(EnableWifiFragment enableWifiFragment) {
      injectEnableWifiFragment2(enableWifiFragment);
    }

    @Override
    public void injectCommissioningCompleteFragment(
        CommissioningCompleteFragment commissioningCompleteFragment) {
      injectCommissioningCompleteFragment2(commissioningCompleteFragment);
    }

    @Override
    public void injectCommissioningDirectionSelectionFragment(
        CommissioningDirectionSelectionFragment commissioningDirectionSelectionFragment) {
      injectCommissioningDirectionSelectionFragment2(commissioningDirectionSelectionFragment);
    }

    @Override
    public void injectCommissioningFirmwareUpdatesFragment(
        CommissioningFirmwareUpdatesFragment commissioningFirmwareUpdatesFragment) {
      injectCommissioningFirmwareUpdatesFragment2(commissioningFirmwareUpdatesFragment);
    }

    @Override
    public void injectCommissioningSecondFirmwareUpdatesFragment(
        CommissioningSecondFirmwareUpdatesFragment commissioningSecondFirmwareUpdatesFragment) {
      injectCommissioningSecondFirmwareUpdatesFragment2(commissioningSecondFirmwareUpdatesFragment);
    }

    @Override
    public void injectCommissioningAddGroupFragment(
        CommissioningAddGroupFragment commissioningAddGroupFragment) {
      injectCommissioningAddGroupFragment2(commissioningAddGroupFragment);
    }

    @Override
    public void injectCommissioningSelectGroupFragment(
        CommissioningSelectGroupFragment commissioningSelectGroupFragment) {
      injectCommissioningSelectGroupFragment2(commissioningSelectGroupFragment);
    }

    @Override
    public void injectCommissioningCheckHubWifiConnectionFragment(
        CommissioningCheckHubWifiConnectionFragment commissioningCheckHubWifiConnectionFragment) {
      injectCommissioningCheckHubWifiConnectionFragment2(commissioningCheckHubWifiConnectionFragment);
    }

    @Override
    public void injectCommissionHubFragment(CommissionHubFragment commissionHubFragment) {
      injectCommissionHubFragment2(commissionHubFragment);
    }

    @Override
    public void injectReconnectWifiFragment(ReconnectWifiFragment reconnectWifiFragment) {
      injectReconnectWifiFragment2(reconnectWifiFragment);
    }

    @Override
    public void injectCommissioningSendHubWifiCredentialsFragment(
        CommissioningSendHubWifiCredentialsFragment commissioningSendHubWifiCredentialsFragment) {
      injectCommissioningSendHubWifiCredentialsFragment2(commissioningSendHubWifiCredentialsFragment);
    }

    @Override
    public void injectCommissioningNameFragment(CommissioningNameFragment commissioningNameFragment) {
      injectCommissioningNameFragment2(commissioningNameFragment);
    }

    @Override
    public void injectCommissioningAddRoomFragment(
        CommissioningAddRoomFragment commissioningAddRoomFragment) {
      injectCommissioningAddRoomFragment2(commissioningAddRoomFragment);
    }

    @Override
    public void injectCommissioningSelectRoomFragment(
        CommissioningSelectRoomFragment commissioningSelectRoomFragment) {
      injectCommissioningSelectRoomFragment2(commissioningSelectRoomFragment);
    }

    @Override
    public void injectScanDevicesFragment(ScanDevicesFragment scanDevicesFragment) {
      injectScanDevicesFragment2(scanDevicesFragment);
    }

    @Override
    public void injectCommissioningCaptureWiringFragment(
        CommissioningCaptureWiringFragment commissioningCaptureWiringFragment) {
      injectCommissioningCaptureWiringFragment2(commissioningCaptureWiringFragment);
    }

    @Override
    public void injectHeatTypeFragment(HeatTypeFragment heatTypeFragment) {
      injectHeatTypeFragment2(heatTypeFragment);
    }

    @Override
    public void injectAddThermostatScheduleSetpointCommissioningFragment(
        AddThermostatScheduleSetpointCommissioningFragment addThermostatScheduleSetpointCommissioningFragment) {
      injectAddThermostatScheduleSetpointCommissioningFragment2(addThermostatScheduleSetpointCommissioningFragment);
    }

    @Override
    public void injectReviewThermostatScheduleCommissioningFragment(
        ReviewThermostatScheduleCommissioningFragment reviewThermostatScheduleCommissioningFragment) {
      injectReviewThermostatScheduleCommissioningFragment2(reviewThermostatScheduleCommissioningFragment);
    }

    @Override
    public void injectSaveThermostatSchedulesFragment(
        SaveThermostatSchedulesFragment saveThermostatSchedulesFragment) {
      injectSaveThermostatSchedulesFragment2(saveThermostatSchedulesFragment);
    }

    @Override
    public void injectSensorNameFragment(SensorNameFragment sensorNameFragment) {
      injectSensorNameFragment2(sensorNameFragment);
    }

    @Override
    public void injectThermostatSensorPairingFragment(
        ThermostatSensorPairingFragment thermostatSensorPairingFragment) {
      injectThermostatSensorPairingFragment2(thermostatSensorPairingFragment);
    }

    @Override
    public void injectThermostatSensorPinFragment(
        ThermostatSensorPinFragment thermostatSensorPinFragment) {
      injectThermostatSensorPinFragment2(thermostatSensorPinFragment);
    }

    @Override
    public void injectSelectThermostatFragment(SelectThermostatFragment selectThermostatFragment) {
      injectSelectThermostatFragment2(selectThermostatFragment);
    }

    @Override
    public void injectValveTypeFragment(ValveTypeFragment valveTypeFragment) {
      injectValveTypeFragment2(valveTypeFragment);
    }

    @Override
    public void injectCommissioningThermostatWiresFragment(
        CommissioningThermostatWiresFragment commissioningThermostatWiresFragment) {
      injectCommissioningThermostatWiresFragment2(commissioningThermostatWiresFragment);
    }

    @Override
    public void injectCommissioningTutorialCarouselFragment(
        CommissioningTutorialCarouselFragment commissioningTutorialCarouselFragment) {
      injectCommissioningTutorialCarouselFragment2(commissioningTutorialCarouselFragment);
    }

    /**
     * Builds a new factory, and new use cases behind it, on every call; nothing in this method
     * caches. Two fragments asking for it get two separate factories.
     */
    private EditLocationUserViewModel.Factory editLocationUserViewModelFactory() {
      return new EditLocationUserViewModel.Factory(observeUsersInLocationUseCase(), removeUserFromLocationUseCase(), observeImageUseCase());
    }

    /**
     * Six use cases are resolved eagerly when the factory is made, even if the view model it later
     * creates uses only some of them.
     */
    private EditUserViewModel.Factory editUserViewModelFactory() {
      // observeImageUseCase() is called here and again in editLocationUserViewModelFactory.
      // Whether the two factories end up sharing one instance depends only on that method. The
      // argument order must follow the Factory constructor exactly, since several of these use
      // cases may share a parameter shape.
      return new EditUserViewModel.Factory(observeImageUseCase(), updateImageUseCase(), getUserUseCase(), observeUserUseCase(), observeUserPermissionsUseCase(), signOutUseCase());
    }

    /**
     * A fresh use case on every call. The error interceptor is taken from the singleton's provider
     * at that moment, so the use case holds whatever instance that provider returns then, not a
     * reference that could change later.
     */
    private ChangeUserFullNameUseCase changeUserFullNameUseCase() {
      // provideAppDispatchers() is a static call made each time a use case is built. Any single
      // shared dispatcher set therefore has to come from that method itself, not from this
      // component.
      return new ChangeUserFullNameUseCase(singletonC.userRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    /**
     * Wraps exactly one ChangeUserFullNameUseCase per factory. Every view model the factory makes
     * uses that same use case, while a second call to this method starts a new one.
     */
    private EditUserFullNameViewModel.Factory editUserFullNameViewModelFactory() {
      return new EditUserFullNameViewModel.Factory(changeUserFullNameUseCase());
    }

    /**
     * Reads the Wi-Fi network repository and the routing credential store from the singleton
     * component, so every connect use case sees the same application-wide state. The interceptor
     * and dispatchers are fetched anew per call, as in changeUserFullNameUseCase.
     */
    private ConnectToWifiUseCase connectToWifiUseCase() {
      // The four arguments are positional. Swapping the repository and the credential store would
      // still fail to compile only if their types differ, so the order here must be kept in step
      // with the constructor.
      return new ConnectToWifiUseCase(singletonC.wifiNetworksRepository(), singletonC.routingWifiCredentialStore(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    /**
     * Like editUserFullNameViewModelFactory, each call yields a new factory holding its own
     * ConnectToWifiUseCase. State kept inside the use case is not shared across factories.
     */
    private WifiNetworkConnectingViewModel.Factory wifiNetworkConnectingViewModelFactory() {
      return new WifiNetworkConnectingViewModel.Factory(connectToWifiUseCase());
    }
  }
}
