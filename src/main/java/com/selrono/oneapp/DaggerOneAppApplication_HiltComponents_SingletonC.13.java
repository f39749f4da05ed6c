package com.selrono.oneapp;

import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.name.DeviceNameFragment;
import com.selrono.oneapp.devices.settings.name.DeviceNameFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.outlet.OutletSettingsFragment;
import com.selrono.oneapp.devices.settings.outlet.OutletSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.pager.DeviceSettingsPagerFragment;
import com.selrono.oneapp.devices.settings.pager.DeviceSettingsPagerFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.sensor.SensorSettingsFragment;
import com.selrono.oneapp.devices.settings.sensor.SensorSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.sensor.ambientlight.AmbientLightLevelFragment;
import com.selrono.oneapp.devices.settings.sensor.ambientlight.AmbientLightLevelFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.sensor.motionsensitivity.MotionSensitivityFragment;
import com.selrono.oneapp.devices.settings.sensor.motionsensitivity.MotionSensitivityFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.thermostat.eco.ThermostatEcoTemperatureFragment;
import com.selrono.oneapp.devices.settings.thermostat.eco.ThermostatEcoTemperatureFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.thermostat.filter.ThermostatFilterReplacementFragment;
import com.selrono.oneapp.devices.settings.thermostat.filter.ThermostatFilterReplacementFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.thermostat.sensors.calibration.ThermostatSensorCalibrationFragment;
import com.selrono.oneapp.devices.settings.thermostat.sensors.calibration.ThermostatSensorCalibrationFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.thermostat.sensors.pager.ThermostatSensorSettingsPagerFragment;
import com.selrono.oneapp.devices.settings.thermostat.sensors.pager.ThermostatSensorSettingsPagerFragment_MembersInjector;
import com.selrono.oneapp.elements.daypicker.DayPickerFragment;
import com.selrono.oneapp.elements.daypicker.DayPickerFragment_MembersInjector;
import com.selrono.oneapp.elements.daypicker.DayPickerViewModel;
import com.selrono.oneapp.elements.webview.WebViewFragment;
import com.selrono.oneapp.elements.webview.WebViewFragment_MembersInjector;
import com.selrono.oneapp.elements.webview.WebViewViewModel;
import com.selrono.oneapp.groups.add.AddGroupFragment;
import com.selrono.oneapp.groups.add.AddGroupFragment_MembersInjector;
import com.selrono.oneapp.groups.list.GroupsListFragment;
import com.selrono.oneapp.groups.list.GroupsListFragment_MembersInjector;
import com.selrono.oneapp.groups.select.SelectGroupFragment;
import com.selrono.oneapp.groups.select.SelectGroupFragment_MembersInjector;
import com.selrono.oneapp.groups.settings.GroupSettingsFragment;
import com.selrono.oneapp.groups.settings.GroupSettingsFragment_MembersInjector;
import com.selrono.oneapp.groups.settings.name.GroupNameFragment;
import com.selrono.oneapp.groups.settings.name.GroupNameFragment_MembersInjector;
import com.selrono.oneapp.home.ErrorFragment;
import com.selrono.oneapp.home.HomeFragment;
import com.selrono.oneapp.home.HomeFragment_MembersInjector;
import com.selrono.oneapp.home.HomeViewModel;
import com.selrono.oneapp.home.devicecontrol.DeviceControlFragment;
import com.selrono.oneapp.home.devicecontrol.DeviceControlFragment_MembersInjector;
import com.selrono.oneapp.home.devicecontrol.StandaloneDeviceControlFragment;
import com.selrono.oneapp.home.devicecontrol.StandaloneDeviceControlFragment_MembersInjector;
import com.selrono.oneapp.home.edit.EditHomeFragment;
import com.selrono.oneapp.home.edit.EditHomeFragment_MembersInjector;
import com.selrono.oneapp.home.edit.name.EditHomeNameFragment;
import com.selrono.oneapp.home.edit.name.EditHomeNameFragment_MembersInjector;
import com.selrono.oneapp.home.edit.photo.EditHomePhotoFragment;
import com.selrono.oneapp.home.edit.photo.EditHomePhotoFragment_MembersInjector;
import com.selrono.oneapp.home.edit.photo.EditHomePhotoViewModel;
import com.selrono.oneapp.home.edit.photo.preview.HomePhotoPreviewFragment;
import com.selrono.oneapp.home.edit.photo.preview.HomePhotoPreviewFragment_MembersInjector;
import com.selrono.oneapp.home.scenes.SceneFragment;
import com.selrono.oneapp.home.scenes.SceneFragment_MembersInjector;
import com.selrono.oneapp.home.scenes.chooseroom.SceneChooseRoomFragment;
import com.selrono.oneapp.home.scenes.devices.SceneDevicesFragment;

import javax.inject.Provider;

/**
 * Application-level component; the nested FragmentCImpl sets the injected members on each fragment
 * type listed here.
 */
public final class DaggerOneAppApplication_HiltComponents_SingletonC extends OneAppApplication_HiltComponents.SingletonC {

  /**
   * Fragment-level component. Every inject method takes the fragment, sets its base BaseFragment
   * members first and its screen-specific members after, and returns the same instance it was
   * given.
   */
  private static final class FragmentCImpl extends OneAppApplication_HiltComponents.FragmentC {

    /**
     * Source of inAppReviewServiceProvider for every inject method below. It is final, so every
     * fragment injected by this component reads from the same activity component.
     */
    private final ActivityCImpl activityCImpl;

    /**
     * Passed to WebViewFragment as a Provider rather than a resolved view model, so the fragment
     * decides when get() is called. It is not final, so it must be assigned before
     * injectWebViewFragment2 runs, or the fragment receives null.
     */
    private Provider<WebViewViewModel> webViewViewModelProvider;

    /**
     * Passed to HomeFragment as a Provider, like webViewViewModelProvider. It must also be
     * assigned before injectHomeFragment2 runs.
     */
    private Provider<HomeViewModel> homeViewModelProvider;

    /**
     * Each screen uses the same three BaseFragment calls in the same order. A new base member has
     * to be added to every inject method here, or some fragments will be left without it.
     */
    private DeviceNameFragment injectDeviceNameFragment2(DeviceNameFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      // The review service is resolved with get() at injection time, so the fragment holds an
      // instance, not the provider. A later change to what the activity provider returns does not
      // reach fragments that are already injected.
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      DeviceNameFragment_MembersInjector.injectFactory(instance, deviceNameViewModelFactory());
      return instance;
    }

    private OutletSettingsFragment injectOutletSettingsFragment2(OutletSettingsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      OutletSettingsFragment_MembersInjector.injectFactory(instance, outletSettingsViewModelFactory());
      return instance;
    }

    /**
     * The pager receives only its own factory. Unlike the sensor screens, it gets no wake-up
     * factory.
     */
    private DeviceSettingsPagerFragment injectDeviceSettingsPagerFragment2(
        DeviceSettingsPagerFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      DeviceSettingsPagerFragment_MembersInjector.injectFactory(instance, deviceSettingsPagerViewModelFactory());
      return instance;
    }

    private SensorSettingsFragment injectSensorSettingsFragment2(SensorSettingsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // The wake-up factory is set through the BaseDeviceSettingsFragment injector. Here only the
      // sensor, ambient light, motion sensitivity, add group and select group screens receive it.
      // Device name, outlet and the two settings pagers do not.
      BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, deviceSettingsWakeUpViewModelFactory());
      SensorSettingsFragment_MembersInjector.injectFactory(instance, sensorSettingsViewModelFactory());
      return instance;
    }

    /**
     * Same member set as SensorSettingsFragment: base members, then the wake-up factory, then its
     * own factory.
     */
    private AmbientLightLevelFragment injectAmbientLightLevelFragment2(
        AmbientLightLevelFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, deviceSettingsWakeUpViewModelFactory());
      AmbientLightLevelFragment_MembersInjector.injectFactory(instance, ambientLightLevelViewModelFactory());
      return instance;
    }

    private MotionSensitivityFragment injectMotionSensitivityFragment2(
        MotionSensitivityFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, deviceSettingsWakeUpViewModelFactory());
      MotionSensitivityFragment_MembersInjector.injectFactory(instance, motionSensitivityViewModelFactory());
      return instance;
    }

    private ThermostatEcoTemperatureFragment injectThermostatEcoTemperatureFragment2(
        ThermostatEcoTemperatureFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // The thermostat screens get no wake-up factory, only base members and their own factory.
      ThermostatEcoTemperatureFragment_MembersInjector.injectFactory(instance, thermostatEcoTemperatureViewModelFactory());
      return instance;
    }

    private ThermostatFilterReplacementFragment injectThermostatFilterReplacementFragment2(
        ThermostatFilterReplacementFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      ThermostatFilterReplacementFragment_MembersInjector.injectFactory(instance, thermostatFilterReplacementViewModelFactory());
      return instance;
    }

    private ThermostatSensorCalibrationFragment injectThermostatSensorCalibrationFragment2(
        ThermostatSensorCalibrationFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      ThermostatSensorCalibrationFragment_MembersInjector.injectFactory(instance, thermostatSensorCalibrationViewModelFactory());
      return instance;
    }

    private ThermostatSensorSettingsPagerFragment injectThermostatSensorSettingsPagerFragment2(
        ThermostatSensorSettingsPagerFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      ThermostatSensorSettingsPagerFragment_MembersInjector.injectFactory(instance, thermostatSensorSettingsPagerViewModelFactory());
      return instance;
    }

    private DayPickerFragment injectDayPickerFragment2(DayPickerFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // A new DayPickerViewModel.Factory is built for each injection with no arguments, so two day
      // pickers never share a factory object.
      DayPickerFragment_MembersInjector.injectFactory(instance, new DayPickerViewModel.Factory());
      return instance;
    }

    private WebViewFragment injectWebViewFragment2(WebViewFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // The Provider itself is stored, not a view model. Each get() the fragment makes goes back
      // to webViewViewModelProvider.
      WebViewFragment_MembersInjector.injectProvider(instance, webViewViewModelProvider);
      return instance;
    }

    /**
     * Lives under groups but is injected like a device settings screen, including the wake-up
     * factory.
     */
    private AddGroupFragment injectAddGroupFragment2(AddGroupFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // Must stay in step with the BaseDeviceSettingsFragment injector, since AddGroupFragment
      // receives a member declared there.
      BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, deviceSettingsWakeUpViewModelFactory());
      AddGroupFragment_MembersInjector.injectFactory(instance, addGroupViewModelFactory());
      return instance;
    }

    private GroupsListFragment injectGroupsListFragment2(GroupsListFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      GroupsListFragment_MembersInjector.injectFactory(instance, groupsListViewModelFactory());
      return instance;
    }

    /**
     * Same shape as AddGroupFragment: base members, then the wake-up factory, then its own
     * factory.
     */
    private SelectGroupFragment injectSelectGroupFragment2(SelectGroupFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      BaseDeviceSettingsFragment_MembersInjector.injectWakeUpFactory(instance, deviceSettingsWakeUpViewModelFactory());
      SelectGroupFragment_MembersInjector.injectFactory(instance, selectGroupViewModelFactory());
      return instance;
    }

    private GroupSettingsFragment injectGroupSettingsFragment2(GroupSettingsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      GroupSettingsFragment_MembersInjector.injectFactory(instance, groupSettingsViewModelFactory());
      return instance;
    }

    private GroupNameFragment injectGroupNameFragment2(GroupNameFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      GroupNameFragment_MembersInjector.injectFactory(instance, groupNameViewModelFactory());
      return instance;
    }

    /**
     * Receives only the base members. It has no view model factory, so it must not depend on one
     * being set.
     */
    private ErrorFragment injectErrorFragment2(ErrorFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // HomeFragment gets the Provider, like WebViewFragment. The view model is only resolved when
      // the fragment calls get().
      HomeFragment_MembersInjector.injectViewModelProvider(instance, homeViewModelProvider);
      return instance;
    }

    private DeviceControlFragment injectDeviceControlFragment2(DeviceControlFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      DeviceControlFragment_MembersInjector.injectFactory(instance, deviceControlViewModelFactory());
      return instance;
    }

    /**
     * Separate from DeviceControlFragment, with its own factory method. Changing one does not
     * affect the other.
     */
    private StandaloneDeviceControlFragment injectStandaloneDeviceControlFragment2(
        StandaloneDeviceControlFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      StandaloneDeviceControlFragment_MembersInjector.injectFactory(instance, standaloneDeviceControlViewModelFactory());
      return instance;
    }

    private EditHomeFragment injectEditHomeFragment2(EditHomeFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      EditHomeFragment_MembersInjector.injectFactory(instance, editHomeViewModelFactory());
      return instance;
    }

    private EditHomeNameFragment injectEditHomeNameFragment2(EditHomeNameFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      EditHomeNameFragment_MembersInjector.injectFactory(instance, editHomeNameViewModelFactory());
      return instance;
    }

    private EditHomePhotoFragment injectEditHomePhotoFragment2(EditHomePhotoFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // Like the day picker, a fresh factory with no dependencies is built for every injected
      // instance.
      EditHomePhotoFragment_MembersInjector.injectFactory(instance, new EditHomePhotoViewModel.Factory());
      return instance;
    }

    /**
     * The preview screen uses its own factory, not the EditHomePhotoViewModel.Factory used by the
     * edit photo screen.
     */
    private HomePhotoPreviewFragment injectHomePhotoPreviewFragment2(
        HomePhotoPreviewFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      HomePhotoPreviewFragment_MembersInjector.injectFactory(instance, homePhotoPreviewViewModelFactory());
      return instance;
    }

    private SceneFragment injectSceneFragment2(SceneFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // sceneEditViewModelFactory() also serves the choose-room and devices scene screens below. A
      // change to it affects all three.
      SceneFragment_MembersInjector.injectFactory(instance, sceneEditViewModelFactory());
      return instance;
    }

    /**
     * Set through SceneFragment's injector with the same factory method as SceneFragment. A
     * separate factory for this screen would need its own injector call here.
     */
    private SceneChooseRoomFragment injectSceneChooseRoomFragment2(
        SceneChooseRoomFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // Shares the SceneFragment factory member and source with the other scene screens.
      SceneFragment_MembersInjector.injectFactory(instance, sceneEditViewModelFactory());
      return instance;
    }

    /**
     * Injected exactly like SceneFragment and SceneChooseRoomFragment: base members, then
     * sceneEditViewModelFactory() through SceneFragment's injector.
     */
    private SceneDevicesFragment injectSceneDevicesFragment2(SceneDevicesFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // Third use of the shared scene factory. Keep it in step with the two scene screens above.
      SceneFragment_MembersInjector.injectFactory(instance, sceneEditViewModelFactory());
      return instance;
    }
  }
}
