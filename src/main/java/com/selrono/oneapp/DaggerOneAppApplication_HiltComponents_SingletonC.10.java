package com.selrono.oneapp;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.communication.EnableLocationFragment;
import com.selrono.oneapp.commissioning.communication.EnableLocationFragment_MembersInjector;
import com.selrono.oneapp.commissioning.communication.EnableWifiFragment;
import com.selrono.oneapp.commissioning.communication.EnableWifiFragment_MembersInjector;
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

import javax.inject.Provider;

/**
 * Root application-level component. Nested components reach application-wide bindings through the
 * singletonC field rather than through an outer-class reference.
 */
public final class DaggerOneAppApplication_HiltComponents_SingletonC extends OneAppApplication_HiltComponents.SingletonC {
  /**
   * Aliasing this under the same name the nested components use lets the root and the nested
   * classes resolve singleton bindings with the same expression, singletonC.xxxProvider.
   */
  private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Fragment-level component for the commissioning screens. Each inject method fills one
   * fragment's fields from three levels: application bindings via singletonC, activity bindings
   * via activityCImpl, and bindings created here. Within each method, the BaseFragment members are
   * set first, then the CommissioningFragment members, then the subclass's own members, so
   * supertype fields are always assigned before subtype fields, as javax.inject requires.
   */
  private static final class FragmentCImpl extends OneAppApplication_HiltComponents.FragmentC {
    /**
     * Parent reference for application-wide bindings such as locationHelperProvider and
     * wifiHelperProvider. Instances read from it are shared with every other component under the
     * same root.
     */
    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    /**
     * Parent reference for activity-level bindings. Values taken from it, such as the in-app
     * review service, belong to the hosting activity's component, not to this fragment.
     */
    private final ActivityCImpl activityCImpl;

    /**
     * Not final, so it must be assigned before injectCommissioningCompleteFragment2 runs. That
     * method passes the field itself, not a copy, so a null here reaches the fragment as null.
     */
    private Provider<CommissioningCompleteViewModel> commissioningCompleteViewModelProvider;

    /**
     * Same rule as the field above: injectCommissioningDirectionSelectionFragment2 hands this
     * field over as-is, so it must be set before that method is called.
     */
    private Provider<CommissioningDirectionSelectionViewModel> commissioningDirectionSelectionViewModelProvider;

    /**
     * Same rule as the fields above, for injectHeatTypeFragment2.
     */
    private Provider<HeatTypeViewModel> heatTypeViewModelProvider;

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
  }
}
