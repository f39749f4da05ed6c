package com.zalnorel.cbygekit.foundation

/**
 * SDK configuration and diagnostic flags.
 */
class SdkConfig(
    /** Target backend environment. */
    val environment: Environment = Environment.PROD,
    val logLevel: LogLevel = LogLevel.VERBOSE,
    /** Optional sink for log entries. */
    val logInterceptor: LogInterceptor? = null,
    val verboseBleLogging: Boolean = false,
    val traceBleInternals: Boolean = false,
    val traceServices: Boolean = false,
    val traceXlinkEvents: Boolean = true,
    val traceXlinkCommands: Boolean = false,
    val traceDeviceAvailability: Boolean = true,
    val traceDeviceScanRecords: Boolean = false,
    /** Allow direct device connects while user is in a Hub location. */
    val allowDirectBleConnectionInHubLocation: Boolean = false,
    val allowHubLoopUpdates: Boolean = true,
)

/**
 * Read from GEManager on every access rather than cached, so it always reflects the config
 * GEManager currently holds.
 */
val sdkConfig: SdkConfig
    get() = GEManager.sdkConfig
