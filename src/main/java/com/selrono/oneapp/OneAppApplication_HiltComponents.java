/*
 * Declares the Dagger component tree Hilt uses to inject this Android app: one root component and
 * a chain of subcomponents matched to Android lifetimes. SingletonC is the root, and small builder
 * modules attach each child to its parent, giving SingletonC to ActivityRetainedC to ActivityC to
 * FragmentC to ViewWithFragmentC. ServiceC sits under the root, ViewModelC under ActivityRetainedC
 * and ViewC under ActivityC. A child is reachable only through its parent, so the parent must
 * exist before the child is built, and every child sees all bindings of its ancestors. Each
 * component implements injector and entry-point interfaces so Hilt's Android base classes can cast
 * it and call its inject or getter methods.
 */
package com.selrono.oneapp;

import com.selrono.gesdk.di.HiltWrapper_GESdkModule;
import com.selrono.oneapp.account.changepassword.ChangePasswordFragment_GeneratedInjector;
import com.selrono.oneapp.account.create.CreateAccountFragment_GeneratedInjector;
import com.selrono.oneapp.account.forgot.ForgotPasswordFragment_GeneratedInjector;
import com.selrono.oneapp.account.login.LoginFragment_GeneratedInjector;
import com.selrono.oneapp.account.tos.TermsOfServiceFragment_GeneratedInjector;
import com.selrono.oneapp.account.twofactor.TwoFactorFragment_GeneratedInjector;
import com.selrono.oneapp.account.v1user.UpdateEmailFragment_GeneratedInjector;
import com.selrono.oneapp.account.v1user.ValidateEmailFragment_GeneratedInjector;
import com.selrono.oneapp.account.walkthrough.WalkthroughFragment_GeneratedInjector;
import com.selrono.oneapp.camera.CameraLiveViewFragment_GeneratedInjector;
import com.selrono.oneapp.camera.playback.CameraPlaybackFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.CommissioningFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.RouterStartFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.bulbtype.CommissioningBulbTypeFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.camera.connection.CommissioningCameraConnectingFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.camera.connection.CommissioningCameraConnectionFailedFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.camera.qr.CommissioningCameraQrFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.camera.qr.CommissioningCameraQrInstructionsFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.camera.users.CommissioningCameraUserAccessFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.commission.CommissionDeviceFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.communication.EnableBluetoothFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.communication.EnableLocationFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.communication.EnableWifiFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.complete.CommissioningCompleteFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.directionselection.CommissioningDirectionSelectionFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.firmware.CommissioningFirmwareUpdatesFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.firmware.CommissioningSecondFirmwareUpdatesFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.group.add.CommissioningAddGroupFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.group.select.CommissioningSelectGroupFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.hub.check.CommissioningCheckHubWifiConnectionFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.hub.commission.CommissionHubFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.hub.reconnect.ReconnectWifiFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.hub.send.CommissioningSendHubWifiCredentialsFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.name.CommissioningNameFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.room.add.CommissioningAddRoomFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.room.select.CommissioningSelectRoomFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.scan.ScanDevicesFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.thermostat.CommissioningCaptureWiringFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.thermostat.heattype.HeatTypeFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.thermostat.schedules.AddThermostatScheduleSetpointCommissioningFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.thermostat.schedules.ReviewThermostatScheduleCommissioningFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.thermostat.schedules.SaveThermostatSchedulesFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.thermostat.sensor.name.SensorNameFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.thermostat.sensor.pairing.ThermostatSensorPairingFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.thermostat.sensor.pin.ThermostatSensorPinFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.thermostat.sensor.selection.SelectThermostatFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.thermostat.valvetype.ValveTypeFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.thermostat.wires.CommissioningThermostatWiresFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialCarouselFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.type.DeviceTypeErrorFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.type.DeviceTypeListFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.voice.CommissioningVoiceAssistantListFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.wifi.add.CommissioningAddWifiNetworkFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.wifi.connect.CommissioningWifiNetworkConnectingFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.wifi.password.CommissioningWifiNetworkPasswordFragment_GeneratedInjector;
import com.selrono.oneapp.commissioning.wifi.select.CommissioningSelectWifiNetworkFragment_GeneratedInjector;
import com.selrono.oneapp.control.lighting.HSVFragment_GeneratedInjector;
import com.selrono.oneapp.control.lighting.LightControlFragment_GeneratedInjector;
import com.selrono.oneapp.control.lighting.LightControlTabHostFragment_GeneratedInjector;
import com.selrono.oneapp.control.lighting.RGBFragment_GeneratedInjector;
import com.selrono.oneapp.control.lighting.TunableWhitesFragment_GeneratedInjector;
import com.selrono.oneapp.control.lighting.applyto.ApplyToFragment_GeneratedInjector;
import com.selrono.oneapp.control.lighting.favorites.ColorFavoriteFragment_GeneratedInjector;
import com.selrono.oneapp.control.thermostat.ThermostatControlTabHostFragment_GeneratedInjector;
import com.selrono.oneapp.control.thermostat.climate.ThermostatClimateFragment_GeneratedInjector;
import com.selrono.oneapp.control.thermostat.climate.ThermostatHoldsFragment_GeneratedInjector;
import com.selrono.oneapp.control.thermostat.history.ThermostatHistoryFragment_GeneratedInjector;
import com.selrono.oneapp.control.thermostat.schedule.EditThermostatScheduleSetpointFragment_GeneratedInjector;
import com.selrono.oneapp.control.thermostat.schedule.ThermostatScheduleControlFragment_GeneratedInjector;
import com.selrono.oneapp.control.thermostat.schedule.ThermostatScheduleFragment_GeneratedInjector;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule;
import com.selrono.oneapp.data.devices.tuya.observers.TuyaComponentObserversModule;
import com.selrono.oneapp.data.di.AnalyticsModuleBindings;
import com.selrono.oneapp.data.di.DataModuleBindings;
import com.selrono.oneapp.data.di.ImageModule;
import com.selrono.oneapp.data.di.SettingsModuleBindings;
import com.selrono.oneapp.data.notifications.OneAppFirebaseMessagingService_GeneratedInjector;
import com.selrono.oneapp.developer.DevicePagerExampleFragment_GeneratedInjector;
import com.selrono.oneapp.developer.remoteconfig.RemoteConfigTestingFragment_GeneratedInjector;
import com.selrono.oneapp.developer.valuerestorer.ValueRestorerExampleFragment_GeneratedInjector;
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesFragment_GeneratedInjector;
import com.selrono.oneapp.devices.hub.DeleteHubInstructionsFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.alexa.AlexaSettingsFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.bulbtype.BulbTypeFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.camera.CameraSettingsFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.camera.cloudstorage.CameraCloudStorageFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.camera.detection.CameraDetectionSettingsFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.CameraDetectionScheduleFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype.CameraDetectionTypeFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.edit.CameraDetectionScheduleEditFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.camera.sdcard.CameraSdCardFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.camera.sdcard.format.CameraSdCardFormatFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.camera.zone.CameraMotionZoneFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.humidity.HumidityFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.lightringindicator.LightRingIndicatorFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.motion.MotionDetectionFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.motion.deactivation.DeactivationPeriodFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.motion.schedule.DeviceScheduleFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.motion.schedule.edit.EditDeviceScheduleFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.motion.timeout.TimeoutPeriodFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.name.DeviceNameFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.outlet.OutletSettingsFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.pager.DeviceSettingsPagerFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.sensor.SensorSettingsFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.sensor.ambientlight.AmbientLightLevelFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.sensor.motionsensitivity.MotionSensitivityFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.thermostat.eco.ThermostatEcoTemperatureFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.thermostat.filter.ThermostatFilterReplacementFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.thermostat.sensors.calibration.ThermostatSensorCalibrationFragment_GeneratedInjector;
import com.selrono.oneapp.devices.settings.thermostat.sensors.pager.ThermostatSensorSettingsPagerFragment_GeneratedInjector;
import com.selrono.oneapp.di.BuildTypeModule;
import com.selrono.oneapp.di.CommonModule;
import com.selrono.oneapp.di.MainActivityModule;
import com.selrono.oneapp.elements.daypicker.DayPickerFragment_GeneratedInjector;
import com.selrono.oneapp.elements.webview.WebViewFragment_GeneratedInjector;
import com.selrono.oneapp.glide.OneAppGlideModule;
import com.selrono.oneapp.groups.add.AddGroupFragment_GeneratedInjector;
import com.selrono.oneapp.groups.list.GroupsListFragment_GeneratedInjector;
import com.selrono.oneapp.groups.select.SelectGroupFragment_GeneratedInjector;
import com.selrono.oneapp.groups.settings.GroupSettingsFragment_GeneratedInjector;
import com.selrono.oneapp.groups.settings.name.GroupNameFragment_GeneratedInjector;
import com.selrono.oneapp.home.ErrorFragment_GeneratedInjector;
import com.selrono.oneapp.home.HomeFragment_GeneratedInjector;
import com.selrono.oneapp.home.devicecontrol.DeviceControlFragment_GeneratedInjector;
import com.selrono.oneapp.home.devicecontrol.StandaloneDeviceControlFragment_GeneratedInjector;
import com.selrono.oneapp.home.edit.EditHomeFragment_GeneratedInjector;
import com.selrono.oneapp.home.edit.name.EditHomeNameFragment_GeneratedInjector;
import com.selrono.oneapp.home.edit.photo.EditHomePhotoFragment_GeneratedInjector;
import com.selrono.oneapp.home.edit.photo.preview.HomePhotoPreviewFragment_GeneratedInjector;
import com.selrono.oneapp.home.scenes.SceneFragment_GeneratedInjector;
import com.selrono.oneapp.home.scenes.chooseroom.SceneChooseRoomFragment_GeneratedInjector;
import com.selrono.oneapp.home.scenes.devices.SceneDevicesFragment_GeneratedInjector;
import com.selrono.oneapp.home.scenes.disconnected.SceneDisconnectedDevicesFragment_GeneratedInjector;
import com.selrono.oneapp.home.scenes.list.ScenesListFragment_GeneratedInjector;
import com.selrono.oneapp.home.scenes.name.SceneNameFragment_GeneratedInjector;
import com.selrono.oneapp.home.scenes.photo.ScenePhotoFragment_GeneratedInjector;
import com.selrono.oneapp.home.scenes.schedule.SceneScheduleFragment_GeneratedInjector;
import com.selrono.oneapp.home.settings.SettingsFragment_GeneratedInjector;
import com.selrono.oneapp.home.tile.DeviceTileFragment_GeneratedInjector;
import com.selrono.oneapp.initializers.AnalyticsInitializerEntryPoint;
import com.selrono.oneapp.initializers.GEStateUpdaterEntryPoint;
import com.selrono.oneapp.initializers.LoggingInitializerEntryPoint;
import com.selrono.oneapp.initializers.RemoteConfigInitializerEntryPoint;
import com.selrono.oneapp.launch.LaunchFragment_GeneratedInjector;
import com.selrono.oneapp.location.selection.LocationSelectionFragment_GeneratedInjector;
import com.selrono.oneapp.location.setup.CustomizeLocationFragment_GeneratedInjector;
import com.selrono.oneapp.location.setup.InitialDeviceSetupFragment_GeneratedInjector;
import com.selrono.oneapp.location.setup.LocationNameFragment_GeneratedInjector;
import com.selrono.oneapp.rooms.add.AddRoomFragment_GeneratedInjector;
import com.selrono.oneapp.rooms.menu.RoomsAndDevicesMenuFragment_GeneratedInjector;
import com.selrono.oneapp.rooms.select.SelectRoomFragment_GeneratedInjector;
import com.selrono.oneapp.rooms.settings.RoomSettingsFragment_GeneratedInjector;
import com.selrono.oneapp.rooms.settings.name.RoomNameFragment_GeneratedInjector;
import com.selrono.oneapp.system.SystemInformationFragment_GeneratedInjector;
import com.selrono.oneapp.trueimage.TrueImageAlignmentCheckFragment_GeneratedInjector;
import com.selrono.oneapp.trueimage.TrueImageCaptureInstructionsFragment_GeneratedInjector;
import com.selrono.oneapp.trueimage.TrueImageCropFragment_GeneratedInjector;
import com.selrono.oneapp.trueimage.capture.TrueImageCaptureActivity_GeneratedInjector;
import com.selrono.oneapp.trueimage.capture.TrueImageCaptureFragment_GeneratedInjector;
import com.selrono.oneapp.users.UsersFragment_GeneratedInjector;
import com.selrono.oneapp.users.addguest.AddGuestFragment_GeneratedInjector;
import com.selrono.oneapp.users.edit.EditLocationUserFragment_GeneratedInjector;
import com.selrono.oneapp.users.edit.EditUserFragment_GeneratedInjector;
import com.selrono.oneapp.users.edit.EditUserFullNameFragment_GeneratedInjector;
import com.selrono.oneapp.voice.VoiceAssistantListFragment_GeneratedInjector;
import com.selrono.oneapp.wifi.add.AddWifiNetworkFragment_GeneratedInjector;
import com.selrono.oneapp.wifi.connect.WifiNetworkConnectingFragment_GeneratedInjector;
import com.selrono.oneapp.wifi.select.SelectWifiNetworkFragment_GeneratedInjector;
import com.selrono.oneapp.wifi.select.WifiNetworkPasswordFragment_GeneratedInjector;
import com.selrono.tuyasdk.di.HiltWrapper_TuyaSdkModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested component and module types; the outer class contributes no bindings, and
 * Dagger reads only the annotated nested types.
 */
public final class OneAppApplication_HiltComponents {
  /**
   * Private and empty so the holder is never instantiated; nothing in it needs an instance.
   */
  private OneAppApplication_HiltComponents() {
  }

  /**
   * Child of SingletonC, attached because the root installs ActivityRetainedCBuilderModule. Hilt
   * keeps one instance across activity recreation, so bindings here outlive a configuration change
   * while ActivityC is rebuilt each time. Its two builder modules make ActivityC and ViewModelC
   * its children, so a ViewModel component sees retained and root bindings but nothing from
   * ActivityC or below. The lifecycle module provides the retained lifecycle object, and the
   * matching entry point lets code holding this component reach it.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Dagger supplies the implementation, and every method comes from
    // ActivityRetainedComponentBuilder, so callers only need the Hilt type, which
    // ActivityRetainedCBuilderModule binds to this builder inside SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per activity instance, built from ActivityRetainedC. HiltWrapper_ActivityModule makes the
   * activity itself available to bindings, and MainActivityModule contributes its bindings at this
   * lifetime. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its children,
   * and the two builder entry points let the fragment and view managers pull those builders out of
   * this component. The ViewModel factory entry points let the activity's default ViewModel
   * factory build ViewModelC, whose builder is bound in the parent ActivityRetainedC and visible
   * here by inheritance. An activity whose injector interface is not listed here cannot be
   * injected through this component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MainActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public static abstract class ActivityC implements MainActivity_GeneratedInjector,
      TrueImageCaptureActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Takes the Activity through the inherited ActivityComponentBuilder method, then builds;
    // ActivityComponentManager reaches it through ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint, so the retained component has to exist first.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-service child of SingletonC with no modules of its own, so a service sees only root
   * bindings plus the Service passed to its builder. It implements the messaging service's
   * injector interface, which gives the component the method that fills that service's injected
   * members.
   */
  @Subcomponent
  public static abstract class ServiceC implements OneAppFirebaseMessagingService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * Reached through SingletonC's ServiceComponentBuilderEntryPoint; ServiceCBuilderModule binds
     * the Hilt builder type to this one, which is how ServiceComponentManager obtains it without
     * naming this class.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * One per fragment instance, built from ActivityC, so it sees activity, retained and root
   * bindings. Every injected fragment needs its injector interface listed here: the Hilt base
   * class for that fragment casts this component to the interface and calls its inject method, so
   * a missing entry breaks that fragment's injection. Example: when a fragment attaches, the
   * manager asks ActivityC for FragmentComponentBuilder, passes the fragment, builds FragmentC and
   * injects through the fragment's own interface. BaseFragment_GeneratedInjector and
   * MainActivity_GeneratedInjector need no import because they are in this package.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements BaseFragment_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector, CreateAccountFragment_GeneratedInjector,
      ForgotPasswordFragment_GeneratedInjector, LoginFragment_GeneratedInjector,
      TermsOfServiceFragment_GeneratedInjector, TwoFactorFragment_GeneratedInjector,
      UpdateEmailFragment_GeneratedInjector, ValidateEmailFragment_GeneratedInjector,
      WalkthroughFragment_GeneratedInjector, CameraLiveViewFragment_GeneratedInjector,
      CameraPlaybackFragment_GeneratedInjector, CommissioningFragment_GeneratedInjector,
      RouterStartFragment_GeneratedInjector, CommissioningBulbTypeFragment_GeneratedInjector,
      CommissioningCameraConnectingFragment_GeneratedInjector,
      CommissioningCameraConnectionFailedFragment_GeneratedInjector,
      CommissioningCameraQrFragment_GeneratedInjector,
      CommissioningCameraQrInstructionsFragment_GeneratedInjector,
      CommissioningCameraUserAccessFragment_GeneratedInjector,
      CommissionDeviceFragment_GeneratedInjector, EnableBluetoothFragment_GeneratedInjector,
      EnableLocationFragment_GeneratedInjector, EnableWifiFragment_GeneratedInjector,
      CommissioningCompleteFragment_GeneratedInjector,
      CommissioningDirectionSelectionFragment_GeneratedInjector,
      CommissioningFirmwareUpdatesFragment_GeneratedInjector,
      CommissioningSecondFirmwareUpdatesFragment_GeneratedInjector,
      CommissioningAddGroupFragment_GeneratedInjector,
      CommissioningSelectGroupFragment_GeneratedInjector,
      CommissioningCheckHubWifiConnectionFragment_GeneratedInjector,
      CommissionHubFragment_GeneratedInjector, ReconnectWifiFragment_GeneratedInjector,
      CommissioningSendHubWifiCredentialsFragment_GeneratedInjector,
      CommissioningNameFragment_GeneratedInjector, CommissioningAddRoomFragment_GeneratedInjector,
      CommissioningSelectRoomFragment_GeneratedInjector, ScanDevicesFragment_GeneratedInjector,
      CommissioningCaptureWiringFragment_GeneratedInjector,
      HeatTypeFragment_GeneratedInjector,
      AddThermostatScheduleSetpointCommissioningFragment_GeneratedInjector,
      ReviewThermostatScheduleCommissioningFragment_GeneratedInjector,
      SaveThermostatSchedulesFragment_GeneratedInjector,
      SensorNameFragment_GeneratedInjector,
      ThermostatSensorPairingFragment_GeneratedInjector,
      ThermostatSensorPinFragment_GeneratedInjector, SelectThermostatFragment_GeneratedInjector,
      ValveTypeFragment_GeneratedInjector,
      CommissioningThermostatWiresFragment_GeneratedInjector,
      CommissioningTutorialCarouselFragment_GeneratedInjector,
      CommissioningTutorialFragment_GeneratedInjector, DeviceTypeErrorFragment_GeneratedInjector,
      DeviceTypeListFragment_GeneratedInjector,
      CommissioningVoiceAssistantListFragment_GeneratedInjector,
      CommissioningAddWifiNetworkFragment_GeneratedInjector,
      CommissioningWifiNetworkConnectingFragment_GeneratedInjector,
      CommissioningWifiNetworkPasswordFragment_GeneratedInjector,
      CommissioningSelectWifiNetworkFragment_GeneratedInjector, HSVFragment_GeneratedInjector,
      LightControlFragment_GeneratedInjector, LightControlTabHostFragment_GeneratedInjector,
      RGBFragment_GeneratedInjector, TunableWhitesFragment_GeneratedInjector,
      ApplyToFragment_GeneratedInjector, ColorFavoriteFragment_GeneratedInjector,
      ThermostatControlTabHostFragment_GeneratedInjector,
      ThermostatClimateFragment_GeneratedInjector, ThermostatHoldsFragment_GeneratedInjector,
      ThermostatHistoryFragment_GeneratedInjector,
      EditThermostatScheduleSetpointFragment_GeneratedInjector,
      ThermostatScheduleControlFragment_GeneratedInjector,
      ThermostatScheduleFragment_GeneratedInjector, DevicePagerExampleFragment_GeneratedInjector,
      RemoteConfigTestingFragment_GeneratedInjector,
      ValueRestorerExampleFragment_GeneratedInjector,
      FirmwareUpdatesFragment_GeneratedInjector, DeleteHubInstructionsFragment_GeneratedInjector,
      BaseDeviceSettingsFragment_GeneratedInjector, DeviceSettingsFragment_GeneratedInjector,
      DeviceSettingsWakeUpFragment_GeneratedInjector, AlexaSettingsFragment_GeneratedInjector,
      BulbTypeFragment_GeneratedInjector, CameraSettingsFragment_GeneratedInjector,
      CameraCloudStorageFragment_GeneratedInjector,
      CameraDetectionSettingsFragment_GeneratedInjector,
      CameraDetectionScheduleFragment_GeneratedInjector,
      CameraDetectionTypeFragment_GeneratedInjector,
      CameraDetectionScheduleEditFragment_GeneratedInjector,
      CameraSdCardFragment_GeneratedInjector, CameraSdCardFormatFragment_GeneratedInjector,
      CameraMotionZoneFragment_GeneratedInjector, HumidityFragment_GeneratedInjector,
      LightRingIndicatorFragment_GeneratedInjector, MotionDetectionFragment_GeneratedInjector,
      DeactivationPeriodFragment_GeneratedInjector, DeviceScheduleFragment_GeneratedInjector,
      EditDeviceScheduleFragment_GeneratedInjector, TimeoutPeriodFragment_GeneratedInjector,
      DeviceNameFragment_GeneratedInjector, OutletSettingsFragment_GeneratedInjector,
      DeviceSettingsPagerFragment_GeneratedInjector, SensorSettingsFragment_GeneratedInjector,
      AmbientLightLevelFragment_GeneratedInjector, MotionSensitivityFragment_GeneratedInjector,
      ThermostatEcoTemperatureFragment_GeneratedInjector,
      ThermostatFilterReplacementFragment_GeneratedInjector,
      ThermostatSensorCalibrationFragment_GeneratedInjector,
      ThermostatSensorSettingsPagerFragment_GeneratedInjector, DayPickerFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector, AddGroupFragment_GeneratedInjector,
      GroupsListFragment_GeneratedInjector, SelectGroupFragment_GeneratedInjector,
      GroupSettingsFragment_GeneratedInjector, GroupNameFragment_GeneratedInjector,
      ErrorFragment_GeneratedInjector, HomeFragment_GeneratedInjector,
      DeviceControlFragment_GeneratedInjector, StandaloneDeviceControlFragment_GeneratedInjector,
      EditHomeFragment_GeneratedInjector, EditHomeNameFragment_GeneratedInjector,
      EditHomePhotoFragment_GeneratedInjector, HomePhotoPreviewFragment_GeneratedInjector,
      SceneFragment_GeneratedInjector, SceneChooseRoomFragment_GeneratedInjector,
      SceneDevicesFragment_GeneratedInjector, SceneDisconnectedDevicesFragment_GeneratedInjector,
      ScenesListFragment_GeneratedInjector, SceneNameFragment_GeneratedInjector,
      ScenePhotoFragment_GeneratedInjector, SceneScheduleFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector, DeviceTileFragment_GeneratedInjector,
      LaunchFragment_GeneratedInjector, LocationSelectionFragment_GeneratedInjector,
      CustomizeLocationFragment_GeneratedInjector, InitialDeviceSetupFragment_GeneratedInjector,
      LocationNameFragment_GeneratedInjector, AddRoomFragment_GeneratedInjector,
      RoomsAndDevicesMenuFragment_GeneratedInjector, SelectRoomFragment_GeneratedInjector,
      RoomSettingsFragment_GeneratedInjector, RoomNameFragment_GeneratedInjector,
      SystemInformationFragment_GeneratedInjector,
      TrueImageAlignmentCheckFragment_GeneratedInjector,
      TrueImageCaptureInstructionsFragment_GeneratedInjector,
      TrueImageCropFragment_GeneratedInjector, TrueImageCaptureFragment_GeneratedInjector,
      UsersFragment_GeneratedInjector, AddGuestFragment_GeneratedInjector,
      EditLocationUserFragment_GeneratedInjector, EditUserFragment_GeneratedInjector,
      EditUserFullNameFragment_GeneratedInjector, VoiceAssistantListFragment_GeneratedInjector,
      AddWifiNetworkFragment_GeneratedInjector, WifiNetworkConnectingFragment_GeneratedInjector,
      SelectWifiNetworkFragment_GeneratedInjector,
      WifiNetworkPasswordFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Takes the Fragment through the inherited FragmentComponentBuilder method.
    // FragmentComponentManager gets it from ActivityC's FragmentComponentBuilderEntryPoint, so the
    // host activity's component must be built before any fragment in it is injected. The module
    // list above binds ViewWithFragmentC's builder, which this component exposes again through
    // ViewWithFragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * One per ViewModel created through Hilt's factory, and a child of ActivityRetainedC. The
   * installed module collects the ViewModel providers, and ViewModelFactoriesEntryPoint hands them
   * to HiltViewModelFactory, which picks the provider for the requested class. Because its parent
   * is the retained component, a ViewModel can never be given ActivityC or FragmentC bindings, so
   * it is not handed an activity instance that is later recreated.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The inherited ViewModelComponentBuilder methods take the SavedStateHandle for the ViewModel
     * being created before build is called; ViewModelCBuilderModule binds this builder in
     * ActivityRetainedC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views whose context is the activity; with no modules it sees activity,
   * retained and root bindings but no fragment ones. It lists no injector interfaces, so only its
   * inherited bindings and the View from its builder are held here.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Takes the View through the inherited ViewComponentBuilder method; ViewComponentManager
     * fetches it via ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC for views created inside a fragment, so, unlike ViewC, it can see
   * fragment-lifetime bindings as well as those of every ancestor. It declares no modules and no
   * injector interfaces of its own.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through FragmentC's ViewWithFragmentComponentBuilderEntryPoint, so the fragment's
     * component must exist before one of these is built.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          AnalyticsModuleBindings.class,
          ApplicationContextModule.class,
          BuildTypeModule.class,
          CommonModule.class,
          DataModuleBindings.class,
          GEComponentObserversModule.class,
          GEDataPointMapperBindings.class,
          GEDeviceStatePartMapperBindings.class,
          HiltWrapper_GESdkModule.class,
          HiltWrapper_TuyaSdkModule.class,
          ImageModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          SettingsModuleBindings.class,
          TuyaComponentObserversModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements OneAppApplication_GeneratedInjector,
      OneAppGlideModule.OneAppGlideModuleEntryPoint, AnalyticsInitializerEntryPoint,
      GEStateUpdaterEntryPoint, LoggingInitializerEntryPoint, RemoteConfigInitializerEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Declaring the subcomponent here is what makes ActivityRetainedC a child: whichever component
   * installs this module, here SingletonC, becomes its parent, and Dagger then provides
   * ActivityRetainedC.Builder there.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  static abstract interface ActivityRetainedCBuilderModule {
    /**
     * A request for the Hilt builder type is answered with ActivityRetainedC's builder, which is
     * the type the root's ActivityRetainedComponentBuilderEntryPoint returns.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so ActivityC is built from the retained component and never
   * directly from the root.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  static abstract interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC's builder; ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint exposes that Hilt type, and without this binding Dagger
     * would report a missing binding for that entry point.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, making ViewModelC a sibling of ActivityC rather than its
   * child.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  static abstract interface ViewModelCBuilderModule {
    /**
     * Lets HiltViewModelFactory, reached through ActivityC's creator entry point, ask for the
     * plain ViewModelComponentBuilder; ActivityC resolves it from this binding in its parent.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, so ViewC sits under a single activity and shares nothing with fragment
   * components.
   */
  @Module(
      subcomponents = ViewC.class
  )
  static abstract interface ViewCBuilderModule {
    /**
     * Answers ViewComponentBuilder requests from ActivityC's ViewComponentBuilderEntryPoint with
     * ViewC's builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityC; FragmentC therefore inherits activity bindings, and each fragment gets
   * its own component under its host activity's component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  static abstract interface FragmentCBuilderModule {
    /**
     * Binds the type FragmentComponentManager asks for through ActivityC's
     * FragmentComponentBuilderEntryPoint to FragmentC's builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only by FragmentC, so a view is tied to a fragment before this child can be reached.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  static abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Supplies the builder that FragmentC exposes through its
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by SingletonC, so services skip the activity chain entirely and hang straight off
   * the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  static abstract interface ServiceCBuilderModule {
    /**
     * Gives ServiceComponentManager, via SingletonC's ServiceComponentBuilderEntryPoint,
     * ServiceC's builder under the Hilt builder type.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
