package com.selrono.oneapp;

import com.selrono.oneapp.control.lighting.favorites.ColorFavoriteViewModel;
import com.selrono.oneapp.control.thermostat.ThermostatControlViewModel;
import com.selrono.oneapp.control.thermostat.climate.ThermostatHoldsViewModel;
import com.selrono.oneapp.control.thermostat.history.ThermostatHistoryViewModel;
import com.selrono.oneapp.control.thermostat.schedule.EditThermostatScheduleSetpointViewModel;
import com.selrono.oneapp.control.thermostat.schedule.ThermostatScheduleViewModel;
import com.selrono.oneapp.developer.remoteconfig.RemoteConfigTestingViewModel;
import com.selrono.oneapp.devices.hub.DeleteHubInstructionsViewModel;
import com.selrono.oneapp.devices.settings.DeviceSettingsViewModel;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpViewModel;
import com.selrono.oneapp.devices.settings.bulbtype.BulbTypeViewModel;
import com.selrono.oneapp.devices.settings.camera.CameraSettingsMapper;
import com.selrono.oneapp.devices.settings.camera.CameraSettingsViewModel;
import com.selrono.oneapp.devices.settings.camera.cloudstorage.CameraCloudStorageViewModel;
import com.selrono.oneapp.devices.settings.camera.detection.CameraDetectionSettingsMapper;
import com.selrono.oneapp.devices.settings.camera.detection.CameraDetectionSettingsViewModel;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.CameraDetectionScheduleViewModel;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.edit.CameraDetectionScheduleEditViewModel;
import com.selrono.oneapp.devices.settings.camera.sdcard.CameraSdCardViewModel;
import com.selrono.oneapp.devices.settings.camera.sdcard.format.CameraSdCardFormatViewModel;
import com.selrono.oneapp.devices.settings.camera.zone.CameraMotionZoneViewModel;
import com.selrono.oneapp.devices.settings.humidity.HumidityViewModel;
import com.selrono.oneapp.devices.settings.items.DeviceSettingsMapper;
import com.selrono.oneapp.devices.settings.lightringindicator.LightRingIndicatorViewModel;
import com.selrono.oneapp.devices.settings.motion.MotionDetectionViewModel;
import com.selrono.oneapp.devices.settings.motion.deactivation.DeactivationPeriodViewModel;
import com.selrono.oneapp.devices.settings.motion.items.MotionDetectionSettingsMapper;
import com.selrono.oneapp.devices.settings.motion.schedule.DeviceScheduleViewModel;
import com.selrono.oneapp.devices.settings.motion.schedule.edit.EditDeviceScheduleViewModel;
import com.selrono.oneapp.devices.settings.motion.timeout.TimeoutPeriodViewModel;
import com.selrono.oneapp.devices.settings.name.DeviceNameViewModel;
import com.selrono.oneapp.devices.settings.outlet.OutletSettingsMapper;
import com.selrono.oneapp.devices.settings.outlet.OutletSettingsViewModel;
import com.selrono.oneapp.devices.settings.pager.DeviceSettingsPagerViewModel;
import com.selrono.oneapp.devices.settings.sensor.SensorSettingsViewModel;
import com.selrono.oneapp.devices.settings.sensor.ambientlight.AmbientLightLevelViewModel;
import com.selrono.oneapp.devices.settings.sensor.items.SensorSettingsMapper;
import com.selrono.oneapp.devices.settings.sensor.motionsensitivity.MotionSensitivityViewModel;
import com.selrono.oneapp.devices.settings.thermostat.eco.ThermostatEcoTemperatureViewModel;
import com.selrono.oneapp.devices.settings.thermostat.filter.ThermostatFilterReplacementViewModel;
import com.selrono.oneapp.devices.settings.thermostat.sensors.calibration.ThermostatSensorCalibrationViewModel;
import com.selrono.oneapp.devices.settings.thermostat.sensors.pager.ThermostatSensorSettingsPagerViewModel;
import com.selrono.oneapp.di.CommonModule_ProvideAppDispatchersFactory;
import com.selrono.oneapp.domain.amazon.AmazonAccessTokenUseCase;
import com.selrono.oneapp.domain.colors.DeleteColorFavoriteUseCase;
import com.selrono.oneapp.domain.devices.ObserveDeviceTimeUseCase;
import com.selrono.oneapp.domain.devices.ValidateMotionSensorScheduleUpdateUseCase;
import com.selrono.oneapp.domain.devices.thermostat.ClearDailyThermostatScheduleUseCase;
import com.selrono.oneapp.domain.devices.thermostat.ClearWeeklyThermostatScheduleUseCase;
import com.selrono.oneapp.domain.devices.thermostat.ObserveThermostatModeScheduleUseCase;
import com.selrono.oneapp.domain.devices.thermostat.ObserveThermostatScheduleUseCase;
import com.selrono.oneapp.domain.devices.thermostat.UpdateThermostatScheduleUseCase;
import com.selrono.oneapp.domain.devices.thermostat.history.FetchThermostatWorkHistoryUseCase;
import com.selrono.oneapp.domain.groups.AddGroupUseCase;
import com.selrono.oneapp.domain.groups.DeleteGroupUseCase;
import com.selrono.oneapp.domain.groups.ObserveGroupUseCase;
import com.selrono.oneapp.domain.groups.RenameGroupUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserLocationUseCase;
import com.selrono.oneapp.domain.settings.FetchRemoteConfigUseCase;
import com.selrono.oneapp.domain.settings.FetchRemoteTestValueUseCase;
import com.selrono.oneapp.groups.add.AddGroupViewModel;
import com.selrono.oneapp.groups.list.GroupsListViewModel;
import com.selrono.oneapp.groups.select.SelectGroupViewModel;
import com.selrono.oneapp.groups.settings.GroupSettingsViewModel;
import com.selrono.oneapp.groups.settings.name.GroupNameViewModel;

/**
 * Application-wide component for the dependency graph. Shared dependencies are reached through its
 * provider fields and accessor methods. Narrower components such as FragmentCImpl call back into
 * it through a singletonC reference.
 */
public final class DaggerOneAppApplication_HiltComponents_SingletonC extends OneAppApplication_HiltComponents.SingletonC {
  /**
   * A self-reference, so the component's own code can reach shared members through singletonC just
   * as the nested components do.
   */
  private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Fragment-level component. None of its methods cache their result. Each call builds a new use
   * case or ViewModel factory, so two factories never share a use case instance. Anything that
   * must be shared, such as repositories, the error interceptor and dispatchers, is obtained from
   * singletonC.
   */
  private static final class FragmentCImpl extends OneAppApplication_HiltComponents.FragmentC {
    /**
     * This is a static nested class, so it has no implicit link to the enclosing component. Every
     * repository and provider lookup goes through this field, and it must be set before any
     * factory method runs.
     */
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    /**
     * The observe and delete use cases are built separately for this factory. Deleting a favorite
     * changes the observed list only through whatever repository they both reach.
     */
    private ColorFavoriteViewModel.Factory colorFavoriteViewModelFactory() {
      return new ColorFavoriteViewModel.Factory(observeColorFavoritesUseCase(), deleteColorFavoriteUseCase());
    }

    /**
     * Reads from the same routing thermostat schedule repository as the observe, update and clear
     * schedule use cases below. Mode and schedule data therefore come from one source.
     */
    private ObserveThermostatModeScheduleUseCase observeThermostatModeScheduleUseCase() {
      return new ObserveThermostatModeScheduleUseCase(singletonC.routingThermostatScheduleRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    /**
     * Besides the device repository, this also takes the user settings repository. Constructor
     * arguments are positional, so the order repository, settings, interceptor, dispatchers must
     * match the use case's constructor.
     */
    private ObserveDeviceTimeUseCase observeDeviceTimeUseCase() {
      return new ObserveDeviceTimeUseCase(singletonC.deviceRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    /**
     * A fresh mode-schedule use case and a fresh device-time use case are built for every factory
     * requested here.
     */
    private ThermostatControlViewModel.Factory thermostatControlViewModelFactory() {
      return new ThermostatControlViewModel.Factory(observeDevicesUseCase(), sendDeviceCommandUseCase(), observeThermostatModeScheduleUseCase(), observeDeviceTimeUseCase());
    }

    private ThermostatHoldsViewModel.Factory thermostatHoldsViewModelFactory() {
      return new ThermostatHoldsViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase());
    }

    private FetchThermostatWorkHistoryUseCase fetchThermostatWorkHistoryUseCase() {
      return new FetchThermostatWorkHistoryUseCase(singletonC.thermostatHistoryRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ThermostatHistoryViewModel.Factory thermostatHistoryViewModelFactory() {
      return new ThermostatHistoryViewModel.Factory(fetchThermostatWorkHistoryUseCase());
    }

    /**
     * Observe, update, clear-daily and clear-weekly all take the routing schedule repository, the
     * error interceptor and the app dispatchers, in that order. Changing one constructor signature
     * means changing all four call sites.
     */
    private ObserveThermostatScheduleUseCase observeThermostatScheduleUseCase() {
      return new ObserveThermostatScheduleUseCase(singletonC.routingThermostatScheduleRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private UpdateThermostatScheduleUseCase updateThermostatScheduleUseCase() {
      return new UpdateThermostatScheduleUseCase(singletonC.routingThermostatScheduleRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    /**
     * The setpoint editor gets its own observe and update instances, separate from those given to
     * ThermostatScheduleViewModel. Edits made here reach the schedule screen only through the
     * shared repository.
     */
    private EditThermostatScheduleSetpointViewModel.Factory editThermostatScheduleSetpointViewModelFactory(
        ) {
      return new EditThermostatScheduleSetpointViewModel.Factory(observeDeviceUseCase(), observeThermostatScheduleUseCase(), updateThermostatScheduleUseCase());
    }

    private ClearDailyThermostatScheduleUseCase clearDailyThermostatScheduleUseCase() {
      return new ClearDailyThermostatScheduleUseCase(singletonC.routingThermostatScheduleRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ClearWeeklyThermostatScheduleUseCase clearWeeklyThermostatScheduleUseCase() {
      return new ClearWeeklyThermostatScheduleUseCase(singletonC.routingThermostatScheduleRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    /**
     * Five use cases are passed by position. Observe comes first, then clear-daily and
     * clear-weekly, with update last. Swapping two of the same shape would not compile only if
     * their types differ, which they do here.
     */
    private ThermostatScheduleViewModel.Factory thermostatScheduleViewModelFactory() {
      return new ThermostatScheduleViewModel.Factory(observeDeviceUseCase(), observeThermostatScheduleUseCase(), clearDailyThermostatScheduleUseCase(), clearWeeklyThermostatScheduleUseCase(), updateThermostatScheduleUseCase());
    }

    /**
     * Both remote-config use cases read the same Firebase remote config repository provider. A
     * test value and the full config therefore come from one config source.
     */
    private FetchRemoteTestValueUseCase fetchRemoteTestValueUseCase() {
      return new FetchRemoteTestValueUseCase(singletonC.firebaseRemoteConfigRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private FetchRemoteConfigUseCase fetchRemoteConfigUseCase() {
      return new FetchRemoteConfigUseCase(singletonC.firebaseRemoteConfigRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private RemoteConfigTestingViewModel.Factory remoteConfigTestingViewModelFactory() {
      return new RemoteConfigTestingViewModel.Factory(fetchRemoteTestValueUseCase(), fetchRemoteConfigUseCase());
    }

    private ObserveUserLocationUseCase observeUserLocationUseCase() {
      return new ObserveUserLocationUseCase(singletonC.locationRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private DeleteHubInstructionsViewModel.Factory deleteHubInstructionsViewModelFactory() {
      return new DeleteHubInstructionsViewModel.Factory(observeDeviceUseCase(), observeUserLocationUseCase());
    }

    private DeviceSettingsWakeUpViewModel.Factory deviceSettingsWakeUpViewModelFactory() {
      return new DeviceSettingsWakeUpViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase());
    }

    /**
     * Unlike the other use cases here, this constructor takes dispatchers before the error
     * interceptor. Keep this order if the arguments are reordered elsewhere.
     */
    private AmazonAccessTokenUseCase amazonAccessTokenUseCase() {
      return new AmazonAccessTokenUseCase(singletonC.amazonRepository(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers(), singletonC.broadcastingErrorInterceptorProvider.get());
    }

    private DeviceSettingsViewModel.Factory deviceSettingsViewModelFactory() {
      // The mapper has a no-argument constructor and is created new per factory. Giving it
      // dependencies would require wiring it like the use cases.
      return new DeviceSettingsViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase(), amazonAccessTokenUseCase(), new DeviceSettingsMapper());
    }

    private BulbTypeViewModel.Factory bulbTypeViewModelFactory() {
      return new BulbTypeViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase());
    }

    private CameraSettingsViewModel.Factory cameraSettingsViewModelFactory() {
      // Video quality has its own observe and update use cases, separate from the device command
      // path. The camera mapper is created per factory like the other mappers.
      return new CameraSettingsViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase(), new CameraSettingsMapper(), observePreferredVideoQualityUseCase(), updatePreferredVideoQualityUseCase());
    }

    private CameraCloudStorageViewModel.Factory cameraCloudStorageViewModelFactory() {
      return new CameraCloudStorageViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase());
    }

    private CameraDetectionSettingsViewModel.Factory cameraDetectionSettingsViewModelFactory() {
      return new CameraDetectionSettingsViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase(), new CameraDetectionSettingsMapper());
    }

    private CameraDetectionScheduleViewModel.Factory cameraDetectionScheduleViewModelFactory() {
      return new CameraDetectionScheduleViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase());
    }

    private CameraDetectionScheduleEditViewModel.Factory cameraDetectionScheduleEditViewModelFactory(
        ) {
      // The order here is send-command first, then observe-device. This is the reverse of the
      // sibling camera factories, and it must match this Factory's constructor.
      return new CameraDetectionScheduleEditViewModel.Factory(sendDeviceCommandUseCase(), observeDeviceUseCase());
    }

    private CameraSdCardViewModel.Factory cameraSdCardViewModelFactory() {
      return new CameraSdCardViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase());
    }

    private CameraSdCardFormatViewModel.Factory cameraSdCardFormatViewModelFactory() {
      return new CameraSdCardFormatViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase());
    }

    private CameraMotionZoneViewModel.Factory cameraMotionZoneViewModelFactory() {
      return new CameraMotionZoneViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase());
    }

    private HumidityViewModel.Factory humidityViewModelFactory() {
      return new HumidityViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase());
    }

    private LightRingIndicatorViewModel.Factory lightRingIndicatorViewModelFactory() {
      return new LightRingIndicatorViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase());
    }

    private MotionDetectionViewModel.Factory motionDetectionViewModelFactory() {
      // Only observation and a mapper are supplied, with no command use case. Sending commands
      // from this screen would need a new constructor argument and wiring here.
      return new MotionDetectionViewModel.Factory(observeDeviceUseCase(), new MotionDetectionSettingsMapper());
    }

    private DeactivationPeriodViewModel.Factory deactivationPeriodViewModelFactory() {
      return new DeactivationPeriodViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase());
    }

    private DeviceScheduleViewModel.Factory deviceScheduleViewModelFactory() {
      return new DeviceScheduleViewModel.Factory(observeDeviceUseCase());
    }

    /**
     * Built on the same device repository accessor as the device-time use case. Schedule
     * validation and device observation therefore see the same device data.
     */
    private ValidateMotionSensorScheduleUpdateUseCase validateMotionSensorScheduleUpdateUseCase(
        ) {
      return new ValidateMotionSensorScheduleUpdateUseCase(singletonC.deviceRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private EditDeviceScheduleViewModel.Factory editDeviceScheduleViewModelFactory() {
      // Validation is a separate use case from sending the command. The factory receives both, so
      // a schedule change can be checked before it is sent.
      return new EditDeviceScheduleViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase(), validateMotionSensorScheduleUpdateUseCase());
    }

    private TimeoutPeriodViewModel.Factory timeoutPeriodViewModelFactory() {
      return new TimeoutPeriodViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase());
    }

    private DeviceNameViewModel.Factory deviceNameViewModelFactory() {
      // Takes both single-device and all-devices observation alongside the command use case.
      return new DeviceNameViewModel.Factory(observeDeviceUseCase(), observeAllDevicesUseCase(), sendDeviceCommandUseCase());
    }

    private OutletSettingsViewModel.Factory outletSettingsViewModelFactory() {
      return new OutletSettingsViewModel.Factory(observeDeviceUseCase(), new OutletSettingsMapper());
    }

    private DeviceSettingsPagerViewModel.Factory deviceSettingsPagerViewModelFactory() {
      return new DeviceSettingsPagerViewModel.Factory(observeDevicesUseCase(), sendDeviceCommandUseCase());
    }

    private SensorSettingsViewModel.Factory sensorSettingsViewModelFactory() {
      return new SensorSettingsViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase(), new SensorSettingsMapper());
    }

    private AmbientLightLevelViewModel.Factory ambientLightLevelViewModelFactory() {
      return new AmbientLightLevelViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase());
    }

    private MotionSensitivityViewModel.Factory motionSensitivityViewModelFactory() {
      return new MotionSensitivityViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase());
    }

    private ThermostatEcoTemperatureViewModel.Factory thermostatEcoTemperatureViewModelFactory() {
      return new ThermostatEcoTemperatureViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase());
    }

    private ThermostatFilterReplacementViewModel.Factory thermostatFilterReplacementViewModelFactory(
        ) {
      return new ThermostatFilterReplacementViewModel.Factory(observeDeviceUseCase());
    }

    private ThermostatSensorCalibrationViewModel.Factory thermostatSensorCalibrationViewModelFactory(
        ) {
      return new ThermostatSensorCalibrationViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase());
    }

    private ThermostatSensorSettingsPagerViewModel.Factory thermostatSensorSettingsPagerViewModelFactory(
        ) {
      return new ThermostatSensorSettingsPagerViewModel.Factory(observeDeviceUseCase());
    }

    private DeleteColorFavoriteUseCase deleteColorFavoriteUseCase() {
      return new DeleteColorFavoriteUseCase(singletonC.colorFavoriteRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    /**
     * Add, observe-one and rename group use cases all take the group repository, then user
     * settings, interceptor and dispatchers, in that order.
     */
    private AddGroupUseCase addGroupUseCase() {
      return new AddGroupUseCase(singletonC.groupRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private AddGroupViewModel.Factory addGroupViewModelFactory() {
      // The add-group factory also gets the command use case, alongside adding and observing
      // groups.
      return new AddGroupViewModel.Factory(addGroupUseCase(), observeGroupsUseCase(), sendDeviceCommandUseCase());
    }

    private GroupsListViewModel.Factory groupsListViewModelFactory() {
      return new GroupsListViewModel.Factory(observeGroupsUseCase());
    }

    private SelectGroupViewModel.Factory selectGroupViewModelFactory() {
      return new SelectGroupViewModel.Factory(observeGroupsUseCase(), sendDeviceCommandUseCase());
    }

    private ObserveGroupUseCase observeGroupUseCase() {
      return new ObserveGroupUseCase(singletonC.groupRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    /**
     * Deletion additionally needs the image repository, passed third between user settings and the
     * interceptor. This is the only group use case here that takes it.
     */
    private DeleteGroupUseCase deleteGroupUseCase() {
      return new DeleteGroupUseCase(singletonC.groupRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.imageRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    /**
     * The settings factory combines one observed group, all observed devices and deletion. Each is
     * freshly built for this call.
     */
    private GroupSettingsViewModel.Factory groupSettingsViewModelFactory() {
      return new GroupSettingsViewModel.Factory(observeGroupUseCase(), observeDevicesUseCase(), deleteGroupUseCase());
    }

    private RenameGroupUseCase renameGroupUseCase() {
      return new RenameGroupUseCase(singletonC.groupRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private GroupNameViewModel.Factory groupNameViewModelFactory() {
      // Renaming receives both the single group and the full group list, each from its own observe
      // use case instance.
      return new GroupNameViewModel.Factory(observeGroupUseCase(), observeGroupsUseCase(), renameGroupUseCase());
    }
  }
}
