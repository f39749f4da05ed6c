/*
 * Builds GEDeviceDataSource objects for Dagger from twenty-six providers. They cover the location,
 * component, connection, room and group data sources, the DeviceService, ThermostatService,
 * MotionSensorService and GroupService services, the device and error mappers, and a row of
 * mappers for switch, sensor, schedule, fan and thermostat values. The constructor only stores the
 * providers, and nothing is resolved until get() runs. get() takes one value from each provider
 * and passes them to newInstance, the only place in this class that calls the GEDeviceDataSource
 * constructor. create() is the static entry point that wraps a set of providers in a new factory,
 * and newInstance can also be called on its own with finished objects; all three paths share one
 * argument order, which must match the GEDeviceDataSource constructor position by position.
 */
package com.selrono.oneapp.data.devices.ge;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService;
import com.zalnorel.cbygekit.services.groups.GroupService;
import com.zalnorel.cbygekit.services.motionSensor.MotionSensorService;
import com.selrono.oneapp.data.devices.ge.mappers.AmbientLightLevelToGELightSensorSensitivityMapper;
import com.selrono.oneapp.data.devices.ge.mappers.BulbTypeToGEHardwareLoadTypeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.DeviceToSettingsRestrictionsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.FanModeToGEFanModeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.FanRunTimeToGEFanRunTimeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.FanSpeedToGEFanSpeedMapper;
import com.selrono.oneapp.data.devices.ge.mappers.LightRingIndicatorModeToLEDIndicatorModeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.MotionSensitivityLevelToGEMotionSensorSensitivityMapper;
import com.selrono.oneapp.data.devices.ge.mappers.MotionSensorScheduleItemToGESensorSchedule2ItemMapper;
import com.selrono.oneapp.data.devices.ge.mappers.MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper;
import com.selrono.oneapp.data.devices.ge.mappers.TemperatureToGETemperatureMapper;
import com.selrono.oneapp.data.devices.ge.mappers.TemperatureUnitToGETemperatureUnitMapper;
import com.selrono.oneapp.data.devices.ge.mappers.ThermostatHoldStatusToGEThermostatRunModeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.ThermostatModeToGEThermostatModeMapper;
import com.selrono.oneapp.data.errors.GEErrorMapper;
import com.selrono.oneapp.data.groups.ge.GEGroupDataSource;
import com.selrono.oneapp.data.locations.ge.GELocationDataSource;
import com.selrono.oneapp.data.rooms.ge.GERoomDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Factory<GEDeviceDataSource>, its job is to answer get(); the class holds no state besides
 * the final provider references fixed in the constructor, so one factory can serve any number of
 * get() calls.
 */
public final class GEDeviceDataSource_Factory implements Factory<GEDeviceDataSource> {
  /**
   * Every field holds a Provider rather than the dependency itself, which defers obtaining each
   * dependency to get() and repeats the lookup on every call to it.
   */
  private final Provider<GELocationDataSource> locationDataSourceProvider;

  private final Provider<GEDeviceComponentsDataSource> deviceComponentsDataSourceProvider;

  private final Provider<GEDeviceConnectionDataSource> deviceConnectionDataSourceProvider;

  private final Provider<GERoomDataSource> roomDataSourceProvider;

  private final Provider<GEGroupDataSource> groupDataSourceProvider;

  /**
   * DeviceService, ThermostatService, MotionSensorService and GroupService come from an external
   * services package, while the data sources and mappers around them live in this app's own data
   * packages.
   */
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<ThermostatService> thermostatServiceProvider;

  private final Provider<MotionSensorService> motionSensorServiceProvider;

  /**
   * Named roomServiceProvider but typed Provider<GroupService>; whatever it yields reaches
   * GEDeviceDataSource as the ninth argument, called roomService in newInstance.
   */
  private final Provider<GroupService> roomServiceProvider;

  /**
   * Supplies the GEDeviceToDeviceMapper; if GEDeviceToDeviceMapper_Factory backs this provider,
   * each lookup here builds a new mapper through that factory's newInstance.
   */
  private final Provider<GEDeviceToDeviceMapper> deviceMapperProvider;

  private final Provider<GEErrorMapper> errorMapperProvider;

  private final Provider<BulbTypeToGEHardwareLoadTypeMapper> switchLoadTypeTypeMapperProvider;

  /**
   * This provider and ledIndicatorModeMapperProvider share the type
   * LightRingIndicatorModeToLEDIndicatorModeMapper, so the compiler cannot detect if they are
   * swapped. They must stay thirteenth and fourteenth, switch first and LED second, in the
   * constructor, in get(), in create() and in newInstance(), or each value silently reaches the
   * other parameter.
   */
  private final Provider<LightRingIndicatorModeToLEDIndicatorModeMapper> switchLightRingIndicatorModeMapperProvider;

  private final Provider<LightRingIndicatorModeToLEDIndicatorModeMapper> ledIndicatorModeMapperProvider;

  private final Provider<MotionSensitivityLevelToGEMotionSensorSensitivityMapper> motionSensorSensitivityMapperProvider;

  private final Provider<AmbientLightLevelToGELightSensorSensitivityMapper> lightSensorSensitivityMapperProvider;

  private final Provider<MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper> scheduleTimeSlotMapperProvider;

  private final Provider<MotionSensorScheduleItemToGESensorSchedule2ItemMapper> sensorSchedule2ItemMapperProvider;

  /**
   * DeviceToSettingsRestrictionsMapper sits between the sensor schedule mappers and the fan and
   * thermostat mappers in the argument order; a new dependency has to be added at the matching
   * position in every parameter and argument list in this class.
   */
  private final Provider<DeviceToSettingsRestrictionsMapper> deviceToSettingsRestrictionsMapperProvider;

  private final Provider<FanSpeedToGEFanSpeedMapper> fanSpeedMapperProvider;

  private final Provider<TemperatureToGETemperatureMapper> temperatureToGETemperatureMapperProvider;

  private final Provider<ThermostatModeToGEThermostatModeMapper> thermostatModeToGEThermostatModeMapperProvider;

  private final Provider<FanModeToGEFanModeMapper> fanModeToGEFanModeMapperProvider;

  private final Provider<FanRunTimeToGEFanRunTimeMapper> fanRunTimeToGEFanRunTimeMapperProvider;

  private final Provider<ThermostatHoldStatusToGEThermostatRunModeMapper> holdStatusToGEThermostatRunModeMapperProvider;

  /**
   * Last in every argument list, so it lines up with the final GEDeviceDataSource constructor
   * parameter.
   */
  private final Provider<TemperatureUnitToGETemperatureUnitMapper> temperatureUnitMapperProvider;

  /**
   * Takes the 26 providers in the same order that create() and newInstance() use and stores them
   * unchanged. No provider is queried here, so building the factory creates none of the
   * dependencies. A null provider is accepted at this point and only shows up as a
   * NullPointerException when get() calls it.
   */
  public GEDeviceDataSource_Factory(Provider<GELocationDataSource> locationDataSourceProvider,
      Provider<GEDeviceComponentsDataSource> deviceComponentsDataSourceProvider,
      Provider<GEDeviceConnectionDataSource> deviceConnectionDataSourceProvider,
      Provider<GERoomDataSource> roomDataSourceProvider,
      Provider<GEGroupDataSource> groupDataSourceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<ThermostatService> thermostatServiceProvider,
      Provider<MotionSensorService> motionSensorServiceProvider,
      Provider<GroupService> roomServiceProvider,
      Provider<GEDeviceToDeviceMapper> deviceMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider,
      Provider<BulbTypeToGEHardwareLoadTypeMapper> switchLoadTypeTypeMapperProvider,
      Provider<LightRingIndicatorModeToLEDIndicatorModeMapper> switchLightRingIndicatorModeMapperProvider,
      Provider<LightRingIndicatorModeToLEDIndicatorModeMapper> ledIndicatorModeMapperProvider,
      Provider<MotionSensitivityLevelToGEMotionSensorSensitivityMapper> motionSensorSensitivityMapperProvider,
      Provider<AmbientLightLevelToGELightSensorSensitivityMapper> lightSensorSensitivityMapperProvider,
      Provider<MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper> scheduleTimeSlotMapperProvider,
      Provider<MotionSensorScheduleItemToGESensorSchedule2ItemMapper> sensorSchedule2ItemMapperProvider,
      Provider<DeviceToSettingsRestrictionsMapper> deviceToSettingsRestrictionsMapperProvider,
      Provider<FanSpeedToGEFanSpeedMapper> fanSpeedMapperProvider,
      Provider<TemperatureToGETemperatureMapper> temperatureToGETemperatureMapperProvider,
      Provider<ThermostatModeToGEThermostatModeMapper> thermostatModeToGEThermostatModeMapperProvider,
      Provider<FanModeToGEFanModeMapper> fanModeToGEFanModeMapperProvider,
      Provider<FanRunTimeToGEFanRunTimeMapper> fanRunTimeToGEFanRunTimeMapperProvider,
      Provider<ThermostatHoldStatusToGEThermostatRunModeMapper> holdStatusToGEThermostatRunModeMapperProvider,
      Provider<TemperatureUnitToGETemperatureUnitMapper> temperatureUnitMapperProvider) {
    this.locationDataSourceProvider = locationDataSourceProvider;
    this.deviceComponentsDataSourceProvider = deviceComponentsDataSourceProvider;
    this.deviceConnectionDataSourceProvider = deviceConnectionDataSourceProvider;
    this.roomDataSourceProvider = roomDataSourceProvider;
    this.groupDataSourceProvider = groupDataSourceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.thermostatServiceProvider = thermostatServiceProvider;
    this.motionSensorServiceProvider = motionSensorServiceProvider;
    this.roomServiceProvider = roomServiceProvider;
    this.deviceMapperProvider = deviceMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.switchLoadTypeTypeMapperProvider = switchLoadTypeTypeMapperProvider;
    this.switchLightRingIndicatorModeMapperProvider = switchLightRingIndicatorModeMapperProvider;
    this.ledIndicatorModeMapperProvider = ledIndicatorModeMapperProvider;
    this.motionSensorSensitivityMapperProvider = motionSensorSensitivityMapperProvider;
    this.lightSensorSensitivityMapperProvider = lightSensorSensitivityMapperProvider;
    this.scheduleTimeSlotMapperProvider = scheduleTimeSlotMapperProvider;
    this.sensorSchedule2ItemMapperProvider = sensorSchedule2ItemMapperProvider;
    this.deviceToSettingsRestrictionsMapperProvider = deviceToSettingsRestrictionsMapperProvider;
    this.fanSpeedMapperProvider = fanSpeedMapperProvider;
    this.temperatureToGETemperatureMapperProvider = temperatureToGETemperatureMapperProvider;
    this.thermostatModeToGEThermostatModeMapperProvider = thermostatModeToGEThermostatModeMapperProvider;
    this.fanModeToGEFanModeMapperProvider = fanModeToGEFanModeMapperProvider;
    this.fanRunTimeToGEFanRunTimeMapperProvider = fanRunTimeToGEFanRunTimeMapperProvider;
    this.holdStatusToGEThermostatRunModeMapperProvider = holdStatusToGEThermostatRunModeMapperProvider;
    this.temperatureUnitMapperProvider = temperatureUnitMapperProvider;
  }

  /**
   * Calls each provider's get() exactly once, left to right as Java evaluates arguments, and hands
   * the results to newInstance, so every call yields a new GEDeviceDataSource. Whether its
   * dependencies are shared with earlier results depends on how each provider is scoped, not on
   * this method. If one provider throws, the providers after it are not called and no data source
   * is built.
   */
  @Override
  public GEDeviceDataSource get() {
    return newInstance(locationDataSourceProvider.get(), deviceComponentsDataSourceProvider.get(), deviceConnectionDataSourceProvider.get(), roomDataSourceProvider.get(), groupDataSourceProvider.get(), deviceServiceProvider.get(), thermostatServiceProvider.get(), motionSensorServiceProvider.get(), roomServiceProvider.get(), deviceMapperProvider.get(), errorMapperProvider.get(), switchLoadTypeTypeMapperProvider.get(), switchLightRingIndicatorModeMapperProvider.get(), ledIndicatorModeMapperProvider.get(), motionSensorSensitivityMapperProvider.get(), lightSensorSensitivityMapperProvider.get(), scheduleTimeSlotMapperProvider.get(), sensorSchedule2ItemMapperProvider.get(), deviceToSettingsRestrictionsMapperProvider.get(), fanSpeedMapperProvider.get(), temperatureToGETemperatureMapperProvider.get(), thermostatModeToGEThermostatModeMapperProvider.get(), fanModeToGEFanModeMapperProvider.get(), fanRunTimeToGEFanRunTimeMapperProvider.get(), holdStatusToGEThermostatRunModeMapperProvider.get(), temperatureUnitMapperProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory. Unlike the no-argument
   * factories in this package, it keeps no shared holder instance, so each call returns a distinct
   * factory object.
   */
  public static GEDeviceDataSource_Factory create(
      Provider<GELocationDataSource> locationDataSourceProvider,
      Provider<GEDeviceComponentsDataSource> deviceComponentsDataSourceProvider,
      Provider<GEDeviceConnectionDataSource> deviceConnectionDataSourceProvider,
      Provider<GERoomDataSource> roomDataSourceProvider,
      Provider<GEGroupDataSource> groupDataSourceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<ThermostatService> thermostatServiceProvider,
      Provider<MotionSensorService> motionSensorServiceProvider,
      Provider<GroupService> roomServiceProvider,
      Provider<GEDeviceToDeviceMapper> deviceMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider,
      Provider<BulbTypeToGEHardwareLoadTypeMapper> switchLoadTypeTypeMapperProvider,
      Provider<LightRingIndicatorModeToLEDIndicatorModeMapper> switchLightRingIndicatorModeMapperProvider,
      Provider<LightRingIndicatorModeToLEDIndicatorModeMapper> ledIndicatorModeMapperProvider,
      Provider<MotionSensitivityLevelToGEMotionSensorSensitivityMapper> motionSensorSensitivityMapperProvider,
      Provider<AmbientLightLevelToGELightSensorSensitivityMapper> lightSensorSensitivityMapperProvider,
      Provider<MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper> scheduleTimeSlotMapperProvider,
      Provider<MotionSensorScheduleItemToGESensorSchedule2ItemMapper> sensorSchedule2ItemMapperProvider,
      Provider<DeviceToSettingsRestrictionsMapper> deviceToSettingsRestrictionsMapperProvider,
      Provider<FanSpeedToGEFanSpeedMapper> fanSpeedMapperProvider,
      Provider<TemperatureToGETemperatureMapper> temperatureToGETemperatureMapperProvider,
      Provider<ThermostatModeToGEThermostatModeMapper> thermostatModeToGEThermostatModeMapperProvider,
      Provider<FanModeToGEFanModeMapper> fanModeToGEFanModeMapperProvider,
      Provider<FanRunTimeToGEFanRunTimeMapper> fanRunTimeToGEFanRunTimeMapperProvider,
      Provider<ThermostatHoldStatusToGEThermostatRunModeMapper> holdStatusToGEThermostatRunModeMapperProvider,
      Provider<TemperatureUnitToGETemperatureUnitMapper> temperatureUnitMapperProvider) {
    return new GEDeviceDataSource_Factory(locationDataSourceProvider, deviceComponentsDataSourceProvider, deviceConnectionDataSourceProvider, roomDataSourceProvider, groupDataSourceProvider, deviceServiceProvider, thermostatServiceProvider, motionSensorServiceProvider, roomServiceProvider, deviceMapperProvider, errorMapperProvider, switchLoadTypeTypeMapperProvider, switchLightRingIndicatorModeMapperProvider, ledIndicatorModeMapperProvider, motionSensorSensitivityMapperProvider, lightSensorSensitivityMapperProvider, scheduleTimeSlotMapperProvider, sensorSchedule2ItemMapperProvider, deviceToSettingsRestrictionsMapperProvider, fanSpeedMapperProvider, temperatureToGETemperatureMapperProvider, thermostatModeToGEThermostatModeMapperProvider, fanModeToGEFanModeMapperProvider, fanRunTimeToGEFanRunTimeMapperProvider, holdStatusToGEThermostatRunModeMapperProvider, temperatureUnitMapperProvider);
  }

  /**
   * Builds a GEDeviceDataSource straight from finished objects, with no providers involved.
   * Because get() funnels through here, construction behaves the same whether it starts from
   * providers or from plain objects. Direct callers must pass the two
   * LightRingIndicatorModeToLEDIndicatorModeMapper arguments in switch-then-LED order.
   */
  public static GEDeviceDataSource newInstance(GELocationDataSource locationDataSource,
      GEDeviceComponentsDataSource deviceComponentsDataSource,
      GEDeviceConnectionDataSource deviceConnectionDataSource, GERoomDataSource roomDataSource,
      GEGroupDataSource groupDataSource, DeviceService deviceService,
      ThermostatService thermostatService, MotionSensorService motionSensorService,
      GroupService roomService, GEDeviceToDeviceMapper deviceMapper, GEErrorMapper errorMapper,
      BulbTypeToGEHardwareLoadTypeMapper switchLoadTypeTypeMapper,
      LightRingIndicatorModeToLEDIndicatorModeMapper switchLightRingIndicatorModeMapper,
      LightRingIndicatorModeToLEDIndicatorModeMapper ledIndicatorModeMapper,
      MotionSensitivityLevelToGEMotionSensorSensitivityMapper motionSensorSensitivityMapper,
      AmbientLightLevelToGELightSensorSensitivityMapper lightSensorSensitivityMapper,
      MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper scheduleTimeSlotMapper,
      MotionSensorScheduleItemToGESensorSchedule2ItemMapper sensorSchedule2ItemMapper,
      DeviceToSettingsRestrictionsMapper deviceToSettingsRestrictionsMapper,
      FanSpeedToGEFanSpeedMapper fanSpeedMapper,
      TemperatureToGETemperatureMapper temperatureToGETemperatureMapper,
      ThermostatModeToGEThermostatModeMapper thermostatModeToGEThermostatModeMapper,
      FanModeToGEFanModeMapper fanModeToGEFanModeMapper,
      FanRunTimeToGEFanRunTimeMapper fanRunTimeToGEFanRunTimeMapper,
      ThermostatHoldStatusToGEThermostatRunModeMapper holdStatusToGEThermostatRunModeMapper,
      TemperatureUnitToGETemperatureUnitMapper temperatureUnitMapper) {
    // Arguments go through positionally in the order received; if parameters of equal type in the
    // GEDeviceDataSource constructor were reordered, this call would still compile but would route
    // values to the wrong parameters.
    return new GEDeviceDataSource(locationDataSource, deviceComponentsDataSource, deviceConnectionDataSource, roomDataSource, groupDataSource, deviceService, thermostatService, motionSensorService, roomService, deviceMapper, errorMapper, switchLoadTypeTypeMapper, switchLightRingIndicatorModeMapper, ledIndicatorModeMapper, motionSensorSensitivityMapper, lightSensorSensitivityMapper, scheduleTimeSlotMapper, sensorSchedule2ItemMapper, deviceToSettingsRestrictionsMapper, fanSpeedMapper, temperatureToGETemperatureMapper, thermostatModeToGEThermostatModeMapper, fanModeToGEFanModeMapper, fanRunTimeToGEFanRunTimeMapper, holdStatusToGEThermostatRunModeMapper, temperatureUnitMapper);
  }
}
