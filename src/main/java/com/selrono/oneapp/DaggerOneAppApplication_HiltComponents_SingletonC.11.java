package com.selrono.oneapp;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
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
import com.selrono.oneapp.control.thermostat.ThermostatControlFragment_MembersInjector;
import com.selrono.oneapp.control.thermostat.ThermostatControlTabHostFragment;
import com.selrono.oneapp.control.thermostat.climate.ThermostatClimateFragment;
import com.selrono.oneapp.control.thermostat.climate.ThermostatClimateFragment_MembersInjector;
import com.selrono.oneapp.control.thermostat.climate.ThermostatClimateViewModel;
import com.selrono.oneapp.control.thermostat.climate.ThermostatHoldsFragment;
import com.selrono.oneapp.control.thermostat.climate.ThermostatHoldsFragment_MembersInjector;
import com.selrono.oneapp.control.thermostat.history.ThermostatHistoryFragment;
import com.selrono.oneapp.control.thermostat.history.ThermostatHistoryFragment_MembersInjector;
import com.selrono.oneapp.control.thermostat.schedule.EditThermostatScheduleSetpointFragment;
import com.selrono.oneapp.control.thermostat.schedule.EditThermostatScheduleSetpointFragment_MembersInjector;
import com.selrono.oneapp.control.thermostat.schedule.ThermostatScheduleControlFragment;
import com.selrono.oneapp.wifi.add.AddWifiNetworkViewModel;
import com.selrono.oneapp.wifi.select.WifiNetworkPasswordViewModel;

import javax.inject.Provider;

public final class DaggerOneAppApplication_HiltComponents_SingletonC extends OneAppApplication_HiltComponents.SingletonC {
  /**
   * Fragment-level injector. Bindings that belong to the activity, such as the in-app review
   * service, are read through activityCImpl. Everything else comes from this class's own factory
   * methods and providers.
   */
  private static final class FragmentCImpl extends OneAppApplication_HiltComponents.FragmentC {
    /**
     * These fields are not final and are not set in any method shown here. Each inject method that
     * uses one passes the field's current value. If it is still unset when a fragment is injected,
     * that fragment keeps a null provider.
     */
    private Provider<DeviceTypeListViewModel> deviceTypeListViewModelProvider;
    private Provider<ValveTypeViewModel> valveTypeViewModelProvider;
    /**
     * Each inject method asks this activity-level provider for a fresh get() on every call.
     * Whether those calls return one shared service depends on how that provider is bound.
     */
    private final ActivityCImpl activityCImpl;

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
  }
}
