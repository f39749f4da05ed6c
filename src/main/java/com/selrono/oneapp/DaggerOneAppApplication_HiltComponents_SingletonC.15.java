package com.selrono.oneapp;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import com.selrono.gesdk.di.GESdkModule;
import com.selrono.gesdk.di.HiltWrapper_GESdkModule;
import com.selrono.oneapp.commissioning.directionselection.CommissioningDirectionSelectionViewModel;
import com.selrono.oneapp.commissioning.thermostat.heattype.HeatTypeViewModel;
import com.selrono.oneapp.commissioning.thermostat.valvetype.ValveTypeViewModel;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointMapperBindings;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartMapperBindings;
import com.selrono.oneapp.data.devices.ge.observers.GEComponentObserversModule;
import com.selrono.oneapp.data.devices.tuya.observers.TuyaComponentObserversModule;
import com.selrono.oneapp.data.di.ImageModule;
import com.selrono.oneapp.deeplink.IntentHandler;
import com.selrono.oneapp.deeplink.TuyaCameraIntentHandler;
import com.selrono.oneapp.developer.valuerestorer.ValueRestorerExampleViewModel;
import com.selrono.oneapp.di.BuildTypeModule;
import com.selrono.oneapp.di.CommonModule;
import com.selrono.oneapp.di.CommonModule_ProvideAppDispatchersFactory;
import com.selrono.oneapp.di.MainActivityModule_ProvideNavControllerFactory;
import com.selrono.oneapp.di.MainActivityModule_ProvideTuyaCameraIntentHandlerFactory;
import com.selrono.oneapp.domain.reviews.ObserveRequestReviewUseCase;
import com.selrono.oneapp.domain.reviews.ReviewRequestedUseCase;
import com.selrono.oneapp.reviews.InAppReviewService;
import com.selrono.oneapp.trueimage.capture.TrueImageCaptureActivity;
import com.selrono.oneapp.wifi.connect.WifiNetworkConnectingFragment;
import com.selrono.oneapp.wifi.connect.WifiNetworkConnectingFragment_MembersInjector;
import com.selrono.oneapp.wifi.select.SelectWifiNetworkFragment;
import com.selrono.oneapp.wifi.select.SelectWifiNetworkFragment_MembersInjector;
import com.selrono.oneapp.wifi.select.WifiNetworkPasswordFragment;
import com.selrono.oneapp.wifi.select.WifiNetworkPasswordFragment_MembersInjector;
import com.selrono.oneapp.wifi.select.WifiNetworkPasswordViewModel;
import com.selrono.tuyasdk.di.HiltWrapper_TuyaSdkModule;
import com.selrono.tuyasdk.di.TuyaSdkModule;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root component for the application. Nested builders and Impl classes form the chain singleton,
 * activity-retained, activity, fragment. Each child keeps references to all of its ancestors so it
 * can reach bindings held higher up.
 */
public final class DaggerOneAppApplication_HiltComponents_SingletonC extends OneAppApplication_HiltComponents.SingletonC {

	  /**
	   * Self-reference handed to child components and providers as their root.
	   */
	  private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC = this;

	  private final ImageModule imageModule;

	  private final ApplicationContextModule applicationContextModule;

	  private final GEComponentObserversModule gEComponentObserversModule;

	  private final TuyaComponentObserversModule tuyaComponentObserversModule;

	private static final class FragmentCImpl extends OneAppApplication_HiltComponents.FragmentC {

		  private final FragmentCImpl fragmentCImpl = this;

		  private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

		  private final ActivityRetainedCImpl activityRetainedCImpl;

		  private final ActivityCImpl activityCImpl;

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
