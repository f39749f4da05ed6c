/*
 * Builds and holds the SDK's object graph: one database, the HTTP, hub and event managers, the
 * repositories and the services, all stored in late-initialised properties of a single
 * process-wide object. Callers may swap in the HTTP client, random-value and device-controller
 * factories, then call setup, which configures logging and the cloud environment and builds
 * everything in dependency order. The public service properties can only be read after setup, and
 * tearDown releases the HTTP, firmware and operation resources.
 */
package com.zalnorel.cbygekit.foundation

import android.content.Context

import com.zalnorel.cbygekit.foundation.db.CoreDatabase
import com.zalnorel.cbygekit.foundation.http.Cloud
import com.zalnorel.cbygekit.foundation.http.HttpManager
import com.zalnorel.cbygekit.foundation.wifi.HubManager
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceRepository
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceService
import com.zalnorel.cbygekit.foundation.wifi.XlinkAgentManager
import com.zalnorel.cbygekit.foundation.xlink.XlinkEventManager
import com.zalnorel.cbygekit.services.commission.CommissionService
import com.zalnorel.cbygekit.services.commission.CommissionServiceDefault
import com.zalnorel.cbygekit.services.commission.HubCommissionService
import com.zalnorel.cbygekit.services.commission.HubCommissionServiceDefault
import com.zalnorel.cbygekit.services.devices.CommissioningDeviceStorageDefault
import com.zalnorel.cbygekit.services.devices.DeviceControllerService
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.DeviceServiceDefault
import com.zalnorel.cbygekit.services.devices.camera.TuyaIpcService
import com.zalnorel.cbygekit.services.devices.camera.TuyaIpcServiceDefault
import com.zalnorel.cbygekit.services.devices.camera.YiIpcService
import com.zalnorel.cbygekit.services.devices.camera.YiIpcServiceDefault
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceRepository
import com.zalnorel.cbygekit.services.devices.model.UnknownDeviceRepository
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatServiceDefault
import com.zalnorel.cbygekit.services.firmware.FirmwareRepository
import com.zalnorel.cbygekit.services.firmware.FirmwareService
import com.zalnorel.cbygekit.services.firmware.FirmwareServiceDefault
import com.zalnorel.cbygekit.services.groups.GroupRepository
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.groups.GroupServiceDefault
import com.zalnorel.cbygekit.services.groups.SubgroupRepository
import com.zalnorel.cbygekit.services.locationShare.LocationShareRepository
import com.zalnorel.cbygekit.services.locationShare.LocationShareService
import com.zalnorel.cbygekit.services.locationShare.LocationShareServiceDefault
import com.zalnorel.cbygekit.services.locations.HubLocationService
import com.zalnorel.cbygekit.services.locations.LocationRepository
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.locations.LocationServiceDefault
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.zalnorel.cbygekit.services.motionSensor.MotionSensorService
import com.zalnorel.cbygekit.services.motionSensor.MotionSensorServiceDefault
import com.zalnorel.cbygekit.services.scenes.SceneRepository
import com.zalnorel.cbygekit.services.scenes.SceneService
import com.zalnorel.cbygekit.services.scenes.SceneServiceDefault
import com.zalnorel.cbygekit.services.user.UserService
import com.zalnorel.cbygekit.services.user.UserServiceDefault
import com.zalnorel.cbygekit.util.NetworkStateUseCase

import io.ktor.client.HttpClient

import kotlinx.coroutines.runBlocking

/**
 * Every lateinit member stays unassigned until setup runs, so reading any of them earlier throws
 * UninitializedPropertyAccessException.
 */
object GEManager {
  private lateinit var db: CoreDatabase

  internal lateinit var sdkConfig: SdkConfig

  private lateinit var httpManager: HttpManager

  private lateinit var hubManager: HubManager

  private lateinit var _userService: UserServiceDefault

  private lateinit var locationServiceDefault: LocationServiceDefault

  private lateinit var _locationShareService: LocationShareServiceDefault

  private lateinit var xlinkEventManager: XlinkEventManager

  /**
   * Other SDK code can read the concrete implementation, but only this object assigns it; outside
   * code sees it as DeviceService through deviceService.
   */
  internal lateinit var deviceServiceDefault: DeviceServiceDefault
    private set

  private lateinit var _firmwareService: FirmwareServiceDefault

  private lateinit var locationRepo: LocationRepository

  private lateinit var groupRepo: GroupRepository

  private lateinit var subgroupRepo: SubgroupRepository

  private lateinit var deviceRepo: DeviceRepository

  private lateinit var unknownDeviceRepo: UnknownDeviceRepository

  private lateinit var wifiDeviceRepo: WifiDeviceRepository

  private lateinit var standaloneDeviceRepo: StandaloneDeviceRepository

  private lateinit var xlinkAgentManager: XlinkAgentManager

  private lateinit var sceneRepo: SceneRepository

  private lateinit var locationShareRepo: LocationShareRepository

  private lateinit var operationManager: OperationManager

  private lateinit var wifiDeviceService: WifiDeviceService

  lateinit var groupService: GroupService

  lateinit var motionSensorService: MotionSensorService

  lateinit var tuyaIpcService: TuyaIpcService

  lateinit var yiIpcService: YiIpcService

  lateinit var sceneService: SceneService

  lateinit var thermostatService: ThermostatService private set

  lateinit var commissionService: CommissionService

  lateinit var hubCommissionService: HubCommissionService

  /**
   * This factory is invoked once, in initializeManagers, so a replacement must be set before
   * setup; setting it later leaves the existing HttpManager on the old client.
   */
  private var httpClientProvider: () -> HttpClient = { HttpClient() }

  lateinit var userLocationProvider: UserLocationProvider

  internal lateinit var randomValues: RandomValuesProvider

  fun setHttpClientProvider(provider: () -> HttpClient) {
    httpClientProvider = provider
  }

  /**
   * This factory is invoked once, in initializeServices, so a replacement must be set before setup
   * to take effect.
   */
  private var randomValuesProvider: () -> RandomValuesProvider = { DefaultRandomValuesProvider() }

  fun setRandomValuesProdider(provider: () -> RandomValuesProvider) {
    randomValuesProvider = provider
  }

  /**
   * The default lambda reads deviceService only when invoked, so it can be handed to
   * GroupServiceDefault before deviceServiceDefault is assigned; invoking it before that
   * assignment would throw.
   */
  private var deviceControllerServiceProvider:
          () -> DeviceControllerService =
    { deviceService }

  fun setDeviceControllerProvider(provider: () -> DeviceControllerService) {
    deviceControllerServiceProvider = provider
  }

  /**
   * The order is fixed: config and logging first, then the database and managers, which the
   * services need, then the services themselves.
   */
  fun setup(
    context: Context,
    config: SdkConfig,
    appStateProvider: AppStateProvider,
    userLocationProvider: UserLocationProvider,
  ) {
    sdkConfig = config
    Logging.logLevel = config.logLevel
    val interceptor = sdkConfig.logInterceptor
    // A configured interceptor replaces Android logging rather than adding to it, so only one of
    // the two loggers is added per call.
    if (interceptor != null) {
      Logging.addLogger(InterceptingLogger(interceptor))
    } else {
      Logging.addLogger(AndroidLogger())
    }

    Cloud.environment = sdkConfig.environment
    // The database must exist before initializeServices, because every repository is built from
    // one of its DAOs.
    initializeDb(context)
    initializeManagers(context)

    // This wraps the caller's provider together with httpManager, so it can only be built after
    // initializeManagers.
    val coreAppState = CoreAppStateProvider(appStateProvider, httpManager)

    initializeServices(context, coreAppState, userLocationProvider)
  }

  /**
   * Requires a prior setup, since all three fields are lateinit; runBlocking keeps the calling
   * thread waiting until the operation manager's teardown has finished.
   */
  fun tearDown() {
    httpManager.tearDown()
    _firmwareService.tearDown()
    runBlocking { operationManager.tearDown() }
  }

  private fun initializeServices(
    context: Context,
    appStateProvider: AppStateProvider,
    userLocationProvider: UserLocationProvider,
  ) {
    this.userLocationProvider = userLocationProvider
    // Resolved once here; later calls to setRandomValuesProdider do not reach services that are
    // already built.
    this.randomValues = randomValuesProvider()

    val networkStateUseCase = NetworkStateUseCase.getInstance(context)

    // The same HttpManager fills two constructor parameters, and its httpController fills a third.
    _userService =
      UserServiceDefault(
        httpManager,
        httpManager,
        httpManager.httpController,
        randomValues,
      )
    _userService.init()

    locationRepo = LocationRepository(db.locationDao)
    groupRepo = GroupRepository(db.groupDao)
    subgroupRepo = SubgroupRepository(db.subgroupDao)
    deviceRepo = DeviceRepository(db.deviceDao)
    unknownDeviceRepo = UnknownDeviceRepository(db.unknownDeviceDao)
    wifiDeviceRepo = WifiDeviceRepository(db.wifiDeviceDao)
    sceneRepo = SceneRepository(db.sceneDao)
    locationShareRepo = LocationShareRepository(db.locationShareDao)
    standaloneDeviceRepo = StandaloneDeviceRepository(db.standaloneDeviceDao)

    // userService here goes through the getter, which works only because _userService was assigned
    // above.
    operationManager =
      OperationManager(
        locationRepository = locationRepo,
        groupRepository = groupRepo,
        subgroupRepository = subgroupRepo,
        deviceRepository = deviceRepo,
        unknownDeviceRepository = unknownDeviceRepo,
        sceneRepository = sceneRepo,
        standaloneDeviceRepository = standaloneDeviceRepo,
        writeDao = db.writeDao,
        wifiDeviceRepository = wifiDeviceRepo,
        userService = userService,
        httpController = httpManager.httpController,
      )

    locationServiceDefault =
      LocationServiceDefault(
        httpManager.httpController,
        userService,
        xlinkEventManager,
        locationRepo,
        deviceRepo,
        operationManager,
        httpManager,
        randomValues,
      )
    locationServiceDefault.init()

    // The repository takes the whole database rather than a single DAO.
    val firmwareRepository = FirmwareRepository(db)

    _firmwareService =
      FirmwareServiceDefault(
        context,
        httpManager.httpController,
        firmwareRepository,
        appStateProvider,
        userLocationProvider,
        xlinkEventManager,
      )

    xlinkAgentManager =
      XlinkAgentManager(httpManager, userService, httpManager, appStateProvider, networkStateUseCase)
    xlinkAgentManager.initialize(context)

    // locationService resolves to locationServiceDefault, so this must come after that field is
    // assigned.
    wifiDeviceService =
      WifiDeviceService(
        userService,
        wifiDeviceRepo,
        operationManager,
        locationService,
        httpManager.httpController,
      )

    // The lambda defers reading deviceServiceDefault, which is only assigned a few lines below;
    // passing the field directly here would throw.
    groupService =
      GroupServiceDefault(
        locationService,
        operationManager,
        groupRepo,
        subgroupRepo,
        { deviceServiceDefault },
        deviceControllerServiceProvider,
      )
    // This single storage instance is shared by DeviceServiceDefault and CommissionServiceDefault,
    // so both see the same commissioning state.
    val deviceServiceCommissioningStorage = CommissioningDeviceStorageDefault()
    deviceServiceDefault =
      DeviceServiceDefault(
        context,
        wifiDeviceService,
        locationServiceDefault,
        groupService,
        deviceRepo,
        standaloneDeviceRepo,
        wifiDeviceRepo,
        operationManager,
        appStateProvider,
        userLocationProvider,
        xlinkAgentManager,
        xlinkEventManager,
        hubManager,
        deviceServiceCommissioningStorage,
      )

    _locationShareService =
      LocationShareServiceDefault(
        httpManager.httpController,
        userService,
        locationService,
        xlinkEventManager,
        locationShareRepo,
        httpManager,
      )
    _locationShareService.init()

    // deviceService is read eagerly here, so this line must stay after deviceServiceDefault is
    // assigned.
    sceneService = SceneServiceDefault(locationService, sceneRepo, operationManager, deviceService)

    motionSensorService =
      MotionSensorServiceDefault(
        deviceRepo,
        groupRepo,
        subgroupRepo,
        operationManager,
        deviceService,
      )

    thermostatService =
      ThermostatServiceDefault(
        deviceService,
        deviceRepo,
        operationManager,
        httpManager.httpController,
        wifiDeviceRepo,
        locationService,
      )

    // This needs every service built above, including motion sensor and thermostat, so it comes
    // near the end.
    commissionService =
      CommissionServiceDefault(
        deviceService = deviceServiceDefault,
        locationService = locationService,
        wifiDeviceService = wifiDeviceService,
        groupService = groupService,
        motionSensorService = motionSensorService,
        thermostatService = thermostatService,
        commissioningDeviceStorage = deviceServiceCommissioningStorage,
      )

    // locationService and hubLocationService are the same LocationServiceDefault object, passed
    // here under two interfaces.
    hubCommissionService =
      HubCommissionServiceDefault(
        hubManager,
        httpManager,
        wifiDeviceService,
        userService,
        locationService,
        hubLocationService,
        groupService,
        deviceServiceDefault,
        sceneService,
        xlinkAgentManager,
      )

    tuyaIpcService = TuyaIpcServiceDefault(
      context,
      httpManager.httpController,
      userService,
      wifiDeviceService,
    )
    yiIpcService = YiIpcServiceDefault(
      httpManager.httpController,
      userService,
      wifiDeviceService,
    )

    // Firmware init runs last, after every other service has been built, even though the firmware
    // service was constructed earlier.
    _firmwareService.init()
  }

  private fun initializeDb(context: Context) {
    db = CoreDatabase.buildDatabase(context)
  }

  /**
   * xlinkEventManager is built from httpManager, so httpManager must be created first; both must
   * exist before initializeServices.
   */
  private fun initializeManagers(context: Context) {
    val client = httpClientProvider()
    httpManager = HttpManager(client, context)
    xlinkEventManager = XlinkEventManager(httpManager)
    xlinkEventManager.init()
    hubManager = HubManager(context)
  }

  val userService: UserService
    get() = _userService

  val deviceService: DeviceService
    get() = deviceServiceDefault

  val locationShareService: LocationShareService
    get() = _locationShareService

  val firmwareService: FirmwareService
    get() = _firmwareService

  val locationService: LocationService
    get() = locationServiceDefault

  /**
   * This returns the same object as locationService, seen through its hub-specific interface and
   * visible only inside the SDK.
   */
  internal val hubLocationService: HubLocationService
    get() = locationServiceDefault
}
