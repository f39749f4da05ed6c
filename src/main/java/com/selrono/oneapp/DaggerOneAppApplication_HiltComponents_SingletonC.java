package com.selrono.oneapp;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;
import com.google.android.play.core.review.ReviewManager;
import com.selrono.gesdk.GEUserLocationProvider;
import com.selrono.gesdk.GeSdkFactory;
import com.selrono.gesdk.di.GESdkModule;
import com.selrono.gesdk.di.GESdkModule_ProvideDeviceServiceFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideLocationServiceFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideLocationShareServiceFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideManagerFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideSceneServiceFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideTuyaIpcServiceFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideUserServiceFactory;
import com.selrono.gesdk.di.HiltWrapper_GESdkModule;
import com.selrono.oneapp.account.changepassword.ChangePasswordFragment;
import com.selrono.oneapp.account.changepassword.ChangePasswordFragment_MembersInjector;
import com.selrono.oneapp.account.create.CreateAccountFragment;
import com.selrono.oneapp.account.create.CreateAccountFragment_MembersInjector;
import com.selrono.oneapp.account.forgot.ForgotPasswordFragment;
import com.selrono.oneapp.account.forgot.ForgotPasswordFragment_MembersInjector;
import com.selrono.oneapp.account.login.LoginFragment;
import com.selrono.oneapp.account.login.LoginFragment_MembersInjector;
import com.selrono.oneapp.account.tos.TermsOfServiceFragment;
import com.selrono.oneapp.account.tos.TermsOfServiceFragment_MembersInjector;
import com.selrono.oneapp.account.twofactor.TwoFactorFragment;
import com.selrono.oneapp.account.twofactor.TwoFactorFragment_MembersInjector;
import com.selrono.oneapp.account.v1user.UpdateEmailFragment;
import com.selrono.oneapp.account.v1user.UpdateEmailFragment_MembersInjector;
import com.selrono.oneapp.account.v1user.ValidateEmailFragment;
import com.selrono.oneapp.account.walkthrough.WalkthroughFragment;
import com.selrono.oneapp.account.walkthrough.WalkthroughFragment_MembersInjector;
import com.selrono.oneapp.analytics.ScreenTrackingService;
import com.selrono.oneapp.analytics.UserInteractionTracker;
import com.selrono.oneapp.camera.CameraLiveViewFragment;
import com.selrono.oneapp.camera.CameraLiveViewFragment_MembersInjector;
import com.selrono.oneapp.camera.playback.CameraPlaybackFragment;
import com.selrono.oneapp.camera.playback.CameraPlaybackFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningFragment;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.RouterStartFragment;
import com.selrono.oneapp.commissioning.RouterStartFragment_MembersInjector;
import com.selrono.oneapp.commissioning.bulbtype.CommissioningBulbTypeFragment;
import com.selrono.oneapp.commissioning.bulbtype.CommissioningBulbTypeFragment_MembersInjector;
import com.selrono.oneapp.commissioning.bulbtype.CommissioningBulbTypeViewModel;
import com.selrono.oneapp.commissioning.camera.connection.CommissioningCameraConnectingFragment;
import com.selrono.oneapp.commissioning.camera.connection.CommissioningCameraConnectingFragment_MembersInjector;
import com.selrono.oneapp.commissioning.camera.connection.CommissioningCameraConnectionFailedFragment;
import com.selrono.oneapp.commissioning.camera.qr.CommissioningCameraQrFragment;
import com.selrono.oneapp.commissioning.camera.qr.CommissioningCameraQrFragment_MembersInjector;
import com.selrono.oneapp.commissioning.camera.qr.CommissioningCameraQrInstructionsFragment;
import com.selrono.oneapp.commissioning.camera.users.CommissioningCameraUserAccessFragment;
import com.selrono.oneapp.commissioning.camera.users.CommissioningCameraUserAccessFragment_MembersInjector;
import com.selrono.oneapp.commissioning.commission.CommissionDeviceFragment;
import com.selrono.oneapp.commissioning.communication.BluetoothHelper;
import com.selrono.oneapp.commissioning.communication.EnableBluetoothFragment;
import com.selrono.oneapp.commissioning.communication.EnableBluetoothFragment_MembersInjector;
import com.selrono.oneapp.commissioning.communication.EnableLocationFragment;
import com.selrono.oneapp.commissioning.communication.EnableLocationFragment_MembersInjector;
import com.selrono.oneapp.commissioning.communication.EnableWifiFragment;
import com.selrono.oneapp.commissioning.communication.EnableWifiFragment_MembersInjector;
import com.selrono.oneapp.commissioning.communication.LocationHelper;
import com.selrono.oneapp.commissioning.communication.WifiHelper;
import com.selrono.oneapp.commissioning.complete.CommissioningCompleteFragment;
import com.selrono.oneapp.commissioning.complete.CommissioningCompleteFragment_MembersInjector;
import com.selrono.oneapp.commissioning.complete.CommissioningCompleteViewModel;
import com.selrono.oneapp.commissioning.directionselection.CommissioningDirectionSelectionFragment;
import com.selrono.oneapp.commissioning.directionselection.CommissioningDirectionSelectionFragment_MembersInjector;
import com.selrono.oneapp.commissioning.directionselection.CommissioningDirectionSelectionViewModel;
import com.selrono.oneapp.commissioning.firmware.CommissioningFirmwareUpdatesFragment;
import com.selrono.oneapp.commissioning.firmware.CommissioningFirmwareUpdatesFragment_MembersInjector;
import com.selrono.oneapp.commissioning.firmware.CommissioningSecondFirmwareUpdatesFragment;
import com.selrono.oneapp.commissioning.firmware.CommissioningSecondFirmwareUpdatesFragment_MembersInjector;
import com.selrono.oneapp.commissioning.group.add.CommissioningAddGroupFragment;
import com.selrono.oneapp.commissioning.group.add.CommissioningAddGroupFragment_MembersInjector;
import com.selrono.oneapp.commissioning.group.select.CommissioningSelectGroupFragment;
import com.selrono.oneapp.commissioning.group.select.CommissioningSelectGroupFragment_MembersInjector;
import com.selrono.oneapp.commissioning.hub.check.CommissioningCheckHubWifiConnectionFragment;
import com.selrono.oneapp.commissioning.hub.check.CommissioningCheckHubWifiConnectionFragment_MembersInjector;
import com.selrono.oneapp.commissioning.hub.commission.CommissionHubFragment;
import com.selrono.oneapp.commissioning.hub.reconnect.ReconnectWifiFragment;
import com.selrono.oneapp.commissioning.hub.send.CommissioningSendHubWifiCredentialsFragment;
import com.selrono.oneapp.commissioning.hub.send.CommissioningSendHubWifiCredentialsFragment_MembersInjector;
import com.selrono.oneapp.commissioning.name.CommissioningNameFragment;
import com.selrono.oneapp.commissioning.name.CommissioningNameFragment_MembersInjector;
import com.selrono.oneapp.commissioning.room.add.CommissioningAddRoomFragment;
import com.selrono.oneapp.commissioning.room.add.CommissioningAddRoomFragment_MembersInjector;
import com.selrono.oneapp.commissioning.room.select.CommissioningSelectRoomFragment;
import com.selrono.oneapp.commissioning.room.select.CommissioningSelectRoomFragment_MembersInjector;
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
import com.selrono.oneapp.commissioning.scan.ScanDevicesFragment_MembersInjector;
import com.selrono.oneapp.commissioning.thermostat.CommissioningCaptureWiringFragment;
import com.selrono.oneapp.commissioning.thermostat.CommissioningCaptureWiringFragment_MembersInjector;
import com.selrono.oneapp.commissioning.thermostat.heattype.HeatTypeFragment;
import com.selrono.oneapp.commissioning.thermostat.heattype.HeatTypeFragment_MembersInjector;
import com.selrono.oneapp.commissioning.thermostat.heattype.HeatTypeViewModel;
import com.selrono.oneapp.commissioning.thermostat.schedules.AddThermostatScheduleSetpointCommissioningFragment;
import com.selrono.oneapp.commissioning.thermostat.schedules.AddThermostatScheduleSetpointCommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.thermostat.schedules.AddThermostatScheduleSetpointCommissioningViewModel;
import com.selrono.oneapp.commissioning.thermostat.schedules.ReviewThermostatScheduleCommissioningFragment;
import com.selrono.oneapp.commissioning.thermostat.schedules.SaveThermostatSchedulesFragment;
import com.selrono.oneapp.commissioning.thermostat.schedules.SaveThermostatSchedulesFragment_MembersInjector;
import com.selrono.oneapp.commissioning.thermostat.sensor.name.SensorNameFragment;
import com.selrono.oneapp.commissioning.thermostat.sensor.name.SensorNameFragment_MembersInjector;
import com.selrono.oneapp.commissioning.thermostat.sensor.pairing.ThermostatSensorPairingFragment;
import com.selrono.oneapp.commissioning.thermostat.sensor.pairing.ThermostatSensorPairingFragment_MembersInjector;
import com.selrono.oneapp.commissioning.thermostat.sensor.pin.ThermostatSensorPinFragment;
import com.selrono.oneapp.commissioning.thermostat.sensor.pin.ThermostatSensorPinFragment_MembersInjector;
import com.selrono.oneapp.commissioning.thermostat.sensor.selection.SelectThermostatFragment;
import com.selrono.oneapp.commissioning.thermostat.sensor.selection.SelectThermostatFragment_MembersInjector;
import com.selrono.oneapp.commissioning.thermostat.valvetype.ValveTypeFragment;
import com.selrono.oneapp.commissioning.thermostat.valvetype.ValveTypeFragment_MembersInjector;
import com.selrono.oneapp.commissioning.thermostat.valvetype.ValveTypeViewModel;
import com.selrono.oneapp.commissioning.thermostat.wires.CommissioningThermostatWiresFragment;
import com.selrono.oneapp.commissioning.thermostat.wires.CommissioningThermostatWiresFragment_MembersInjector;
import com.selrono.oneapp.commissioning.thermostat.wires.ThermostatWiresViewModel;
import com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialCarouselFragment;
import com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialFragment;
import com.selrono.oneapp.commissioning.type.DeviceTypeErrorFragment;
import com.selrono.oneapp.commissioning.type.DeviceTypeListFragment;
import com.selrono.oneapp.commissioning.type.DeviceTypeListFragment_MembersInjector;
import com.selrono.oneapp.commissioning.type.DeviceTypeListViewModel;
import com.selrono.oneapp.commissioning.voice.CommissioningVoiceAssistantListFragment;
import com.selrono.oneapp.commissioning.wifi.add.CommissioningAddWifiNetworkFragment;
import com.selrono.oneapp.commissioning.wifi.add.CommissioningAddWifiNetworkFragment_MembersInjector;
import com.selrono.oneapp.commissioning.wifi.connect.CommissioningWifiNetworkConnectingFragment;
import com.selrono.oneapp.commissioning.wifi.connect.CommissioningWifiNetworkConnectingFragment_MembersInjector;
import com.selrono.oneapp.commissioning.wifi.password.CommissioningWifiNetworkPasswordFragment;
import com.selrono.oneapp.commissioning.wifi.password.CommissioningWifiNetworkPasswordFragment_MembersInjector;
import com.selrono.oneapp.commissioning.wifi.select.CommissioningSelectWifiNetworkFragment;
import com.selrono.oneapp.commissioning.wifi.select.CommissioningSelectWifiNetworkFragment_MembersInjector;
import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.control.lighting.HSVFragment;
import com.selrono.oneapp.control.lighting.LightControlFragment;
import com.selrono.oneapp.control.lighting.LightControlFragment_MembersInjector;
import com.selrono.oneapp.control.lighting.LightControlTabHostFragment;
import com.selrono.oneapp.control.lighting.LightControlTabHostFragment_MembersInjector;
import com.selrono.oneapp.control.lighting.RGBFragment;
import com.selrono.oneapp.control.lighting.TunableWhitesFragment;
import com.selrono.oneapp.control.lighting.applyto.ApplyToFragment;
import com.selrono.oneapp.control.lighting.applyto.ApplyToFragment_MembersInjector;
import com.selrono.oneapp.control.lighting.favorites.ColorFavoriteFragment;
import com.selrono.oneapp.control.lighting.favorites.ColorFavoriteFragment_MembersInjector;
import com.selrono.oneapp.control.lighting.favorites.ColorFavoriteViewModel;
import com.selrono.oneapp.control.thermostat.ThermostatControlFragment_MembersInjector;
import com.selrono.oneapp.control.thermostat.ThermostatControlTabHostFragment;
import com.selrono.oneapp.control.thermostat.ThermostatControlViewModel;
import com.selrono.oneapp.control.thermostat.climate.ThermostatClimateFragment;
import com.selrono.oneapp.control.thermostat.climate.ThermostatClimateFragment_MembersInjector;
import com.selrono.oneapp.control.thermostat.climate.ThermostatClimateViewModel;
import com.selrono.oneapp.control.thermostat.climate.ThermostatHoldsFragment;
import com.selrono.oneapp.control.thermostat.climate.ThermostatHoldsFragment_MembersInjector;
import com.selrono.oneapp.control.thermostat.climate.ThermostatHoldsViewModel;
import com.selrono.oneapp.control.thermostat.history.ThermostatHistoryFragment;
import com.selrono.oneapp.control.thermostat.history.ThermostatHistoryFragment_MembersInjector;
import com.selrono.oneapp.control.thermostat.history.ThermostatHistoryViewModel;
import com.selrono.oneapp.control.thermostat.schedule.EditThermostatScheduleSetpointFragment;
import com.selrono.oneapp.control.thermostat.schedule.EditThermostatScheduleSetpointFragment_MembersInjector;
import com.selrono.oneapp.control.thermostat.schedule.EditThermostatScheduleSetpointViewModel;
import com.selrono.oneapp.control.thermostat.schedule.ThermostatScheduleControlFragment;
import com.selrono.oneapp.control.thermostat.schedule.ThermostatScheduleFragment;
import com.selrono.oneapp.control.thermostat.schedule.ThermostatScheduleFragment_MembersInjector;
import com.selrono.oneapp.control.thermostat.schedule.ThermostatScheduleViewModel;
import com.selrono.oneapp.data.amazon.LoggingAmazonRepository;
import com.selrono.oneapp.data.amazon.RoutingAmazonRepository;
import com.selrono.oneapp.data.amazon.demo.DemoAmazonRepository;
import com.selrono.oneapp.data.amazon.real.AmazonOAuthServiceTokenCreator;
import com.selrono.oneapp.data.amazon.real.RealAmazonRepository;
import com.selrono.oneapp.data.analytics.AnalyticsServiceImpl;
import com.selrono.oneapp.data.appstate.ge.GEAppStateProvider;
import com.selrono.oneapp.data.appstate.ge.GEAppStateUpdater;
import com.selrono.oneapp.data.clips.DemoClipRepository;
import com.selrono.oneapp.data.clips.LoggingClipRepository;
import com.selrono.oneapp.data.clips.RealClipRepository;
import com.selrono.oneapp.data.clips.RoutingClipRepository;
import com.selrono.oneapp.data.clips.tuya.TuyaClipDataSource;
import com.selrono.oneapp.data.colors.DemoColorFavoriteRepository;
import com.selrono.oneapp.data.colors.LoggingColorFavoriteRepository;
import com.selrono.oneapp.data.colors.RealColorFavoriteRepository;
import com.selrono.oneapp.data.colors.RoutingColorFavoriteRepository;
import com.selrono.oneapp.data.colors.ge.ColorToGEColorMapper;
import com.selrono.oneapp.data.colors.ge.GEColorFavoriteDataSource;
import com.selrono.oneapp.data.colors.ge.GEColorToColorMapper;
import com.selrono.oneapp.data.colors.ge.GEObservableColorFavoriteDataSource;
import com.selrono.oneapp.data.commissioning.DemoCommissioningRepository;
import com.selrono.oneapp.data.commissioning.LoggingCommissioningRepository;
import com.selrono.oneapp.data.commissioning.RoutingCommissioningRepository;
import com.selrono.oneapp.data.commissioning.ge.GECommissioningDataSource;
import com.selrono.oneapp.data.commissioning.ge.GEHubCommissioningDataSource;
import com.selrono.oneapp.data.commissioning.tuya.TuyaCommissioningDataSource;
import com.selrono.oneapp.data.demo.DemoRepositoryImpl;
import com.selrono.oneapp.data.devices.DemoDeviceRepository;
import com.selrono.oneapp.data.devices.LoggingDeviceRepository;
import com.selrono.oneapp.data.devices.RealDeviceRepository;
import com.selrono.oneapp.data.devices.RoutingDeviceRepository;
import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.data.devices.ge.GEDeviceComponentsDataSource;
import com.selrono.oneapp.data.devices.ge.GEDeviceConnectionDataSource;
import com.selrono.oneapp.data.devices.ge.GEDeviceDataSource;
import com.selrono.oneapp.data.devices.ge.GEDeviceTimeDataSource;
import com.selrono.oneapp.data.devices.ge.GERssiLevelToWifiRssiLevelMapper;
import com.selrono.oneapp.data.devices.ge.mappers.FanSpeedToGEFanSpeedMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEComboStateToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGEFanModeStatusDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGERealtimeHumidityDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGERealtimeTemperatureDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGETemperatureUnitSetDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGEThermostatRunModeStatusDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGEThermostatWorkStatusDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings_ProvideGEComboState2ToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings_ProvideGEFanSpeedStateToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings_ProvideGEHardwareLoadTypeToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings_ProvideGEOutletStateToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings_ProvideGESolConfigToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings_ProvideGESwitchStatusToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings_ProvideGEWifiRssiAndIpToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEFanModeStatusDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEFanModeToFanModeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEFanSpeedStateToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEFanSpeedToFanSpeedMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEHardwareLoadTypeToBulbTypeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEHardwareLoadTypeToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GELEDIndicatorModeToLightRingIndicatorModeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEOutletStateToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GERealtimeHumidityDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GERealtimeTemperatureDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GESolConfigToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GESwitchSettingsToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GETemperatureToTemperatureMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GETemperatureUnitSetDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GETemperatureUnitToTemperatureUnitMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatModeStatusDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatModeToThermostatModeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatRunModeStatusDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatRunModeToThermostatHoldStatusMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatWorkStatusDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatWorkStatusToThermostatWorkStatusMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEWifiRssiAndIpToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.HvacTypeToThermostatSystemTypeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.ThermostatSensorCommissioningDeviceToGESensorModelMapper;
import com.selrono.oneapp.data.devices.ge.observers.GEColorObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEColorObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEThermostatCoolSetpointCoolModeObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEThermostatEcoTemperatureObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEThermostatHeatSetpointAutoModeObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEThermostatHeatSetpointHeatModeObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEThermostatEcoTemperatureObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEThermostatSetpointObserver;
import com.selrono.oneapp.data.devices.thermostat.DemoThermostatScheduleRepository;
import com.selrono.oneapp.data.devices.thermostat.RoutingThermostatScheduleRepository;
import com.selrono.oneapp.data.devices.thermostat.history.DemoThermostatHistoryRepository;
import com.selrono.oneapp.data.devices.thermostat.history.GEEnergyReportStatusToThermostatWorkEventMapper;
import com.selrono.oneapp.data.devices.thermostat.history.GEThermostatHistoryDataSource;
import com.selrono.oneapp.data.devices.thermostat.history.LoggingThermostatHistoryRepository;
import com.selrono.oneapp.data.devices.thermostat.history.RealThermostatHistoryRepository;
import com.selrono.oneapp.data.devices.thermostat.history.RoutingThermostatHistoryRepository;
import com.selrono.oneapp.data.devices.thermostat.sensor.DemoThermostatSensorRepository;
import com.selrono.oneapp.data.devices.thermostat.sensor.GEThermostatSensorDataSource;
import com.selrono.oneapp.data.devices.thermostat.sensor.RealThermostatSensorRepository;
import com.selrono.oneapp.data.devices.thermostat.sensor.RoutingThermostatSensorRepository;
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceComponentsDataSource;
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceDataSource;
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceManagerDataSource;
import com.selrono.oneapp.data.devices.tuya.observers.TuyaComponentObserversModule;
import com.selrono.oneapp.data.devices.tuya.observers.TuyaComponentObserversModule_ProvideTuyaNotificationStatusObserverFactory;
import com.selrono.oneapp.data.devices.tuya.observers.TuyaComponentObserversModule_ProvideTuyaWifiRssiObserverFactory;
import com.selrono.oneapp.data.devices.tuya.observers.TuyaNotificationStatusObserver;
import com.selrono.oneapp.data.devices.tuya.observers.TuyaWifiRssiObserver;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideAmazonRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideClipRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideColorFavoriteRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideDeviceRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideImageRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideLocationRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideSceneRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideThermostatHistoryRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideUserRepositoryFactory;
import com.selrono.oneapp.data.di.ImageModule;
import com.selrono.oneapp.data.di.ImageModule_ProvideDemoImageDiskCacheFactory;
import com.selrono.oneapp.data.di.ImageModule_ProvideHttpClientFactory;
import com.selrono.oneapp.data.di.ImageModule_ProvideImageSignatureGeneratorFactory;
import com.selrono.oneapp.data.di.ImageModule_ProvideRealImageDiskCacheFactory;
import com.selrono.oneapp.data.errors.BroadcastingErrorInterceptor;
import com.selrono.oneapp.data.errors.GEErrorMapper;
import com.selrono.oneapp.data.file.FileDownloadRepositoryImpl;
import com.selrono.oneapp.data.file.shared.SharedFilesRepositoryImpl;
import com.selrono.oneapp.data.firmware.DemoFirmwareRepository;
import com.selrono.oneapp.data.firmware.LoggingFirmwareRepository;
import com.selrono.oneapp.data.firmware.RoutingFirmwareRepository;
import com.selrono.oneapp.data.firmware.tuya.TuyaFirmwareDataSource;
import com.selrono.oneapp.data.groups.DemoGroupRepository;
import com.selrono.oneapp.data.groups.LoggingGroupRepository;
import com.selrono.oneapp.data.groups.RoutingGroupRepository;
import com.selrono.oneapp.data.images.LoggingImageRepository;
import com.selrono.oneapp.data.images.RoutingImageRepository;
import com.selrono.oneapp.data.images.cache.ImageCache;
import com.selrono.oneapp.data.images.demo.DemoImageRepository;
import com.selrono.oneapp.data.images.real.ImageDeleter;
import com.selrono.oneapp.data.images.real.ImageDownloader;
import com.selrono.oneapp.data.images.real.ImageResponseErrorMapper;
import com.selrono.oneapp.data.images.real.ImageUploader;
import com.selrono.oneapp.data.images.real.ImageUrlBuilder;
import com.selrono.oneapp.data.images.real.RealImageRepository;
import com.selrono.oneapp.data.images.util.FileHelper;
import com.selrono.oneapp.data.images.util.ImageHelper;
import com.selrono.oneapp.data.locations.DemoLocationRepository;
import com.selrono.oneapp.data.locations.LoggingLocationRepository;
import com.selrono.oneapp.data.locations.RealLocationRepository;
import com.selrono.oneapp.data.locations.RoutingLocationRepository;
import com.selrono.oneapp.data.locations.ge.GELocationDataSource;
import com.selrono.oneapp.data.locations.ge.GELocationShareListToLocationShareListMapper;
import com.selrono.oneapp.data.locations.ge.GELocationShareListToLocationUserListMapper;
import com.selrono.oneapp.data.locations.ge.GELocationShareStateToLocationShareStateMapper;
import com.selrono.oneapp.data.locations.ge.GELocationToLocationMapper;
import com.selrono.oneapp.data.locations.savant.SavantLocationDataSource;
import com.selrono.oneapp.data.locations.tuya.TuyaLocationDataSource;
import com.selrono.oneapp.data.notifications.FirebasePushTokenProvider;
import com.selrono.oneapp.data.notifications.OneAppFirebaseMessagingService;
import com.selrono.oneapp.data.notifications.OneAppFirebaseMessagingService_MembersInjector;
import com.selrono.oneapp.data.permissions.SystemPermissionStatusRepositoryImpl;
import com.selrono.oneapp.data.rooms.DemoRoomRepository;
import com.selrono.oneapp.data.rooms.LoggingRoomRepository;
import com.selrono.oneapp.data.rooms.RoutingRoomRepository;
import com.selrono.oneapp.data.scenes.DemoSceneRepository;
import com.selrono.oneapp.data.scenes.LoggingSceneRepository;
import com.selrono.oneapp.data.scenes.RealSceneRepository;
import com.selrono.oneapp.data.scenes.RoutingSceneRepository;
import com.selrono.oneapp.data.scenes.ge.FadeTimeToGEScheduleFadeMapper;
import com.selrono.oneapp.data.scenes.ge.GESceneActionModelToDeviceStateMapper;
import com.selrono.oneapp.data.scenes.ge.GESceneDataSource;
import com.selrono.oneapp.data.scenes.ge.GESceneScheduleToScheduleMapper;
import com.selrono.oneapp.data.scenes.ge.GESceneToSceneMapper;
import com.selrono.oneapp.data.scenes.ge.GEScheduleDayToWeekDayMapper;
import com.selrono.oneapp.data.scenes.ge.GEScheduleFadeToFadeTimeMapper;
import com.selrono.oneapp.data.scenes.ge.SceneDeviceStateToGESceneDeviceStateMapper;
import com.selrono.oneapp.data.scenes.ge.SceneScheduleToGESceneServiceScheduleMapper;
import com.selrono.oneapp.data.scenes.ge.WeekDayToGEScheduleDayMapper;
import com.selrono.oneapp.data.settings.AppSettingsRepository;
import com.selrono.oneapp.data.settings.FirebaseRemoteConfigRepository;
import com.selrono.oneapp.data.settings.LocationSettingsRepository;
import com.selrono.oneapp.data.settings.UserLocationSettingsRepository;
import com.selrono.oneapp.data.settings.UserSettingsRepository;
import com.selrono.oneapp.data.users.DemoUserRepository;
import com.selrono.oneapp.data.users.LoggingUserRepository;
import com.selrono.oneapp.data.users.RealUserRepository;
import com.selrono.oneapp.data.users.RoutingUserRepository;
import com.selrono.oneapp.data.users.ge.GEBoundVoiceAssistantsMapper;
import com.selrono.oneapp.data.users.ge.GEUserAnalyticsUpdater;
import com.selrono.oneapp.data.users.ge.GEUserDataSource;
import com.selrono.oneapp.data.users.ge.GEUserLocationUpdater;
import com.selrono.oneapp.data.users.ge.GEUserToUserMapper;
import com.selrono.oneapp.data.users.tuya.TuyaUserDataSource;
import com.selrono.oneapp.data.util.ProcessLifecycleProvider;
import com.selrono.oneapp.data.wifi.DemoWifiNetworksRepository;
import com.selrono.oneapp.data.wifi.LoggingWifiNetworksRepository;
import com.selrono.oneapp.data.wifi.ObservableWifiDataSource;
import com.selrono.oneapp.data.wifi.RoutingWifiNetworksRepository;
import com.selrono.oneapp.data.wifi.credentials.DemoWifiCredentialStore;
import com.selrono.oneapp.data.wifi.credentials.RealWifiCredentialStore;
import com.selrono.oneapp.data.wifi.ge.GEWifiNetworksDataSource;
import com.selrono.oneapp.deeplink.IntentHandler;
import com.selrono.oneapp.deeplink.TuyaCameraIntentHandler;
import com.selrono.oneapp.developer.DevicePagerExampleFragment;
import com.selrono.oneapp.developer.remoteconfig.RemoteConfigTestingFragment;
import com.selrono.oneapp.developer.remoteconfig.RemoteConfigTestingFragment_MembersInjector;
import com.selrono.oneapp.developer.remoteconfig.RemoteConfigTestingViewModel;
import com.selrono.oneapp.developer.valuerestorer.ValueRestorerExampleFragment;
import com.selrono.oneapp.developer.valuerestorer.ValueRestorerExampleFragment_MembersInjector;
import com.selrono.oneapp.developer.valuerestorer.ValueRestorerExampleViewModel;
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesFragment;
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesFragment_MembersInjector;
import com.selrono.oneapp.devices.hub.DeleteHubInstructionsFragment;
import com.selrono.oneapp.devices.hub.DeleteHubInstructionsFragment_MembersInjector;
import com.selrono.oneapp.devices.hub.DeleteHubInstructionsViewModel;
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment;
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsFragment;
import com.selrono.oneapp.devices.settings.DeviceSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsViewModel;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpFragment;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.DeviceSettingsWakeUpViewModel;
import com.selrono.oneapp.devices.settings.alexa.AlexaSettingsFragment;
import com.selrono.oneapp.devices.settings.bulbtype.BulbTypeFragment;
import com.selrono.oneapp.devices.settings.bulbtype.BulbTypeFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.bulbtype.BulbTypeViewModel;
import com.selrono.oneapp.devices.settings.camera.CameraSettingsFragment;
import com.selrono.oneapp.devices.settings.camera.CameraSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.CameraSettingsMapper;
import com.selrono.oneapp.devices.settings.camera.CameraSettingsViewModel;
import com.selrono.oneapp.devices.settings.camera.cloudstorage.CameraCloudStorageFragment;
import com.selrono.oneapp.devices.settings.camera.cloudstorage.CameraCloudStorageFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.cloudstorage.CameraCloudStorageViewModel;
import com.selrono.oneapp.devices.settings.camera.detection.CameraDetectionSettingsFragment;
import com.selrono.oneapp.devices.settings.camera.detection.CameraDetectionSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.detection.CameraDetectionSettingsMapper;
import com.selrono.oneapp.devices.settings.camera.detection.CameraDetectionSettingsViewModel;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.CameraDetectionScheduleFragment;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.CameraDetectionScheduleFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.CameraDetectionScheduleViewModel;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype.CameraDetectionTypeFragment;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype.CameraDetectionTypeFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype.CameraDetectionTypeViewModel;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.edit.CameraDetectionScheduleEditFragment;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.edit.CameraDetectionScheduleEditFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.detection.schedule.edit.CameraDetectionScheduleEditViewModel;
import com.selrono.oneapp.devices.settings.camera.sdcard.CameraSdCardFragment;
import com.selrono.oneapp.devices.settings.camera.sdcard.CameraSdCardFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.sdcard.CameraSdCardViewModel;
import com.selrono.oneapp.devices.settings.camera.sdcard.format.CameraSdCardFormatFragment;
import com.selrono.oneapp.devices.settings.camera.sdcard.format.CameraSdCardFormatFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.sdcard.format.CameraSdCardFormatViewModel;
import com.selrono.oneapp.devices.settings.camera.zone.CameraMotionZoneFragment;
import com.selrono.oneapp.devices.settings.camera.zone.CameraMotionZoneFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.camera.zone.CameraMotionZoneViewModel;
import com.selrono.oneapp.devices.settings.humidity.HumidityFragment;
import com.selrono.oneapp.devices.settings.humidity.HumidityFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.humidity.HumidityViewModel;
import com.selrono.oneapp.devices.settings.items.DeviceSettingsMapper;
import com.selrono.oneapp.devices.settings.lightringindicator.LightRingIndicatorFragment;
import com.selrono.oneapp.devices.settings.lightringindicator.LightRingIndicatorFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.lightringindicator.LightRingIndicatorViewModel;
import com.selrono.oneapp.devices.settings.motion.MotionDetectionFragment;
import com.selrono.oneapp.devices.settings.motion.MotionDetectionFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.motion.MotionDetectionViewModel;
import com.selrono.oneapp.devices.settings.motion.deactivation.DeactivationPeriodFragment;
import com.selrono.oneapp.devices.settings.motion.deactivation.DeactivationPeriodFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.motion.deactivation.DeactivationPeriodViewModel;
import com.selrono.oneapp.devices.settings.motion.items.MotionDetectionSettingsMapper;
import com.selrono.oneapp.devices.settings.motion.schedule.DeviceScheduleFragment;
import com.selrono.oneapp.devices.settings.motion.schedule.DeviceScheduleFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.motion.schedule.DeviceScheduleViewModel;
import com.selrono.oneapp.devices.settings.motion.schedule.edit.EditDeviceScheduleFragment;
import com.selrono.oneapp.devices.settings.motion.schedule.edit.EditDeviceScheduleFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.motion.schedule.edit.EditDeviceScheduleViewModel;
import com.selrono.oneapp.devices.settings.motion.timeout.TimeoutPeriodFragment;
import com.selrono.oneapp.devices.settings.motion.timeout.TimeoutPeriodFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.motion.timeout.TimeoutPeriodViewModel;
import com.selrono.oneapp.devices.settings.name.DeviceNameFragment;
import com.selrono.oneapp.devices.settings.name.DeviceNameFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.name.DeviceNameViewModel;
import com.selrono.oneapp.devices.settings.outlet.OutletSettingsFragment;
import com.selrono.oneapp.devices.settings.outlet.OutletSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.outlet.OutletSettingsMapper;
import com.selrono.oneapp.devices.settings.outlet.OutletSettingsViewModel;
import com.selrono.oneapp.devices.settings.pager.DeviceSettingsPagerFragment;
import com.selrono.oneapp.devices.settings.pager.DeviceSettingsPagerFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.pager.DeviceSettingsPagerViewModel;
import com.selrono.oneapp.devices.settings.sensor.SensorSettingsFragment;
import com.selrono.oneapp.devices.settings.sensor.SensorSettingsFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.sensor.SensorSettingsViewModel;
import com.selrono.oneapp.devices.settings.sensor.ambientlight.AmbientLightLevelFragment;
import com.selrono.oneapp.devices.settings.sensor.ambientlight.AmbientLightLevelFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.sensor.ambientlight.AmbientLightLevelViewModel;
import com.selrono.oneapp.devices.settings.sensor.items.SensorSettingsMapper;
import com.selrono.oneapp.devices.settings.sensor.motionsensitivity.MotionSensitivityFragment;
import com.selrono.oneapp.devices.settings.sensor.motionsensitivity.MotionSensitivityFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.sensor.motionsensitivity.MotionSensitivityViewModel;
import com.selrono.oneapp.devices.settings.thermostat.eco.ThermostatEcoTemperatureFragment;
import com.selrono.oneapp.devices.settings.thermostat.eco.ThermostatEcoTemperatureFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.thermostat.eco.ThermostatEcoTemperatureViewModel;
import com.selrono.oneapp.devices.settings.thermostat.filter.ThermostatFilterReplacementFragment;
import com.selrono.oneapp.devices.settings.thermostat.filter.ThermostatFilterReplacementFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.thermostat.filter.ThermostatFilterReplacementViewModel;
import com.selrono.oneapp.devices.settings.thermostat.sensors.calibration.ThermostatSensorCalibrationFragment;
import com.selrono.oneapp.devices.settings.thermostat.sensors.calibration.ThermostatSensorCalibrationFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.thermostat.sensors.calibration.ThermostatSensorCalibrationViewModel;
import com.selrono.oneapp.devices.settings.thermostat.sensors.pager.ThermostatSensorSettingsPagerFragment;
import com.selrono.oneapp.devices.settings.thermostat.sensors.pager.ThermostatSensorSettingsPagerFragment_MembersInjector;
import com.selrono.oneapp.devices.settings.thermostat.sensors.pager.ThermostatSensorSettingsPagerViewModel;
import com.selrono.oneapp.di.BuildTypeModule;
import com.selrono.oneapp.di.BuildTypeModule_ProvideCrashlyticsTreeFactory;
import com.selrono.oneapp.di.BuildTypeModule_ProvideFileLoggingTreeFactory;
import com.selrono.oneapp.di.BuildTypeModule_ProvideThreadPolicyFactory;
import com.selrono.oneapp.di.BuildTypeModule_ProvideVmPolicyFactory;
import com.selrono.oneapp.di.CommonModule;
import com.selrono.oneapp.di.CommonModule_ProvideAppDispatchersFactory;
import com.selrono.oneapp.di.CommonModule_ProvideReviewManagerFactory;
import com.selrono.oneapp.di.CommonModule_ProvideSystemInformationFactory;
import com.selrono.oneapp.di.MainActivityModule_ProvideNavControllerFactory;
import com.selrono.oneapp.di.MainActivityModule_ProvideTuyaCameraIntentHandlerFactory;
import com.selrono.oneapp.domain.amazon.AmazonAccessTokenUseCase;
import com.selrono.oneapp.domain.amazon.AmazonRepository;
import com.selrono.oneapp.domain.clips.ClipRepository;
import com.selrono.oneapp.domain.colors.DeleteColorFavoriteUseCase;
import com.selrono.oneapp.domain.colors.model.ColorFavoriteRepository;
import com.selrono.oneapp.domain.devices.ObserveDeviceTimeUseCase;
import com.selrono.oneapp.domain.devices.ValidateMotionSensorScheduleUpdateUseCase;
import com.selrono.oneapp.domain.devices.model.Component;
import com.selrono.oneapp.domain.devices.model.ComponentKey;
import com.selrono.oneapp.domain.devices.model.DeviceId;
import com.selrono.oneapp.domain.devices.model.DeviceRepository;
import com.selrono.oneapp.domain.devices.thermostat.ClearDailyThermostatScheduleUseCase;
import com.selrono.oneapp.domain.devices.thermostat.ClearWeeklyThermostatScheduleUseCase;
import com.selrono.oneapp.domain.devices.thermostat.ObserveThermostatModeScheduleUseCase;
import com.selrono.oneapp.domain.devices.thermostat.ObserveThermostatScheduleUseCase;
import com.selrono.oneapp.domain.devices.thermostat.UpdateThermostatScheduleUseCase;
import com.selrono.oneapp.domain.devices.thermostat.history.FetchThermostatWorkHistoryUseCase;
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatHistoryRepository;
import com.selrono.oneapp.domain.groups.AddGroupUseCase;
import com.selrono.oneapp.domain.groups.DeleteGroupUseCase;
import com.selrono.oneapp.domain.groups.ObserveGroupUseCase;
import com.selrono.oneapp.domain.groups.RenameGroupUseCase;
import com.selrono.oneapp.domain.images.ImageRepository;
import com.selrono.oneapp.domain.locations.LocationRepository;
import com.selrono.oneapp.domain.locations.ObserveUserLocationUseCase;
import com.selrono.oneapp.domain.notifications.PushNotificationClient;
import com.selrono.oneapp.domain.permission.ObserveSystemPermissionStatusUseCase;
import com.selrono.oneapp.domain.reviews.ObserveRequestReviewUseCase;
import com.selrono.oneapp.domain.reviews.ReviewRequestedUseCase;
import com.selrono.oneapp.domain.scenes.SceneRepository;
import com.selrono.oneapp.domain.settings.FetchRemoteConfigUseCase;
import com.selrono.oneapp.domain.settings.FetchRemoteTestValueUseCase;
import com.selrono.oneapp.domain.settings.RemoteConfigRepository;
import com.selrono.oneapp.domain.users.ChangeUserFullNameUseCase;
import com.selrono.oneapp.domain.users.UserRepository;
import com.selrono.oneapp.domain.wifi.ConnectToWifiUseCase;
import com.selrono.oneapp.elements.SensorOrientationTracker;
import com.selrono.oneapp.elements.daypicker.DayPickerFragment;
import com.selrono.oneapp.elements.daypicker.DayPickerFragment_MembersInjector;
import com.selrono.oneapp.elements.daypicker.DayPickerViewModel;
import com.selrono.oneapp.elements.webview.WebViewFragment;
import com.selrono.oneapp.elements.webview.WebViewFragment_MembersInjector;
import com.selrono.oneapp.elements.webview.WebViewViewModel;
import com.selrono.oneapp.glide.tuya.TuyaClipPreviewImageModelLoader;
import com.selrono.oneapp.groups.add.AddGroupFragment;
import com.selrono.oneapp.groups.add.AddGroupFragment_MembersInjector;
import com.selrono.oneapp.groups.add.AddGroupViewModel;
import com.selrono.oneapp.groups.list.GroupsListFragment;
import com.selrono.oneapp.groups.list.GroupsListFragment_MembersInjector;
import com.selrono.oneapp.groups.list.GroupsListViewModel;
import com.selrono.oneapp.groups.select.SelectGroupFragment;
import com.selrono.oneapp.groups.select.SelectGroupFragment_MembersInjector;
import com.selrono.oneapp.groups.select.SelectGroupViewModel;
import com.selrono.oneapp.groups.settings.GroupSettingsFragment;
import com.selrono.oneapp.groups.settings.GroupSettingsFragment_MembersInjector;
import com.selrono.oneapp.groups.settings.GroupSettingsViewModel;
import com.selrono.oneapp.groups.settings.name.GroupNameFragment;
import com.selrono.oneapp.groups.settings.name.GroupNameFragment_MembersInjector;
import com.selrono.oneapp.groups.settings.name.GroupNameViewModel;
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
import com.selrono.oneapp.initializers.SystemInformation;
import com.selrono.oneapp.launch.LaunchFragment;
import com.selrono.oneapp.launch.LaunchFragment_MembersInjector;
import com.selrono.oneapp.location.selection.LocationSelectionFragment;
import com.selrono.oneapp.location.selection.LocationSelectionFragment_MembersInjector;
import com.selrono.oneapp.location.setup.CustomizeLocationFragment;
import com.selrono.oneapp.location.setup.InitialDeviceSetupFragment;
import com.selrono.oneapp.location.setup.LocationNameFragment;
import com.selrono.oneapp.location.setup.LocationNameFragment_MembersInjector;
import com.selrono.oneapp.logging.FileLoggingTree;
import com.selrono.oneapp.reviews.InAppReviewService;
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
import com.selrono.oneapp.trueimage.capture.TrueImageCaptureActivity;
import com.selrono.oneapp.trueimage.capture.TrueImageCaptureFragment;
import com.selrono.oneapp.trueimage.capture.TrueImageCaptureFragment_MembersInjector;
import com.selrono.oneapp.users.UsersFragment;
import com.selrono.oneapp.users.UsersFragment_MembersInjector;
import com.selrono.oneapp.users.addguest.AddGuestFragment;
import com.selrono.oneapp.users.addguest.AddGuestFragment_MembersInjector;
import com.selrono.oneapp.users.edit.EditLocationUserFragment;
import com.selrono.oneapp.users.edit.EditLocationUserFragment_MembersInjector;
import com.selrono.oneapp.users.edit.EditLocationUserViewModel;
import com.selrono.oneapp.users.edit.EditUserFragment;
import com.selrono.oneapp.users.edit.EditUserFragment_MembersInjector;
import com.selrono.oneapp.users.edit.EditUserFullNameFragment;
import com.selrono.oneapp.users.edit.EditUserFullNameFragment_MembersInjector;
import com.selrono.oneapp.users.edit.EditUserFullNameViewModel;
import com.selrono.oneapp.users.edit.EditUserViewModel;
import com.selrono.oneapp.voice.VoiceAssistantListFragment;
import com.selrono.oneapp.wifi.add.AddWifiNetworkFragment;
import com.selrono.oneapp.wifi.add.AddWifiNetworkFragment_MembersInjector;
import com.selrono.oneapp.wifi.add.AddWifiNetworkViewModel;
import com.selrono.oneapp.wifi.connect.WifiNetworkConnectingFragment;
import com.selrono.oneapp.wifi.connect.WifiNetworkConnectingFragment_MembersInjector;
import com.selrono.oneapp.wifi.connect.WifiNetworkConnectingViewModel;
import com.selrono.oneapp.wifi.select.SelectWifiNetworkFragment;
import com.selrono.oneapp.wifi.select.SelectWifiNetworkFragment_MembersInjector;
import com.selrono.oneapp.wifi.select.WifiNetworkPasswordFragment;
import com.selrono.oneapp.wifi.select.WifiNetworkPasswordFragment_MembersInjector;
import com.selrono.oneapp.wifi.select.WifiNetworkPasswordViewModel;
import com.selrono.tuyasdk.TuyaErrorMapper;
import com.selrono.tuyasdk.TuyaManager;
import com.selrono.tuyasdk.TuyaManagerImpl;
import com.selrono.tuyasdk.device.TuyaDeviceApiImpl;
import com.selrono.tuyasdk.device.TuyaDeviceCloudControllerImpl;
import com.selrono.tuyasdk.device.TuyaDeviceConnectionManagerImpl;
import com.selrono.tuyasdk.device.TuyaDeviceControllerImpl;
import com.selrono.tuyasdk.device.TuyaDeviceManagerImpl;
import com.selrono.tuyasdk.device.TuyaNotificationControllerImpl;
import com.selrono.tuyasdk.device.TuyaTimerControllerImpl;
import com.selrono.tuyasdk.device.mappers.ClipToTuyaPlaybackClipMapper;
import com.selrono.tuyasdk.device.mappers.SignalLevelMapper;
import com.selrono.tuyasdk.device.mappers.TuyaDeviceMapper;
import com.selrono.tuyasdk.device.mappers.TuyaPlaybackClipToClipMapper;
import com.selrono.tuyasdk.device.mappers.TuyaPlaybackStateToPlaybackStateMapper;
import com.selrono.tuyasdk.device.mappers.TuyaTimerToDetectionScheduleMapper;
import com.selrono.tuyasdk.device.mappers.VideoQualityMapper;
import com.selrono.tuyasdk.di.HiltWrapper_TuyaSdkModule;
import com.selrono.tuyasdk.di.TuyaSdkModule;
import com.selrono.tuyasdk.di.TuyaSdkModule_ProvidePushServiceFactory;
import com.selrono.tuyasdk.di.TuyaSdkModule_ProvideTuyaManagerFactory;
import com.selrono.tuyasdk.di.TuyaSdkModule_ProvideTuyaPushNotificationClientFactory;
import com.selrono.tuyasdk.di.TuyaSdkModule_ProvideUserServiceFactory;
import com.selrono.tuyasdk.firmware.TuyaFirmwareManagerImpl;
import com.selrono.tuyasdk.notifications.TuyaPushNotificationClient;
import com.selrono.tuyasdk.playback.TuyaPlaybackManagerImpl;
import com.selrono.tuyasdk.recording.RecordingsHolder;
import com.tuya.smart.sdk.api.ITuyaPush;
import com.tuya.smart.sdk.api.ITuyaUser;
import com.zalnorel.cbygekit.foundation.GEManager;
import com.zalnorel.cbygekit.product.ComboState;
import com.zalnorel.cbygekit.product.FanSpeedState;
import com.zalnorel.cbygekit.product.HardwareLoadType;
import com.zalnorel.cbygekit.product.OutletState;
import com.zalnorel.cbygekit.product.SolConfig;
import com.zalnorel.cbygekit.product.SwitchSettings;
import com.zalnorel.cbygekit.product.WifiRssiAndIp;
import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.devices.DeviceStatePart;
import com.zalnorel.cbygekit.services.devices.camera.TuyaIpcService;
import com.zalnorel.cbygekit.services.locationShare.LocationShareService;
import com.zalnorel.cbygekit.services.locations.LocationService;
import com.zalnorel.cbygekit.services.scenes.SceneService;
import com.zalnorel.cbygekit.services.user.UserService;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;
import okhttp3.OkHttpClient;
import timber.log.Timber;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import com.selrono.gesdk.di.GESdkModule_ProvideCommissionServiceFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideFirmwareServiceFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideHubCommissionServiceFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideMotionSensorServiceFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideRoomServiceFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideThermostatServiceFactory;
import com.selrono.tuyasdk.di.TuyaSdkModule_ProvideActivatorServiceFactory;
import com.selrono.gesdk.di.GESdkModule_ProvideFirmwareServiceFactory;
import com.selrono.oneapp.account.AuthRequireService;
import com.selrono.oneapp.account.changepassword.ChangePasswordViewModel;
import com.selrono.oneapp.account.create.CreateAccountViewModel;
import com.selrono.oneapp.account.forgot.ForgotPasswordViewModel;
import com.selrono.oneapp.account.login.LoginViewModel;
import com.selrono.oneapp.account.twofactor.TwoFactorViewModel;
import com.selrono.oneapp.account.v1user.UpdateEmailViewModel;
import com.selrono.oneapp.account.walkthrough.WalkthroughViewModel;
import com.selrono.oneapp.camera.CameraLiveViewViewModel;
import com.selrono.oneapp.camera.playback.CameraPlaybackViewModel;
import com.selrono.oneapp.commissioning.CommissioningViewModel;
import com.selrono.oneapp.commissioning.camera.connection.CommissioningCameraConnectingViewModel;
import com.selrono.oneapp.commissioning.camera.qr.CameraQrCodeGenerator;
import com.selrono.oneapp.commissioning.camera.qr.CommissioningCameraQrViewModel;
import com.selrono.oneapp.commissioning.camera.users.CommissioningCameraUserAccessViewModel;
import com.selrono.oneapp.commissioning.group.add.CommissioningAddGroupViewModel;
import com.selrono.oneapp.commissioning.group.select.CommissioningSelectGroupViewModel;
import com.selrono.oneapp.commissioning.hub.check.CommissioningCheckHubWifiConnectionViewModel;
import com.selrono.oneapp.commissioning.hub.send.CommissioningSendHubWifiCredentialsViewModel;
import com.selrono.oneapp.commissioning.name.CommissioningNameViewModel;
import com.selrono.oneapp.commissioning.room.add.CommissioningAddRoomViewModel;
import com.selrono.oneapp.commissioning.room.select.CommissioningSelectRoomViewModel;
import com.selrono.oneapp.commissioning.router.CommissioningRouterFactory;
import com.selrono.oneapp.commissioning.router.ThermostatSensorRouter;
import com.selrono.oneapp.commissioning.scan.ScanDevicesViewModel;
import com.selrono.oneapp.commissioning.thermostat.CommissioningCaptureWiringViewModel;
import com.selrono.oneapp.commissioning.thermostat.schedules.ThermostatScheduleCommissioningViewModel;
import com.selrono.oneapp.commissioning.thermostat.sensor.name.SensorNameViewModel;
import com.selrono.oneapp.commissioning.thermostat.sensor.pairing.ThermostatSensorPairingViewModel;
import com.selrono.oneapp.commissioning.thermostat.sensor.pin.ThermostatSensorPinViewModel;
import com.selrono.oneapp.commissioning.thermostat.sensor.selection.SelectThermostatViewModel;
import com.selrono.oneapp.commissioning.wifi.connect.CommissioningWifiNetworkConnectingViewModel;
import com.selrono.oneapp.control.lighting.applyto.ApplyToViewModel;
import com.selrono.oneapp.control.lighting.viewmodel.LightControlViewModel;
import com.selrono.oneapp.data.commissioning.RealCommissioningRepository;
import com.selrono.oneapp.data.commissioning.ge.GEDeviceRecordToCommissioningDeviceMapper;
import com.selrono.oneapp.data.commissioning.tuya.TuyaActivator;
import com.selrono.oneapp.data.datetime.GEWeekDayToWeekDayMapper;
import com.selrono.oneapp.data.datetime.WeekDayToGEWeekDayMapper;
import com.selrono.oneapp.data.devices.ge.GEDeviceToDeviceMapper;
import com.selrono.oneapp.data.devices.ge.GEDeviceTypeToDeviceModelMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEAutoModeDeadbandSetDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGEAutoModeDeadbandSetDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGEAutoOtaUpdateSetDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGEEarlyOnSetDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGEFanRunModeStatusDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGEFanRunTimeSetDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGEHvacTypeStatusDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGEThermostatHumidityOffsetSetDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGEThermostatModeStatusDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGEThermostatTemperatureOffsetSetDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings_ProvideGEWifiRssiDataPointToComponentsMapperFactory;
import com.selrono.oneapp.data.devices.ge.mappers.GEEarlyOnSetDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEFanRunModeStatusDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEFanRunTimeSetDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEFanRunTimeToFanRunTimeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEHumidityOffsetSetDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEHvacTypeDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEMotionSensorSettingsToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GESensorSchedule2ItemToMotionSensorScheduleItemMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GESensorSchedule2ToMotionSensorScheduleMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GESensorScheduleModelsToMotionSensorScheduleMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GETemperatureOffsetSetDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatSensorModelToDeviceMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatSensorsToSensorsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEWifiRssiDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.MotionSensorScheduleItemToGESensorSchedule2ItemMapper;
import com.selrono.oneapp.data.devices.ge.mappers.ThermostatCommissioningDeviceToThermostatInfoMapper;
import com.selrono.oneapp.data.devices.ge.mappers.ThermostatModeToGEThermostatModeMapper;
import com.selrono.oneapp.data.devices.ge.observers.GEAutoModeDeadbandSetDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEAutoOtaUpdateSetDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEAutoModeDeadbandSetDataPointObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEAutoOtaUpdateSetDataPointObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEDehumidifyDataPointObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEEarlyOnSetDataPointObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEFanModeStatusDataPointObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEFanRunModeStatusDataPointObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEFanRunTimeSetDataPointObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEHumidityOffsetDataPointObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGERealtimeHumidityDataPointObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGERealtimeTemperatureDataPointObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGETemperatureOffsetDataPointObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGETemperatureUnitSetDataPointObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEThermostatHvacTypeStatusDataPointObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEThermostatModeStatusDataPointObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEThermostatRunModeStatusDataPointObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEThermostatSensorsObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEThermostatWorkStatusDataPointObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule_ProvideGEWifiRssiObserverFactory;
import com.selrono.oneapp.data.devices.ge.observers.GEDehumidifyDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEFanModeStatusDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEFanRunModeStatusDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEFanRunTimeSetDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEQueryWifiRssiAndIpCommandPollingObserver;
import com.selrono.oneapp.data.devices.ge.observers.GERealtimeHumidityDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GERealtimeTemperatureDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GETemperatureUnitSetDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEThermostatEarlyOnSetDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEThermostatHumidityOffsetDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEThermostatHvacTypeStatusDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEThermostatModeStatusDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEThermostatRunModeStatusDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEThermostatSensorsObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEThermostatTemperatureOffsetDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEThermostatWorkStatusDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEWifiRssiDataPointObserver;
import com.selrono.oneapp.data.devices.ge.observers.GEWifiRssiObserver;
import com.selrono.oneapp.data.devices.thermostat.GEThermostatScheduleDataSource;
import com.selrono.oneapp.data.devices.thermostat.GEThermostatScheduleToThermostatScheduleMapper;
import com.selrono.oneapp.data.devices.thermostat.GEThermostatSensorScheduleToThermostatSensorScheduleMapper;
import com.selrono.oneapp.data.devices.thermostat.RealThermostatScheduleRepository;
import com.selrono.oneapp.data.devices.thermostat.ScheduleSetpointsToGEScheduleSetpointsMapper;
import com.selrono.oneapp.data.devices.thermostat.ThermostatScheduleSetpointToGEThermostatScheduleItemMapper;
import com.selrono.oneapp.data.devices.thermostat.ThermostatScheduleToGEDataPointsMapper;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideCommissioningRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideFirmwareRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideGroupRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideRoomRepositoryFactory;
import com.selrono.oneapp.data.di.DataModuleBindings_Companion_ProvideWifiNetworksRepositoryFactory;
import com.selrono.oneapp.data.firmware.RealFirmwareRepository;
import com.selrono.oneapp.data.firmware.ge.GEFirmwareDataSource;
import com.selrono.oneapp.data.groups.RealGroupRepository;
import com.selrono.oneapp.data.groups.ge.GEGroupDataSource;
import com.selrono.oneapp.data.groups.ge.GESubgroupToGroupMapper;
import com.selrono.oneapp.data.rooms.RealRoomRepository;
import com.selrono.oneapp.data.rooms.ge.GERoomDataSource;
import com.selrono.oneapp.data.wifi.RealWifiNetworksRepository;
import com.selrono.oneapp.data.wifi.credentials.RoutingWifiCredentialStore;
import com.selrono.oneapp.devices.firmware.FirmwareUpdatesViewModel;
import com.selrono.oneapp.domain.clips.FetchCameraClipsPageUseCase;
import com.selrono.oneapp.domain.clips.ObserveCameraClipsUseCase;
import com.selrono.oneapp.domain.colors.AddColorFavoriteUseCase;
import com.selrono.oneapp.domain.colors.ObserveColorFavoritesUseCase;
import com.selrono.oneapp.domain.commissioning.CommissionDeviceUseCase;
import com.selrono.oneapp.domain.commissioning.CommissioningRepository;
import com.selrono.oneapp.domain.commissioning.GetActivationCodeUseCase;
import com.selrono.oneapp.domain.commissioning.ObserveActivationStatusUseCase;
import com.selrono.oneapp.domain.commissioning.ScanDevicesUseCase;
import com.selrono.oneapp.domain.commissioning.SendCommissioningDeviceCommandUseCase;
import com.selrono.oneapp.domain.demo.EnterDemoModeUseCase;
import com.selrono.oneapp.domain.demo.ObserveDemoModeUseCase;
import com.selrono.oneapp.domain.demo.RestoreDemoModeUseCase;
import com.selrono.oneapp.domain.devices.FilterDeviceFirmwareUpdateConnectionUseCase;
import com.selrono.oneapp.domain.devices.ObserveAllDevicesUseCase;
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;
import com.selrono.oneapp.domain.devices.camera.ObservePreferredVideoQualityUseCase;
import com.selrono.oneapp.domain.devices.camera.UpdatePreferredVideoQualityUseCase;
import com.selrono.oneapp.domain.devices.thermostat.SaveThermostatScheduleUseCase;
import com.selrono.oneapp.domain.devices.thermostat.sensor.PairThermostatSensorUseCase;
import com.selrono.oneapp.domain.file.FileDownloadUseCase;
import com.selrono.oneapp.domain.file.shared.SaveLocallySharedFileUseCase;
import com.selrono.oneapp.domain.firmware.CanShowFirmwareUpdatesPromptUseCase;
import com.selrono.oneapp.domain.firmware.FetchFirmwareUpdatesUseCase;
import com.selrono.oneapp.domain.firmware.FirmwareRepository;
import com.selrono.oneapp.domain.firmware.HasFirmwareUpdatesUseCase;
import com.selrono.oneapp.domain.firmware.ObserveAllFirmwareUpdatesUseCase;
import com.selrono.oneapp.domain.firmware.PerformUpdateFirmwareUseCase;
import com.selrono.oneapp.domain.firmware.RecordFirmwareUpdatesPromptShownUseCase;
import com.selrono.oneapp.domain.groups.GroupRepository;
import com.selrono.oneapp.domain.groups.ObserveGroupsUseCase;
import com.selrono.oneapp.domain.images.DeleteImageUseCase;
import com.selrono.oneapp.domain.images.ObserveImageUseCase;
import com.selrono.oneapp.domain.images.UpdateImageUseCase;
import com.selrono.oneapp.domain.images.trueimage.ObserveTrueImagesUseCase;
import com.selrono.oneapp.domain.images.trueimage.UpdateTrueImageUseCase;
import com.selrono.oneapp.domain.locations.AcceptInvitationUseCase;
import com.selrono.oneapp.domain.locations.ClearUserLocationUseCase;
import com.selrono.oneapp.domain.locations.CreateLocationUseCase;
import com.selrono.oneapp.domain.locations.DeclineInvitationUseCase;
import com.selrono.oneapp.domain.locations.DeleteLocationUseCase;
import com.selrono.oneapp.domain.locations.FetchAllLocationSharesUseCase;
import com.selrono.oneapp.domain.locations.FetchAllLocationsUseCase;
import com.selrono.oneapp.domain.locations.GetUserLocationUseCase;
import com.selrono.oneapp.domain.locations.ObserveAllLocationSharesUseCase;
import com.selrono.oneapp.domain.locations.ObserveAllLocationsUseCase;
import com.selrono.oneapp.domain.locations.ObserveLocationsUseCase;
import com.selrono.oneapp.domain.locations.ObserveOutOfHomeUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase;
import com.selrono.oneapp.domain.locations.ObserveUsersInLocationUseCase;
import com.selrono.oneapp.domain.locations.RemoveUserFromLocationUseCase;
import com.selrono.oneapp.domain.locations.RenameLocationUseCase;
import com.selrono.oneapp.domain.locations.UpdateUserLocationUseCase;
import com.selrono.oneapp.domain.permission.UpdateSystemPermissionStatusUseCase;
import com.selrono.oneapp.domain.reviews.IncrementReviewTriggerCounterUseCase;
import com.selrono.oneapp.domain.rooms.AddRoomUseCase;
import com.selrono.oneapp.domain.rooms.DeleteRoomUseCase;
import com.selrono.oneapp.domain.rooms.ObserveRoomUseCase;
import com.selrono.oneapp.domain.rooms.ObserveRoomsForCurrentLocationUseCase;
import com.selrono.oneapp.domain.rooms.RenameRoomUseCase;
import com.selrono.oneapp.domain.rooms.RoomRepository;
import com.selrono.oneapp.domain.scenes.CreateSceneUseCase;
import com.selrono.oneapp.domain.scenes.DeleteSceneUseCase;
import com.selrono.oneapp.domain.scenes.ExecuteSceneUseCase;
import com.selrono.oneapp.domain.scenes.GetSceneUseCase;
import com.selrono.oneapp.domain.scenes.ObserveScenesUseCase;
import com.selrono.oneapp.domain.scenes.UpdateSceneUseCase;
import com.selrono.oneapp.domain.users.AddGuestUseCase;
import com.selrono.oneapp.domain.users.ChangeEmailSend2FACodeUseCase;
import com.selrono.oneapp.domain.users.ChangeEmailSignInUseCase;
import com.selrono.oneapp.domain.users.ChangePasswordUseCase;
import com.selrono.oneapp.domain.users.Email2FACodeUseCase;
import com.selrono.oneapp.domain.users.GetLastUserEmailUseCase;
import com.selrono.oneapp.domain.users.GetUserUseCase;
import com.selrono.oneapp.domain.users.ObserveUserUseCase;
import com.selrono.oneapp.domain.users.RecoverPasswordUseCase;
import com.selrono.oneapp.domain.users.SignIn2FAUseCase;
import com.selrono.oneapp.domain.users.SignOutUseCase;
import com.selrono.oneapp.domain.users.SignUpUseCase;
import com.selrono.oneapp.domain.users.VerifyCredentialsUseCase;
import com.selrono.oneapp.domain.voice.HasVoiceCompatibleDevicesUseCase;
import com.selrono.oneapp.domain.wifi.CommissioningConnectToWifiUseCase;
import com.selrono.oneapp.domain.wifi.HubCheckWifiConnectionUseCase;
import com.selrono.oneapp.domain.wifi.HubSendWifiCredentialsUseCase;
import com.selrono.oneapp.domain.wifi.ObserveWifiNetworksFromCommissioningDeviceUseCase;
import com.selrono.oneapp.domain.wifi.ObserveWifiNetworksFromDeviceUseCase;
import com.selrono.oneapp.domain.wifi.ObserveWifiNetworksLocalUseCase;
import com.selrono.oneapp.domain.wifi.RemoveWifiCredentialsUseCase;
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase;
import com.selrono.oneapp.domain.wifi.StoreWifiCredentialsUseCase;
import com.selrono.oneapp.domain.wifi.WifiNetworksRepository;
import com.selrono.oneapp.elements.cropper.BitmapCropHelper;
import com.selrono.oneapp.home.devicecontrol.DeviceControlViewModel;
import com.selrono.oneapp.home.devicecontrol.StandaloneDeviceControlViewModel;
import com.selrono.oneapp.home.edit.EditHomeViewModel;
import com.selrono.oneapp.home.edit.name.EditHomeNameViewModel;
import com.selrono.oneapp.home.edit.photo.preview.HomePhotoPreviewViewModel;
import com.selrono.oneapp.home.scenes.SceneEditViewModel;
import com.selrono.oneapp.home.scenes.disconnected.DisconnectedDevicesViewModel;
import com.selrono.oneapp.home.scenes.list.ScenesListViewModel;
import com.selrono.oneapp.home.settings.SettingsViewModel;
import com.selrono.oneapp.home.tile.DeviceTileViewModel;
import com.selrono.oneapp.launch.LaunchViewModel;
import com.selrono.oneapp.launch.LocationStatusChecker;
import com.selrono.oneapp.location.selection.LocationSelectionViewModel;
import com.selrono.oneapp.location.setup.LocationSetupViewModel;
import com.selrono.oneapp.logging.DiagnosticCaptureHelper;
import com.selrono.oneapp.rooms.add.AddRoomViewModel;
import com.selrono.oneapp.rooms.select.SelectRoomViewModel;
import com.selrono.oneapp.rooms.settings.RoomSettingsViewModel;
import com.selrono.oneapp.rooms.settings.name.RoomNameViewModel;
import com.selrono.oneapp.trueimage.TrueImageUpdateViewModel;
import com.selrono.oneapp.trueimage.capture.TrueImageCaptureStateHelper;
import com.selrono.oneapp.users.UsersViewModel;
import com.selrono.oneapp.users.addguest.AddGuestViewModel;
import com.selrono.oneapp.wifi.select.SelectWifiNetworkViewModel;
import com.zalnorel.cbygekit.services.devices.datapoint.AutoModeDeadbandSetDataPoint;
import com.zalnorel.cbygekit.services.devices.datapoint.AutoOtaUpdateSetDataPoint;
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint;
import com.zalnorel.cbygekit.services.devices.datapoint.FanModeStatusDataPoint;
import com.zalnorel.cbygekit.services.devices.datapoint.FanRunModeStatusDataPoint;
import com.zalnorel.cbygekit.services.devices.datapoint.FanRunTimeSetDataPoint;
import com.zalnorel.cbygekit.services.devices.datapoint.RealtimeHumidityDataPoint;
import com.zalnorel.cbygekit.services.devices.datapoint.RealtimeTemperatureDataPoint;
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureUnitSetDataPoint;
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatEarlyOnSetDataPoint;
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatHumidityOffsetSetDataPoint;
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatHvacTypeStatusDataPoint;
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatModeStatusDataPoint;
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatRunModeStatusDataPoint;
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatTemperatureOffsetSetDataPoint;
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatWorkStatusDataPoint;
import com.zalnorel.cbygekit.services.devices.datapoint.WifiRssiDataPoint;
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService;
import com.zalnorel.cbygekit.services.groups.GroupService;
import com.selrono.oneapp.data.devices.ge.mappers.AmbientLightLevelToGELightSensorSensitivityMapper;
import com.selrono.oneapp.data.devices.ge.mappers.BulbTypeToGEHardwareLoadTypeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.ChangeoverValveToGEChangeoverValve;
import com.selrono.oneapp.data.devices.ge.DeviceClassificationToGEProductTypeMapper;
import com.selrono.oneapp.home.adapter.DeviceControlItemMapper;
import com.selrono.oneapp.home.tile.DeviceTileItemMapper;
import com.selrono.oneapp.data.devices.ge.mappers.DeviceToSettingsRestrictionsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.FanModeToGEFanModeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.FanRunTimeToGEFanRunTimeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.FurnaceTypeToGEFurnaceTypeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEAutoOtaUpdateSetDataPointToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceToFirmwareRestrictionsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEFanRunStatusToFanRunModeMapper;
import com.selrono.oneapp.data.firmware.ge.GEFirmwareInfoToFirmwareUpdateMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GELightSensorSensitivityToAmbientLightLevelMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEMotionSensorResponseModeToMotionSensorScheduleStateMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEMotionSensorSensitivityToMotionSensitivityLevelMapper;
import com.selrono.oneapp.data.rooms.ge.GERoomToRoomMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatExternalSensorIdToDeviceIdMapper;
import com.selrono.oneapp.data.wifi.ge.GEWifiScanToWifiScanMapper;
import com.selrono.oneapp.data.devices.ge.mappers.LightRingIndicatorModeToLEDIndicatorModeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.MotionSensitivityLevelToGEMotionSensorSensitivityMapper;
import com.selrono.oneapp.data.devices.ge.mappers.MotionSensorScheduleStateToGEMotionSensorResponseModeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper;
import com.selrono.oneapp.data.devices.ge.mappers.TemperatureToGETemperatureMapper;
import com.selrono.oneapp.data.devices.ge.mappers.TemperatureUnitToGETemperatureUnitMapper;
import com.selrono.oneapp.data.devices.ge.mappers.ThermostatHoldStatusToGEThermostatRunModeMapper;
import com.selrono.oneapp.data.devices.thermostat.ThermostatModeToGEScheduleTypeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.ThermostatSystemTypeToHvacTypeMapper;


/**
 * Singleton-level Dagger component. Bindings held in Provider fields are shared according to how
 * those providers were set up. Objects built by the private helper methods are created anew on
 * every call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerOneAppApplication_HiltComponents_SingletonC extends OneAppApplication_HiltComponents.SingletonC {
  /**
   * A final reference to this component held under a fixed field name.
   */
  private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Provider fields are not final because initialize fills them in after the constructor has
   * stored the modules. Until initialize returns, none of them may be read.
   */
  private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private Provider<BluetoothHelper> bluetoothHelperProvider;

  private Provider<BroadcastingErrorInterceptor> broadcastingErrorInterceptorProvider;

  private Provider<DemoAmazonRepository> demoAmazonRepositoryProvider;

  private Provider<DemoClipRepository> demoClipRepositoryProvider;

  private Provider<DemoColorFavoriteRepository> demoColorFavoriteRepositoryProvider;

  private Provider<DemoCommissioningRepository> demoCommissioningRepositoryProvider;

  private Provider<DemoDeviceRepository> demoDeviceRepositoryProvider;

  private Provider<DemoFirmwareRepository> demoFirmwareRepositoryProvider;

  private Provider<DemoGroupRepository> demoGroupRepositoryProvider;

  private Provider<DemoImageRepository> demoImageRepositoryProvider;

  private Provider<DemoLocationRepository> demoLocationRepositoryProvider;

  private Provider<DemoRepositoryImpl> demoRepositoryImplProvider;

  private Provider<DemoRoomRepository> demoRoomRepositoryProvider;

  private Provider<DemoSceneRepository> demoSceneRepositoryProvider;

  private Provider<DemoThermostatHistoryRepository> demoThermostatHistoryRepositoryProvider;

  private Provider<DemoThermostatScheduleRepository> demoThermostatScheduleRepositoryProvider;

  private Provider<DemoUserRepository> demoUserRepositoryProvider;

  private Provider<DemoWifiCredentialStore> demoWifiCredentialStoreProvider;

  private Provider<DemoWifiNetworksRepository> demoWifiNetworksRepositoryProvider;

  private Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider;

  private Provider<GEAppStateProvider> gEAppStateProvider;

  private Provider<GEAppStateUpdater> gEAppStateUpdaterProvider;

  private Provider<GECommissioningDataSource> gECommissioningDataSourceProvider;

  private Provider<GEDeviceComponentsDataSource> gEDeviceComponentsDataSourceProvider;

  private Provider<GEDeviceConnectionDataSource> gEDeviceConnectionDataSourceProvider;

  private Provider<GEDeviceDataSource> gEDeviceDataSourceProvider;

  private Provider<GEDeviceTimeDataSource> gEDeviceTimeDataSourceProvider;

  private Provider<GEHubCommissioningDataSource> gEHubCommissioningDataSourceProvider;

  private Provider<GEObservableColorFavoriteDataSource> gEObservableColorFavoriteDataSourceProvider;

  private Provider<GEUserAnalyticsUpdater> gEUserAnalyticsUpdaterProvider;

  private Provider<GEUserDataSource> gEUserDataSourceProvider;

  private Provider<GEUserLocationProvider> gEUserLocationProvider;

  private Provider<GEUserLocationUpdater> gEUserLocationUpdaterProvider;

  private Provider<GEWifiNetworksDataSource> gEWifiNetworksDataSourceProvider;

  private Provider<LocationHelper> locationHelperProvider;

  private Provider<LocationSettingsRepository> locationSettingsRepositoryProvider;

  private Provider<LoggingAmazonRepository> loggingAmazonRepositoryProvider;

  private Provider<LoggingClipRepository> loggingClipRepositoryProvider;

  private Provider<LoggingColorFavoriteRepository> loggingColorFavoriteRepositoryProvider;

  private Provider<LoggingCommissioningRepository> loggingCommissioningRepositoryProvider;

  private Provider<LoggingDeviceRepository> loggingDeviceRepositoryProvider;

  private Provider<LoggingFirmwareRepository> loggingFirmwareRepositoryProvider;

  private Provider<LoggingGroupRepository> loggingGroupRepositoryProvider;

  private Provider<LoggingImageRepository> loggingImageRepositoryProvider;

  private Provider<LoggingLocationRepository> loggingLocationRepositoryProvider;

  private Provider<LoggingRoomRepository> loggingRoomRepositoryProvider;

  private Provider<LoggingSceneRepository> loggingSceneRepositoryProvider;

  private Provider<LoggingThermostatHistoryRepository> loggingThermostatHistoryRepositoryProvider;

  private Provider<LoggingUserRepository> loggingUserRepositoryProvider;

  private Provider<LoggingWifiNetworksRepository> loggingWifiNetworksRepositoryProvider;

  private Provider<ObservableWifiDataSource> observableWifiDataSourceProvider;

  private Provider<ProcessLifecycleProvider> processLifecycleProvider;

  /**
   * The demo and real disk caches share the type Provider<ImageCache> and differ only by field
   * name. Swapping them still compiles.
   */
  private Provider<ImageCache> provideDemoImageDiskCacheProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<GEManager> provideManagerProvider;

  private Provider<ImageCache> provideRealImageDiskCacheProvider;

  private Provider<TuyaManager> provideTuyaManagerProvider;

  private Provider<RealAmazonRepository> realAmazonRepositoryProvider;

  private Provider<RealImageRepository> realImageRepositoryProvider;

  private Provider<RealWifiCredentialStore> realWifiCredentialStoreProvider;

  private Provider<RecordingsHolder> recordingsHolderProvider;

  private Provider<RoutingAmazonRepository> routingAmazonRepositoryProvider;

  private Provider<RoutingClipRepository> routingClipRepositoryProvider;

  private Provider<RoutingColorFavoriteRepository> routingColorFavoriteRepositoryProvider;

  private Provider<RoutingCommissioningRepository> routingCommissioningRepositoryProvider;

  private Provider<RoutingDeviceRepository> routingDeviceRepositoryProvider;

  private Provider<RoutingFirmwareRepository> routingFirmwareRepositoryProvider;

  private Provider<RoutingGroupRepository> routingGroupRepositoryProvider;

  private Provider<RoutingImageRepository> routingImageRepositoryProvider;

  private Provider<RoutingLocationRepository> routingLocationRepositoryProvider;

  private Provider<RoutingRoomRepository> routingRoomRepositoryProvider;

  private Provider<RoutingSceneRepository> routingSceneRepositoryProvider;

  private Provider<RoutingThermostatHistoryRepository> routingThermostatHistoryRepositoryProvider;

  private Provider<RoutingUserRepository> routingUserRepositoryProvider;

  private Provider<RoutingWifiNetworksRepository> routingWifiNetworksRepositoryProvider;

  private Provider<SensorOrientationTracker> sensorOrientationTrackerProvider;

  private Provider<SignalLevelMapper> signalLevelMapperProvider;

  private Provider<SystemPermissionStatusRepositoryImpl> systemPermissionStatusRepositoryImplProvider;

  private Provider<TuyaClipDataSource> tuyaClipDataSourceProvider;

  private Provider<TuyaCommissioningDataSource> tuyaCommissioningDataSourceProvider;

  private Provider<TuyaDeviceComponentsDataSource> tuyaDeviceComponentsDataSourceProvider;

  private Provider<TuyaDeviceDataSource> tuyaDeviceDataSourceProvider;

  private Provider<TuyaDeviceManagerDataSource> tuyaDeviceManagerDataSourceProvider;

  private Provider<TuyaFirmwareDataSource> tuyaFirmwareDataSourceProvider;

  private Provider<TuyaLocationDataSource> tuyaLocationDataSourceProvider;

  private Provider<TuyaUserDataSource> tuyaUserDataSourceProvider;

  private Provider<UserInteractionTracker> userInteractionTrackerProvider;

  private Provider<UserLocationSettingsRepository> userLocationSettingsRepositoryProvider;

  private Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private Provider<WifiHelper> wifiHelperProvider;

  /**
   * Module instances are fixed at construction. Helper methods read them on every call, so they
   * must not be null.
   */
  private final ImageModule imageModule;

  private final ApplicationContextModule applicationContextModule;

  private final GEComponentObserversModule gEComponentObserversModule;

  private final TuyaComponentObserversModule tuyaComponentObserversModule;

  private DaggerOneAppApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      GEComponentObserversModule gEComponentObserversModuleParam,
      ImageModule imageModuleParam,
      TuyaComponentObserversModule tuyaComponentObserversModuleParam) {
    // The module fields are assigned before initialize runs. The private helper methods read these
    // fields rather than the parameters, so a helper reached during initialize still finds them
    // set.
    this.imageModule = imageModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.gEComponentObserversModule = gEComponentObserversModuleParam;
    this.tuyaComponentObserversModule = tuyaComponentObserversModuleParam;
    initialize(applicationContextModuleParam, gEComponentObserversModuleParam, imageModuleParam, tuyaComponentObserversModuleParam);
  }

  /**
   * The constructor is private, so instances come only through this builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new factory on each call. The app-state and user-location objects come from their providers,
   * so whether they are shared depends on those providers, not on this method.
   */
  private GeSdkFactory geSdkFactory() {
    return new GeSdkFactory(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), gEAppStateProvider.get(), gEUserLocationProvider.get());
  }

  /**
   * Every call builds a fresh GeSdkFactory and asks the module for a manager from it. The services
   * below do not call this method; they go through provideManagerProvider instead.
   */
  private GEManager gEManager() {
    return GESdkModule_ProvideManagerFactory.provideManager(geSdkFactory());
  }

  /**
   * The manager comes from provideManagerProvider, so all four GE services share whatever instance
   * that provider hands out. Calling gEManager() here would build a new SDK factory on each
   * lookup.
   */
  private UserService userService() {
    return GESdkModule_ProvideUserServiceFactory.provideUserService(provideManagerProvider.get());
  }

  private GEUserDataSource gEUserDataSource() {
    return new GEUserDataSource(userService(), new GEUserToUserMapper(), new GEBoundVoiceAssistantsMapper(), new GEErrorMapper());
  }

  private LocationService locationService() {
    return GESdkModule_ProvideLocationServiceFactory.provideLocationService(provideManagerProvider.get());
  }

  private DeviceService deviceService() {
    return GESdkModule_ProvideDeviceServiceFactory.provideDeviceService(provideManagerProvider.get());
  }

  /**
   * Comes from the same provider-held manager as the other GE services, so all four share one SDK
   * entry point per provider result.
   */
  private TuyaIpcService tuyaIpcService() {
    return GESdkModule_ProvideTuyaIpcServiceFactory.provideTuyaIpcService(provideManagerProvider.get());
  }

  /**
   * Needs only the application context taken from the context module. A new instance is made on
   * each call.
   */
  private TuyaManagerImpl tuyaManagerImpl() {
    return new TuyaManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Wraps a freshly built TuyaManagerImpl on each call. The user and push lookups below take the
   * manager from provideTuyaManagerProvider instead.
   */
  private TuyaManager tuyaManager() {
    return TuyaSdkModule_ProvideTuyaManagerFactory.provideTuyaManager(tuyaManagerImpl());
  }

  /**
   * Resolved from the provider-held Tuya manager on each call, so the user service follows
   * whatever manager instance that provider hands out.
   */
  private ITuyaUser iTuyaUser() {
    return TuyaSdkModule_ProvideUserServiceFactory.provideUserService(provideTuyaManagerProvider.get());
  }

  private ITuyaPush iTuyaPush() {
    return TuyaSdkModule_ProvidePushServiceFactory.providePushService(provideTuyaManagerProvider.get());
  }

  /**
   * Built anew per call. The user and push services are each looked up again through the Tuya
   * manager provider.
   */
  private TuyaPushNotificationClient tuyaPushNotificationClient() {
    return new TuyaPushNotificationClient(iTuyaUser(), iTuyaPush());
  }

  /**
   * Every argument is resolved again on each call: three GE services from the shared manager, the
   * Tuya user service, and new mapper, push-client and token-provider objects.
   */
  private TuyaUserDataSource tuyaUserDataSource() {
    return new TuyaUserDataSource(locationService(), deviceService(), tuyaIpcService(), iTuyaUser(), new TuyaErrorMapper(), tuyaPushNotificationClient(), new FirebasePushTokenProvider(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  /**
   * Mixes shared and per-call dependencies. The GE and Tuya user data sources come from their
   * providers, while the device service, location service and error mapper are looked up or
   * created here each time.
   */
  private RealUserRepository realUserRepository() {
    return new RealUserRepository(gEUserDataSourceProvider.get(), tuyaUserDataSourceProvider.get(), deviceService(), locationService(), new GEErrorMapper());
  }

  /**
   * The real repository is built fresh on each call. The demo user repository and the demo state
   * holder come from providers, so they can be shared across routing instances.
   */
  private RoutingUserRepository routingUserRepository() {
    return new RoutingUserRepository(realUserRepository(), demoUserRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  /**
   * The logging layer sits outside routing, so it sees calls before they reach either the real or
   * the demo repository.
   */
  private LoggingUserRepository loggingUserRepository() {
    return new LoggingUserRepository(routingUserRepository());
  }

  /**
   * Both repositories are handed over as providers rather than instances, so the binding decides
   * which one to resolve, and only that one gets built. The raw Provider cast is there because
   * Java generics are invariant: a Provider<RoutingUserRepository> is not a Provider of any
   * supertype. The cast is unchecked, so a type mismatch would only surface when the value is
   * used.
   */
  private UserRepository userRepository() {
    return DataModuleBindings_Companion_ProvideUserRepositoryFactory.provideUserRepository(loggingUserRepositoryProvider, ((Provider) routingUserRepositoryProvider));
  }

  /**
   * Resolves userRepository() on each call, so each settings repository gets its own result from
   * the provider-based binding above.
   */
  private UserSettingsRepository userSettingsRepository() {
    return new UserSettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), userRepository());
  }

  /**
   * Takes the settings repository from its provider rather than calling userSettingsRepository(),
   * so it uses the instance that provider hands out instead of building a new chain. The analytics
   * service is created new per call.
   */
  private GEUserAnalyticsUpdater gEUserAnalyticsUpdater() {
    return new GEUserAnalyticsUpdater(userService(), userSettingsRepositoryProvider.get(), new AnalyticsServiceImpl(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private SystemPermissionStatusRepositoryImpl systemPermissionStatusRepositoryImpl() {
    // Builds a new repository with the application context on every call; code that wants a shared
    // instance uses the provider field instead.
    return new SystemPermissionStatusRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private GEAppStateUpdater gEAppStateUpdater() {
    // Collaborators come from the provider fields, not from the local builder methods, so the
    // updater receives whatever instances those providers hand out. The dispatchers are fetched
    // through a static call each time.
    return new GEAppStateUpdater(gEAppStateProvider.get(), processLifecycleProvider.get(), systemPermissionStatusRepositoryImplProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private GEUserLocationUpdater gEUserLocationUpdater() {
    // Settings repository and location provider come from providers, so these fields must be set
    // before this is called.
    return new GEUserLocationUpdater(userSettingsRepositoryProvider.get(), gEUserLocationProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private FileLoggingTree fileLoggingTree() {
    return new FileLoggingTree(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  /**
   * The Tree returned is whatever the module factory produces from the file tree, so it need not
   * be the FileLoggingTree passed in. Each call builds a new FileLoggingTree.
   */
  private Timber.Tree provideFileLoggingTree() {
    return BuildTypeModule_ProvideFileLoggingTreeFactory.provideFileLoggingTree(fileLoggingTree());
  }

  private LocationShareService locationShareService() {
    // Needs the GEManager from its provider, so a location share service is only available once
    // that provider can supply one.
    return GESdkModule_ProvideLocationShareServiceFactory.provideLocationShareService(provideManagerProvider.get());
  }

  private GEDeviceConnectionDataSource gEDeviceConnectionDataSource() {
    return new GEDeviceConnectionDataSource(deviceService());
  }

  /**
   * Each list mapper gets its own share state mapper; the two never share an instance.
   */
  private GELocationShareListToLocationUserListMapper gELocationShareListToLocationUserListMapper(
      ) {
    return new GELocationShareListToLocationUserListMapper(new GELocationShareStateToLocationShareStateMapper());
  }

  private GELocationShareListToLocationShareListMapper gELocationShareListToLocationShareListMapper(
      ) {
    return new GELocationShareListToLocationShareListMapper(new GELocationShareStateToLocationShareStateMapper());
  }

  private GELocationDataSource gELocationDataSource() {
    // The connection data source comes from the provider field, not from
    // gEDeviceConnectionDataSource(), so it may be a different instance from one built by that
    // method. deviceService() is called here and in the observers below; whether those calls share
    // one service depends on deviceService().
    return new GELocationDataSource(locationService(), deviceService(), locationShareService(), gEDeviceConnectionDataSourceProvider.get(), new GELocationToLocationMapper(), gELocationShareListToLocationUserListMapper(), gELocationShareListToLocationShareListMapper(), new GEErrorMapper());
  }

  /**
   * The ComboState key in the map is bound to this ComboState2 mapper; renaming either side breaks
   * the pairing only at runtime.
   */
  private GEDeviceStatePartToComponentsMapper<?> provideGEComboState2ToComponentsMapper() {
    return GEDeviceStatePartMapperBindings_ProvideGEComboState2ToComponentsMapperFactory.provideGEComboState2ToComponentsMapper(new GEComboStateToComponentsMapper());
  }

  private GEDeviceStatePartToComponentsMapper<?> provideGEOutletStateToComponentsMapper() {
    return GEDeviceStatePartMapperBindings_ProvideGEOutletStateToComponentsMapperFactory.provideGEOutletStateToComponentsMapper(new GEOutletStateToComponentsMapper());
  }

  /**
   * The RSSI level mapper is created here rather than taken from a provider, so every wifi mapper
   * has its own.
   */
  private GEWifiRssiAndIpToComponentsMapper gEWifiRssiAndIpToComponentsMapper() {
    return new GEWifiRssiAndIpToComponentsMapper(new GERssiLevelToWifiRssiLevelMapper());
  }

  private GEDeviceStatePartToComponentsMapper<?> provideGEWifiRssiAndIpToComponentsMapper() {
    return GEDeviceStatePartMapperBindings_ProvideGEWifiRssiAndIpToComponentsMapperFactory.provideGEWifiRssiAndIpToComponentsMapper(gEWifiRssiAndIpToComponentsMapper());
  }

  private GESwitchSettingsToComponentsMapper gESwitchSettingsToComponentsMapper() {
    return new GESwitchSettingsToComponentsMapper(new GELEDIndicatorModeToLightRingIndicatorModeMapper());
  }

  /**
   * This SwitchStatus provider is stored under the SwitchSettings key in the map.
   */
  private GEDeviceStatePartToComponentsMapper<?> provideGESwitchStatusToComponentsMapper() {
    return GEDeviceStatePartMapperBindings_ProvideGESwitchStatusToComponentsMapperFactory.provideGESwitchStatusToComponentsMapper(gESwitchSettingsToComponentsMapper());
  }

  private GEHardwareLoadTypeToComponentsMapper gEHardwareLoadTypeToComponentsMapper() {
    return new GEHardwareLoadTypeToComponentsMapper(new GEHardwareLoadTypeToBulbTypeMapper());
  }

  private GEDeviceStatePartToComponentsMapper<?> provideGEHardwareLoadTypeToComponentsMapper() {
    return GEDeviceStatePartMapperBindings_ProvideGEHardwareLoadTypeToComponentsMapperFactory.provideGEHardwareLoadTypeToComponentsMapper(gEHardwareLoadTypeToComponentsMapper());
  }

  private GEDeviceStatePartToComponentsMapper<?> provideGESolConfigToComponentsMapper() {
    return GEDeviceStatePartMapperBindings_ProvideGESolConfigToComponentsMapperFactory.provideGESolConfigToComponentsMapper(new GESolConfigToComponentsMapper());
  }

  private GEFanSpeedStateToComponentsMapper gEFanSpeedStateToComponentsMapper() {
    return new GEFanSpeedStateToComponentsMapper(new GEFanSpeedToFanSpeedMapper());
  }

  private GEDeviceStatePartToComponentsMapper<?> provideGEFanSpeedStateToComponentsMapper() {
    return GEDeviceStatePartMapperBindings_ProvideGEFanSpeedStateToComponentsMapperFactory.provideGEFanSpeedStateToComponentsMapper(gEFanSpeedStateToComponentsMapper());
  }

  /**
   * Builds a fresh map and a fresh set of mappers on every call, so callers that hold the map do
   * not share mapper instances with other callers.
   */
  private Map<Class<? extends DeviceStatePart>, GEDeviceStatePartToComponentsMapper<?>> mapOfClassOfAndGEDeviceStatePartToComponentsMapperOf(
      ) {
    // The map key is the exact DeviceStatePart class, so a lookup with the class of a subclass
    // instance finds no entry here. The size hint of 7 matches the seven put calls; keep it in
    // step when adding or removing a mapper. Each key must be the part type its mapper handles,
    // because the wildcard value type means the compiler does not check that pairing.
    return MapBuilder.<Class<? extends DeviceStatePart>, GEDeviceStatePartToComponentsMapper<?>>newMapBuilder(7).put(ComboState.class, provideGEComboState2ToComponentsMapper()).put(OutletState.class, provideGEOutletStateToComponentsMapper()).put(WifiRssiAndIp.class, provideGEWifiRssiAndIpToComponentsMapper()).put(SwitchSettings.class, provideGESwitchStatusToComponentsMapper()).put(HardwareLoadType.class, provideGEHardwareLoadTypeToComponentsMapper()).put(SolConfig.class, provideGESolConfigToComponentsMapper()).put(FanSpeedState.class, provideGEFanSpeedStateToComponentsMapper()).build();
  }

  private GEColorObserver gEColorObserver() {
    return new GEColorObserver(deviceService(), new GEColorToColorMapper());
  }

  /**
   * The module factories below take the gEComponentObserversModule instance, so that field must be
   * set before any observer provider is called.
   */
  private ComponentObserver<DeviceId> provideGEColorObserver() {
    return GEComponentObserversModule_ProvideGEColorObserverFactory.provideGEColorObserver(gEComponentObserversModule, gEColorObserver());
  }

  /**
   * Called once by each of the three setpoint providers below, so the auto, heat and cool setpoint
   * observers each get their own GEThermostatSetpointObserver and mappers, and share no state
   * through this method.
   */
  private GEThermostatSetpointObserver gEThermostatSetpointObserver() {
    return new GEThermostatSetpointObserver(deviceService(), new GETemperatureToTemperatureMapper(), new GEThermostatModeToThermostatModeMapper(), new HvacTypeToThermostatSystemTypeMapper());
  }

  private ComponentObserver<DeviceId> provideGEThermostatHeatSetpointAutoModeObserver() {
    return GEComponentObserversModule_ProvideGEThermostatHeatSetpointAutoModeObserverFactory.provideGEThermostatHeatSetpointAutoModeObserver(gEComponentObserversModule, gEThermostatSetpointObserver());
  }

  private ComponentObserver<DeviceId> provideGEThermostatHeatSetpointHeatModeObserver() {
    return GEComponentObserversModule_ProvideGEThermostatHeatSetpointHeatModeObserverFactory.provideGEThermostatHeatSetpointHeatModeObserver(gEComponentObserversModule, gEThermostatSetpointObserver());
  }

  private ComponentObserver<DeviceId> provideGEThermostatCoolSetpointCoolModeObserver() {
    return GEComponentObserversModule_ProvideGEThermostatCoolSetpointCoolModeObserverFactory.provideGEThermostatCoolSetpointCoolModeObserver(gEComponentObserversModule, gEThermostatSetpointObserver());
  }

  private GEThermostatEcoTemperatureObserver gEThermostatEcoTemperatureObserver() {
    // Gets its own temperature mapper, separate from the ones the setpoint observer and data point
    // mappers create.
    return new GEThermostatEcoTemperatureObserver(deviceService(), new GETemperatureToTemperatureMapper());
  }

  private ComponentObserver<DeviceId> provideGEThermostatEcoTemperatureObserver() {
    return GEComponentObserversModule_ProvideGEThermostatEcoTemperatureObserverFactory.provideGEThermostatEcoTemperatureObserver(gEComponentObserversModule, gEThermostatEcoTemperatureObserver());
  }

  private GETemperatureUnitSetDataPointToComponentsMapper gETemperatureUnitSetDataPointToComponentsMapper(
      ) {
    return new GETemperatureUnitSetDataPointToComponentsMapper(new GETemperatureUnitToTemperatureUnitMapper());
  }

  /**
   * Data point providers return the wildcard type, so each is usable wherever any
   * GEDataPointToComponentsMapper is expected; the concrete data point type is fixed by the inner
   * mapper.
   */
  private GEDataPointToComponentsMapper<?> provideGETemperatureUnitSetDataPointToComponentsMapper(
      ) {
    return GEDataPointMapperBindings_ProvideGETemperatureUnitSetDataPointToComponentsMapperFactory.provideGETemperatureUnitSetDataPointToComponentsMapper(gETemperatureUnitSetDataPointToComponentsMapper());
  }

  private GERealtimeTemperatureDataPointToComponentsMapper gERealtimeTemperatureDataPointToComponentsMapper(
      ) {
    return new GERealtimeTemperatureDataPointToComponentsMapper(new GETemperatureToTemperatureMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGERealtimeTemperatureDataPointToComponentsMapper(
      ) {
    return GEDataPointMapperBindings_ProvideGERealtimeTemperatureDataPointToComponentsMapperFactory.provideGERealtimeTemperatureDataPointToComponentsMapper(gERealtimeTemperatureDataPointToComponentsMapper());
  }

  /**
   * The humidity mapper takes no sub-mapper, unlike the temperature mapper above it.
   */
  private GEDataPointToComponentsMapper<?> provideGERealtimeHumidityDataPointToComponentsMapper(
      ) {
    return GEDataPointMapperBindings_ProvideGERealtimeHumidityDataPointToComponentsMapperFactory.provideGERealtimeHumidityDataPointToComponentsMapper(new GERealtimeHumidityDataPointToComponentsMapper());
  }

  private GEThermostatRunModeStatusDataPointToComponentsMapper gEThermostatRunModeStatusDataPointToComponentsMapper(
      ) {
    return new GEThermostatRunModeStatusDataPointToComponentsMapper(new GEThermostatRunModeToThermostatHoldStatusMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGEThermostatRunModeStatusDataPointToComponentsMapper(
      ) {
    return GEDataPointMapperBindings_ProvideGEThermostatRunModeStatusDataPointToComponentsMapperFactory.provideGEThermostatRunModeStatusDataPointToComponentsMapper(gEThermostatRunModeStatusDataPointToComponentsMapper());
  }

  private GEThermostatWorkStatusDataPointToComponentsMapper gEThermostatWorkStatusDataPointToComponentsMapper(
      ) {
    return new GEThermostatWorkStatusDataPointToComponentsMapper(new GEThermostatWorkStatusToThermostatWorkStatusMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGEThermostatWorkStatusDataPointToComponentsMapper(
      ) {
    return GEDataPointMapperBindings_ProvideGEThermostatWorkStatusDataPointToComponentsMapperFactory.provideGEThermostatWorkStatusDataPointToComponentsMapper(gEThermostatWorkStatusDataPointToComponentsMapper());
  }

  private GEFanModeStatusDataPointToComponentsMapper gEFanModeStatusDataPointToComponentsMapper(
      ) {
    return new GEFanModeStatusDataPointToComponentsMapper(new GEFanModeToFanModeMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGEFanModeStatusDataPointToComponentsMapper(
      ) {
    return GEDataPointMapperBindings_ProvideGEFanModeStatusDataPointToComponentsMapperFactory.provideGEFanModeStatusDataPointToComponentsMapper(gEFanModeStatusDataPointToComponentsMapper());
  }

  /**
   * Built with its own thermostat mode mapper, separate from the one passed to the setpoint
   * observer.
   */
  private GEThermostatModeStatusDataPointToComponentsMapper gEThermostatModeStatusDataPointToComponentsMapper(
      ) {
    return new GEThermostatModeStatusDataPointToComponentsMapper(new GEThermostatModeToThermostatModeMapper());
  }

  // Maps each component key class to the observer that feeds it. The builder is sized for exactly
  // two entries, so raise the count if you add another put. Every call builds new observer
  // instances through the provide methods.
  private Map<Class<? extends ComponentKey<?>>, ComponentObserver<DeviceId>> tuyaMapOfClassOfAndComponentObserverOfDeviceId() {
    return MapBuilder.<Class<? extends ComponentKey<?>>, ComponentObserver<DeviceId>>newMapBuilder(2).put(Component.WiFiRssi.Key.class, provideTuyaWifiRssiObserver()).put(Component.CameraNotifications.Key.class, provideTuyaNotificationStatusObserver()).build();
  }

  // Playback states carry clips and errors, so this mapper needs the clip mapper and the error
  // mapper as well.
  private TuyaPlaybackStateToPlaybackStateMapper tuyaPlaybackStateToPlaybackStateMapper() {
    return new TuyaPlaybackStateToPlaybackStateMapper(new TuyaPlaybackClipToClipMapper(), new TuyaErrorMapper());
  }

  // TuyaTimerToDetectionScheduleMapper is also built separately for the timer controller factory.
  // These are two distinct instances, never one shared mapper.
  private TuyaDeviceMapper tuyaDeviceMapper() {
    return new TuyaDeviceMapper(new TuyaTimerToDetectionScheduleMapper(), tuyaPlaybackStateToPlaybackStateMapper());
  }

  // Reads signalLevelMapperProvider each time a factory is built. Whether every factory sees the
  // same mapper depends on how that provider is set up.
  private TuyaDeviceApiImpl.Factory tuyaDeviceApiImplFactory() {
    return new TuyaDeviceApiImpl.Factory(signalLevelMapperProvider.get());
  }

  private TuyaDeviceControllerImpl.Factory tuyaDeviceControllerImplFactory() {
    return new TuyaDeviceControllerImpl.Factory(new VideoQualityMapper());
  }

  private TuyaDeviceCloudControllerImpl.Factory tuyaDeviceCloudControllerImplFactory() {
    return new TuyaDeviceCloudControllerImpl.Factory(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private TuyaTimerControllerImpl.Factory tuyaTimerControllerImplFactory() {
    return new TuyaTimerControllerImpl.Factory(new TuyaTimerToDetectionScheduleMapper());
  }

  private TuyaDeviceManagerImpl.Factory tuyaDeviceManagerImplFactory() {
    // Gathers the per-feature Tuya factories into one. The arguments are positional, so their
    // order must match the constructor's parameters. Each call builds a fresh set of factories.
    return new TuyaDeviceManagerImpl.Factory(tuyaDeviceApiImplFactory(), tuyaDeviceControllerImplFactory(), tuyaDeviceCloudControllerImplFactory(), tuyaTimerControllerImplFactory(), new TuyaNotificationControllerImpl.Factory(), new TuyaDeviceConnectionManagerImpl.Factory(), new TuyaPlaybackManagerImpl.Factory(), new TuyaFirmwareManagerImpl.Factory());
  }

  private FileHelper fileHelper() {
    return new FileHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private SharedFilesRepositoryImpl sharedFilesRepositoryImpl() {
    return new SharedFilesRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), fileHelper(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private TuyaDeviceDataSource tuyaDeviceDataSource() {
    // Mixes shared dependencies taken from providers with mappers, factories and repositories that
    // are built new on every call. Callers that need one shared data source should use
    // tuyaDeviceDataSourceProvider rather than this method.
    return new TuyaDeviceDataSource(tuyaLocationDataSourceProvider.get(), tuyaDeviceManagerDataSourceProvider.get(), tuyaDeviceComponentsDataSourceProvider.get(), deviceService(), gERoomDataSource(), groupService(), tuyaDeviceMapper(), new TuyaErrorMapper(), new ClipToTuyaPlaybackClipMapper(), tuyaDeviceManagerImplFactory(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), sharedFilesRepositoryImpl(), recordingsHolderProvider.get(), tuyaUserDataSourceProvider.get());
  }

  private RealDeviceRepository realDeviceRepository() {
    // Uses the Tuya data source from its provider, not tuyaDeviceDataSource(), so this repository
    // gets whatever instance that provider hands out.
    return new RealDeviceRepository(gEDeviceDataSourceProvider.get(), gEDeviceTimeDataSourceProvider.get(), tuyaDeviceDataSourceProvider.get());
  }

  private RoutingDeviceRepository routingDeviceRepository() {
    // Routing receives the real repository, the demo repository and DemoRepositoryImpl together.
    // The real repository is built fresh here, while both demo objects come from providers.
    return new RoutingDeviceRepository(realDeviceRepository(), demoDeviceRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingDeviceRepository loggingDeviceRepository() {
    // Logging decorates the routing repository. The chain is Logging, then Routing, then Real or
    // Demo.
    return new LoggingDeviceRepository(routingDeviceRepository());
  }

  private DeviceRepository deviceRepository() {
    // Passes providers instead of instances, so the factory builds only the wrapper it picks. The
    // raw Provider cast is there because Java generics are invariant:
    // Provider<RoutingDeviceRepository> is not assignable to a differently parameterised Provider.
    return DataModuleBindings_Companion_ProvideDeviceRepositoryFactory.provideDeviceRepository(loggingDeviceRepositoryProvider, (Provider) routingDeviceRepositoryProvider);
  }

  private UserInteractionTracker userInteractionTracker() {
    return new UserInteractionTracker(CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private ReviewManager reviewManager() {
    return CommonModule_ProvideReviewManagerFactory.provideReviewManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private FileDownloadRepositoryImpl fileDownloadRepositoryImpl() {
    return new FileDownloadRepositoryImpl(provideHttpClientProvider.get(), fileHelper());
  }

  private AppSettingsRepository appSettingsRepository() {
    return new AppSettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private RealLocationRepository realLocationRepository() {
    return new RealLocationRepository(gELocationDataSource(), new SavantLocationDataSource());
  }

  private RoutingLocationRepository routingLocationRepository() {
    // Same routing layout as the device repository: a fresh real repository plus the demo objects
    // from providers.
    return new RoutingLocationRepository(realLocationRepository(), demoLocationRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingLocationRepository loggingLocationRepository() {
    return new LoggingLocationRepository(routingLocationRepository());
  }

  private LocationRepository locationRepository() {
    // Same provider choice and raw cast as deviceRepository().
    return DataModuleBindings_Companion_ProvideLocationRepositoryFactory.provideLocationRepository(loggingLocationRepositoryProvider, (Provider) routingLocationRepositoryProvider);
  }

  private ImageCache realImageCache() {
    // Real and demo caches share the same signature-generator provide method but are separate
    // ImageCache objects.
    return ImageModule_ProvideRealImageDiskCacheFactory.provideRealImageDiskCache(imageModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), ImageModule_ProvideImageSignatureGeneratorFactory.provideImageSignatureGenerator(imageModule));
  }

  private ImageHelper imageHelper() {
    return new ImageHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private ImageDownloader imageDownloader() {
    return new ImageDownloader(provideHttpClientProvider.get(), fileHelper(), new ImageUrlBuilder(), new ImageResponseErrorMapper());
  }

  private ImageUploader imageUploader() {
    return new ImageUploader(provideHttpClientProvider.get(), new ImageUrlBuilder());
  }

  private ImageDeleter imageDeleter() {
    return new ImageDeleter(provideHttpClientProvider.get(), new ImageUrlBuilder());
  }

  private RealImageRepository realImageRepository() {
    // Reads the cache from provideRealImageDiskCacheProvider, not realImageCache(). The cache it
    // gets therefore depends on that provider.
    return new RealImageRepository(provideRealImageDiskCacheProvider.get(), fileHelper(), imageHelper(), imageDownloader(), imageUploader(), imageDeleter(), userRepository());
  }

  private ImageCache demoImageCache() {
    return ImageModule_ProvideDemoImageDiskCacheFactory.provideDemoImageDiskCache(imageModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), ImageModule_ProvideImageSignatureGeneratorFactory.provideImageSignatureGenerator(imageModule));
  }

  private DemoImageRepository demoImageRepository() {
    // Reads the demo cache provider. Using the real cache here would mix demo images into the real
    // cache.
    return new DemoImageRepository(provideDemoImageDiskCacheProvider.get(), fileHelper(), imageHelper());
  }

  private RoutingImageRepository routingImageRepository() {
    // Unlike the device, location and clip routers, this one takes the real repository from a
    // provider rather than building it inline.
    return new RoutingImageRepository(realImageRepositoryProvider.get(), demoImageRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingImageRepository loggingImageRepository() {
    return new LoggingImageRepository(routingImageRepository());
  }

  private ImageRepository imageRepository() {
    // Same provider choice and raw cast as deviceRepository().
    return DataModuleBindings_Companion_ProvideImageRepositoryFactory.provideImageRepository(loggingImageRepositoryProvider, (Provider) routingImageRepositoryProvider);
  }

  private UserLocationSettingsRepository userLocationSettingsRepository() {
    return new UserLocationSettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), userRepository(), userSettingsRepositoryProvider.get());
  }

  private TuyaClipDataSource tuyaClipDataSource() {
    // Builds its own clip and error mappers. They are separate from the ones inside
    // tuyaPlaybackStateToPlaybackStateMapper().
    return new TuyaClipDataSource(tuyaDeviceManagerDataSourceProvider.get(), new TuyaPlaybackClipToClipMapper(), new TuyaErrorMapper());
  }

  private RealClipRepository realClipRepository() {
    // Takes the clip data source from its provider, not from tuyaClipDataSource() directly.
    return new RealClipRepository(tuyaClipDataSourceProvider.get());
  }

  private RoutingClipRepository routingClipRepository() {
    return new RoutingClipRepository(realClipRepository(), demoClipRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingClipRepository loggingClipRepository() {
    return new LoggingClipRepository(routingClipRepository());
  }

  private ClipRepository clipRepository() {
    // Same provider choice and raw cast as deviceRepository().
    return DataModuleBindings_Companion_ProvideClipRepositoryFactory.provideClipRepository(loggingClipRepositoryProvider, (Provider) routingClipRepositoryProvider);
  }

  private SensorOrientationTracker sensorOrientationTracker() {
    // Needs processLifecycleProvider to be assigned before this runs. See the rule on the provider
    // fields.
    return new SensorOrientationTracker(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), processLifecycleProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private BluetoothHelper bluetoothHelper() {
    return new BluetoothHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private ObserveSystemPermissionStatusUseCase observeSystemPermissionStatusUseCase() {
    return new ObserveSystemPermissionStatusUseCase(systemPermissionStatusRepositoryImplProvider.get(), broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private TuyaDeviceManagerDataSource tuyaDeviceManagerDataSource() {
    // The two Tuya observers below read this data source through
    // tuyaDeviceManagerDataSourceProvider, so they see whatever instance that provider returns.
    return new TuyaDeviceManagerDataSource(deviceService(), processLifecycleProvider.get(), gEUserLocationProvider.get());
  }

  private TuyaWifiRssiObserver tuyaWifiRssiObserver() {
    // Wrapped by provideTuyaWifiRssiObserver() so it can be stored in the map as a
    // ComponentObserver<DeviceId>.
    return new TuyaWifiRssiObserver(tuyaDeviceManagerDataSourceProvider.get());
  }

  private ComponentObserver<DeviceId> provideTuyaWifiRssiObserver() {
    return TuyaComponentObserversModule_ProvideTuyaWifiRssiObserverFactory.provideTuyaWifiRssiObserver(tuyaComponentObserversModule, tuyaWifiRssiObserver());
  }

  private TuyaNotificationStatusObserver tuyaNotificationStatusObserver() {
    // Wrapped by provideTuyaNotificationStatusObserver() for the same map. Built new on each call.
    return new TuyaNotificationStatusObserver(tuyaDeviceManagerDataSourceProvider.get());
  }

  private ComponentObserver<DeviceId> provideTuyaNotificationStatusObserver() {
    return TuyaComponentObserversModule_ProvideTuyaNotificationStatusObserverFactory.provideTuyaNotificationStatusObserver(tuyaComponentObserversModule, tuyaNotificationStatusObserver());
  }

  private TuyaDeviceComponentsDataSource tuyaDeviceComponentsDataSource() {
    // Receives a new observer map on every call. A component key with no entry in that map has no
    // observer.
    return new TuyaDeviceComponentsDataSource(tuyaMapOfClassOfAndComponentObserverOfDeviceId(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  /**
   * Real, demo and demo-state dependencies are all resolved up front, so the real schedule
   * repository is built even when the routing ends up serving demo data.
   */
  private RoutingThermostatScheduleRepository routingThermostatScheduleRepository() {
    return new RoutingThermostatScheduleRepository(realThermostatScheduleRepository(), demoThermostatScheduleRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  /**
   * A fresh data source, and a fresh GEErrorMapper with it, are built per call.
   */
  private GEThermostatSensorDataSource gEThermostatSensorDataSource() {
    return new GEThermostatSensorDataSource(thermostatService(), new ThermostatSensorCommissioningDeviceToGESensorModelMapper(), gEThermostatSensorModelToDeviceMapper(), new GEErrorMapper());
  }

  private RealThermostatSensorRepository realThermostatSensorRepository() {
    return new RealThermostatSensorRepository(gEThermostatSensorDataSource());
  }

  private DemoThermostatSensorRepository demoThermostatSensorRepository() {
    return new DemoThermostatSensorRepository(demoDeviceRepositoryProvider.get());
  }

  /**
   * Same routing shape as the other domains: real repository first, demo repository second, demo
   * state third. Keep this argument order when adding domains.
   */
  private RoutingThermostatSensorRepository routingThermostatSensorRepository() {
    return new RoutingThermostatSensorRepository(realThermostatSensorRepository(), demoThermostatSensorRepository(), demoRepositoryImplProvider.get());
  }

  private GEObservableColorFavoriteDataSource gEObservableColorFavoriteDataSource() {
    return new GEObservableColorFavoriteDataSource(userService());
  }

  private GEColorFavoriteDataSource gEColorFavoriteDataSource() {
    // The observable source comes from its provider, not from
    // gEObservableColorFavoriteDataSource() above, which would build a new one on every call.
    return new GEColorFavoriteDataSource(gEObservableColorFavoriteDataSourceProvider.get(), userService(), new GEColorToColorMapper(), new ColorToGEColorMapper(), new GEErrorMapper());
  }

  private RealColorFavoriteRepository realColorFavoriteRepository() {
    return new RealColorFavoriteRepository(gEColorFavoriteDataSource());
  }

  private RoutingColorFavoriteRepository routingColorFavoriteRepository() {
    return new RoutingColorFavoriteRepository(realColorFavoriteRepository(), demoColorFavoriteRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingColorFavoriteRepository loggingColorFavoriteRepository() {
    return new LoggingColorFavoriteRepository(routingColorFavoriteRepository());
  }

  private ColorFavoriteRepository colorFavoriteRepository() {
    // The factory is given both the logging and the routing provider and picks which one to
    // expose. The raw cast is needed because generic types are invariant:
    // Provider<RoutingColorFavoriteRepository> is not a Provider<ColorFavoriteRepository>. With
    // the cast, a wrong element type shows up only when get() is called.
    return DataModuleBindings_Companion_ProvideColorFavoriteRepositoryFactory.provideColorFavoriteRepository(loggingColorFavoriteRepositoryProvider, (Provider) routingColorFavoriteRepositoryProvider);
  }

  private GEThermostatHistoryDataSource gEThermostatHistoryDataSource() {
    // Besides the thermostat service, history also needs the location source and the shared device
    // data source from its provider.
    return new GEThermostatHistoryDataSource(thermostatService(), new GEErrorMapper(), new GEEnergyReportStatusToThermostatWorkEventMapper.Factory(), gELocationDataSource(), gEDeviceDataSourceProvider.get());
  }

  private RealThermostatHistoryRepository realThermostatHistoryRepository() {
    return new RealThermostatHistoryRepository(gEThermostatHistoryDataSource());
  }

  private RoutingThermostatHistoryRepository routingThermostatHistoryRepository() {
    return new RoutingThermostatHistoryRepository(realThermostatHistoryRepository(), demoThermostatHistoryRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  /**
   * The logging layer wraps the routing layer. Logging sits outermost, so it sees calls for both
   * the real and the demo paths.
   */
  private LoggingThermostatHistoryRepository loggingThermostatHistoryRepository() {
    return new LoggingThermostatHistoryRepository(routingThermostatHistoryRepository());
  }

  private ThermostatHistoryRepository thermostatHistoryRepository() {
    // The raw cast is needed for the same reason as in colorFavoriteRepository().
    return DataModuleBindings_Companion_ProvideThermostatHistoryRepositoryFactory.provideThermostatHistoryRepository(loggingThermostatHistoryRepositoryProvider, (Provider) routingThermostatHistoryRepositoryProvider);
  }

  private AmazonOAuthServiceTokenCreator amazonOAuthServiceTokenCreator() {
    return new AmazonOAuthServiceTokenCreator(provideHttpClientProvider.get());
  }

  private RealAmazonRepository realAmazonRepository() {
    return new RealAmazonRepository(amazonOAuthServiceTokenCreator());
  }

  private RoutingAmazonRepository routingAmazonRepository() {
    // Unlike the other routing repositories, the real Amazon repository is taken from its provider
    // rather than built inline.
    return new RoutingAmazonRepository(realAmazonRepositoryProvider.get(), demoAmazonRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingAmazonRepository loggingAmazonRepository() {
    return new LoggingAmazonRepository(routingAmazonRepository());
  }

  private AmazonRepository amazonRepository() {
    // The raw cast is needed for the same reason as in colorFavoriteRepository().
    return DataModuleBindings_Companion_ProvideAmazonRepositoryFactory.provideAmazonRepository(loggingAmazonRepositoryProvider, (Provider) routingAmazonRepositoryProvider);
  }

  private LocationSettingsRepository locationSettingsRepository() {
    // Takes the application Context from the context module, not from an activity, so the
    // repository does not hold a shorter-lived context.
    return new LocationSettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), userSettingsRepositoryProvider.get());
  }

  private SceneService sceneService() {
    // A new SceneService is derived from the current manager on every call.
    return GESdkModule_ProvideSceneServiceFactory.provideSceneService(provideManagerProvider.get());
  }

  private GESceneActionModelToDeviceStateMapper gESceneActionModelToDeviceStateMapper() {
    return new GESceneActionModelToDeviceStateMapper(new GEFanSpeedToFanSpeedMapper());
  }

  private GESceneScheduleToScheduleMapper gESceneScheduleToScheduleMapper() {
    return new GESceneScheduleToScheduleMapper(new GEScheduleDayToWeekDayMapper(), new GEScheduleFadeToFadeTimeMapper());
  }

  private GESceneToSceneMapper gESceneToSceneMapper() {
    // Inbound path from GE to domain: the action mapper turns GE fan speeds into domain fan
    // speeds, and the schedule mapper turns GE days and fades into domain ones.
    return new GESceneToSceneMapper(gESceneActionModelToDeviceStateMapper(), gESceneScheduleToScheduleMapper());
  }

  private SceneDeviceStateToGESceneDeviceStateMapper sceneDeviceStateToGESceneDeviceStateMapper() {
    // Outbound path from domain to GE, the reverse of gESceneToSceneMapper(). It reuses the same
    // color mapper as the color favorites data source.
    return new SceneDeviceStateToGESceneDeviceStateMapper(new FanSpeedToGEFanSpeedMapper(), new ColorToGEColorMapper());
  }

  private SceneScheduleToGESceneServiceScheduleMapper sceneScheduleToGESceneServiceScheduleMapper() {
    return new SceneScheduleToGESceneServiceScheduleMapper(new WeekDayToGEScheduleDayMapper(), new FadeTimeToGEScheduleFadeMapper());
  }

  private GESceneDataSource gESceneDataSource() {
    // One data source holds both directions of mapping plus error mapping. A change to a mapper
    // pair must keep both directions consistent.
    return new GESceneDataSource(sceneService(), gESceneToSceneMapper(), sceneDeviceStateToGESceneDeviceStateMapper(), sceneScheduleToGESceneServiceScheduleMapper(), new GEErrorMapper());
  }

  private RealSceneRepository realSceneRepository() {
    return new RealSceneRepository(gESceneDataSource());
  }

  private RoutingSceneRepository routingSceneRepository() {
    return new RoutingSceneRepository(realSceneRepository(), demoSceneRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingSceneRepository loggingSceneRepository() {
    return new LoggingSceneRepository(routingSceneRepository());
  }

  private SceneRepository sceneRepository() {
    // The raw cast is needed for the same reason as in colorFavoriteRepository().
    return DataModuleBindings_Companion_ProvideSceneRepositoryFactory.provideSceneRepository(loggingSceneRepositoryProvider, (Provider) routingSceneRepositoryProvider);
  }

  private PushNotificationClient provideTuyaPushNotificationClient() {
    // Exposes the Tuya client under the domain PushNotificationClient type through the Tuya
    // module.
    return TuyaSdkModule_ProvideTuyaPushNotificationClientFactory.provideTuyaPushNotificationClient(tuyaPushNotificationClient());
  }

  // Each binding is backed by a SwitchingProvider id; scoped bindings are wrapped in a caching check.
  private void initialize(ApplicationContextModule applicationContextModuleParam,
      GEComponentObserversModule gEComponentObserversModuleParam,
      ImageModule imageModuleParam, TuyaComponentObserversModule tuyaComponentObserversModuleParam) {
    // DoubleCheck builds the instance on the first get() and caches it under a lock, so concurrent
    // first calls still yield exactly one instance.
    this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 0));
    // The number passed to SwitchingProvider only picks which binding get() builds; it is not a
    // creation order. For example, ids 3 and 4 are assigned here before id 2. Changing an id means
    // changing the matching case in SwitchingProvider as well.
    this.gEAppStateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 3));
    this.gEUserLocationProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 4));
    this.provideManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 2));
    this.gEUserDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 7));
    this.provideTuyaManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 9));
    this.tuyaUserDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 8));
    this.demoUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 10));
    this.demoRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 11));
    // There is no caching wrapper here, so every get() builds a new LoggingUserRepository. Any
    // state it needs to share comes from the scoped providers it is built from.
    this.loggingUserRepositoryProvider = new SwitchingProvider<>(singletonC, 6);
    // This is also unscoped, so each injection point gets its own routing wrapper over the shared
    // scoped repositories.
    this.routingUserRepositoryProvider = new SwitchingProvider<>(singletonC, 12);
    this.userSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 5));
    this.gEUserAnalyticsUpdaterProvider = DoubleCheck.provider(new SwitchingProvider<GEUserAnalyticsUpdater>(singletonC, 1));
    // SingleCheck caches without locking. If two threads race on the first get(), each may build
    // an instance, and callers can briefly see different ones. It is used only where that is
    // acceptable.
    this.processLifecycleProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, 14));
    this.systemPermissionStatusRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 15));
    this.gEAppStateUpdaterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 13));
    this.gEUserLocationUpdaterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 16));
    this.firebaseRemoteConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 17));
    this.gEDeviceConnectionDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 20));
    this.gEDeviceComponentsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 21));
    this.gEDeviceDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 19));
    this.gEDeviceTimeDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 22));
    this.tuyaLocationDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 24));
    this.tuyaDeviceManagerDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 25));
    this.tuyaDeviceComponentsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 26));
    // This one is SingleCheck-cached, with the same first-call race as processLifecycleProvider.
    this.signalLevelMapperProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, 27));
    this.recordingsHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 28));
    this.tuyaDeviceDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 23));
    this.demoDeviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 29));
    // This is unscoped like the other logging repositories: a new instance on each get(), wrapping
    // the scoped device data sources and the demo device repository.
    this.loggingDeviceRepositoryProvider = new SwitchingProvider<>(singletonC, 18);
    this.routingDeviceRepositoryProvider = new SwitchingProvider<>(singletonC, 30);
    this.userInteractionTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 31));
    this.broadcastingErrorInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 32));
    this.appSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppSettingsRepository>(singletonC, 33));
    this.demoLocationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 35));
    this.loggingLocationRepositoryProvider = new SwitchingProvider<>(singletonC, 34);
    this.routingLocationRepositoryProvider = new SwitchingProvider<>(singletonC, 36);
    // The real disk cache is assigned just before the repository that uses it. The demo cache and
    // demo repository below follow the same order.
    this.provideRealImageDiskCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 39));
    this.realImageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 38));
    this.provideDemoImageDiskCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 41));
    this.demoImageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 40));
    // This one is unscoped, so every get() builds a new logging image repository on top of
    // whichever cached image repositories it is built from.
    this.loggingImageRepositoryProvider = new SwitchingProvider<>(singletonC, 37);
    this.routingImageRepositoryProvider = new SwitchingProvider<>(singletonC, 42);
    this.userLocationSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 43));
    this.tuyaClipDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 45));
    this.demoClipRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 46));
    this.loggingClipRepositoryProvider = new SwitchingProvider<>(singletonC, 44);
    this.routingClipRepositoryProvider = new SwitchingProvider<>(singletonC, 47);
    this.sensorOrientationTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 48));
    this.bluetoothHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 49));
    this.locationHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 50));
    this.tuyaFirmwareDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 52));
    this.demoFirmwareRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 53));
    this.loggingFirmwareRepositoryProvider = new SwitchingProvider<>(singletonC, 51);
    this.routingFirmwareRepositoryProvider = new SwitchingProvider<>(singletonC, 54);
    this.realWifiCredentialStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 55));
    this.demoWifiCredentialStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 56));
    this.wifiHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 57));
    this.gEHubCommissioningDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 60));
    this.gECommissioningDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 59));
    this.tuyaCommissioningDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 61));
    this.demoCommissioningRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 62));
    // This is unscoped, so each get() builds a new logging commissioning repository. The GE, hub
    // and Tuya commissioning data sources above it are all DoubleCheck-cached and shared.
    this.loggingCommissioningRepositoryProvider = new SwitchingProvider<>(singletonC, 58);
    this.routingCommissioningRepositoryProvider = new SwitchingProvider<>(singletonC, 63);
    this.demoGroupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 65));
    this.loggingGroupRepositoryProvider = new SwitchingProvider<>(singletonC, 64);
    this.routingGroupRepositoryProvider = new SwitchingProvider<>(singletonC, 66);
    this.gEWifiNetworksDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 68));
    this.observableWifiDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 69));
    this.demoWifiNetworksRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 70));
    this.loggingWifiNetworksRepositoryProvider = new SwitchingProvider<>(singletonC, 67);
    this.routingWifiNetworksRepositoryProvider = new SwitchingProvider<>(singletonC, 71);
    this.demoRoomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 73));
    this.loggingRoomRepositoryProvider = new SwitchingProvider<>(singletonC, 72);
    this.routingRoomRepositoryProvider = new SwitchingProvider<>(singletonC, 74);
    this.demoThermostatScheduleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 75));
    this.gEObservableColorFavoriteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 77));
    this.demoColorFavoriteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 78));
    this.loggingColorFavoriteRepositoryProvider = new SwitchingProvider<>(singletonC, 76);
    this.routingColorFavoriteRepositoryProvider = new SwitchingProvider<>(singletonC, 79);
    this.demoThermostatHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 81));
    this.loggingThermostatHistoryRepositoryProvider = new SwitchingProvider<>(singletonC, 80);
    this.routingThermostatHistoryRepositoryProvider = new SwitchingProvider<>(singletonC, 82);
    this.realAmazonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 84));
    this.demoAmazonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 85));
    this.loggingAmazonRepositoryProvider = new SwitchingProvider<>(singletonC, 83);
    this.routingAmazonRepositoryProvider = new SwitchingProvider<>(singletonC, 86);
    this.locationSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 87));
    this.demoSceneRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 89));
    this.loggingSceneRepositoryProvider = new SwitchingProvider<>(singletonC, 88);
    this.routingSceneRepositoryProvider = new SwitchingProvider<>(singletonC, 90);
  }

  @Override
  public void injectOneAppApplication(OneAppApplication oneAppApplication) {
    // This delegates to the private member-injection routine, which fills the application's
    // injected fields from this component.
    injectOneAppApplication2(oneAppApplication);
  }

  @Override
  public TuyaClipPreviewImageModelLoader.Factory tuyaClipPreviewImageFactory() {
    // A new Factory is built on every call, but all of them share the one cached OkHttpClient, so
    // its connection pool and dispatcher are shared too.
    return new TuyaClipPreviewImageModelLoader.Factory(provideHttpClientProvider.get());
  }

  @Override
  public GEUserAnalyticsUpdater getAnalyticsUpdater() {
    // This returns the component-wide instance, so repeated calls all get the same updater.
    return gEUserAnalyticsUpdaterProvider.get();
  }

  @Override
  public GEAppStateUpdater getAppStateUpdater() {
    // This returns the same cached instance on every call.
    return gEAppStateUpdaterProvider.get();
  }

  @Override
  public GEUserLocationUpdater getUserLocationUpdater() {
    // This returns the same cached instance on every call.
    return gEUserLocationUpdaterProvider.get();
  }

  @Override
  public SystemInformation getSystemInformation() {
    // The component does not cache this value. Each call goes straight to the module method, so
    // whether callers share one instance depends only on that method.
    return CommonModule_ProvideSystemInformationFactory.provideSystemInformation();
  }

  @Override
  public Set<Timber.Tree> getLoggingTrees() {
    // A new immutable set is built on each call. The 2 is the number of contributions and only
    // sizes the builder. It holds the Crashlytics tree plus the file-logging tree. Planting both
    // on every call would register each tree more than once.
    return SetBuilder.<Timber.Tree>newSetBuilder(2).add(BuildTypeModule_ProvideCrashlyticsTreeFactory.provideCrashlyticsTree()).add(provideFileLoggingTree()).build();
  }

  @Override
  public RemoteConfigRepository getRemoteConfigRepository() {
    // This hands out the same DoubleCheck-cached FirebaseRemoteConfigRepository under its
    // RemoteConfigRepository interface, so every caller shares one remote-config state.
    return firebaseRemoteConfigRepositoryProvider.get();
  }

  @Override
  public AppDispatchers getAppDispatchers() {
    // As with getSystemInformation, nothing is cached here, and each call goes to the module
    // method.
    return CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder bound to this singleton. The builder holds no other state,
    // so builders are not shared between callers.
    return new ActivityRetainedCBuilder(singletonC);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // A new service builder is returned per call. Each service gets its own component, and only
    // the singleton is shared between them.
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Sets the application's thread policy and VM policy fields from the build-type module. The same
   * instance is returned so the call can be chained.
   */
  private OneAppApplication injectOneAppApplication2(OneAppApplication instance) {
    OneAppApplication_MembersInjector.injectThreadPolicy(instance, BuildTypeModule_ProvideThreadPolicyFactory.provideThreadPolicy());
    OneAppApplication_MembersInjector.injectVmPolicy(instance, BuildTypeModule_ProvideVmPolicyFactory.provideVmPolicy());
    return instance;
  }

  /**
   * Component for views created inside a fragment. It keeps references to every enclosing scope so
   * bindings from the singleton, retained activity, activity and fragment can all be reached.
   */
  private Map<Class<? extends ComponentKey<?>>, ComponentObserver<DeviceId>> gEMapOfClassOfAndComponentObserverOfDeviceId() {
    return MapBuilder.<Class<? extends ComponentKey<?>>, ComponentObserver<DeviceId>>newMapBuilder(23).put(Component.Color.Key.class, provideGEColorObserver()).put(Component.ThermostatSetpointAutoMode.Key.class, provideGEThermostatHeatSetpointAutoModeObserver()).put(Component.ThermostatSetpointHeatMode.Key.class, provideGEThermostatHeatSetpointHeatModeObserver()).put(Component.ThermostatSetpointCoolMode.Key.class, provideGEThermostatCoolSetpointCoolModeObserver()).put(Component.ThermostatEcoModeSetting.Key.class, provideGEThermostatEcoTemperatureObserver()).put(Component.TemperatureUnit.Key.class, provideGETemperatureUnitSetDataPointObserver()).put(Component.Temperature.Key.class, provideGERealtimeTemperatureDataPointObserver()).put(Component.Humidity.Key.class, provideGERealtimeHumidityDataPointObserver()).put(Component.ThermostatHoldStatus.Key.class, provideGEThermostatRunModeStatusDataPointObserver()).put(Component.ThermostatWorkStatus.Key.class, provideGEThermostatWorkStatusDataPointObserver()).put(Component.FanMode.Key.class, provideGEFanModeStatusDataPointObserver()).put(Component.WiFiRssi.Key.class, provideGEWifiRssiObserver()).put(Component.ThermostatMode.Key.class, provideGEThermostatModeStatusDataPointObserver()).put(Component.ThermostatAutoModeDeadband.Key.class, provideGEAutoModeDeadbandSetDataPointObserver()).put(Component.ThermostatSystemType.Key.class, provideGEThermostatHvacTypeStatusDataPointObserver()).put(Component.ThermostatEarlyOn.Key.class, provideGEEarlyOnSetDataPointObserver()).put(Component.ThermostatSensors.Key.class, provideGEThermostatSensorsObserver()).put(Component.FanRunTime.Key.class, provideGEFanRunTimeSetDataPointObserver()).put(Component.AutoOtaUpdate.Key.class, provideGEAutoOtaUpdateSetDataPointObserver()).put(Component.HumiditySettings.Key.class, provideGEDehumidifyDataPointObserver()).put(Component.FanRunStatus.Key.class, provideGEFanRunModeStatusDataPointObserver()).put(Component.TemperatureOffset.Key.class, provideGETemperatureOffsetDataPointObserver()).put(Component.HumidityOffset.Key.class, provideGEHumidityOffsetDataPointObserver()).build();
  }

  private ComponentObserver<DeviceId> provideGETemperatureUnitSetDataPointObserver() {
    return GEComponentObserversModule_ProvideGETemperatureUnitSetDataPointObserverFactory.provideGETemperatureUnitSetDataPointObserver(gEComponentObserversModule, gETemperatureUnitSetDataPointObserver());
  }

  private ComponentObserver<DeviceId> provideGERealtimeTemperatureDataPointObserver() {
    return GEComponentObserversModule_ProvideGERealtimeTemperatureDataPointObserverFactory.provideGERealtimeTemperatureDataPointObserver(gEComponentObserversModule, gERealtimeTemperatureDataPointObserver());
  }

  private ComponentObserver<DeviceId> provideGERealtimeHumidityDataPointObserver() {
    return GEComponentObserversModule_ProvideGERealtimeHumidityDataPointObserverFactory.provideGERealtimeHumidityDataPointObserver(gEComponentObserversModule, gERealtimeHumidityDataPointObserver());
  }

  private ComponentObserver<DeviceId> provideGEThermostatRunModeStatusDataPointObserver() {
    return GEComponentObserversModule_ProvideGEThermostatRunModeStatusDataPointObserverFactory.provideGEThermostatRunModeStatusDataPointObserver(gEComponentObserversModule, gEThermostatRunModeStatusDataPointObserver());
  }

  private ComponentObserver<DeviceId> provideGEThermostatWorkStatusDataPointObserver() {
    return GEComponentObserversModule_ProvideGEThermostatWorkStatusDataPointObserverFactory.provideGEThermostatWorkStatusDataPointObserver(gEComponentObserversModule, gEThermostatWorkStatusDataPointObserver());
  }

  private ComponentObserver<DeviceId> provideGEFanModeStatusDataPointObserver() {
    return GEComponentObserversModule_ProvideGEFanModeStatusDataPointObserverFactory.provideGEFanModeStatusDataPointObserver(gEComponentObserversModule, gEFanModeStatusDataPointObserver());
  }

  private ComponentObserver<DeviceId> provideGEWifiRssiObserver() {
    return GEComponentObserversModule_ProvideGEWifiRssiObserverFactory.provideGEWifiRssiObserver(gEComponentObserversModule, gEWifiRssiObserver());
  }

  private ComponentObserver<DeviceId> provideGEThermostatModeStatusDataPointObserver() {
    return GEComponentObserversModule_ProvideGEThermostatModeStatusDataPointObserverFactory.provideGEThermostatModeStatusDataPointObserver(gEComponentObserversModule, gEThermostatModeStatusDataPointObserver());
  }

  private ComponentObserver<DeviceId> provideGEAutoModeDeadbandSetDataPointObserver() {
    return GEComponentObserversModule_ProvideGEAutoModeDeadbandSetDataPointObserverFactory.provideGEAutoModeDeadbandSetDataPointObserver(gEComponentObserversModule, gEAutoModeDeadbandSetDataPointObserver());
  }

  private ComponentObserver<DeviceId> provideGEThermostatHvacTypeStatusDataPointObserver() {
    return GEComponentObserversModule_ProvideGEThermostatHvacTypeStatusDataPointObserverFactory.provideGEThermostatHvacTypeStatusDataPointObserver(gEComponentObserversModule, gEThermostatHvacTypeStatusDataPointObserver());
  }

  private ComponentObserver<DeviceId> provideGEEarlyOnSetDataPointObserver() {
    return GEComponentObserversModule_ProvideGEEarlyOnSetDataPointObserverFactory.provideGEEarlyOnSetDataPointObserver(gEComponentObserversModule, gEThermostatEarlyOnSetDataPointObserver());
  }

  private ComponentObserver<DeviceId> provideGEThermostatSensorsObserver() {
    return GEComponentObserversModule_ProvideGEThermostatSensorsObserverFactory.provideGEThermostatSensorsObserver(gEComponentObserversModule, gEThermostatSensorsObserver());
  }

  private ComponentObserver<DeviceId> provideGEFanRunTimeSetDataPointObserver() {
    return GEComponentObserversModule_ProvideGEFanRunTimeSetDataPointObserverFactory.provideGEFanRunTimeSetDataPointObserver(gEComponentObserversModule, gEFanRunTimeSetDataPointObserver());
  }

  private ComponentObserver<DeviceId> provideGEAutoOtaUpdateSetDataPointObserver() {
    return GEComponentObserversModule_ProvideGEAutoOtaUpdateSetDataPointObserverFactory.provideGEAutoOtaUpdateSetDataPointObserver(gEComponentObserversModule, gEAutoOtaUpdateSetDataPointObserver());
  }

  private ComponentObserver<DeviceId> provideGEDehumidifyDataPointObserver() {
    return GEComponentObserversModule_ProvideGEDehumidifyDataPointObserverFactory.provideGEDehumidifyDataPointObserver(gEComponentObserversModule, gEDehumidifyDataPointObserver());
  }

  private ComponentObserver<DeviceId> provideGEFanRunModeStatusDataPointObserver() {
    return GEComponentObserversModule_ProvideGEFanRunModeStatusDataPointObserverFactory.provideGEFanRunModeStatusDataPointObserver(gEComponentObserversModule, gEFanRunModeStatusDataPointObserver());
  }

  private ComponentObserver<DeviceId> provideGETemperatureOffsetDataPointObserver() {
    return GEComponentObserversModule_ProvideGETemperatureOffsetDataPointObserverFactory.provideGETemperatureOffsetDataPointObserver(gEComponentObserversModule, gEThermostatTemperatureOffsetDataPointObserver());
  }

  private ComponentObserver<DeviceId> provideGEHumidityOffsetDataPointObserver() {
    return GEComponentObserversModule_ProvideGEHumidityOffsetDataPointObserverFactory.provideGEHumidityOffsetDataPointObserver(gEComponentObserversModule, gEThermostatHumidityOffsetDataPointObserver());
  }

  private Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>> mapOfClassOfAndGEDataPointToComponentsMapperOf() {
    return MapBuilder.<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>newMapBuilder(16).put(TemperatureUnitSetDataPoint.class, provideGETemperatureUnitSetDataPointToComponentsMapper()).put(RealtimeTemperatureDataPoint.class, provideGERealtimeTemperatureDataPointToComponentsMapper()).put(RealtimeHumidityDataPoint.class, provideGERealtimeHumidityDataPointToComponentsMapper()).put(ThermostatRunModeStatusDataPoint.class, provideGEThermostatRunModeStatusDataPointToComponentsMapper()).put(ThermostatWorkStatusDataPoint.class, provideGEThermostatWorkStatusDataPointToComponentsMapper()).put(FanModeStatusDataPoint.class, provideGEFanModeStatusDataPointToComponentsMapper()).put(ThermostatModeStatusDataPoint.class, provideGEThermostatModeStatusDataPointToComponentsMapper()).put(AutoModeDeadbandSetDataPoint.class, provideGEAutoModeDeadbandSetDataPointToComponentsMapper()).put(ThermostatHvacTypeStatusDataPoint.class, provideGEHvacTypeStatusDataPointToComponentsMapper()).put(ThermostatEarlyOnSetDataPoint.class, provideGEEarlyOnSetDataPointToComponentsMapper()).put(FanRunTimeSetDataPoint.class, provideGEFanRunTimeSetDataPointToComponentsMapper()).put(AutoOtaUpdateSetDataPoint.class, provideGEAutoOtaUpdateSetDataPointToComponentsMapper()).put(WifiRssiDataPoint.class, provideGEWifiRssiDataPointToComponentsMapper()).put(FanRunModeStatusDataPoint.class, provideGEFanRunModeStatusDataPointToComponentsMapper()).put(ThermostatTemperatureOffsetSetDataPoint.class, provideGEThermostatTemperatureOffsetSetDataPointToComponentsMapper()).put(ThermostatHumidityOffsetSetDataPoint.class, provideGEThermostatHumidityOffsetSetDataPointToComponentsMapper()).build();
  }

  private GEDataPointToComponentsMapper<?> provideGEThermostatModeStatusDataPointToComponentsMapper() {
    return GEDataPointMapperBindings_ProvideGEThermostatModeStatusDataPointToComponentsMapperFactory.provideGEThermostatModeStatusDataPointToComponentsMapper(gEThermostatModeStatusDataPointToComponentsMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGEAutoModeDeadbandSetDataPointToComponentsMapper() {
    return GEDataPointMapperBindings_ProvideGEAutoModeDeadbandSetDataPointToComponentsMapperFactory.provideGEAutoModeDeadbandSetDataPointToComponentsMapper(gEAutoModeDeadbandSetDataPointToComponentsMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGEHvacTypeStatusDataPointToComponentsMapper() {
    return GEDataPointMapperBindings_ProvideGEHvacTypeStatusDataPointToComponentsMapperFactory.provideGEHvacTypeStatusDataPointToComponentsMapper(gEHvacTypeDataPointToComponentsMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGEEarlyOnSetDataPointToComponentsMapper() {
    return GEDataPointMapperBindings_ProvideGEEarlyOnSetDataPointToComponentsMapperFactory.provideGEEarlyOnSetDataPointToComponentsMapper(new GEEarlyOnSetDataPointToComponentsMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGEFanRunTimeSetDataPointToComponentsMapper() {
    return GEDataPointMapperBindings_ProvideGEFanRunTimeSetDataPointToComponentsMapperFactory.provideGEFanRunTimeSetDataPointToComponentsMapper(gEFanRunTimeSetDataPointToComponentsMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGEAutoOtaUpdateSetDataPointToComponentsMapper() {
    return GEDataPointMapperBindings_ProvideGEAutoOtaUpdateSetDataPointToComponentsMapperFactory.provideGEAutoOtaUpdateSetDataPointToComponentsMapper(new GEAutoOtaUpdateSetDataPointToComponentsMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGEWifiRssiDataPointToComponentsMapper() {
    return GEDataPointMapperBindings_ProvideGEWifiRssiDataPointToComponentsMapperFactory.provideGEWifiRssiDataPointToComponentsMapper(gEWifiRssiDataPointToComponentsMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGEFanRunModeStatusDataPointToComponentsMapper() {
    return GEDataPointMapperBindings_ProvideGEFanRunModeStatusDataPointToComponentsMapperFactory.provideGEFanRunModeStatusDataPointToComponentsMapper(gEFanRunModeStatusDataPointToComponentsMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGEThermostatTemperatureOffsetSetDataPointToComponentsMapper() {
    return GEDataPointMapperBindings_ProvideGEThermostatTemperatureOffsetSetDataPointToComponentsMapperFactory.provideGEThermostatTemperatureOffsetSetDataPointToComponentsMapper(gETemperatureOffsetSetDataPointToComponentsMapper());
  }

  private GEDataPointToComponentsMapper<?> provideGEThermostatHumidityOffsetSetDataPointToComponentsMapper() {
    return GEDataPointMapperBindings_ProvideGEThermostatHumidityOffsetSetDataPointToComponentsMapperFactory.provideGEThermostatHumidityOffsetSetDataPointToComponentsMapper(new GEHumidityOffsetSetDataPointToComponentsMapper());
  }

  private GERoomDataSource gERoomDataSource() {
    return new GERoomDataSource(groupService(), GESdkModule_ProvideMotionSensorServiceFactory.provideMotionSensorService(provideManagerProvider.get()), new GERoomToRoomMapper(), new GEErrorMapper());
  }

  private GroupService groupService() {
    return GESdkModule_ProvideRoomServiceFactory.provideRoomService(provideManagerProvider.get());
  }

  private RealThermostatScheduleRepository realThermostatScheduleRepository() {
    return new RealThermostatScheduleRepository(gEThermostatScheduleDataSource());
  }

  private ThermostatService thermostatService() {
    return GESdkModule_ProvideThermostatServiceFactory.provideThermostatService(provideManagerProvider.get());
  }

  private GEThermostatSensorModelToDeviceMapper gEThermostatSensorModelToDeviceMapper() {
    return new GEThermostatSensorModelToDeviceMapper(new GEThermostatExternalSensorIdToDeviceIdMapper());
  }

  private GEDeviceDataSource gEDeviceDataSource() {
    return new GEDeviceDataSource(gELocationDataSource(), gEDeviceComponentsDataSourceProvider.get(), gEDeviceConnectionDataSourceProvider.get(), gERoomDataSource(), gEGroupDataSource(), deviceService(), thermostatService(), GESdkModule_ProvideMotionSensorServiceFactory.provideMotionSensorService(provideManagerProvider.get()), groupService(), gEDeviceToDeviceMapper(), new GEErrorMapper(), new BulbTypeToGEHardwareLoadTypeMapper(), new LightRingIndicatorModeToLEDIndicatorModeMapper(), new LightRingIndicatorModeToLEDIndicatorModeMapper(), new MotionSensitivityLevelToGEMotionSensorSensitivityMapper(), new AmbientLightLevelToGELightSensorSensitivityMapper(), new MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper(), motionSensorScheduleItemToGESensorSchedule2ItemMapper(), new DeviceToSettingsRestrictionsMapper(), new FanSpeedToGEFanSpeedMapper(), new TemperatureToGETemperatureMapper(), new ThermostatModeToGEThermostatModeMapper(), new FanModeToGEFanModeMapper(), new FanRunTimeToGEFanRunTimeMapper(), new ThermostatHoldStatusToGEThermostatRunModeMapper(), new TemperatureUnitToGETemperatureUnitMapper());
  }

  private GEDeviceComponentsDataSource gEDeviceComponentsDataSource() {
    return new GEDeviceComponentsDataSource(deviceService(), new GEErrorMapper(), mapOfClassOfAndGEDeviceStatePartToComponentsMapperOf(), gEMapOfClassOfAndComponentObserverOfDeviceId(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private GEDeviceTimeDataSource gEDeviceTimeDataSource() {
    return new GEDeviceTimeDataSource(deviceService());
  }

  private TuyaLocationDataSource tuyaLocationDataSource() {
    return new TuyaLocationDataSource(tuyaUserDataSourceProvider.get(), provideTuyaManagerProvider.get(), new TuyaErrorMapper(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private LocationHelper locationHelper() {
    return new LocationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers(), observeSystemPermissionStatusUseCase());
  }

  private LoggingFirmwareRepository loggingFirmwareRepository() {
    return new LoggingFirmwareRepository(routingFirmwareRepositoryProvider.get());
  }

  private TuyaFirmwareDataSource tuyaFirmwareDataSource() {
    return new TuyaFirmwareDataSource(tuyaDeviceDataSourceProvider.get(), new TuyaErrorMapper());
  }

  private RoutingFirmwareRepository routingFirmwareRepository() {
    return new RoutingFirmwareRepository(realFirmwareRepository(), demoFirmwareRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private RealWifiCredentialStore realWifiCredentialStore() {
    return new RealWifiCredentialStore(userRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private WifiHelper wifiHelper() {
    return new WifiHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private LoggingCommissioningRepository loggingCommissioningRepository() {
    return new LoggingCommissioningRepository(routingCommissioningRepositoryProvider.get());
  }

  private GECommissioningDataSource gECommissioningDataSource() {
    return new GECommissioningDataSource(gEDeviceDataSourceProvider.get(), deviceService(), gELocationDataSource(), groupService(), GESdkModule_ProvideCommissionServiceFactory.provideCommissionService(provideManagerProvider.get()), gEHubCommissioningDataSourceProvider.get(), new DeviceClassificationToGEProductTypeMapper(), gEDeviceRecordToCommissioningDeviceMapper(), new BulbTypeToGEHardwareLoadTypeMapper(), thermostatCommissioningDeviceToThermostatInfoMapper(), new GEErrorMapper());
  }

  private GEHubCommissioningDataSource gEHubCommissioningDataSource() {
    return new GEHubCommissioningDataSource(locationService(), groupService(), GESdkModule_ProvideHubCommissionServiceFactory.provideHubCommissionService(provideManagerProvider.get()), new DeviceClassificationToGEProductTypeMapper(), new GEErrorMapper());
  }

  private TuyaCommissioningDataSource tuyaCommissioningDataSource() {
    return new TuyaCommissioningDataSource(tuyaIpcService(), tuyaUserDataSourceProvider.get(), tuyaDeviceDataSourceProvider.get(), tuyaLocationDataSourceProvider.get(), locationService(), groupService(), GESdkModule_ProvideCommissionServiceFactory.provideCommissionService(provideManagerProvider.get()), new TuyaErrorMapper(), tuyaActivator());
  }

  private DemoCommissioningRepository demoCommissioningRepository() {
    return new DemoCommissioningRepository(demoDeviceRepositoryProvider.get());
  }

  private RoutingCommissioningRepository routingCommissioningRepository() {
    return new RoutingCommissioningRepository(realCommissioningRepository(), demoCommissioningRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingGroupRepository loggingGroupRepository() {
    return new LoggingGroupRepository(routingGroupRepositoryProvider.get());
  }

  private RoutingGroupRepository routingGroupRepository() {
    return new RoutingGroupRepository(realGroupRepository(), demoGroupRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingWifiNetworksRepository loggingWifiNetworksRepository() {
    return new LoggingWifiNetworksRepository(routingWifiNetworksRepositoryProvider.get());
  }

  private GEWifiNetworksDataSource gEWifiNetworksDataSource() {
    return new GEWifiNetworksDataSource(gEDeviceDataSourceProvider.get(), gECommissioningDataSourceProvider.get(), gEHubCommissioningDataSourceProvider.get(), deviceService(), new GEWifiScanToWifiScanMapper(), new GEErrorMapper());
  }

  private ObservableWifiDataSource observableWifiDataSource() {
    return new ObservableWifiDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private RoutingWifiNetworksRepository routingWifiNetworksRepository() {
    return new RoutingWifiNetworksRepository(realWifiNetworksRepository(), demoWifiNetworksRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private LoggingRoomRepository loggingRoomRepository() {
    return new LoggingRoomRepository(routingRoomRepositoryProvider.get());
  }

  private RoutingRoomRepository routingRoomRepository() {
    return new RoutingRoomRepository(realRoomRepository(), demoRoomRepositoryProvider.get(), demoRepositoryImplProvider.get());
  }

  private GroupRepository groupRepository() {
    return DataModuleBindings_Companion_ProvideGroupRepositoryFactory.provideGroupRepository(loggingGroupRepositoryProvider, (Provider) routingGroupRepositoryProvider);
  }

  private WifiNetworksRepository wifiNetworksRepository() {
    return DataModuleBindings_Companion_ProvideWifiNetworksRepositoryFactory.provideWifiNetworksRepository(loggingWifiNetworksRepositoryProvider, (Provider) routingWifiNetworksRepositoryProvider);
  }

  private RoutingWifiCredentialStore routingWifiCredentialStore() {
    return new RoutingWifiCredentialStore(realWifiCredentialStoreProvider.get(), demoWifiCredentialStoreProvider.get(), demoRepositoryImplProvider.get());
  }

  private GETemperatureUnitSetDataPointObserver gETemperatureUnitSetDataPointObserver() {
    return new GETemperatureUnitSetDataPointObserver(deviceService(), mapOfClassOfAndGEDataPointToComponentsMapperOf());
  }

  private GERealtimeTemperatureDataPointObserver gERealtimeTemperatureDataPointObserver() {
    return new GERealtimeTemperatureDataPointObserver(deviceService(), mapOfClassOfAndGEDataPointToComponentsMapperOf());
  }

  private GERealtimeHumidityDataPointObserver gERealtimeHumidityDataPointObserver() {
    return new GERealtimeHumidityDataPointObserver(deviceService(), mapOfClassOfAndGEDataPointToComponentsMapperOf());
  }

  private GEThermostatRunModeStatusDataPointObserver gEThermostatRunModeStatusDataPointObserver() {
    return new GEThermostatRunModeStatusDataPointObserver(deviceService(), mapOfClassOfAndGEDataPointToComponentsMapperOf());
  }

  private GEThermostatWorkStatusDataPointObserver gEThermostatWorkStatusDataPointObserver() {
    return new GEThermostatWorkStatusDataPointObserver(deviceService(), mapOfClassOfAndGEDataPointToComponentsMapperOf());
  }

  private GEFanModeStatusDataPointObserver gEFanModeStatusDataPointObserver() {
    return new GEFanModeStatusDataPointObserver(deviceService(), mapOfClassOfAndGEDataPointToComponentsMapperOf());
  }

  private GEWifiRssiObserver gEWifiRssiObserver() {
    return new GEWifiRssiObserver(deviceService(), gEQueryWifiRssiAndIpCommandPollingObserver(), gEWifiRssiDataPointObserver());
  }

  private GEThermostatModeStatusDataPointObserver gEThermostatModeStatusDataPointObserver() {
    return new GEThermostatModeStatusDataPointObserver(deviceService(), mapOfClassOfAndGEDataPointToComponentsMapperOf());
  }

  private GEAutoModeDeadbandSetDataPointObserver gEAutoModeDeadbandSetDataPointObserver() {
    return new GEAutoModeDeadbandSetDataPointObserver(deviceService(), mapOfClassOfAndGEDataPointToComponentsMapperOf());
  }

  private GEThermostatHvacTypeStatusDataPointObserver gEThermostatHvacTypeStatusDataPointObserver() {
    return new GEThermostatHvacTypeStatusDataPointObserver(deviceService(), mapOfClassOfAndGEDataPointToComponentsMapperOf());
  }

  private GEThermostatEarlyOnSetDataPointObserver gEThermostatEarlyOnSetDataPointObserver() {
    return new GEThermostatEarlyOnSetDataPointObserver(deviceService(), mapOfClassOfAndGEDataPointToComponentsMapperOf());
  }

  private GEThermostatSensorsObserver gEThermostatSensorsObserver() {
    return new GEThermostatSensorsObserver(deviceService(), gEThermostatSensorsToSensorsMapper());
  }

  private GEFanRunTimeSetDataPointObserver gEFanRunTimeSetDataPointObserver() {
    return new GEFanRunTimeSetDataPointObserver(deviceService(), mapOfClassOfAndGEDataPointToComponentsMapperOf());
  }

  private GEAutoOtaUpdateSetDataPointObserver gEAutoOtaUpdateSetDataPointObserver() {
    return new GEAutoOtaUpdateSetDataPointObserver(deviceService(), mapOfClassOfAndGEDataPointToComponentsMapperOf());
  }

  private GEDehumidifyDataPointObserver gEDehumidifyDataPointObserver() {
    return new GEDehumidifyDataPointObserver(deviceService());
  }

  private GEFanRunModeStatusDataPointObserver gEFanRunModeStatusDataPointObserver() {
    return new GEFanRunModeStatusDataPointObserver(deviceService(), mapOfClassOfAndGEDataPointToComponentsMapperOf());
  }

  private GEThermostatTemperatureOffsetDataPointObserver gEThermostatTemperatureOffsetDataPointObserver() {
    return new GEThermostatTemperatureOffsetDataPointObserver(deviceService(), mapOfClassOfAndGEDataPointToComponentsMapperOf());
  }

  private GEThermostatHumidityOffsetDataPointObserver gEThermostatHumidityOffsetDataPointObserver() {
    return new GEThermostatHumidityOffsetDataPointObserver(deviceService(), mapOfClassOfAndGEDataPointToComponentsMapperOf());
  }

  private GEAutoModeDeadbandSetDataPointToComponentsMapper gEAutoModeDeadbandSetDataPointToComponentsMapper() {
    return new GEAutoModeDeadbandSetDataPointToComponentsMapper(new GETemperatureToTemperatureMapper());
  }

  private GEHvacTypeDataPointToComponentsMapper gEHvacTypeDataPointToComponentsMapper() {
    return new GEHvacTypeDataPointToComponentsMapper(new HvacTypeToThermostatSystemTypeMapper());
  }

  private GEFanRunTimeSetDataPointToComponentsMapper gEFanRunTimeSetDataPointToComponentsMapper() {
    return new GEFanRunTimeSetDataPointToComponentsMapper(new GEFanRunTimeToFanRunTimeMapper());
  }

  private GEWifiRssiDataPointToComponentsMapper gEWifiRssiDataPointToComponentsMapper() {
    return new GEWifiRssiDataPointToComponentsMapper(new GERssiLevelToWifiRssiLevelMapper());
  }

  private GEFanRunModeStatusDataPointToComponentsMapper gEFanRunModeStatusDataPointToComponentsMapper() {
    return new GEFanRunModeStatusDataPointToComponentsMapper(new GEFanRunStatusToFanRunModeMapper());
  }

  private GETemperatureOffsetSetDataPointToComponentsMapper gETemperatureOffsetSetDataPointToComponentsMapper() {
    return new GETemperatureOffsetSetDataPointToComponentsMapper(new GETemperatureToTemperatureMapper());
  }

  private GEThermostatScheduleDataSource gEThermostatScheduleDataSource() {
    return new GEThermostatScheduleDataSource(deviceService(), thermostatService(), thermostatScheduleToGEDataPointsMapper(), gEThermostatScheduleToThermostatScheduleMapper(), gEThermostatSensorScheduleToThermostatSensorScheduleMapper(), new ThermostatModeToGEScheduleTypeMapper(), scheduleSetpointsToGEScheduleSetpointsMapper(), new GEErrorMapper());
  }

  private GEGroupDataSource gEGroupDataSource() {
    return new GEGroupDataSource(groupService(), groupService(), GESdkModule_ProvideMotionSensorServiceFactory.provideMotionSensorService(provideManagerProvider.get()), new GESubgroupToGroupMapper(), new GEErrorMapper());
  }

  private GEDeviceToDeviceMapper gEDeviceToDeviceMapper() {
    return new GEDeviceToDeviceMapper(new GEDeviceTypeToDeviceModelMapper(), new GEHardwareLoadTypeToBulbTypeMapper(), new GELEDIndicatorModeToLightRingIndicatorModeMapper(), gEMotionSensorSettingsToComponentsMapper(), gESensorScheduleModelsToMotionSensorScheduleMapper(), gESensorSchedule2ToMotionSensorScheduleMapper(), new GEDeviceToFirmwareRestrictionsMapper(), gEThermostatSensorModelToDeviceMapper());
  }

  private MotionSensorScheduleItemToGESensorSchedule2ItemMapper motionSensorScheduleItemToGESensorSchedule2ItemMapper() {
    return new MotionSensorScheduleItemToGESensorSchedule2ItemMapper(new MotionSensorScheduleStateToGEMotionSensorResponseModeMapper());
  }

  private RealFirmwareRepository realFirmwareRepository() {
    return new RealFirmwareRepository(gEFirmwareDataSource(), tuyaFirmwareDataSourceProvider.get());
  }

  private GEDeviceRecordToCommissioningDeviceMapper gEDeviceRecordToCommissioningDeviceMapper() {
    return new GEDeviceRecordToCommissioningDeviceMapper(new GEDeviceTypeToDeviceModelMapper());
  }

  private ThermostatCommissioningDeviceToThermostatInfoMapper thermostatCommissioningDeviceToThermostatInfoMapper() {
    return new ThermostatCommissioningDeviceToThermostatInfoMapper(new ThermostatSystemTypeToHvacTypeMapper(), new TemperatureUnitToGETemperatureUnitMapper(), new ChangeoverValveToGEChangeoverValve(), new FurnaceTypeToGEFurnaceTypeMapper());
  }

  private TuyaActivator tuyaActivator() {
    return new TuyaActivator(TuyaSdkModule_ProvideActivatorServiceFactory.provideActivatorService(provideTuyaManagerProvider.get()), new TuyaErrorMapper(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
  }

  private RealCommissioningRepository realCommissioningRepository() {
    return new RealCommissioningRepository(gECommissioningDataSourceProvider.get(), tuyaCommissioningDataSourceProvider.get());
  }

  private RealGroupRepository realGroupRepository() {
    return new RealGroupRepository(gEGroupDataSource());
  }

  private RealWifiNetworksRepository realWifiNetworksRepository() {
    return new RealWifiNetworksRepository(gEWifiNetworksDataSourceProvider.get(), observableWifiDataSourceProvider.get());
  }

  private RealRoomRepository realRoomRepository() {
    return new RealRoomRepository(gERoomDataSource());
  }

  private GEQueryWifiRssiAndIpCommandPollingObserver gEQueryWifiRssiAndIpCommandPollingObserver() {
    return new GEQueryWifiRssiAndIpCommandPollingObserver(deviceService());
  }

  private GEWifiRssiDataPointObserver gEWifiRssiDataPointObserver() {
    return new GEWifiRssiDataPointObserver(deviceService(), mapOfClassOfAndGEDataPointToComponentsMapperOf());
  }

  private GEThermostatSensorsToSensorsMapper gEThermostatSensorsToSensorsMapper() {
    return new GEThermostatSensorsToSensorsMapper(gEThermostatSensorModelToDeviceMapper(), new GETemperatureToTemperatureMapper());
  }

  private ThermostatScheduleToGEDataPointsMapper thermostatScheduleToGEDataPointsMapper() {
    return new ThermostatScheduleToGEDataPointsMapper(new WeekDayToGEWeekDayMapper(), new ThermostatModeToGEScheduleTypeMapper(), thermostatScheduleSetpointToGEThermostatScheduleItemMapper());
  }

  private GEThermostatScheduleToThermostatScheduleMapper gEThermostatScheduleToThermostatScheduleMapper() {
    return new GEThermostatScheduleToThermostatScheduleMapper(new GETemperatureToTemperatureMapper(), new GEWeekDayToWeekDayMapper());
  }

  private GEThermostatSensorScheduleToThermostatSensorScheduleMapper gEThermostatSensorScheduleToThermostatSensorScheduleMapper() {
    return new GEThermostatSensorScheduleToThermostatSensorScheduleMapper(new GEWeekDayToWeekDayMapper(), new GEThermostatExternalSensorIdToDeviceIdMapper());
  }

  private ScheduleSetpointsToGEScheduleSetpointsMapper scheduleSetpointsToGEScheduleSetpointsMapper() {
    return new ScheduleSetpointsToGEScheduleSetpointsMapper(thermostatScheduleSetpointToGEThermostatScheduleItemMapper(), new WeekDayToGEWeekDayMapper(), new ThermostatModeToGEScheduleTypeMapper());
  }

  private GEMotionSensorSettingsToComponentsMapper gEMotionSensorSettingsToComponentsMapper() {
    return new GEMotionSensorSettingsToComponentsMapper(new GEMotionSensorSensitivityToMotionSensitivityLevelMapper(), new GELightSensorSensitivityToAmbientLightLevelMapper());
  }

  private GESensorScheduleModelsToMotionSensorScheduleMapper gESensorScheduleModelsToMotionSensorScheduleMapper() {
    return new GESensorScheduleModelsToMotionSensorScheduleMapper(new GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper(), gESensorSchedule2ItemToMotionSensorScheduleItemMapper());
  }

  private GESensorSchedule2ToMotionSensorScheduleMapper gESensorSchedule2ToMotionSensorScheduleMapper() {
    return new GESensorSchedule2ToMotionSensorScheduleMapper(new GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper(), gESensorSchedule2ItemToMotionSensorScheduleItemMapper());
  }

  private GEFirmwareDataSource gEFirmwareDataSource() {
    return new GEFirmwareDataSource(GESdkModule_ProvideFirmwareServiceFactory.provideFirmwareService(provideManagerProvider.get()), gELocationDataSource(), gEDeviceDataSourceProvider.get(), new GEFirmwareInfoToFirmwareUpdateMapper(), new GEErrorMapper());
  }

  private CommissioningRepository commissioningRepository() {
    return DataModuleBindings_Companion_ProvideCommissioningRepositoryFactory.provideCommissioningRepository(loggingCommissioningRepositoryProvider, (Provider) routingCommissioningRepositoryProvider);
  }

  private FirmwareRepository firmwareRepository() {
    return DataModuleBindings_Companion_ProvideFirmwareRepositoryFactory.provideFirmwareRepository(loggingFirmwareRepositoryProvider, (Provider) routingFirmwareRepositoryProvider);
  }

  private RoomRepository roomRepository() {
    return DataModuleBindings_Companion_ProvideRoomRepositoryFactory.provideRoomRepository(loggingRoomRepositoryProvider, (Provider) routingRoomRepositoryProvider);
  }

  private ThermostatScheduleSetpointToGEThermostatScheduleItemMapper thermostatScheduleSetpointToGEThermostatScheduleItemMapper() {
    return new ThermostatScheduleSetpointToGEThermostatScheduleItemMapper(new TemperatureToGETemperatureMapper());
  }

  private GESensorSchedule2ItemToMotionSensorScheduleItemMapper gESensorSchedule2ItemToMotionSensorScheduleItemMapper() {
    return new GESensorSchedule2ItemToMotionSensorScheduleItemMapper(new GEMotionSensorResponseModeToMotionSensorScheduleStateMapper());
  }

  private static final class ViewWithFragmentCImpl extends OneAppApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Same self-reference pattern, which lets this component hand itself to any children under a
     * fixed name.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
}

  /**
   * Builder for the fragment-hosted view component. The three parents are fixed at construction
   * and only the view is supplied later.
   */
  private static final class ViewWithFragmentCBuilder implements OneAppApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected here with a NullPointerException at set time, not later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public OneAppApplication_HiltComponents.ViewWithFragmentC build() {
      // view(...) must be called before build(). Otherwise checkBuilderRequirement throws
      // IllegalStateException naming View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
}

  /**
   * Component created per view model under a retained activity. It is built from a
   * SavedStateHandle.
   */
  private static final class ViewModelCImpl extends OneAppApplication_HiltComponents.ViewModelC {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // No view models are registered in this scope, so a lookup by class name here finds no
      // provider. The map is immutable, and putting into it throws UnsupportedOperationException.
      return Collections.emptyMap();
    }
}

  /**
   * Builder for the view-model component. The parents are fixed at construction, and the handle
   * must be supplied before build().
   */
  private static final class ViewModelCBuilder implements OneAppApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here, so build() only ever sees a non-null value or none at all.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public OneAppApplication_HiltComponents.ViewModelC build() {
      // build() throws IllegalStateException if savedStateHandle(...) was never called.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
}

  /**
   * Component for views attached directly to an activity, with no fragment in between. It keeps
   * the singleton, retained-activity and activity parents.
   */
  private static final class ViewCImpl extends OneAppApplication_HiltComponents.ViewC {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
}

  /**
   * Builder for the activity-level view component. The parents are fixed, and a non-null view is
   * required before build().
   */
  private static final class ViewCBuilder implements OneAppApplication_HiltComponents.ViewC.Builder {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is rejected when set, so the later requirement check only has to detect a missing
      // call.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public OneAppApplication_HiltComponents.ViewC build() {
      // A missing view fails here rather than surfacing as a null inside the component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
}

  /**
   * One generic provider class serves every singleton binding. The integer id selects what get()
   * returns.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerOneAppApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    /**
     * T is erased at runtime, so this cast is never checked here; type safety rests entirely on
     * each id pairing with the right case below.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each provider holds one fixed id, and this switch maps that id to one binding. The id
      // given at construction must match the case that builds the wanted type. If a case is
      // renumbered but the code that creates the provider is not, the wrong object is returned,
      // and the cast only fails later, where the value is used.
      switch (id) {
        case 0:
        // Only this case reads module state. The http client is built from the singleton's
        // imageModule field, so that field must be set before any provider with id 0 is asked.
        return (T) ImageModule_ProvideHttpClientFactory.provideHttpClient(singletonC.imageModule);

        case 1:
        return (T) singletonC.gEUserAnalyticsUpdater();

        case 2:
        return (T) singletonC.gEManager();

        case 3:
        // Cases that call a constructor directly return a new object on every get(). Whether
        // callers share one instance depends on how the provider is wrapped, not on this switch.
        return (T) new GEAppStateProvider();

        case 4:
        return (T) new GEUserLocationProvider();

        case 5:
        return (T) singletonC.userSettingsRepository();

        case 6:
        return (T) singletonC.loggingUserRepository();

        case 7:
        return (T) singletonC.gEUserDataSource();

        case 8:
        return (T) singletonC.tuyaUserDataSource();

        case 9:
        return (T) singletonC.tuyaManager();

        case 10:
        return (T) new DemoUserRepository();

        case 11:
        return (T) new DemoRepositoryImpl();

        case 12:
        return (T) singletonC.routingUserRepository();

        case 13:
        return (T) singletonC.gEAppStateUpdater();

        case 14:
        return (T) new ProcessLifecycleProvider();

        case 15:
        return (T) singletonC.systemPermissionStatusRepositoryImpl();

        case 16:
        return (T) singletonC.gEUserLocationUpdater();

        case 17:
        return (T) new FirebaseRemoteConfigRepository();

        case 18:
        return (T) singletonC.loggingDeviceRepository();

        case 19:
        return (T) singletonC.gEDeviceDataSource();

        case 20:
        return (T) singletonC.gEDeviceConnectionDataSource();

        case 21:
        return (T) singletonC.gEDeviceComponentsDataSource();

        case 22:
        return (T) singletonC.gEDeviceTimeDataSource();

        case 23:
        return (T) singletonC.tuyaDeviceDataSource();

        case 24:
        return (T) singletonC.tuyaLocationDataSource();

        case 25:
        return (T) singletonC.tuyaDeviceManagerDataSource();

        case 26:
        return (T) singletonC.tuyaDeviceComponentsDataSource();

        case 27:
        return (T) new SignalLevelMapper();

        case 28:
        return (T) new RecordingsHolder();

        case 29:
        return (T) new DemoDeviceRepository();

        case 30:
        return (T) singletonC.routingDeviceRepository();

        case 31:
        return (T) singletonC.userInteractionTracker();

        case 32:
        return (T) new BroadcastingErrorInterceptor();

        case 33:
        return (T) singletonC.appSettingsRepository();

        case 34:
        return (T) singletonC.loggingLocationRepository();

        case 35:
        return (T) new DemoLocationRepository();

        case 36:
        return (T) singletonC.routingLocationRepository();

        case 37:
        return (T) singletonC.loggingImageRepository();

        case 38:
        return (T) singletonC.realImageRepository();

        case 39:
        return (T) singletonC.realImageCache();

        case 40:
        return (T) singletonC.demoImageRepository();

        case 41:
        return (T) singletonC.demoImageCache();

        case 42:
        return (T) singletonC.routingImageRepository();

        case 43:
        return (T) singletonC.userLocationSettingsRepository();

        case 44:
        return (T) singletonC.loggingClipRepository();

        case 45:
        return (T) singletonC.tuyaClipDataSource();

        case 46:
        return (T) new DemoClipRepository();

        case 47:
        return (T) singletonC.routingClipRepository();

        case 48:
        return (T) singletonC.sensorOrientationTracker();

        case 49:
        return (T) singletonC.bluetoothHelper();

        case 50:
        return (T) singletonC.locationHelper();

        case 51:
        return (T) singletonC.loggingFirmwareRepository();

        case 52:
        return (T) singletonC.tuyaFirmwareDataSource();

        case 53:
        return (T) new DemoFirmwareRepository();

        case 54:
        return (T) singletonC.routingFirmwareRepository();

        case 55:
        return (T) singletonC.realWifiCredentialStore();

        case 56:
        return (T) new DemoWifiCredentialStore();

        case 57:
        return (T) singletonC.wifiHelper();

        case 58:
        return (T) singletonC.loggingCommissioningRepository();

        case 59:
        return (T) singletonC.gECommissioningDataSource();

        case 60:
        return (T) singletonC.gEHubCommissioningDataSource();

        case 61:
        return (T) singletonC.tuyaCommissioningDataSource();

        case 62:
        return (T) singletonC.demoCommissioningRepository();

        case 63:
        return (T) singletonC.routingCommissioningRepository();

        case 64:
        return (T) singletonC.loggingGroupRepository();

        case 65:
        return (T) new DemoGroupRepository();

        case 66:
        return (T) singletonC.routingGroupRepository();

        case 67:
        return (T) singletonC.loggingWifiNetworksRepository();

        case 68:
        return (T) singletonC.gEWifiNetworksDataSource();

        case 69:
        return (T) singletonC.observableWifiDataSource();

        case 70:
        return (T) new DemoWifiNetworksRepository();

        case 71:
        return (T) singletonC.routingWifiNetworksRepository();

        case 72:
        return (T) singletonC.loggingRoomRepository();

        case 73:
        return (T) new DemoRoomRepository();

        case 74:
        return (T) singletonC.routingRoomRepository();

        case 75:
        return (T) new DemoThermostatScheduleRepository();

        case 76:
        return (T) singletonC.loggingColorFavoriteRepository();

        case 77:
        return (T) singletonC.gEObservableColorFavoriteDataSource();

        case 78:
        return (T) new DemoColorFavoriteRepository();

        case 79:
        return (T) singletonC.routingColorFavoriteRepository();

        case 80:
        return (T) singletonC.loggingThermostatHistoryRepository();

        case 81:
        return (T) new DemoThermostatHistoryRepository();

        case 82:
        return (T) singletonC.routingThermostatHistoryRepository();

        case 83:
        return (T) singletonC.loggingAmazonRepository();

        case 84:
        return (T) singletonC.realAmazonRepository();

        case 85:
        return (T) new DemoAmazonRepository();

        case 86:
        return (T) singletonC.routingAmazonRepository();

        case 87:
        return (T) singletonC.locationSettingsRepository();

        case 88:
        return (T) singletonC.loggingSceneRepository();

        case 89:
        return (T) new DemoSceneRepository();

        case 90:
        return (T) singletonC.routingSceneRepository();

        // An id with no case is a wiring error, not a runtime condition, so it fails at once with
        // the bad id in the message.
        default: throw new AssertionError(id);
      }
    }
}

  /**
   * Component for an Android Service. Its only parent is the singleton.
   */
  private static final class ServiceCImpl extends OneAppApplication_HiltComponents.ServiceC {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;
    }

    private Set<PushNotificationClient> setOfPushNotificationClient() {
      // The set always holds exactly one client and is immutable. Adding a second push client
      // means building the set differently, not adding to this one. A fresh set is made on each
      // injection.
      return Collections.<PushNotificationClient>singleton(singletonC.provideTuyaPushNotificationClient());
    }

    @Override
    public void injectOneAppFirebaseMessagingService(OneAppFirebaseMessagingService service) {
      // The helper's return value is discarded because the service is filled in place.
      injectOneAppFirebaseMessagingService2(service);
    }

    private OneAppFirebaseMessagingService injectOneAppFirebaseMessagingService2(
        OneAppFirebaseMessagingService instance) {
      // Push clients are injected first, then dispatchers. The returned object is the same
      // instance that was passed in.
      OneAppFirebaseMessagingService_MembersInjector.injectPushNotificationClients(instance, setOfPushNotificationClient());
      OneAppFirebaseMessagingService_MembersInjector.injectAppDispatchers(instance, CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
      return instance;
    }
}

  /**
   * Builder for the service component. It needs a non-null Service before build() succeeds.
   */
  private static final class ServiceCBuilder implements OneAppApplication_HiltComponents.ServiceC.Builder {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerOneAppApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service fails here with a NullPointerException, not in build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public OneAppApplication_HiltComponents.ServiceC build() {
      // build() refuses to run until a non-null Service has been supplied through service(...).
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
}

  /**
   * Component for one fragment under an activity. It holds view-model and router providers for
   * that fragment.
   */
  private static final class FragmentCImpl extends OneAppApplication_HiltComponents.FragmentC {
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * These provider fields are not final because initialize fills them, not field initializers or
     * constructor assignments.
     */
    private Provider<CommissioningCompleteViewModel> commissioningCompleteViewModelProvider;

    private Provider<CommissioningDirectionSelectionViewModel> commissioningDirectionSelectionViewModelProvider;

    private Provider<DeviceTypeListViewModel> deviceTypeListViewModelProvider;

    private Provider<HeatTypeViewModel> heatTypeViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<RoomsAndDevicesMenuViewModel> roomsAndDevicesMenuViewModelProvider;

    private Provider<SystemInformationViewModel> systemInformationViewModelProvider;

    private Provider<ValueRestorerExampleViewModel> valueRestorerExampleViewModelProvider;

    private Provider<ValveTypeViewModel> valveTypeViewModelProvider;

    private Provider<WebViewViewModel> webViewViewModelProvider;

    private Provider<LightRouter> lightRouterProvider;

    private Provider<MotionSensorRouter> motionSensorRouterProvider;

    private Provider<RemoteRouter> remoteRouterProvider;

    private Provider<ThermostatRouter> thermostatRouterProvider;

    private Provider<FanSpeedSwitchRouter> fanSpeedSwitchRouterProvider;

    private Provider<SwitchRouter> switchRouterProvider;

    private Provider<CReachRouter> cReachRouterProvider;

    private Provider<WirelessSwitchRouter> wirelessSwitchRouterProvider;

    private Provider<LightStripRouter> lightStripRouterProvider;

    private Provider<CameraRouter> cameraRouterProvider;

    private Provider<PlugRouter> plugRouterProvider;

    private FragmentCImpl(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      // initialize runs last, after the parent component fields are assigned, so anything it sets
      // up can already reach the activity and singleton scopes.
      initialize(fragmentParam);
    }

    /**
     * Builds a new tracking service with its own AnalyticsServiceImpl on every call, so no state
     * is shared between callers.
     */
    private ScreenTrackingService screenTrackingService() {
      return new ScreenTrackingService(new AnalyticsServiceImpl());
    }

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

    @Override
    public void injectCommissioningTutorialFragment(CommissioningTutorialFragment commissioningTutorialFragment) {
      injectCommissioningTutorialFragment2(commissioningTutorialFragment);
    }

    @Override
    public void injectDeviceTypeErrorFragment(DeviceTypeErrorFragment deviceTypeErrorFragment) {
      injectDeviceTypeErrorFragment2(deviceTypeErrorFragment);
    }

    @Override
    public void injectDeviceTypeListFragment(DeviceTypeListFragment deviceTypeListFragment) {
      injectDeviceTypeListFragment2(deviceTypeListFragment);
    }

    @Override
    public void injectCommissioningVoiceAssistantListFragment(CommissioningVoiceAssistantListFragment commissioningVoiceAssistantListFragment) {
      injectCommissioningVoiceAssistantListFragment2(commissioningVoiceAssistantListFragment);
    }

    @Override
    public void injectCommissioningAddWifiNetworkFragment(CommissioningAddWifiNetworkFragment commissioningAddWifiNetworkFragment) {
      injectCommissioningAddWifiNetworkFragment2(commissioningAddWifiNetworkFragment);
    }

    @Override
    public void injectCommissioningWifiNetworkConnectingFragment(CommissioningWifiNetworkConnectingFragment commissioningWifiNetworkConnectingFragment) {
      injectCommissioningWifiNetworkConnectingFragment2(commissioningWifiNetworkConnectingFragment);
    }

    @Override
    public void injectCommissioningWifiNetworkPasswordFragment(CommissioningWifiNetworkPasswordFragment commissioningWifiNetworkPasswordFragment) {
      injectCommissioningWifiNetworkPasswordFragment2(commissioningWifiNetworkPasswordFragment);
    }

    @Override
    public void injectCommissioningSelectWifiNetworkFragment(CommissioningSelectWifiNetworkFragment commissioningSelectWifiNetworkFragment) {
      injectCommissioningSelectWifiNetworkFragment2(commissioningSelectWifiNetworkFragment);
    }

    @Override
    public void injectHSVFragment(HSVFragment hSVFragment) {
      injectHSVFragment2(hSVFragment);
    }

    @Override
    public void injectLightControlFragment(LightControlFragment lightControlFragment) {
      injectLightControlFragment2(lightControlFragment);
    }

    @Override
    public void injectLightControlTabHostFragment(LightControlTabHostFragment lightControlTabHostFragment) {
      injectLightControlTabHostFragment2(lightControlTabHostFragment);
    }

    @Override
    public void injectRGBFragment(RGBFragment rGBFragment) {
      injectRGBFragment2(rGBFragment);
    }

    @Override
    public void injectTunableWhitesFragment(TunableWhitesFragment tunableWhitesFragment) {
      injectTunableWhitesFragment2(tunableWhitesFragment);
    }

    @Override
    public void injectApplyToFragment(ApplyToFragment applyToFragment) {
      injectApplyToFragment2(applyToFragment);
    }

    @Override
    public void injectColorFavoriteFragment(ColorFavoriteFragment colorFavoriteFragment) {
      injectColorFavoriteFragment2(colorFavoriteFragment);
    }

    @Override
    public void injectThermostatControlTabHostFragment(ThermostatControlTabHostFragment thermostatControlTabHostFragment) {
      injectThermostatControlTabHostFragment2(thermostatControlTabHostFragment);
    }

    @Override
    public void injectThermostatClimateFragment(ThermostatClimateFragment thermostatClimateFragment) {
      injectThermostatClimateFragment2(thermostatClimateFragment);
    }

    @Override
    public void injectThermostatHoldsFragment(ThermostatHoldsFragment thermostatHoldsFragment) {
      injectThermostatHoldsFragment2(thermostatHoldsFragment);
    }

    @Override
    public void injectThermostatHistoryFragment(ThermostatHistoryFragment thermostatHistoryFragment) {
      injectThermostatHistoryFragment2(thermostatHistoryFragment);
    }

    @Override
    public void injectEditThermostatScheduleSetpointFragment(EditThermostatScheduleSetpointFragment editThermostatScheduleSetpointFragment) {
      injectEditThermostatScheduleSetpointFragment2(editThermostatScheduleSetpointFragment);
    }

    @Override
    public void injectThermostatScheduleControlFragment(ThermostatScheduleControlFragment thermostatScheduleControlFragment) {
      injectThermostatScheduleControlFragment2(thermostatScheduleControlFragment);
    }

    @Override
    public void injectThermostatScheduleFragment(ThermostatScheduleFragment thermostatScheduleFragment) {
      injectThermostatScheduleFragment2(thermostatScheduleFragment);
    }

    @Override
    public void injectDevicePagerExampleFragment(DevicePagerExampleFragment devicePagerExampleFragment) {
      injectDevicePagerExampleFragment2(devicePagerExampleFragment);
    }

    @Override
    public void injectRemoteConfigTestingFragment(RemoteConfigTestingFragment remoteConfigTestingFragment) {
      injectRemoteConfigTestingFragment2(remoteConfigTestingFragment);
    }

    @Override
    public void injectValueRestorerExampleFragment(ValueRestorerExampleFragment valueRestorerExampleFragment) {
      injectValueRestorerExampleFragment2(valueRestorerExampleFragment);
    }

    @Override
    public void injectFirmwareUpdatesFragment(FirmwareUpdatesFragment firmwareUpdatesFragment) {
      injectFirmwareUpdatesFragment2(firmwareUpdatesFragment);
    }

    @Override
    public void injectDeleteHubInstructionsFragment(DeleteHubInstructionsFragment deleteHubInstructionsFragment) {
      injectDeleteHubInstructionsFragment2(deleteHubInstructionsFragment);
    }

    @Override
    public void injectBaseDeviceSettingsFragment(BaseDeviceSettingsFragment baseDeviceSettingsFragment) {
      injectBaseDeviceSettingsFragment2(baseDeviceSettingsFragment);
    }

    @Override
    public void injectDeviceSettingsFragment(DeviceSettingsFragment deviceSettingsFragment) {
      injectDeviceSettingsFragment2(deviceSettingsFragment);
    }

    @Override
    public void injectDeviceSettingsWakeUpFragment(DeviceSettingsWakeUpFragment deviceSettingsWakeUpFragment) {
      injectDeviceSettingsWakeUpFragment2(deviceSettingsWakeUpFragment);
    }

    @Override
    public void injectAlexaSettingsFragment(AlexaSettingsFragment alexaSettingsFragment) {
      injectAlexaSettingsFragment2(alexaSettingsFragment);
    }

    @Override
    public void injectBulbTypeFragment(BulbTypeFragment bulbTypeFragment) {
      injectBulbTypeFragment2(bulbTypeFragment);
    }

    @Override
    public void injectCameraSettingsFragment(CameraSettingsFragment cameraSettingsFragment) {
      injectCameraSettingsFragment2(cameraSettingsFragment);
    }

    @Override
    public void injectCameraCloudStorageFragment(CameraCloudStorageFragment cameraCloudStorageFragment) {
      injectCameraCloudStorageFragment2(cameraCloudStorageFragment);
    }

    @Override
    public void injectCameraDetectionSettingsFragment(CameraDetectionSettingsFragment cameraDetectionSettingsFragment) {
      injectCameraDetectionSettingsFragment2(cameraDetectionSettingsFragment);
    }

    @Override
    public void injectCameraDetectionScheduleFragment(CameraDetectionScheduleFragment cameraDetectionScheduleFragment) {
      injectCameraDetectionScheduleFragment2(cameraDetectionScheduleFragment);
    }

    @Override
    public void injectCameraDetectionTypeFragment(CameraDetectionTypeFragment cameraDetectionTypeFragment) {
      injectCameraDetectionTypeFragment2(cameraDetectionTypeFragment);
    }

    @Override
    public void injectCameraDetectionScheduleEditFragment(CameraDetectionScheduleEditFragment cameraDetectionScheduleEditFragment) {
      injectCameraDetectionScheduleEditFragment2(cameraDetectionScheduleEditFragment);
    }

    @Override
    public void injectCameraSdCardFragment(CameraSdCardFragment cameraSdCardFragment) {
      injectCameraSdCardFragment2(cameraSdCardFragment);
    }

    @Override
    public void injectCameraSdCardFormatFragment(CameraSdCardFormatFragment cameraSdCardFormatFragment) {
      injectCameraSdCardFormatFragment2(cameraSdCardFormatFragment);
    }

    @Override
    public void injectCameraMotionZoneFragment(CameraMotionZoneFragment cameraMotionZoneFragment) {
      injectCameraMotionZoneFragment2(cameraMotionZoneFragment);
    }

    @Override
    public void injectHumidityFragment(HumidityFragment humidityFragment) {
      injectHumidityFragment2(humidityFragment);
    }

    @Override
    public void injectLightRingIndicatorFragment(LightRingIndicatorFragment lightRingIndicatorFragment) {
      injectLightRingIndicatorFragment2(lightRingIndicatorFragment);
    }

    @Override
    public void injectMotionDetectionFragment(MotionDetectionFragment motionDetectionFragment) {
      injectMotionDetectionFragment2(motionDetectionFragment);
    }

    @Override
    public void injectDeactivationPeriodFragment(DeactivationPeriodFragment deactivationPeriodFragment) {
      injectDeactivationPeriodFragment2(deactivationPeriodFragment);
    }

    @Override
    public void injectDeviceScheduleFragment(DeviceScheduleFragment deviceScheduleFragment) {
      injectDeviceScheduleFragment2(deviceScheduleFragment);
    }

    @Override
    public void injectEditDeviceScheduleFragment(EditDeviceScheduleFragment editDeviceScheduleFragment) {
      injectEditDeviceScheduleFragment2(editDeviceScheduleFragment);
    }

    @Override
    public void injectTimeoutPeriodFragment(TimeoutPeriodFragment timeoutPeriodFragment) {
      injectTimeoutPeriodFragment2(timeoutPeriodFragment);
    }

    @Override
    public void injectDeviceNameFragment(DeviceNameFragment deviceNameFragment) {
      injectDeviceNameFragment2(deviceNameFragment);
    }

    @Override
    public void injectOutletSettingsFragment(OutletSettingsFragment outletSettingsFragment) {
      injectOutletSettingsFragment2(outletSettingsFragment);
    }

    @Override
    public void injectDeviceSettingsPagerFragment(DeviceSettingsPagerFragment deviceSettingsPagerFragment) {
      injectDeviceSettingsPagerFragment2(deviceSettingsPagerFragment);
    }

    @Override
    public void injectSensorSettingsFragment(SensorSettingsFragment sensorSettingsFragment) {
      injectSensorSettingsFragment2(sensorSettingsFragment);
    }

    @Override
    public void injectAmbientLightLevelFragment(AmbientLightLevelFragment ambientLightLevelFragment) {
      injectAmbientLightLevelFragment2(ambientLightLevelFragment);
    }

    @Override
    public void injectMotionSensitivityFragment(MotionSensitivityFragment motionSensitivityFragment) {
      injectMotionSensitivityFragment2(motionSensitivityFragment);
    }

    @Override
    public void injectThermostatEcoTemperatureFragment(ThermostatEcoTemperatureFragment thermostatEcoTemperatureFragment) {
      injectThermostatEcoTemperatureFragment2(thermostatEcoTemperatureFragment);
    }

    @Override
    public void injectThermostatFilterReplacementFragment(ThermostatFilterReplacementFragment thermostatFilterReplacementFragment) {
      injectThermostatFilterReplacementFragment2(thermostatFilterReplacementFragment);
    }

    @Override
    public void injectThermostatSensorCalibrationFragment(ThermostatSensorCalibrationFragment thermostatSensorCalibrationFragment) {
      injectThermostatSensorCalibrationFragment2(thermostatSensorCalibrationFragment);
    }

    @Override
    public void injectThermostatSensorSettingsPagerFragment(ThermostatSensorSettingsPagerFragment thermostatSensorSettingsPagerFragment) {
      injectThermostatSensorSettingsPagerFragment2(thermostatSensorSettingsPagerFragment);
    }

    @Override
    public void injectDayPickerFragment(DayPickerFragment dayPickerFragment) {
      injectDayPickerFragment2(dayPickerFragment);
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
      injectWebViewFragment2(webViewFragment);
    }

    @Override
    public void injectAddGroupFragment(AddGroupFragment addGroupFragment) {
      injectAddGroupFragment2(addGroupFragment);
    }

    @Override
    public void injectGroupsListFragment(GroupsListFragment groupsListFragment) {
      injectGroupsListFragment2(groupsListFragment);
    }

    @Override
    public void injectSelectGroupFragment(SelectGroupFragment selectGroupFragment) {
      injectSelectGroupFragment2(selectGroupFragment);
    }

    @Override
    public void injectGroupSettingsFragment(GroupSettingsFragment groupSettingsFragment) {
      injectGroupSettingsFragment2(groupSettingsFragment);
    }

    @Override
    public void injectGroupNameFragment(GroupNameFragment groupNameFragment) {
      injectGroupNameFragment2(groupNameFragment);
    }

    @Override
    public void injectErrorFragment(ErrorFragment errorFragment) {
      injectErrorFragment2(errorFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectDeviceControlFragment(DeviceControlFragment deviceControlFragment) {
      injectDeviceControlFragment2(deviceControlFragment);
    }

    @Override
    public void injectStandaloneDeviceControlFragment(StandaloneDeviceControlFragment standaloneDeviceControlFragment) {
      injectStandaloneDeviceControlFragment2(standaloneDeviceControlFragment);
    }

    @Override
    public void injectEditHomeFragment(EditHomeFragment editHomeFragment) {
      injectEditHomeFragment2(editHomeFragment);
    }

    @Override
    public void injectEditHomeNameFragment(EditHomeNameFragment editHomeNameFragment) {
      injectEditHomeNameFragment2(editHomeNameFragment);
    }

    @Override
    public void injectEditHomePhotoFragment(EditHomePhotoFragment editHomePhotoFragment) {
      injectEditHomePhotoFragment2(editHomePhotoFragment);
    }

    @Override
    public void injectHomePhotoPreviewFragment(HomePhotoPreviewFragment homePhotoPreviewFragment) {
      injectHomePhotoPreviewFragment2(homePhotoPreviewFragment);
    }

    @Override
    public void injectSceneFragment(SceneFragment sceneFragment) {
      injectSceneFragment2(sceneFragment);
    }

    @Override
    public void injectSceneChooseRoomFragment(SceneChooseRoomFragment sceneChooseRoomFragment) {
      injectSceneChooseRoomFragment2(sceneChooseRoomFragment);
    }

    @Override
    public void injectSceneDevicesFragment(SceneDevicesFragment sceneDevicesFragment) {
      injectSceneDevicesFragment2(sceneDevicesFragment);
    }

    @Override
    public void injectSceneDisconnectedDevicesFragment(SceneDisconnectedDevicesFragment sceneDisconnectedDevicesFragment) {
      injectSceneDisconnectedDevicesFragment2(sceneDisconnectedDevicesFragment);
    }

    @Override
    public void injectScenesListFragment(ScenesListFragment scenesListFragment) {
      injectScenesListFragment2(scenesListFragment);
    }

    @Override
    public void injectSceneNameFragment(SceneNameFragment sceneNameFragment) {
      injectSceneNameFragment2(sceneNameFragment);
    }

    @Override
    public void injectScenePhotoFragment(ScenePhotoFragment scenePhotoFragment) {
      injectScenePhotoFragment2(scenePhotoFragment);
    }

    @Override
    public void injectSceneScheduleFragment(SceneScheduleFragment sceneScheduleFragment) {
      injectSceneScheduleFragment2(sceneScheduleFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectDeviceTileFragment(DeviceTileFragment deviceTileFragment) {
      injectDeviceTileFragment2(deviceTileFragment);
    }

    @Override
    public void injectLaunchFragment(LaunchFragment launchFragment) {
      injectLaunchFragment2(launchFragment);
    }

    @Override
    public void injectLocationSelectionFragment(LocationSelectionFragment locationSelectionFragment) {
      injectLocationSelectionFragment2(locationSelectionFragment);
    }

    @Override
    public void injectCustomizeLocationFragment(CustomizeLocationFragment customizeLocationFragment) {
      injectCustomizeLocationFragment2(customizeLocationFragment);
    }

    @Override
    public void injectInitialDeviceSetupFragment(InitialDeviceSetupFragment initialDeviceSetupFragment) {
      injectInitialDeviceSetupFragment2(initialDeviceSetupFragment);
    }

    @Override
    public void injectLocationNameFragment(LocationNameFragment locationNameFragment) {
      injectLocationNameFragment2(locationNameFragment);
    }

    @Override
    public void injectAddRoomFragment(AddRoomFragment addRoomFragment) {
      injectAddRoomFragment2(addRoomFragment);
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

    /**
     * Each public inject method is the entry point Hilt calls for one fragment type. It only
     * forwards to the private method that sets the fields and returns the same instance.
     */
    @Override
    public void injectRoomsAndDevicesMenuFragment(RoomsAndDevicesMenuFragment instance) {
      injectRoomsAndDevicesMenuFragment2(instance);
    }

    @Override
    public void injectSelectRoomFragment(SelectRoomFragment instance) {
      injectSelectRoomFragment2(instance);
    }

    @Override
    public void injectRoomSettingsFragment(RoomSettingsFragment instance) {
      injectRoomSettingsFragment2(instance);
    }

    @Override
    public void injectRoomNameFragment(RoomNameFragment instance) {
      injectRoomNameFragment2(instance);
    }

    @Override
    public void injectSystemInformationFragment(SystemInformationFragment instance) {
      injectSystemInformationFragment2(instance);
    }

    @Override
    public void injectTrueImageAlignmentCheckFragment(TrueImageAlignmentCheckFragment instance) {
      injectTrueImageAlignmentCheckFragment2(instance);
    }

    @Override
    public void injectTrueImageCaptureInstructionsFragment(TrueImageCaptureInstructionsFragment instance) {
      injectTrueImageCaptureInstructionsFragment2(instance);
    }

    @Override
    public void injectTrueImageCropFragment(TrueImageCropFragment instance) {
      injectTrueImageCropFragment2(instance);
    }

    @Override
    public void injectTrueImageCaptureFragment(TrueImageCaptureFragment instance) {
      injectTrueImageCaptureFragment2(instance);
    }

    @Override
    public void injectUsersFragment(UsersFragment instance) {
      injectUsersFragment2(instance);
    }

    @Override
    public void injectAddGuestFragment(AddGuestFragment instance) {
      injectAddGuestFragment2(instance);
    }

    @Override
    public void injectEditLocationUserFragment(EditLocationUserFragment instance) {
      injectEditLocationUserFragment2(instance);
    }

    @Override
    public void injectEditUserFragment(EditUserFragment instance) {
      injectEditUserFragment2(instance);
    }

    @Override
    public void injectEditUserFullNameFragment(EditUserFullNameFragment instance) {
      injectEditUserFullNameFragment2(instance);
    }

    @Override
    public void injectVoiceAssistantListFragment(VoiceAssistantListFragment instance) {
      injectVoiceAssistantListFragment2(instance);
    }

    @Override
    public void injectAddWifiNetworkFragment(AddWifiNetworkFragment instance) {
      injectAddWifiNetworkFragment2(instance);
    }

    @Override
    public void injectWifiNetworkConnectingFragment(WifiNetworkConnectingFragment instance) {
      injectWifiNetworkConnectingFragment2(instance);
    }

    @Override
    public void injectSelectWifiNetworkFragment(SelectWifiNetworkFragment instance) {
      injectSelectWifiNetworkFragment2(instance);
    }

    @Override
    public void injectWifiNetworkPasswordFragment(WifiNetworkPasswordFragment instance) {
      injectWifiNetworkPasswordFragment2(instance);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The fragment level adds no view-model factories of its own and returns the activity's.
      // View models requested from a fragment are therefore resolved through the same default
      // factories as the activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder is created on each call, carrying all four components. A view component
      // opened inside this fragment can then reach bindings from each level, this fragment
      // included.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Sets the three members every fragment inherits from BaseFragment. Each injectX2 method below
     * repeats these same three calls first, before its own fields. A new BaseFragment member has
     * to be added to every one of them, or those fragments keep it null.
     */
    private BaseFragment injectBaseFragment2(BaseFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      // The review service comes from the activity component's provider. Whether fragments in one
      // activity share an instance depends on how that provider is scoped, not on anything in this
      // component.
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      return instance;
    }

    private ChangePasswordFragment injectChangePasswordFragment2(ChangePasswordFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      ChangePasswordFragment_MembersInjector.injectFactory(instance, changePasswordViewModelFactory());
      return instance;
    }

    private CreateAccountFragment injectCreateAccountFragment2(CreateAccountFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CreateAccountFragment_MembersInjector.injectFactory(instance, createAccountViewModelFactory());
      return instance;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment2(ForgotPasswordFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      ForgotPasswordFragment_MembersInjector.injectFactory(instance, forgotPasswordViewModelFactory());
      return instance;
    }

    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      LoginFragment_MembersInjector.injectFactory(instance, loginViewModelFactory());
      return instance;
    }

    private TermsOfServiceFragment injectTermsOfServiceFragment2(TermsOfServiceFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // The Provider itself is handed over rather than a view model, so the fragment decides when
      // and how often to call get(). The field is not final and has to hold a value before this
      // runs, or the fragment receives null.
      TermsOfServiceFragment_MembersInjector.injectProvider(instance, webViewViewModelProvider);
      return instance;
    }

    private TwoFactorFragment injectTwoFactorFragment2(TwoFactorFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      TwoFactorFragment_MembersInjector.injectFactory(instance, twoFactorViewModelFactory());
      return instance;
    }

    private UpdateEmailFragment injectUpdateEmailFragment2(UpdateEmailFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      UpdateEmailFragment_MembersInjector.injectFactory(instance, updateEmailViewModelFactory());
      return instance;
    }

    private ValidateEmailFragment injectValidateEmailFragment2(ValidateEmailFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // Only the three BaseFragment members are set here, because this fragment takes no factory
      // of its own.
      return instance;
    }

    private WalkthroughFragment injectWalkthroughFragment2(WalkthroughFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      WalkthroughFragment_MembersInjector.injectFactory(instance, walkthroughViewModelFactory());
      return instance;
    }

    private CameraLiveViewFragment injectCameraLiveViewFragment2(CameraLiveViewFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CameraLiveViewFragment_MembersInjector.injectFactory(instance, cameraLiveViewViewModelFactory());
      return instance;
    }

    private CameraPlaybackFragment injectCameraPlaybackFragment2(CameraPlaybackFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CameraPlaybackFragment_MembersInjector.injectFactory(instance, cameraPlaybackViewModelFactory());
      return instance;
    }

    private CommissioningFragment injectCommissioningFragment2(CommissioningFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // CommissioningFragment gets only the commissioning factory. The commissioning subclasses
      // below make this same call and then add their own fields after it.
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      return instance;
    }

    private RouterStartFragment injectRouterStartFragment2(RouterStartFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // RouterStartFragment sets commissioningFactory through its own injector, not
      // CommissioningFragment's. A change to how one of these fields is injected does not carry
      // over to the other.
      RouterStartFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      return instance;
    }

    private CommissioningBulbTypeFragment injectCommissioningBulbTypeFragment2(
        CommissioningBulbTypeFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // The fragment is passed to CommissioningFragment's injector, so the commissioning factory
      // field it sets is inherited. The order is BaseFragment, then CommissioningFragment, then
      // this class. Dropping the middle call leaves the inherited factory null while the
      // fragment's own factory is still set.
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      // The factory is created with new on every injection, so each fragment instance gets its own
      // factory object rather than one shared through a provider.
      CommissioningBulbTypeFragment_MembersInjector.injectFactory(instance, new CommissioningBulbTypeViewModel.Factory());
      return instance;
    }

    private CommissioningCameraConnectingFragment injectCommissioningCameraConnectingFragment2(
        CommissioningCameraConnectingFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningCameraConnectingFragment_MembersInjector.injectFactory(instance, commissioningCameraConnectingViewModelFactory());
      return instance;
    }

    private CommissioningCameraConnectionFailedFragment injectCommissioningCameraConnectionFailedFragment2(
        CommissioningCameraConnectionFailedFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      return instance;
    }

    private CommissioningCameraQrFragment injectCommissioningCameraQrFragment2(
        CommissioningCameraQrFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningCameraQrFragment_MembersInjector.injectFactory(instance, commissioningCameraQrViewModelFactory());
      return instance;
    }

    private CommissioningCameraQrInstructionsFragment injectCommissioningCameraQrInstructionsFragment2(
        CommissioningCameraQrInstructionsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      return instance;
    }

    private CommissioningCameraUserAccessFragment injectCommissioningCameraUserAccessFragment2(
        CommissioningCameraUserAccessFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningCameraUserAccessFragment_MembersInjector.injectFactory(instance, commissioningCameraUserAccessViewModelFactory());
      return instance;
    }

    private CommissionDeviceFragment injectCommissionDeviceFragment2(
        CommissionDeviceFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      return instance;
    }

    private EnableBluetoothFragment injectEnableBluetoothFragment2(EnableBluetoothFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      // The Bluetooth helper is read from the application-level component's provider, so it is not
      // tied to this fragment's or its activity's component.
      EnableBluetoothFragment_MembersInjector.injectBluetoothHelper(instance, singletonC.bluetoothHelperProvider.get());
      return instance;
    }

    /**
     * Besides the shared base and commissioning members, this fragment receives the
     * application-wide location helper and a use case for updating system permission status.
     */
    private EnableLocationFragment injectEnableLocationFragment2(EnableLocationFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      // Resolved on every injection through the activity component's provider. This fragment
      // therefore holds whatever that provider returns for the current activity, not a
      // fragment-owned instance.
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      // Read from the application component, so every fragment injected with it sees the
      // provider's application-level binding.
      EnableLocationFragment_MembersInjector.injectLocationHelper(instance, singletonC.locationHelperProvider.get());
      EnableLocationFragment_MembersInjector.injectUpdatePermissionUseCase(instance, updateSystemPermissionStatusUseCase());
      return instance;
    }

    private EnableWifiFragment injectEnableWifiFragment2(EnableWifiFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      // Same application-level wifi helper binding that
      // injectCommissioningSendHubWifiCredentialsFragment2 hands out.
      EnableWifiFragment_MembersInjector.injectWifiHelper(instance, singletonC.wifiHelperProvider.get());
      return instance;
    }

    /**
     * Unlike its siblings, this fragment gets no CommissioningFragment_MembersInjector call, only
     * the base members and a view-model provider. If it later needs the commissioning factory,
     * that call has to be added here between the base and subclass steps.
     */
    private CommissioningCompleteFragment injectCommissioningCompleteFragment2(
        CommissioningCompleteFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // Passes the Provider itself rather than calling get(), so no view model is built during
      // injection. The fragment decides when, and how often, to call get().
      CommissioningCompleteFragment_MembersInjector.injectProvider(instance, commissioningCompleteViewModelProvider);
      return instance;
    }

    private CommissioningDirectionSelectionFragment injectCommissioningDirectionSelectionFragment2(
        CommissioningDirectionSelectionFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      // Handed over as a Provider, like the complete screen's, so building the view model is
      // deferred to the fragment.
      CommissioningDirectionSelectionFragment_MembersInjector.injectProvider(instance, commissioningDirectionSelectionViewModelProvider);
      return instance;
    }

    private CommissioningFirmwareUpdatesFragment injectCommissioningFirmwareUpdatesFragment2(
        CommissioningFirmwareUpdatesFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      // Both firmware-update fragments are wired to the same firmwareUpdatesViewModelFactory()
      // binding. A change to that binding affects the first and second update screens together.
      CommissioningFirmwareUpdatesFragment_MembersInjector.injectFactory(instance, firmwareUpdatesViewModelFactory());
      return instance;
    }

    private CommissioningSecondFirmwareUpdatesFragment injectCommissioningSecondFirmwareUpdatesFragment2(
        CommissioningSecondFirmwareUpdatesFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningSecondFirmwareUpdatesFragment_MembersInjector.injectFactory(instance, firmwareUpdatesViewModelFactory());
      return instance;
    }

    private CommissioningAddGroupFragment injectCommissioningAddGroupFragment2(
        CommissioningAddGroupFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningAddGroupFragment_MembersInjector.injectFactory(instance, commissioningAddGroupViewModelFactory());
      return instance;
    }

    private CommissioningSelectGroupFragment injectCommissioningSelectGroupFragment2(
        CommissioningSelectGroupFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningSelectGroupFragment_MembersInjector.injectFactory(instance, commissioningSelectGroupViewModelFactory());
      return instance;
    }

    private CommissioningCheckHubWifiConnectionFragment injectCommissioningCheckHubWifiConnectionFragment2(
        CommissioningCheckHubWifiConnectionFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningCheckHubWifiConnectionFragment_MembersInjector.injectFactory(instance, commissioningCheckHubWifiConnectionViewModelFactory());
      return instance;
    }

    /**
     * Only the shared base members and the commissioning factory are injected. This fragment
     * declares no injectable members of its own beyond those.
     */
    private CommissionHubFragment injectCommissionHubFragment2(CommissionHubFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      return instance;
    }

    /**
     * Only the base and commissioning members are injected here, as for CommissionHubFragment.
     */
    private ReconnectWifiFragment injectReconnectWifiFragment2(ReconnectWifiFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      return instance;
    }

    private CommissioningSendHubWifiCredentialsFragment injectCommissioningSendHubWifiCredentialsFragment2(
        CommissioningSendHubWifiCredentialsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningSendHubWifiCredentialsFragment_MembersInjector.injectFactory(instance, commissioningSendHubWifiCredentialsViewModelFactory());
      // The factory is injected before the wifi helper. These injectors only assign fields, so
      // this order is not relied on, but both must be set before the fragment uses either.
      CommissioningSendHubWifiCredentialsFragment_MembersInjector.injectWifiHelper(instance, singletonC.wifiHelperProvider.get());
      return instance;
    }

    private CommissioningNameFragment injectCommissioningNameFragment2(
        CommissioningNameFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningNameFragment_MembersInjector.injectFactory(instance, commissioningNameViewModelFactory());
      return instance;
    }

    private CommissioningAddRoomFragment injectCommissioningAddRoomFragment2(
        CommissioningAddRoomFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningAddRoomFragment_MembersInjector.injectFactory(instance, commissioningAddRoomViewModelFactory());
      return instance;
    }

    private CommissioningSelectRoomFragment injectCommissioningSelectRoomFragment2(
        CommissioningSelectRoomFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningSelectRoomFragment_MembersInjector.injectFactory(instance, commissioningSelectRoomViewModelFactory());
      return instance;
    }

    private ScanDevicesFragment injectScanDevicesFragment2(ScanDevicesFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      ScanDevicesFragment_MembersInjector.injectFactory(instance, scanDevicesViewModelFactory());
      return instance;
    }

    private CommissioningCaptureWiringFragment injectCommissioningCaptureWiringFragment2(
        CommissioningCaptureWiringFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningCaptureWiringFragment_MembersInjector.injectFactory(instance, commissioningCaptureWiringViewModelFactory());
      return instance;
    }

    /**
     * The heat-type view model comes through a Provider instead of a factory, so construction is
     * deferred to the fragment, as on the complete and direction-selection screens.
     */
    private HeatTypeFragment injectHeatTypeFragment2(HeatTypeFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      HeatTypeFragment_MembersInjector.injectProvider(instance, heatTypeViewModelProvider);
      return instance;
    }

    private AddThermostatScheduleSetpointCommissioningFragment injectAddThermostatScheduleSetpointCommissioningFragment2(
        AddThermostatScheduleSetpointCommissioningFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      // Built inline with new on every injection. The factory takes no dependencies from any
      // component, and each fragment instance gets its own factory object.
      AddThermostatScheduleSetpointCommissioningFragment_MembersInjector.injectFactory(instance, new AddThermostatScheduleSetpointCommissioningViewModel.Factory());
      // This fragment takes two factories: its own setpoint factory and the schedule factory it
      // shares with SaveThermostatSchedulesFragment. Both must be set before either is used.
      AddThermostatScheduleSetpointCommissioningFragment_MembersInjector.injectScheduleViewModelFactory(instance, thermostatScheduleCommissioningViewModelFactory());
      return instance;
    }

    /**
     * Only the base and commissioning members are injected here. The schedule factory that the add
     * and save screens receive is not given to this one.
     */
    private ReviewThermostatScheduleCommissioningFragment injectReviewThermostatScheduleCommissioningFragment2(
        ReviewThermostatScheduleCommissioningFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      return instance;
    }

    private SaveThermostatSchedulesFragment injectSaveThermostatSchedulesFragment2(
        SaveThermostatSchedulesFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      // Same thermostatScheduleCommissioningViewModelFactory() binding as the add-setpoint screen,
      // so changing it affects both schedule screens.
      SaveThermostatSchedulesFragment_MembersInjector.injectScheduleViewModelFactory(instance, thermostatScheduleCommissioningViewModelFactory());
      return instance;
    }

    private SensorNameFragment injectSensorNameFragment2(SensorNameFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      SensorNameFragment_MembersInjector.injectFactory(instance, sensorNameViewModelFactory());
      return instance;
    }

    private ThermostatSensorPairingFragment injectThermostatSensorPairingFragment2(
        ThermostatSensorPairingFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      // Every inject method returns the same instance it received, after mutating it, so a caller
      // can inject and use the fragment in one expression.
      ThermostatSensorPairingFragment_MembersInjector.injectFactory(instance, thermostatSensorPairingViewModelFactory());
      return instance;
    }

    /**
     * Every inject method in this class follows the same order: first the three BaseFragment
     * services, then the intermediate base class's factory, then the concrete fragment's own
     * factory. Members of a supertype are set before members of the subtype, so a new method
     * should keep that order. Each method returns the same instance it was given, so the call can
     * be chained.
     */
    private ThermostatSensorPinFragment injectThermostatSensorPinFragment2(
        ThermostatSensorPinFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      ThermostatSensorPinFragment_MembersInjector.injectFactory(instance, thermostatSensorPinViewModelFactory());
      return instance;
    }

    private SelectThermostatFragment injectSelectThermostatFragment2(
        SelectThermostatFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      SelectThermostatFragment_MembersInjector.injectFactory(instance, selectThermostatViewModelFactory());
      return instance;
    }

    private ValveTypeFragment injectValveTypeFragment2(ValveTypeFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      // Unlike most screens, this fragment gets the Provider itself rather than one built factory.
      // It can therefore call get() whenever it needs a view model, even well after injection.
      ValveTypeFragment_MembersInjector.injectProvider(instance, valveTypeViewModelProvider);
      return instance;
    }

    private CommissioningThermostatWiresFragment injectCommissioningThermostatWiresFragment2(
        CommissioningThermostatWiresFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      // A new Factory is built with no arguments on every injection. Two instances of this
      // fragment never share a factory, and the factory takes no services from this component.
      CommissioningThermostatWiresFragment_MembersInjector.injectFactory(instance, new ThermostatWiresViewModel.Factory());
      return instance;
    }

    private CommissioningTutorialCarouselFragment injectCommissioningTutorialCarouselFragment2(
        CommissioningTutorialCarouselFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // Only the shared commissioning factory is set here. This fragment has no screen-specific
      // factory of its own.
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      return instance;
    }

    private CommissioningTutorialFragment injectCommissioningTutorialFragment2(
        CommissioningTutorialFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      return instance;
    }

    /**
     * Only the three BaseFragment services are set here, and no commissioning factory. Code in
     * this fragment cannot rely on a commissioning view-model factory being present.
     */
    private DeviceTypeErrorFragment injectDeviceTypeErrorFragment2(DeviceTypeErrorFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      return instance;
    }

    private DeviceTypeListFragment injectDeviceTypeListFragment2(DeviceTypeListFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // The Provider field is handed over, the same way as for ValveTypeFragment.
      // deviceTypeListViewModelProvider must therefore be assigned before this method runs.
      DeviceTypeListFragment_MembersInjector.injectProvider(instance, deviceTypeListViewModelProvider);
      return instance;
    }

    /**
     * Only the BaseFragment services are set here, although this fragment lives in the
     * commissioning package.
     */
    private CommissioningVoiceAssistantListFragment injectCommissioningVoiceAssistantListFragment2(
        CommissioningVoiceAssistantListFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      return instance;
    }

    private CommissioningAddWifiNetworkFragment injectCommissioningAddWifiNetworkFragment2(
        CommissioningAddWifiNetworkFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      // A fresh, argument-free Factory is built for each fragment instance, just as for the
      // thermostat wires screen.
      CommissioningAddWifiNetworkFragment_MembersInjector.injectFactory(instance, new AddWifiNetworkViewModel.Factory());
      return instance;
    }

    private CommissioningWifiNetworkConnectingFragment injectCommissioningWifiNetworkConnectingFragment2(
        CommissioningWifiNetworkConnectingFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      // Connecting and selecting networks use factories from this component's methods. Adding a
      // network and entering a password build their factories directly with new.
      CommissioningWifiNetworkConnectingFragment_MembersInjector.injectFactory(instance, commissioningWifiNetworkConnectingViewModelFactory());
      return instance;
    }

    private CommissioningWifiNetworkPasswordFragment injectCommissioningWifiNetworkPasswordFragment2(
        CommissioningWifiNetworkPasswordFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningWifiNetworkPasswordFragment_MembersInjector.injectFactory(instance, new WifiNetworkPasswordViewModel.Factory());
      return instance;
    }

    private CommissioningSelectWifiNetworkFragment injectCommissioningSelectWifiNetworkFragment2(
        CommissioningSelectWifiNetworkFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningSelectWifiNetworkFragment_MembersInjector.injectFactory(instance, selectWifiNetworkViewModelFactory());
      return instance;
    }

    /**
     * The HSV, RGB and tunable-white screens each receive lightControlViewModelFactory() through
     * the LightControlFragment injector, the same as LightControlFragment itself.
     */
    private HSVFragment injectHSVFragment2(HSVFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      LightControlFragment_MembersInjector.injectFactory(instance, lightControlViewModelFactory());
      return instance;
    }

    private LightControlFragment injectLightControlFragment2(LightControlFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      LightControlFragment_MembersInjector.injectFactory(instance, lightControlViewModelFactory());
      return instance;
    }

    private LightControlTabHostFragment injectLightControlTabHostFragment2(
        LightControlTabHostFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      LightControlFragment_MembersInjector.injectFactory(instance, lightControlViewModelFactory());
      // The tab host is the only lighting screen that receives both the light control factory and
      // the apply-to factory. Each is requested through its own method call. ApplyToFragment calls
      // applyToViewModelFactory() separately below, so whether the two screens share one factory
      // depends on that method.
      LightControlTabHostFragment_MembersInjector.injectApplyToFactory(instance, applyToViewModelFactory());
      return instance;
    }

    private RGBFragment injectRGBFragment2(RGBFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      LightControlFragment_MembersInjector.injectFactory(instance, lightControlViewModelFactory());
      return instance;
    }

    private TunableWhitesFragment injectTunableWhitesFragment2(TunableWhitesFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      LightControlFragment_MembersInjector.injectFactory(instance, lightControlViewModelFactory());
      return instance;
    }

    private ApplyToFragment injectApplyToFragment2(ApplyToFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // ApplyToFragment takes no light control factory, only the apply-to factory.
      ApplyToFragment_MembersInjector.injectFactory(instance, applyToViewModelFactory());
      return instance;
    }

    private ColorFavoriteFragment injectColorFavoriteFragment2(ColorFavoriteFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      LightControlFragment_MembersInjector.injectFactory(instance, lightControlViewModelFactory());
      // The color favorites screen gets the shared light control factory first and its own
      // favorites factory second, matching the base-then-subclass order.
      ColorFavoriteFragment_MembersInjector.injectColorFavoriteFactory(instance, colorFavoriteViewModelFactory());
      return instance;
    }

    /**
     * The tab host, climate, holds, history and schedule control screens all go through the
     * ThermostatControlFragment injector with thermostatControlViewModelFactory().
     */
    private ThermostatControlTabHostFragment injectThermostatControlTabHostFragment2(
        ThermostatControlTabHostFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      ThermostatControlFragment_MembersInjector.injectFactory(instance, thermostatControlViewModelFactory());
      return instance;
    }

    private ThermostatClimateFragment injectThermostatClimateFragment2(
        ThermostatClimateFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      ThermostatControlFragment_MembersInjector.injectFactory(instance, thermostatControlViewModelFactory());
      // The climate factory is built directly with new for each fragment. The holds and history
      // factories come from this component's methods.
      ThermostatClimateFragment_MembersInjector.injectClimateFactory(instance, new ThermostatClimateViewModel.Factory());
      return instance;
    }

    private ThermostatHoldsFragment injectThermostatHoldsFragment2(
        ThermostatHoldsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      ThermostatControlFragment_MembersInjector.injectFactory(instance, thermostatControlViewModelFactory());
      ThermostatHoldsFragment_MembersInjector.injectHoldsFactory(instance, thermostatHoldsViewModelFactory());
      return instance;
    }

    private ThermostatHistoryFragment injectThermostatHistoryFragment2(
        ThermostatHistoryFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      ThermostatControlFragment_MembersInjector.injectFactory(instance, thermostatControlViewModelFactory());
      ThermostatHistoryFragment_MembersInjector.injectHistoryFactory(instance, thermostatHistoryViewModelFactory());
      return instance;
    }

    /**
     * This schedule setpoint editor gets only its own factory and no thermostat control factory.
     * That differs from ThermostatScheduleControlFragment below, so the two must not assume the
     * same injected fields.
     */
    private EditThermostatScheduleSetpointFragment injectEditThermostatScheduleSetpointFragment2(
        EditThermostatScheduleSetpointFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      EditThermostatScheduleSetpointFragment_MembersInjector.injectFactory(instance, editThermostatScheduleSetpointViewModelFactory());
      return instance;
    }

    private ThermostatScheduleControlFragment injectThermostatScheduleControlFragment2(
        ThermostatScheduleControlFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      ThermostatControlFragment_MembersInjector.injectFactory(instance, thermostatControlViewModelFactory());
      return instance;
    }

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

      /**
       * Base fragment members go in first, then the subclass factory. The review service is
       * the activity-wide memoized instance, not a per-fragment one.
       */
      private WifiNetworkConnectingFragment injectWifiNetworkConnectingFragment2(WifiNetworkConnectingFragment instance) {

        BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());

        BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());

        BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());

        WifiNetworkConnectingFragment_MembersInjector.injectFactory(instance, wifiNetworkConnectingViewModelFactory());

        return instance;

      }

      private SelectWifiNetworkFragment injectSelectWifiNetworkFragment2(SelectWifiNetworkFragment instance) {

        BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());

        BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());

        BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());

        SelectWifiNetworkFragment_MembersInjector.injectFactory(instance, selectWifiNetworkViewModelFactory());

        return instance;

      }

      private WifiNetworkPasswordFragment injectWifiNetworkPasswordFragment2(WifiNetworkPasswordFragment instance) {

        BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());

        BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());

        BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());

        // A new Factory is created for each injected fragment; it has no dependencies to
        // supply.
        WifiNetworkPasswordFragment_MembersInjector.injectFactory(instance, new WifiNetworkPasswordViewModel.Factory());

        return instance;

      }

      /**
       * One provider class serves every fragment-scoped binding, selected by id. An id without
       * a case throws AssertionError only when get() runs, not at construction.
       */
    private ObserveColorFavoritesUseCase observeColorFavoritesUseCase() {
      return new ObserveColorFavoritesUseCase(singletonC.colorFavoriteRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveDevicesUseCase observeDevicesUseCase() {
      return new ObserveDevicesUseCase(singletonC.deviceRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private SendDeviceCommandUseCase sendDeviceCommandUseCase() {
      return new SendDeviceCommandUseCase(singletonC.deviceRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.imageRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveDeviceUseCase observeDeviceUseCase() {
      return new ObserveDeviceUseCase(singletonC.deviceRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObservePreferredVideoQualityUseCase observePreferredVideoQualityUseCase() {
      return new ObservePreferredVideoQualityUseCase(singletonC.userLocationSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private UpdatePreferredVideoQualityUseCase updatePreferredVideoQualityUseCase() {
      return new UpdatePreferredVideoQualityUseCase(singletonC.userLocationSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveAllDevicesUseCase observeAllDevicesUseCase() {
      return new ObserveAllDevicesUseCase(singletonC.deviceRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveGroupsUseCase observeGroupsUseCase() {
      return new ObserveGroupsUseCase(singletonC.groupRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveUsersInLocationUseCase observeUsersInLocationUseCase() {
      return new ObserveUsersInLocationUseCase(singletonC.locationRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private RemoveUserFromLocationUseCase removeUserFromLocationUseCase() {
      return new RemoveUserFromLocationUseCase(singletonC.locationRepository(), singletonC.userRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveImageUseCase observeImageUseCase() {
      return new ObserveImageUseCase(singletonC.imageRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private UpdateImageUseCase updateImageUseCase() {
      return new UpdateImageUseCase(singletonC.imageRepository(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers(), singletonC.broadcastingErrorInterceptorProvider.get());
    }

    private GetUserUseCase getUserUseCase() {
      return new GetUserUseCase(singletonC.userRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveUserUseCase observeUserUseCase() {
      return new ObserveUserUseCase(singletonC.userRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveUserPermissionsUseCase observeUserPermissionsUseCase() {
      return new ObserveUserPermissionsUseCase(singletonC.locationRepository(), singletonC.userRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private SignOutUseCase signOutUseCase() {
      return new SignOutUseCase(singletonC.userRepository(), new AnalyticsServiceImpl(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private AuthRequireService authRequireService() {
      return new AuthRequireService(getUserUseCase(), signOutUseCase(), singletonC.broadcastingErrorInterceptorProvider.get());
    }

    private ChangePasswordViewModel.Factory changePasswordViewModelFactory() {
      return new ChangePasswordViewModel.Factory(changePasswordUseCase());
    }

    private CreateAccountViewModel.Factory createAccountViewModelFactory() {
      return new CreateAccountViewModel.Factory(signUpUseCase());
    }

    private ForgotPasswordViewModel.Factory forgotPasswordViewModelFactory() {
      return new ForgotPasswordViewModel.Factory(recoverPasswordUseCase());
    }

    private LoginViewModel.Factory loginViewModelFactory() {
      return new LoginViewModel.Factory(verifyCredentialsUseCase(), diagnosticCaptureHelper());
    }

    private TwoFactorViewModel.Factory twoFactorViewModelFactory() {
      return new TwoFactorViewModel.Factory(email2FACodeUseCase(), changeEmailSend2FACodeUseCase(), signIn2FAUseCase(), changeEmailSignInUseCase(), locationStatusChecker());
    }

    private UpdateEmailViewModel.Factory updateEmailViewModelFactory() {
      return new UpdateEmailViewModel.Factory(changeEmailSend2FACodeUseCase());
    }

    private WalkthroughViewModel.Factory walkthroughViewModelFactory() {
      return new WalkthroughViewModel.Factory(enterDemoModeUseCase(), observeDemoModeUseCase());
    }

    private CameraLiveViewViewModel.Factory cameraLiveViewViewModelFactory() {
      return new CameraLiveViewViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase(), updateSystemPermissionStatusUseCase(), observePreferredVideoQualityUseCase(), updatePreferredVideoQualityUseCase(), observeCameraClipsUseCase(), fetchCameraClipsPageUseCase(), singletonC.sensorOrientationTrackerProvider.get());
    }

    private CameraPlaybackViewModel.Factory cameraPlaybackViewModelFactory() {
      return new CameraPlaybackViewModel.Factory(observeDeviceUseCase(), sendDeviceCommandUseCase(), observeCameraClipsUseCase(), fetchCameraClipsPageUseCase(), singletonC.sensorOrientationTrackerProvider.get());
    }

    private CommissioningViewModel.Factory commissioningViewModelFactory() {
      return new CommissioningViewModel.Factory(commissioningRouterFactory(), commissionDeviceUseCase(), sendDeviceCommandUseCase(), incrementReviewTriggerCounterUseCase());
    }

    private CommissioningCameraConnectingViewModel.Factory commissioningCameraConnectingViewModelFactory() {
      return new CommissioningCameraConnectingViewModel.Factory(observeActivationStatusUseCase(), storeWifiCredentialsUseCase());
    }

    private CommissioningCameraQrViewModel.Factory commissioningCameraQrViewModelFactory() {
      return new CommissioningCameraQrViewModel.Factory(cameraQrCodeGenerator(), getActivationCodeUseCase(), observeActivationStatusUseCase());
    }

    private CommissioningCameraUserAccessViewModel.Factory commissioningCameraUserAccessViewModelFactory() {
      return new CommissioningCameraUserAccessViewModel.Factory(observeUserUseCase(), observeImageUseCase(), observeUsersInLocationUseCase(), removeUserFromLocationUseCase());
    }

    private UpdateSystemPermissionStatusUseCase updateSystemPermissionStatusUseCase() {
      return new UpdateSystemPermissionStatusUseCase(singletonC.systemPermissionStatusRepositoryImplProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private FirmwareUpdatesViewModel.Factory firmwareUpdatesViewModelFactory() {
      return new FirmwareUpdatesViewModel.Factory(fetchFirmwareUpdatesUseCase(), observeAllFirmwareUpdatesUseCase(), performUpdateFirmwareUseCase(), observeDevicesUseCase(), filterDeviceFirmwareUpdateConnectionUseCase());
    }

    private CommissioningAddGroupViewModel.Factory commissioningAddGroupViewModelFactory() {
      return new CommissioningAddGroupViewModel.Factory(observeGroupsUseCase());
    }

    private CommissioningSelectGroupViewModel.Factory commissioningSelectGroupViewModelFactory() {
      return new CommissioningSelectGroupViewModel.Factory(observeGroupsUseCase());
    }

    private CommissioningCheckHubWifiConnectionViewModel.Factory commissioningCheckHubWifiConnectionViewModelFactory() {
      return new CommissioningCheckHubWifiConnectionViewModel.Factory(hubCheckWifiConnectionUseCase());
    }

    private CommissioningSendHubWifiCredentialsViewModel.Factory commissioningSendHubWifiCredentialsViewModelFactory() {
      return new CommissioningSendHubWifiCredentialsViewModel.Factory(hubSendWifiCredentialsUseCase());
    }

    private CommissioningNameViewModel.Factory commissioningNameViewModelFactory() {
      return new CommissioningNameViewModel.Factory(observeAllDevicesUseCase());
    }

    private CommissioningAddRoomViewModel.Factory commissioningAddRoomViewModelFactory() {
      return new CommissioningAddRoomViewModel.Factory(observeRoomsForCurrentLocationUseCase());
    }

    private CommissioningSelectRoomViewModel.Factory commissioningSelectRoomViewModelFactory() {
      return new CommissioningSelectRoomViewModel.Factory(observeRoomsForCurrentLocationUseCase());
    }

    private ScanDevicesViewModel.Factory scanDevicesViewModelFactory() {
      return new ScanDevicesViewModel.Factory(scanDevicesUseCase(), sendDeviceCommandUseCase(), sendCommissioningDeviceCommandUseCase(), observeDevicesUseCase());
    }

    private CommissioningCaptureWiringViewModel.Factory commissioningCaptureWiringViewModelFactory() {
      return new CommissioningCaptureWiringViewModel.Factory(saveLocallySharedFileUseCase());
    }

    private ThermostatScheduleCommissioningViewModel.Factory thermostatScheduleCommissioningViewModelFactory() {
      return new ThermostatScheduleCommissioningViewModel.Factory(saveThermostatScheduleUseCase());
    }

    private SensorNameViewModel.Factory sensorNameViewModelFactory() {
      return new SensorNameViewModel.Factory(observeDeviceUseCase());
    }

    private ThermostatSensorPairingViewModel.Factory thermostatSensorPairingViewModelFactory() {
      return new ThermostatSensorPairingViewModel.Factory(pairThermostatSensorUseCase(), observeDeviceUseCase());
    }

    private ThermostatSensorPinViewModel.Factory thermostatSensorPinViewModelFactory() {
      return new ThermostatSensorPinViewModel.Factory(observeDeviceUseCase());
    }

    private SelectThermostatViewModel.Factory selectThermostatViewModelFactory() {
      return new SelectThermostatViewModel.Factory(observeDevicesUseCase());
    }

    private CommissioningWifiNetworkConnectingViewModel.Factory commissioningWifiNetworkConnectingViewModelFactory() {
      return new CommissioningWifiNetworkConnectingViewModel.Factory(commissioningConnectToWifiUseCase());
    }

    private SelectWifiNetworkViewModel.Factory selectWifiNetworkViewModelFactory() {
      return new SelectWifiNetworkViewModel.Factory(observeWifiNetworksFromDeviceUseCase(), observeWifiNetworksFromCommissioningDeviceUseCase(), observeWifiNetworksLocalUseCase());
    }

    private LightControlViewModel.Factory lightControlViewModelFactory() {
      return new LightControlViewModel.Factory(observeDevicesUseCase(), observeTrueImagesUseCase(), getUserLocationUseCase(), sendDeviceCommandUseCase(), addColorFavoriteUseCase(), observeColorFavoritesUseCase(), incrementReviewTriggerCounterUseCase());
    }

    private ApplyToViewModel.Factory applyToViewModelFactory() {
      return new ApplyToViewModel.Factory(observeDevicesUseCase(), sendDeviceCommandUseCase());
    }

    private DeviceControlViewModel.Factory deviceControlViewModelFactory() {
      return new DeviceControlViewModel.Factory(observeDevicesUseCase(), new DeviceControlItemMapper(), sendDeviceCommandUseCase(), observeUserLocationUseCase(), getUserLocationUseCase(), observeTrueImagesUseCase(), deleteImageUseCase(), observeUserPermissionsUseCase());
    }

    private StandaloneDeviceControlViewModel.Factory standaloneDeviceControlViewModelFactory() {
      return new StandaloneDeviceControlViewModel.Factory(observeDevicesUseCase(), observeUserPermissionsUseCase());
    }

    private EditHomeViewModel.Factory editHomeViewModelFactory() {
      return new EditHomeViewModel.Factory(observeLocationsUseCase(), observeUserPermissionsUseCase(), deleteLocationUseCase(), removeUserFromLocationUseCase(), observeImageUseCase());
    }

    private EditHomeNameViewModel.Factory editHomeNameViewModelFactory() {
      return new EditHomeNameViewModel.Factory(observeLocationsUseCase(), renameLocationUseCase());
    }

    private HomePhotoPreviewViewModel.Factory homePhotoPreviewViewModelFactory() {
      return new HomePhotoPreviewViewModel.Factory(observeLocationsUseCase(), updateImageUseCase());
    }

    private SceneEditViewModel.Factory sceneEditViewModelFactory() {
      return new SceneEditViewModel.Factory(observeScenesUseCase(), observeDevicesUseCase(), createSceneUseCase(), updateSceneUseCase(), getSceneUseCase(), updateImageUseCase(), observeImageUseCase(), getUserLocationUseCase(), incrementReviewTriggerCounterUseCase());
    }

    private DisconnectedDevicesViewModel.Factory disconnectedDevicesViewModelFactory() {
      return new DisconnectedDevicesViewModel.Factory(observeDevicesUseCase());
    }

    private ScenesListViewModel.Factory scenesListViewModelFactory() {
      return new ScenesListViewModel.Factory(observeScenesUseCase(), observeDevicesUseCase(), observeUserLocationUseCase(), observeImageUseCase(), deleteSceneUseCase(), executeSceneUseCase(), observeUserPermissionsUseCase(), observeOutOfHomeUseCase());
    }

    private SettingsViewModel.Factory settingsViewModelFactory() {
      return new SettingsViewModel.Factory(clearUserLocationUseCase(), observeUserLocationUseCase(), observeImageUseCase(), observeUserPermissionsUseCase(), observeAllFirmwareUpdatesUseCase(), signOutUseCase());
    }

    private DeviceTileViewModel.Factory deviceTileViewModelFactory() {
      return new DeviceTileViewModel.Factory(new DeviceTileItemMapper(), observeAllDevicesUseCase(), observeUserPermissionsUseCase());
    }

    private LaunchViewModel.Factory launchViewModelFactory() {
      return new LaunchViewModel.Factory(getUserUseCase(), getLastUserEmailUseCase(), restoreDemoModeUseCase(), locationStatusChecker());
    }

    private LocationSelectionViewModel.Factory locationSelectionViewModelFactory() {
      return new LocationSelectionViewModel.Factory(observeUserUseCase(), observeUserPermissionsUseCase(), observeAllLocationsUseCase(), observeAllLocationSharesUseCase(), updateUserLocationUseCase(), signOutUseCase(), observeImageUseCase(), acceptInvitationUseCase(), declineInvitationUseCase());
    }

    private LocationSetupViewModel.Factory locationSetupViewModelFactory() {
      return new LocationSetupViewModel.Factory(createLocationUseCase(), renameLocationUseCase(), signOutUseCase());
    }

    private AddRoomViewModel.Factory addRoomViewModelFactory() {
      return new AddRoomViewModel.Factory(addRoomUseCase(), observeRoomsForCurrentLocationUseCase(), sendDeviceCommandUseCase());
    }

    private SelectRoomViewModel.Factory selectRoomViewModelFactory() {
      return new SelectRoomViewModel.Factory(observeRoomsForCurrentLocationUseCase(), sendDeviceCommandUseCase());
    }

    private RoomSettingsViewModel.Factory roomSettingsViewModelFactory() {
      return new RoomSettingsViewModel.Factory(observeRoomUseCase(), observeDevicesUseCase(), deleteRoomUseCase(), observeGroupsUseCase());
    }

    private RoomNameViewModel.Factory roomNameViewModelFactory() {
      return new RoomNameViewModel.Factory(observeRoomUseCase(), observeRoomsForCurrentLocationUseCase(), renameRoomUseCase());
    }

    private TrueImageUpdateViewModel.Factory trueImageUpdateViewModelFactory() {
      return new TrueImageUpdateViewModel.Factory(observeDevicesUseCase(), updateTrueImageUseCase(), getUserLocationUseCase(), singletonC.fileHelper(), bitmapCropHelper(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private TrueImageCaptureStateHelper.Factory trueImageCaptureStateHelperFactory() {
      return new TrueImageCaptureStateHelper.Factory(sendDeviceCommandUseCase(), observeDevicesUseCase());
    }

    private UsersViewModel.Factory usersViewModelFactory() {
      return new UsersViewModel.Factory(observeUserUseCase(), observeImageUseCase(), getUserUseCase(), observeUserPermissionsUseCase(), observeUsersInLocationUseCase());
    }

    private AddGuestViewModel.Factory addGuestViewModelFactory() {
      return new AddGuestViewModel.Factory(addGuestUseCase());
    }

    private WebViewViewModel webViewViewModel() {
      return new WebViewViewModel(fileDownloadUseCase());
    }

    private LightRouter lightRouter() {
      return new LightRouter(singletonC.bluetoothHelperProvider.get(), singletonC.locationHelperProvider.get(), hasFirmwareUpdatesUseCase(), retrieveWifiCredentialsUseCase());
    }

    private LightStripRouter lightStripRouter() {
      return new LightStripRouter(singletonC.bluetoothHelperProvider.get(), singletonC.locationHelperProvider.get(), hasFirmwareUpdatesUseCase(), retrieveWifiCredentialsUseCase());
    }

    private PlugRouter plugRouter() {
      return new PlugRouter(singletonC.bluetoothHelperProvider.get(), singletonC.locationHelperProvider.get(), singletonC.wifiHelperProvider.get(), hasFirmwareUpdatesUseCase(), retrieveWifiCredentialsUseCase());
    }

    private ThermostatRouter thermostatRouter() {
      return new ThermostatRouter(singletonC.bluetoothHelperProvider.get(), singletonC.locationHelperProvider.get(), singletonC.wifiHelperProvider.get(), hasFirmwareUpdatesUseCase(), retrieveWifiCredentialsUseCase());
    }

    private CameraRouter cameraRouter() {
      return new CameraRouter(singletonC.locationHelperProvider.get(), singletonC.wifiHelperProvider.get(), removeWifiCredentialsUseCase(), retrieveWifiCredentialsUseCase());
    }

    private SwitchRouter switchRouter() {
      return new SwitchRouter(singletonC.bluetoothHelperProvider.get(), singletonC.locationHelperProvider.get(), singletonC.wifiHelperProvider.get(), hasFirmwareUpdatesUseCase(), retrieveWifiCredentialsUseCase());
    }

    private WirelessSwitchRouter wirelessSwitchRouter() {
      return new WirelessSwitchRouter(singletonC.bluetoothHelperProvider.get(), singletonC.locationHelperProvider.get(), hasFirmwareUpdatesUseCase(), retrieveWifiCredentialsUseCase());
    }

    private FanSpeedSwitchRouter fanSpeedSwitchRouter() {
      return new FanSpeedSwitchRouter(singletonC.bluetoothHelperProvider.get(), singletonC.locationHelperProvider.get(), singletonC.wifiHelperProvider.get(), hasFirmwareUpdatesUseCase(), retrieveWifiCredentialsUseCase());
    }

    private RemoteRouter remoteRouter() {
      return new RemoteRouter(singletonC.bluetoothHelperProvider.get(), singletonC.locationHelperProvider.get(), hasFirmwareUpdatesUseCase(), retrieveWifiCredentialsUseCase());
    }

    private MotionSensorRouter motionSensorRouter() {
      return new MotionSensorRouter(singletonC.bluetoothHelperProvider.get(), singletonC.locationHelperProvider.get(), hasFirmwareUpdatesUseCase(), retrieveWifiCredentialsUseCase());
    }

    private CReachRouter cReachRouter() {
      return new CReachRouter(singletonC.bluetoothHelperProvider.get(), singletonC.locationHelperProvider.get(), singletonC.wifiHelperProvider.get(), hasFirmwareUpdatesUseCase(), retrieveWifiCredentialsUseCase());
    }

    private CommissioningCompleteViewModel commissioningCompleteViewModel() {
      return new CommissioningCompleteViewModel(hasVoiceCompatibleDevicesUseCase());
    }

    private DeviceTypeListViewModel deviceTypeListViewModel() {
      return new DeviceTypeListViewModel(observeAllDevicesUseCase());
    }

    private HomeViewModel homeViewModel() {
      return new HomeViewModel(observeAllDevicesUseCase(), observeUserLocationUseCase(), observeImageUseCase(), observeUserPermissionsUseCase(), updateSystemPermissionStatusUseCase(), observeAllFirmwareUpdatesUseCase(), canShowFirmwareUpdatesPromptUseCase(), recordFirmwareUpdatesPromptShownUseCase(), new DeviceTileItemMapper());
    }

    private RoomsAndDevicesMenuViewModel roomsAndDevicesMenuViewModel() {
      return new RoomsAndDevicesMenuViewModel(observeRoomsForCurrentLocationUseCase(), observeAllDevicesUseCase());
    }

    private SystemInformationViewModel systemInformationViewModel() {
      return new SystemInformationViewModel(diagnosticCaptureHelper());
    }

    private ChangePasswordUseCase changePasswordUseCase() {
      return new ChangePasswordUseCase(singletonC.userRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private SignUpUseCase signUpUseCase() {
      return new SignUpUseCase(singletonC.userRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private RecoverPasswordUseCase recoverPasswordUseCase() {
      return new RecoverPasswordUseCase(singletonC.userRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private VerifyCredentialsUseCase verifyCredentialsUseCase() {
      return new VerifyCredentialsUseCase(singletonC.userRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private DiagnosticCaptureHelper diagnosticCaptureHelper() {
      return new DiagnosticCaptureHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private Email2FACodeUseCase email2FACodeUseCase() {
      return new Email2FACodeUseCase(singletonC.userRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ChangeEmailSend2FACodeUseCase changeEmailSend2FACodeUseCase() {
      return new ChangeEmailSend2FACodeUseCase(singletonC.userRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private SignIn2FAUseCase signIn2FAUseCase() {
      return new SignIn2FAUseCase(singletonC.userRepository(), singletonC.appSettingsRepositoryProvider.get(), new AnalyticsServiceImpl(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ChangeEmailSignInUseCase changeEmailSignInUseCase() {
      return new ChangeEmailSignInUseCase(singletonC.userRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private LocationStatusChecker locationStatusChecker() {
      return new LocationStatusChecker(getUserLocationUseCase(), fetchAllLocationsUseCase(), fetchAllLocationSharesUseCase());
    }

    private EnterDemoModeUseCase enterDemoModeUseCase() {
      return new EnterDemoModeUseCase(singletonC.demoRepositoryImplProvider.get(), singletonC.appSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveDemoModeUseCase observeDemoModeUseCase() {
      return new ObserveDemoModeUseCase(singletonC.demoRepositoryImplProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveCameraClipsUseCase observeCameraClipsUseCase() {
      return new ObserveCameraClipsUseCase(singletonC.clipRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private FetchCameraClipsPageUseCase fetchCameraClipsPageUseCase() {
      return new FetchCameraClipsPageUseCase(singletonC.clipRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private CommissioningRouterFactory commissioningRouterFactory() {
      return new CommissioningRouterFactory(lightRouterProvider, lightStripRouterProvider, plugRouterProvider, thermostatRouterProvider, thermostatSensorRouterFactory(), cameraRouterProvider, switchRouterProvider, wirelessSwitchRouterProvider, fanSpeedSwitchRouterProvider, remoteRouterProvider, motionSensorRouterProvider, cReachRouterProvider);
    }

    private CommissionDeviceUseCase commissionDeviceUseCase() {
      return new CommissionDeviceUseCase(singletonC.commissioningRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.imageRepository(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers(), singletonC.broadcastingErrorInterceptorProvider.get());
    }

    private IncrementReviewTriggerCounterUseCase incrementReviewTriggerCounterUseCase() {
      return new IncrementReviewTriggerCounterUseCase(singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveActivationStatusUseCase observeActivationStatusUseCase() {
      return new ObserveActivationStatusUseCase(singletonC.commissioningRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private StoreWifiCredentialsUseCase storeWifiCredentialsUseCase() {
      return new StoreWifiCredentialsUseCase(singletonC.routingWifiCredentialStore(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private CameraQrCodeGenerator cameraQrCodeGenerator() {
      return new CameraQrCodeGenerator(CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private GetActivationCodeUseCase getActivationCodeUseCase() {
      return new GetActivationCodeUseCase(singletonC.commissioningRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private FetchFirmwareUpdatesUseCase fetchFirmwareUpdatesUseCase() {
      return new FetchFirmwareUpdatesUseCase(singletonC.firmwareRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveAllFirmwareUpdatesUseCase observeAllFirmwareUpdatesUseCase() {
      return new ObserveAllFirmwareUpdatesUseCase(singletonC.firmwareRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private PerformUpdateFirmwareUseCase performUpdateFirmwareUseCase() {
      return new PerformUpdateFirmwareUseCase(singletonC.firmwareRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private FilterDeviceFirmwareUpdateConnectionUseCase filterDeviceFirmwareUpdateConnectionUseCase() {
      return new FilterDeviceFirmwareUpdateConnectionUseCase(singletonC.firmwareRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private HubCheckWifiConnectionUseCase hubCheckWifiConnectionUseCase() {
      return new HubCheckWifiConnectionUseCase(singletonC.wifiNetworksRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private HubSendWifiCredentialsUseCase hubSendWifiCredentialsUseCase() {
      return new HubSendWifiCredentialsUseCase(singletonC.wifiNetworksRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveRoomsForCurrentLocationUseCase observeRoomsForCurrentLocationUseCase() {
      return new ObserveRoomsForCurrentLocationUseCase(singletonC.roomRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ScanDevicesUseCase scanDevicesUseCase() {
      return new ScanDevicesUseCase(singletonC.commissioningRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private SendCommissioningDeviceCommandUseCase sendCommissioningDeviceCommandUseCase() {
      return new SendCommissioningDeviceCommandUseCase(singletonC.commissioningRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private SaveLocallySharedFileUseCase saveLocallySharedFileUseCase() {
      return new SaveLocallySharedFileUseCase(singletonC.sharedFilesRepositoryImpl(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers(), singletonC.broadcastingErrorInterceptorProvider.get());
    }

    private SaveThermostatScheduleUseCase saveThermostatScheduleUseCase() {
      return new SaveThermostatScheduleUseCase(singletonC.routingThermostatScheduleRepository(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers(), singletonC.broadcastingErrorInterceptorProvider.get());
    }

    private PairThermostatSensorUseCase pairThermostatSensorUseCase() {
      return new PairThermostatSensorUseCase(singletonC.routingThermostatSensorRepository(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers(), singletonC.broadcastingErrorInterceptorProvider.get());
    }

    private CommissioningConnectToWifiUseCase commissioningConnectToWifiUseCase() {
      return new CommissioningConnectToWifiUseCase(singletonC.wifiNetworksRepository(), singletonC.routingWifiCredentialStore(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveWifiNetworksFromDeviceUseCase observeWifiNetworksFromDeviceUseCase() {
      return new ObserveWifiNetworksFromDeviceUseCase(singletonC.wifiNetworksRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveWifiNetworksFromCommissioningDeviceUseCase observeWifiNetworksFromCommissioningDeviceUseCase() {
      return new ObserveWifiNetworksFromCommissioningDeviceUseCase(singletonC.wifiNetworksRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveWifiNetworksLocalUseCase observeWifiNetworksLocalUseCase() {
      return new ObserveWifiNetworksLocalUseCase(singletonC.wifiNetworksRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveTrueImagesUseCase observeTrueImagesUseCase() {
      return new ObserveTrueImagesUseCase(singletonC.imageRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private GetUserLocationUseCase getUserLocationUseCase() {
      return new GetUserLocationUseCase(singletonC.locationRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private AddColorFavoriteUseCase addColorFavoriteUseCase() {
      return new AddColorFavoriteUseCase(singletonC.colorFavoriteRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private DeleteImageUseCase deleteImageUseCase() {
      return new DeleteImageUseCase(singletonC.imageRepository(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers(), singletonC.broadcastingErrorInterceptorProvider.get());
    }

    private ObserveLocationsUseCase observeLocationsUseCase() {
      return new ObserveLocationsUseCase(singletonC.locationRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private DeleteLocationUseCase deleteLocationUseCase() {
      return new DeleteLocationUseCase(singletonC.locationRepository(), new AnalyticsServiceImpl(), singletonC.imageRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private RenameLocationUseCase renameLocationUseCase() {
      return new RenameLocationUseCase(singletonC.locationRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveScenesUseCase observeScenesUseCase() {
      return new ObserveScenesUseCase(singletonC.sceneRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private CreateSceneUseCase createSceneUseCase() {
      return new CreateSceneUseCase(singletonC.sceneRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private UpdateSceneUseCase updateSceneUseCase() {
      return new UpdateSceneUseCase(singletonC.sceneRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private GetSceneUseCase getSceneUseCase() {
      return new GetSceneUseCase(singletonC.sceneRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private DeleteSceneUseCase deleteSceneUseCase() {
      return new DeleteSceneUseCase(singletonC.sceneRepository(), singletonC.imageRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ExecuteSceneUseCase executeSceneUseCase() {
      return new ExecuteSceneUseCase(singletonC.sceneRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveOutOfHomeUseCase observeOutOfHomeUseCase() {
      return new ObserveOutOfHomeUseCase(singletonC.locationRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ClearUserLocationUseCase clearUserLocationUseCase() {
      return new ClearUserLocationUseCase(singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private GetLastUserEmailUseCase getLastUserEmailUseCase() {
      return new GetLastUserEmailUseCase(singletonC.appSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private RestoreDemoModeUseCase restoreDemoModeUseCase() {
      return new RestoreDemoModeUseCase(singletonC.demoRepositoryImplProvider.get(), singletonC.appSettingsRepositoryProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers(), singletonC.broadcastingErrorInterceptorProvider.get());
    }

    private ObserveAllLocationsUseCase observeAllLocationsUseCase() {
      return new ObserveAllLocationsUseCase(singletonC.locationRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveAllLocationSharesUseCase observeAllLocationSharesUseCase() {
      return new ObserveAllLocationSharesUseCase(singletonC.locationRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private UpdateUserLocationUseCase updateUserLocationUseCase() {
      return new UpdateUserLocationUseCase(singletonC.locationRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private AcceptInvitationUseCase acceptInvitationUseCase() {
      return new AcceptInvitationUseCase(singletonC.locationRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private DeclineInvitationUseCase declineInvitationUseCase() {
      return new DeclineInvitationUseCase(singletonC.locationRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private CreateLocationUseCase createLocationUseCase() {
      return new CreateLocationUseCase(singletonC.locationRepository(), new AnalyticsServiceImpl(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private AddRoomUseCase addRoomUseCase() {
      return new AddRoomUseCase(singletonC.roomRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ObserveRoomUseCase observeRoomUseCase() {
      return new ObserveRoomUseCase(singletonC.roomRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private DeleteRoomUseCase deleteRoomUseCase() {
      return new DeleteRoomUseCase(singletonC.roomRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private RenameRoomUseCase renameRoomUseCase() {
      return new RenameRoomUseCase(singletonC.roomRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private UpdateTrueImageUseCase updateTrueImageUseCase() {
      return new UpdateTrueImageUseCase(singletonC.imageRepository(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers(), singletonC.broadcastingErrorInterceptorProvider.get());
    }

    private BitmapCropHelper bitmapCropHelper() {
      return new BitmapCropHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private AddGuestUseCase addGuestUseCase() {
      return new AddGuestUseCase(singletonC.locationRepository(), singletonC.userSettingsRepositoryProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers(), singletonC.broadcastingErrorInterceptorProvider.get());
    }

    private FileDownloadUseCase fileDownloadUseCase() {
      return new FileDownloadUseCase(singletonC.fileDownloadRepositoryImpl(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers(), singletonC.broadcastingErrorInterceptorProvider.get());
    }

    private HasFirmwareUpdatesUseCase hasFirmwareUpdatesUseCase() {
      return new HasFirmwareUpdatesUseCase(singletonC.firmwareRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private RetrieveWifiCredentialsUseCase retrieveWifiCredentialsUseCase() {
      return new RetrieveWifiCredentialsUseCase(singletonC.routingWifiCredentialStore(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private RemoveWifiCredentialsUseCase removeWifiCredentialsUseCase() {
      return new RemoveWifiCredentialsUseCase(singletonC.routingWifiCredentialStore(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private HasVoiceCompatibleDevicesUseCase hasVoiceCompatibleDevicesUseCase() {
      return new HasVoiceCompatibleDevicesUseCase(singletonC.deviceRepository(), singletonC.userSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private CanShowFirmwareUpdatesPromptUseCase canShowFirmwareUpdatesPromptUseCase() {
      return new CanShowFirmwareUpdatesPromptUseCase(singletonC.locationSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private RecordFirmwareUpdatesPromptShownUseCase recordFirmwareUpdatesPromptShownUseCase() {
      return new RecordFirmwareUpdatesPromptShownUseCase(singletonC.locationSettingsRepositoryProvider.get(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private FetchAllLocationsUseCase fetchAllLocationsUseCase() {
      return new FetchAllLocationsUseCase(singletonC.locationRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private FetchAllLocationSharesUseCase fetchAllLocationSharesUseCase() {
      return new FetchAllLocationSharesUseCase(singletonC.locationRepository(), singletonC.broadcastingErrorInterceptorProvider.get(), CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());
    }

    private ThermostatSensorRouter.Factory thermostatSensorRouterFactory() {
      return new ThermostatSensorRouter.Factory(retrieveWifiCredentialsUseCase());
    }

      private static final class SwitchingProvider<T> implements Provider<T> {

        private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final int id;

        SwitchingProvider(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,

            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,

            FragmentCImpl fragmentCImpl, int id) {

          this.singletonC = singletonC;

          this.activityRetainedCImpl = activityRetainedCImpl;

          this.activityCImpl = activityCImpl;

          this.fragmentCImpl = fragmentCImpl;

          this.id = id;

        }

        @SuppressWarnings("unchecked")

        @Override

        public T get() {

          switch (id) {

            case 0:

            return (T) fragmentCImpl.webViewViewModel();

            case 1:

            return (T) fragmentCImpl.lightRouter();

            case 2:

            return (T) fragmentCImpl.lightStripRouter();

            case 3:

            return (T) fragmentCImpl.plugRouter();

            case 4:

            return (T) fragmentCImpl.thermostatRouter();

            case 5:

            return (T) fragmentCImpl.cameraRouter();

            case 6:

            return (T) fragmentCImpl.switchRouter();

            case 7:

            return (T) fragmentCImpl.wirelessSwitchRouter();

            case 8:

            return (T) fragmentCImpl.fanSpeedSwitchRouter();

            case 9:

            return (T) fragmentCImpl.remoteRouter();

            case 10:

            return (T) fragmentCImpl.motionSensorRouter();

            case 11:

            return (T) fragmentCImpl.cReachRouter();

            case 12:

            return (T) fragmentCImpl.commissioningCompleteViewModel();

            // Cases 13, 14, 15 and 17 construct view models with no dependencies. Each get()
            // returns a new instance.
            case 13: // com.selrono.oneapp.commissioning.directionselection.CommissioningDirectionSelectionViewModel 

            return (T) new CommissioningDirectionSelectionViewModel();

            case 14: // com.selrono.oneapp.commissioning.thermostat.heattype.HeatTypeViewModel 

            return (T) new HeatTypeViewModel();

            case 15: // com.selrono.oneapp.commissioning.thermostat.valvetype.ValveTypeViewModel 

            return (T) new ValveTypeViewModel();

            case 16:

            return (T) fragmentCImpl.deviceTypeListViewModel();

            case 17: // com.selrono.oneapp.developer.valuerestorer.ValueRestorerExampleViewModel 

            return (T) new ValueRestorerExampleViewModel();

            case 18:

            return (T) fragmentCImpl.homeViewModel();

            case 19:

            return (T) fragmentCImpl.roomsAndDevicesMenuViewModel();

            case 20:

            return (T) fragmentCImpl.systemInformationViewModel();

            default: throw new AssertionError(id);

          }

        }
}
}

  /**
   * Lives across configuration changes of one activity. It creates an ActivityCBuilder for each
   * activity instance built under it.
   */
  private static final class ActivityRetainedCImpl extends OneAppApplication_HiltComponents.ActivityRetainedC {

    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(

        DaggerOneAppApplication_HiltComponents_SingletonC singletonC) {

      this.singletonC = singletonC;

      initialize();

    }

    private void initialize() {

      // Wrapped in DoubleCheck so getActivityRetainedLifecycle() returns the same lifecycle
      // object on every call for this retained component.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));

    }

    @Override

    public ActivityComponentBuilder activityComponentBuilder() {

      return new ActivityCBuilder(singletonC, activityRetainedCImpl);

    }

    @Override

    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {

      return lifecycleProvider.get();

    }

    /**
     * Dispatches on id to one binding per value. The ids must match those passed in
     * initialize(); any other id throws AssertionError when get() is called.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {

      private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,

          ActivityRetainedCImpl activityRetainedCImpl, int id) {

        this.singletonC = singletonC;

        this.activityRetainedCImpl = activityRetainedCImpl;

        this.id = id;

      }

      @SuppressWarnings("unchecked")

      @Override

      public T get() {

        switch (id) {

          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 

          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);

        }

      }
}
}

  /**
   * The only input is the root component; every retained component built here shares that
   * singleton.
   */
  private static final class ActivityRetainedCBuilder implements OneAppApplication_HiltComponents.ActivityRetainedC.Builder {

    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerOneAppApplication_HiltComponents_SingletonC singletonC) {

      this.singletonC = singletonC;

    }

    @Override

    public OneAppApplication_HiltComponents.ActivityRetainedC build() {

      return new ActivityRetainedCImpl(singletonC);

    }
}

  private static final class ActivityCImpl extends OneAppApplication_HiltComponents.ActivityC {

    private Provider<InAppReviewService> inAppReviewServiceProvider;

    private Provider<NavController> provideNavControllerProvider;

    private final ActivityCImpl activityCImpl = this;

    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    private ActivityCImpl(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,

        ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {

      this.singletonC = singletonC;

      this.activityRetainedCImpl = activityRetainedCImpl;

      this.activity = activity;

      initialize(activity);

    }

    /**
     * Resolved from the activity each time it is called, with no caching at this level.
     */
    private NavController navController() {

      return MainActivityModule_ProvideNavControllerFactory.provideNavController(activity);

    }

    private TuyaCameraIntentHandler tuyaCameraIntentHandler() {

      // The handler receives the NavController provider, not a NavController. The lookup is
      // therefore deferred until the handler calls get(), after injection has finished.
      return new TuyaCameraIntentHandler(singletonC.userSettingsRepositoryProvider.get(),

          singletonC.deviceRepository(), provideNavControllerProvider);

    }

    private IntentHandler provideTuyaCameraIntentHandler() {

      return MainActivityModule_ProvideTuyaCameraIntentHandlerFactory.provideTuyaCameraIntentHandler(tuyaCameraIntentHandler());

    }

    /**
     * A set holding exactly one handler. A new TuyaCameraIntentHandler is built each time
     * MainActivity is injected.
     */
    private Set<IntentHandler> setOfIntentHandler() {

      return Collections.singleton(provideTuyaCameraIntentHandler());

    }

    private ObserveRequestReviewUseCase observeRequestReviewUseCase() {

      return new ObserveRequestReviewUseCase(singletonC.userSettingsRepositoryProvider.get(),

          singletonC.firebaseRemoteConfigRepositoryProvider.get(),

          singletonC.broadcastingErrorInterceptorProvider.get(),

          CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());

    }

    private ReviewRequestedUseCase reviewRequestedUseCase() {

      return new ReviewRequestedUseCase(singletonC.userSettingsRepositoryProvider.get(),

          singletonC.broadcastingErrorInterceptorProvider.get(),

          CommonModule_ProvideAppDispatchersFactory.provideAppDispatchers());

    }

    /**
     * The two use cases are created fresh here. This method runs only once per activity
     * component because its provider is memoized.
     */
    private InAppReviewService inAppReviewService() {

      return new InAppReviewService(activity, singletonC.userInteractionTrackerProvider.get(),

          observeRequestReviewUseCase(), reviewRequestedUseCase(), singletonC.reviewManager());

    }

    private void initialize(Activity activity) {

      // This provider is deliberately not wrapped in DoubleCheck. Every get() calls
      // provideNavController(activity) again rather than returning a cached NavController.
      this.provideNavControllerProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 0);

      // DoubleCheck memoizes the result, so each ActivityCImpl builds a single
      // InAppReviewService. Every fragment injected under this activity reads the same instance
      // through this provider.
      this.inAppReviewServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 1));

    }

    @Override

    public void injectMainActivity(MainActivity activity) {

      injectMainActivity2(activity);

    }

    @Override

    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {

      // The empty set passed here matches getViewModelKeys(). Change both together.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule),

          Collections.emptySet(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));

    }

    @Override

    public Set<String> getViewModelKeys() {

      return Collections.emptySet();

    }

    @Override

    public ViewModelComponentBuilder getViewModelComponentBuilder() {

      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);

    }

    @Override

    public FragmentComponentBuilder fragmentComponentBuilder() {

      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);

    }

    @Override

    public ViewComponentBuilder viewComponentBuilder() {

      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);

    }

    /**
     * Intent handlers are injected before the interaction tracker. The tracker comes from the
     * singleton provider, so it is shared across activities.
     */
    private MainActivity injectMainActivity2(MainActivity activity) {

      MainActivity_MembersInjector.injectIntentHandlers(activity, setOfIntentHandler());

      MainActivity_MembersInjector.injectInteractionTracker(activity, singletonC.userInteractionTrackerProvider.get());

      return activity;

    }

    @Override

    public void injectTrueImageCaptureActivity(TrueImageCaptureActivity activity) {

      // No members to inject.

    }

    /**
     * Ids map as 0 to NavController and 1 to InAppReviewService, matching initialize(activity).
     * Adding a binding means adding a case here and an id there.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {

      private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(DaggerOneAppApplication_HiltComponents_SingletonC singletonC,

          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {

        this.singletonC = singletonC;

        this.activityRetainedCImpl = activityRetainedCImpl;

        this.activityCImpl = activityCImpl;

        this.id = id;

      }

      @SuppressWarnings("unchecked")

      @Override

      public T get() {

        switch (id) {

          case 0:

          return (T) activityCImpl.navController();

          case 1:

          return (T) activityCImpl.inAppReviewService();

          default: throw new AssertionError(id);

        }

      }
}
}

  private static final class ActivityCBuilder implements OneAppApplication_HiltComponents.ActivityC.Builder {

      private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private Activity activity;

      private ActivityCBuilder(

          DaggerOneAppApplication_HiltComponents_SingletonC singletonC,

          ActivityRetainedCImpl activityRetainedCImpl) {

        this.singletonC = singletonC;

        this.activityRetainedCImpl = activityRetainedCImpl;

      }

      @Override

      public ActivityCBuilder activity(Activity activity) {

        // checkNotNull rejects a null activity immediately with a NullPointerException.
        this.activity = Preconditions.checkNotNull(activity);

        return this;

      }

      @Override

      public OneAppApplication_HiltComponents.ActivityC build() {

        // Throws if activity(...) was never called, so a component can't be built without its
        // Activity.
        Preconditions.checkBuilderRequirement(activity, Activity.class);

        return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);

      }
}

  private static final class FragmentCBuilder implements OneAppApplication_HiltComponents.FragmentC.Builder {

      private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private Fragment fragment;

      private FragmentCBuilder(

          DaggerOneAppApplication_HiltComponents_SingletonC singletonC,

          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {

        this.singletonC = singletonC;

        this.activityRetainedCImpl = activityRetainedCImpl;

        this.activityCImpl = activityCImpl;

      }

      @Override

      public FragmentCBuilder fragment(Fragment fragment) {

        this.fragment = Preconditions.checkNotNull(fragment);

        return this;

      }

      @Override

      public OneAppApplication_HiltComponents.FragmentC build() {

        // Throws if fragment(...) was never called. A null fragment was already rejected by
        // the setter.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);

        return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);

      }
}

  public static final class Builder {

    private ApplicationContextModule applicationContextModule;

    private GEComponentObserversModule gEComponentObserversModule;

    private ImageModule imageModule;

    private TuyaComponentObserversModule tuyaComponentObserversModule;

    private Builder() {

    }

    public Builder applicationContextModule(ApplicationContextModule module) {

      this.applicationContextModule = Preconditions.checkNotNull(module);

      return this;

    }

    @Deprecated

    public Builder buildTypeModule(BuildTypeModule module) {

      Preconditions.checkNotNull(module);

      return this;

    }

    @Deprecated

    public Builder commonModule(CommonModule module) {

      Preconditions.checkNotNull(module);

      return this;

    }

    public Builder gEComponentObserversModule(GEComponentObserversModule module) {

      this.gEComponentObserversModule = Preconditions.checkNotNull(module);

      return this;

    }

    @Deprecated

    public Builder gEDataPointMapperBindings(GEDataPointMapperBindings bindings) {

      Preconditions.checkNotNull(bindings);

      return this;

    }

    @Deprecated

    public Builder gEDeviceStatePartMapperBindings(GEDeviceStatePartMapperBindings bindings) {

      Preconditions.checkNotNull(bindings);

      return this;

    }

    @Deprecated

    public Builder hiltWrapper_GESdkModule(HiltWrapper_GESdkModule module) {

      Preconditions.checkNotNull(module);

      return this;

    }

    @Deprecated

    public Builder gESdkModule(GESdkModule module) {

      Preconditions.checkNotNull(module);

      return this;

    }

    @Deprecated

    public Builder hiltWrapper_TuyaSdkModule(HiltWrapper_TuyaSdkModule module) {

      Preconditions.checkNotNull(module);

      return this;

    }

    @Deprecated

    public Builder tuyaSdkModule(TuyaSdkModule module) {

      Preconditions.checkNotNull(module);

      return this;

    }

    public Builder imageModule(ImageModule module) {

      this.imageModule = Preconditions.checkNotNull(module);

      return this;

    }

    public Builder tuyaComponentObserversModule(TuyaComponentObserversModule module) {

      this.tuyaComponentObserversModule = Preconditions.checkNotNull(module);

      return this;

    }

    public OneAppApplication_HiltComponents.SingletonC build() {

      // applicationContextModule is the only required module; build() throws if it was not set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);

      // The remaining stored modules are optional. When unset, a default instance is constructed
      // here.
      if (gEComponentObserversModule == null) {

        this.gEComponentObserversModule = new GEComponentObserversModule();

      }

      if (imageModule == null) {

        this.imageModule = new ImageModule();

      }

      if (tuyaComponentObserversModule == null) {

        this.tuyaComponentObserversModule = new TuyaComponentObserversModule();

      }

      // Argument order must match the constructor: context, GE observers, image, Tuya observers.
      return new DaggerOneAppApplication_HiltComponents_SingletonC(applicationContextModule,

          gEComponentObserversModule, imageModule, tuyaComponentObserversModule);

    }
}
}
