/*
 * Scans the wifi networks that a GE device can see and sends wifi credentials to it, for both
 * added devices and devices being commissioned. Each scan entry point first resolves a device
 * controller, which fails the flow by throwing. It then switches to scanInternal, which polls
 * QueryWifiListCommand over that controller on a fixed period. Each poll's entries go through the
 * mapper and are sorted and deduplicated per ssid. Connect calls resolve the device type and send
 * the ssid and password through DeviceService.setWifi. Hub calls pass straight through to the hub
 * commissioning source.
 */
package com.selrono.oneapp.data.wifi.ge

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.common.extensions.ignoreResult
import com.selrono.oneapp.data.commissioning.ge.GECommissioningDataSource
import com.selrono.oneapp.data.commissioning.ge.GEHubCommissioningDataSource
import com.selrono.oneapp.data.devices.ge.GEDeviceDataSource
import com.selrono.oneapp.data.errors.GEErrorMapper
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.domain.CompositeError
import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.wifi.WifiCredentials
import com.selrono.oneapp.domain.wifi.WifiScanResult
import com.zalnorel.cbygekit.foundation.model.WifiEntry
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.QueryWifiListCommand
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import timber.log.Timber

private const val MAX_SCAN_CONSECUTIVE_ERRORS = 6

/**
 * 40 seconds expressed in milliseconds (40000), because delay in scanInternal takes milliseconds.
 */
private val SCAN_PERIOD = TimeUnit.MILLISECONDS.convert(40L, TimeUnit.SECONDS)

@Singleton
class GEWifiNetworksDataSource @Inject constructor(
    private val deviceDataSource: GEDeviceDataSource,
    private val commissioningDataSource: GECommissioningDataSource,
    private val hubCommissioningDataSource: GEHubCommissioningDataSource,
    private val deviceService: DeviceService,
    private val mapper: GEWifiScanToWifiScanMapper,
    private val errorMapper: GEErrorMapper,
) {
    // The device is fetched once, and a failure is thrown as the mapped OneAppError. flatMapLatest
    // then replaces that single emission with the endless BLE polling flow, so the returned flow
    // ends only on cancellation or a thrown error.
    fun scan(deviceId: GEDeviceId): Flow<List<WifiScanResult>> = flow {
        when (val result = deviceDataSource.fetchInternal(deviceId)) {
            is Ok -> emit(result.value)
            is Err -> throw errorMapper.map(result.error)
        }
    }.flatMapLatest { device -> scanInternal(deviceService.getDeviceController(device.id, ConnectionType.BLE)) }

    // Unlike scan, any controller lookup error is discarded and replaced by DeviceNotFound.
    fun scanCommissioning(deviceId: GEDeviceId): Flow<List<WifiScanResult>> = flow {
        when (val result = commissioningDataSource.getDeviceController(deviceId)) {
            is Ok -> emit(result.value)
            is Err -> throw DeviceNotFound()
        }
    }.flatMapLatest { controller -> scanInternal(controller) }

    // Polls the device's wifi list until cancelled; gives up once more than maxErrors failures in a row occur.
    internal fun scanInternal(
        deviceController: DeviceController,
        maxErrors: Int = 6,
        scanPeriod: Long = SCAN_PERIOD
    ): Flow<List<WifiScanResult>> = flow {
        // Accumulates failures since the last success, so CompositeError reports every error in
        // the current failing streak.
        val errors = mutableListOf<OneAppError>()
        // The loop also stops when delay is cancelled. Checking isActive ends it before another
        // command is sent after cancellation.
        while (currentCoroutineContext().isActive) {
            fetchWifiList(deviceController).map { list ->
                list.map { mapper.map(it) }
            }.mapError {
                // Converts the Throwable to a OneAppError before either handler runs, so errors
                // holds only mapped errors.
                errorMapper.map(it)
            }.onSuccess {
                // Resetting here makes the limit count consecutive failures rather than failures
                // overall.
                errors.clear()
                // Stable sorts make level the primary key (HIGH first) and rssi the tiebreak
                // (strongest first); distinctBy then keeps only the first entry per ssid in that order.
                it.sortedByDescending { it.rssi }
                    .sortedBy { it.level }
                    .distinctBy { it.ssid }
                    .let { emit(it) }

            }.onFailure {
                Timber.e(it, "Failed to scan for wifi networks")
                errors += it
                // With maxErrors 6, failures one through six are logged and the loop keeps
                // polling. The seventh in a row throws and terminates the flow for the collector.
                if (errors.size > maxErrors) {
                    throw CompositeError(errors)
                }
            }
            // Runs after success and failure alike, so failed polls are retried on the same period
            // rather than immediately.
            delay(scanPeriod)
        }
    }

    // The result is only the notification's entry list, and any command failure stays as a raw
    // Throwable for scanInternal to map.
    private suspend fun fetchWifiList(deviceController: DeviceController): Result<List<WifiEntry>, Throwable> {
        return deviceController.sendCommand(QueryWifiListCommand())
            .map { notification -> notification.entries }
    }

    // The fetched device supplies the type that setWifi needs, while the MAC comes from the id
    // itself. A null password is sent as an empty string. ignoreResult drops setWifi's success
    // value so the caller gets Unit.
    suspend fun connect(
        deviceId: GEDeviceId,
        credentials: WifiCredentials
    ): Result<Unit, OneAppError> {
        return deviceDataSource.fetchInternal(deviceId)
            .mapError { errorMapper.map(it) }
            .flatMap {
                deviceService.setWifi(deviceId.toGEType().mac, it.type, credentials.ssid, credentials.password.orEmpty())
                    .mapError { error -> errorMapper.map(error) }
            }.ignoreResult()
    }

    // A single mapError after the flatMap covers failures from both getDevice and setWifi.
    suspend fun connectCommissioning(
        deviceId: GEDeviceId,
        credentials: WifiCredentials
    ): Result<Unit, OneAppError> {
        return commissioningDataSource.getDevice(deviceId)
            .flatMap { deviceService.setWifi(deviceId.toGEType().mac, it.deviceType, credentials.ssid, credentials.password.orEmpty()) }
            .mapError { errorMapper.map(it) }
            .map { notification ->
                Timber.d("Connected $deviceId to wifi status=$notification")
                // Keys are built from the ssid sent and from values in setWifi's response
                // notification, so they exist only after a successful connect.
                val wifiKeys = GEWifiKeys(credentials.ssid, notification.wifiMacAddress, notification.subKey, notification.accessKey)
                commissioningDataSource.storeWifiKeys(deviceId, wifiKeys)
                Unit
            }
    }

    // Pure delegation, with no device lookup or error mapping at this level.
    suspend fun sendHubCredentials(classification: DeviceClassification, credentials: WifiCredentials): Result<Unit, OneAppError> =
        hubCommissioningDataSource.sendCredentials(classification, credentials)

    suspend fun checkHubConnection(): Result<Unit, OneAppError> = hubCommissioningDataSource.checkConnection()
}
