package com.selrono.oneapp;

import com.selrono.oneapp.control.thermostat.schedule.ThermostatScheduleFragment;
import com.selrono.oneapp.control.thermostat.schedule.ThermostatScheduleFragment_MembersInjector;
import com.selrono.oneapp.developer.DevicePagerExampleFragment;
import com.selrono.oneapp.developer.remoteconfig.RemoteConfigTestingFragment;
import com.selrono.oneapp.developer.remoteconfig.RemoteConfigTestingFragment_MembersInjector;
import com.selrono.oneapp.developer.valuerestorer.ValueRestorerExampleFragment;
import com.selrono.oneapp.developer.valuerestorer.ValueRestorerExampleFragment_MembersInjector;
import com.selrono.oneapp.developer.valuerestorer.ValueRestorerExampleViewModel;
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesFragment;
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesFragment_MembersInjector;
import com.selrono.oneapp.devices.hub.DeleteHubInstructionsFragment;
import com.selrono.oneapp.devices.hub.DeleteHubInstructionsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment;
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsFragment;
import com.selrono.oneapp.devices.settings.DeviceSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpFragment;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.alexa.AlexaSettingsFragment;
import com.selrono.oneapp.devices.settings.bulbtype.BulbTypeFragment;
import com.selrono.oneapp.devices.settings.bulbtype.BulbTypeFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.CameraSettingsFragment;
import com.selrono.oneapp.devices.settings.camera.CameraSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.cloudstorage.CameraCloudStorageFragment;
import com.selrono.oneapp.devices.settings.camera.cloudstorage.CameraCloudStorageFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.detection.CameraDetectionSettingsFragment;
import com.selrono.oneapp.devices.settings.camera.detection.CameraDetectionSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.CameraDetectionScheduleFragment;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.CameraDetectionScheduleFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype.CameraDetectionTypeFragment;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype.CameraDetectionTypeFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype.CameraDetectionTypeViewModel;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.edit.CameraDetectionScheduleEditFragment;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.edit.CameraDetectionScheduleEditFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.sdcard.CameraSdCardFragment;
import com.selrono.oneapp.devices.settings.camera.sdcard.CameraSdCardFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.sdcard.format.CameraSdCardFormatFragment;
import com.selrono.oneapp.devices.settings.camera.sdcard.format.CameraSdCardFormatFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.zone.CameraMotionZoneFragment;
import com.selrono.oneapp.devices.settings.camera.zone.CameraMotionZoneFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.humidity.HumidityFragment;
import com.selrono.oneapp.devices.settings.humidity.HumidityFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.lightringindicator.LightRingIndicatorFragment;
import com.selrono.oneapp.devices.settings.lightringindicator.LightRingIndicatorFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.motion.MotionDetectionFragment;
import com.selrono.oneapp.devices.settings.motion.MotionDetectionFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.motion.deactivation.DeactivationPeriodFragment;
import com.selrono.oneapp.devices.settings.motion.deactivation.DeactivationPeriodFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.motion.schedule.DeviceScheduleFragment;
import com.selrono.oneapp.devices.settings.motion.schedule.DeviceScheduleFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.motion.schedule.edit.EditDeviceScheduleFragment;
import com.selrono.oneapp.devices.settings.motion.schedule.edit.EditDeviceScheduleFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.motion.timeout.TimeoutPeriodFragment;
import com.selrono.oneapp.devices.settings.motion.timeout.TimeoutPeriodFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Singleton-level component. Fragment injection is delegated to the nested FragmentCImpl, which
 * reads activity-level bindings through its parent activity component.
 */
public final class DaggerOneAppApplication_HiltComponents_SingletonC extends OneAppApplication_HiltComponents.SingletonC {

  /**
   * Injects the base fragment services and each screen's view model factory into its fragments.
   */
  private static final class FragmentCImpl extends OneAppApplication_HiltComponents.FragmentC {
    /**
     * Parent activity component. The in-app review service is read from its provider rather than
     * built here, so each fragment gets whatever that activity-level provider returns.
     */
    private final ActivityCImpl activityCImpl;

    /**
     * Handed to ValueRestorerExampleFragment as the provider itself, not a resolved view model, so
     * the fragment decides when and how often to call get(). It must be assigned before
     * injectValueRestorerExampleFragment2 runs, or the fragment receives null.
     */
    private Provider<ValueRestorerExampleViewModel> valueRestorerExampleViewModelProvider;

    /**
     * Every inject method follows the same order: the three BaseFragment services first, then the
     * screen's own factory or provider. It returns the same instance it was given so callers can
     * chain. A new screen should copy this pattern, or its base services stay unset.
     */
    private ThermostatScheduleFragment injectThermostatScheduleFragment2(
        ThermostatScheduleFragment instance) {
      // screenTrackingService() and authRequireService() are called once per injection, not cached
      // in a field here, so each fragment gets the value of that call at injection time.
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      // Resolved with get() at injection time, so the fragment holds the service instance rather
      // than a provider.
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      ThermostatScheduleFragment_MembersInjector.injectFactory(instance, thermostatScheduleViewModelFactory());
      return instance;
    }

    /**
     * This screen injects only the base services and has no view model factory of its own.
     */
    private DevicePagerExampleFragment injectDevicePagerExampleFragment2(
        DevicePagerExampleFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      return instance;
    }

    private RemoteConfigTestingFragment injectRemoteConfigTestingFragment2(
        RemoteConfigTestingFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      RemoteConfigTestingFragment_MembersInjector.injectFactory(instance, remoteConfigTestingViewModelFactory());
      return instance;
    }

    /**
     * Unlike its siblings, this screen receives a Provider<ValueRestorerExampleViewModel> instead
     * of a factory. Replacing it with a factory requires changing the fragment's injected member
     * type too.
     */
    private ValueRestorerExampleFragment injectValueRestorerExampleFragment2(
        ValueRestorerExampleFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // The field is passed unwrapped. Calling get() here would pin a single view model at
      // injection time.
      ValueRestorerExampleFragment_MembersInjector.injectProvider(instance, valueRestorerExampleViewModelProvider);
      return instance;
    }

    private FirmwareUpdatesFragment injectFirmwareUpdatesFragment2(FirmwareUpdatesFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      FirmwareUpdatesFragment_MembersInjector.injectFactory(instance, firmwareUpdatesViewModelFactory());
      return instance;
    }

    private DeleteHubInstructionsFragment injectDeleteHubInstructionsFragment2(
        DeleteHubInstructionsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      DeleteHubInstructionsFragment_MembersInjector.injectFactory(instance, deleteHubInstructionsViewModelFactory());
      return instance;
    }

    /**
     * The wake-up factory is the only member BaseDeviceSettingsFragment adds. Every subclass
     * injector below that calls injectWakeUpFactory must keep doing so, because the base injector
     * is not invoked on their behalf.
     */
    private BaseDeviceSettingsFragment injectBaseDeviceSettingsFragment2(
        BaseDeviceSettingsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // The same deviceSettingsWakeUpViewModelFactory() source feeds both the base-class wake-up
      // slot and DeviceSettingsWakeUpFragment's own factory.
      BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, deviceSettingsWakeUpViewModelFactory());
      return instance;
    }

    /**
     * A BaseDeviceSettingsFragment subtype. It gets the base wake-up factory and then its own
     * factory, so it holds two separate view model factories.
     */
    private DeviceSettingsFragment injectDeviceSettingsFragment2(DeviceSettingsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, deviceSettingsWakeUpViewModelFactory());
      DeviceSettingsFragment_MembersInjector.injectFactory(instance, deviceSettingsViewModelFactory());
      return instance;
    }

    /**
     * Here the wake-up factory is this screen's primary factory, injected through its own
     * injector, not through BaseDeviceSettingsFragment_MembersInjector.
     */
    private DeviceSettingsWakeUpFragment injectDeviceSettingsWakeUpFragment2(
        DeviceSettingsWakeUpFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      DeviceSettingsWakeUpFragment_MembersInjector.injectFactory(instance, deviceSettingsWakeUpViewModelFactory());
      return instance;
    }

    /**
     * Like DevicePagerExampleFragment, this screen gets only the three base services.
     */
    private AlexaSettingsFragment injectAlexaSettingsFragment2(AlexaSettingsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      return instance;
    }

    private BulbTypeFragment injectBulbTypeFragment2(BulbTypeFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      BulbTypeFragment_MembersInjector.injectFactory(instance, bulbTypeViewModelFactory());
      return instance;
    }

    private CameraSettingsFragment injectCameraSettingsFragment2(CameraSettingsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CameraSettingsFragment_MembersInjector.injectFactory(instance, cameraSettingsViewModelFactory());
      return instance;
    }

    private CameraCloudStorageFragment injectCameraCloudStorageFragment2(
        CameraCloudStorageFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CameraCloudStorageFragment_MembersInjector.injectFactory(instance, cameraCloudStorageViewModelFactory());
      return instance;
    }

    private CameraDetectionSettingsFragment injectCameraDetectionSettingsFragment2(
        CameraDetectionSettingsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CameraDetectionSettingsFragment_MembersInjector.injectFactory(instance, cameraDetectionSettingsViewModelFactory());
      return instance;
    }

    private CameraDetectionScheduleFragment injectCameraDetectionScheduleFragment2(
        CameraDetectionScheduleFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CameraDetectionScheduleFragment_MembersInjector.injectFactory(instance, cameraDetectionScheduleViewModelFactory());
      return instance;
    }

    /**
     * The only screen whose factory is built inline with new instead of through a factory method.
     * Every injection creates a fresh CameraDetectionTypeViewModel.Factory, and nothing in the
     * component is passed to it.
     */
    private CameraDetectionTypeFragment injectCameraDetectionTypeFragment2(
        CameraDetectionTypeFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // A new factory object per fragment instance, so no state is shared between two
      // CameraDetectionTypeFragment instances through the factory.
      CameraDetectionTypeFragment_MembersInjector.injectFactory(instance, new CameraDetectionTypeViewModel.Factory());
      return instance;
    }

    private CameraDetectionScheduleEditFragment injectCameraDetectionScheduleEditFragment2(
        CameraDetectionScheduleEditFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CameraDetectionScheduleEditFragment_MembersInjector.injectFactory(instance, cameraDetectionScheduleEditViewModelFactory());
      return instance;
    }

    private CameraSdCardFragment injectCameraSdCardFragment2(CameraSdCardFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CameraSdCardFragment_MembersInjector.injectFactory(instance, cameraSdCardViewModelFactory());
      return instance;
    }

    private CameraSdCardFormatFragment injectCameraSdCardFormatFragment2(
        CameraSdCardFormatFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CameraSdCardFormatFragment_MembersInjector.injectFactory(instance, cameraSdCardFormatViewModelFactory());
      return instance;
    }

    private CameraMotionZoneFragment injectCameraMotionZoneFragment2(CameraMotionZoneFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CameraMotionZoneFragment_MembersInjector.injectFactory(instance, cameraMotionZoneViewModelFactory());
      return instance;
    }

    private HumidityFragment injectHumidityFragment2(HumidityFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      HumidityFragment_MembersInjector.injectFactory(instance, humidityViewModelFactory());
      return instance;
    }

    private LightRingIndicatorFragment injectLightRingIndicatorFragment2(
        LightRingIndicatorFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      LightRingIndicatorFragment_MembersInjector.injectFactory(instance, lightRingIndicatorViewModelFactory());
      return instance;
    }

    /**
     * A BaseDeviceSettingsFragment subtype. The wake-up factory is set before the screen's own
     * factory, matching the superclass-then-subclass order used throughout.
     */
    private MotionDetectionFragment injectMotionDetectionFragment2(MotionDetectionFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, deviceSettingsWakeUpViewModelFactory());
      MotionDetectionFragment_MembersInjector.injectFactory(instance, motionDetectionViewModelFactory());
      return instance;
    }

    /**
     * Same two-factory shape as MotionDetectionFragment: base wake-up factory first, then the
     * deactivation period factory.
     */
    private DeactivationPeriodFragment injectDeactivationPeriodFragment2(
        DeactivationPeriodFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, deviceSettingsWakeUpViewModelFactory());
      DeactivationPeriodFragment_MembersInjector.injectFactory(instance, deactivationPeriodViewModelFactory());
      return instance;
    }

    /**
     * Receives only its own factory, with no wake-up factory call. Any BaseDeviceSettingsFragment
     * member would stay unset for this screen.
     */
    private DeviceScheduleFragment injectDeviceScheduleFragment2(DeviceScheduleFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      DeviceScheduleFragment_MembersInjector.injectFactory(instance, deviceScheduleViewModelFactory());
      return instance;
    }

    /**
     * Unlike DeviceScheduleFragment, this edit screen gets the base wake-up factory in addition to
     * its own factory.
     */
    private EditDeviceScheduleFragment injectEditDeviceScheduleFragment2(
        EditDeviceScheduleFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, deviceSettingsWakeUpViewModelFactory());
      EditDeviceScheduleFragment_MembersInjector.injectFactory(instance, editDeviceScheduleViewModelFactory());
      return instance;
    }

    /**
     * Same base-then-own factory order as the other settings subtypes. Dropping the wake-up line
     * leaves that inherited member unset.
     */
    private TimeoutPeriodFragment injectTimeoutPeriodFragment2(TimeoutPeriodFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, deviceSettingsWakeUpViewModelFactory());
      TimeoutPeriodFragment_MembersInjector.injectFactory(instance, timeoutPeriodViewModelFactory());
      return instance;
    }
  }
}
