/*
 * Commissions a hub through the Xlink SDK and then moves the phone back onto a chosen Wi-Fi
 * network. The public setWifiCredentials chains scanHub, checkAccessKey, connectDevice,
 * getDeviceSubscribeKey and the private pipe-sending overload, passing the same XDevice from stage
 * to stage. Each stage is retried on its own, and the first stage whose retries all fail stops the
 * chain. The SDK's listener callbacks become suspend calls by resuming a continuation from inside
 * the listener. reconnectWifi is a separate entry point that picks a path by Android API level,
 * and the message-id iterator is the one mutable field kept across calls.
 */
package com.zalnorel.cbygekit.foundation.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode.Custom
import com.zalnorel.cbygekit.foundation.GEErrorCode.DeviceConnectionError
import com.zalnorel.cbygekit.foundation.GEErrorCode.HubCommissionFailed
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.services.devices.xlink.XlinkUtils
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError
import com.github.michaelbull.retry.retryResult
import com.github.michaelbull.retry.policy.constantDelay
import com.github.michaelbull.retry.policy.RetryPolicy
import com.github.michaelbull.retry.policy.limitAttempts
import com.github.michaelbull.retry.policy.plus

import io.xlink.wifi.sdk.XDevice
import io.xlink.wifi.sdk.XlinkAgent
import io.xlink.wifi.sdk.listener.ConnectDeviceListener
import io.xlink.wifi.sdk.listener.GetSubscribeKeyListener
import io.xlink.wifi.sdk.listener.ScanDeviceListener
import io.xlink.wifi.sdk.listener.SendPipeListener
import io.xlink.wifi.sdk.listener.SetDeviceAccessKeyListener

import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Wraps hub direct manager
 */
class HubManager(private val context: Context) {
    /**
     * Lowest message id handed out; the iterator starts here and returns here after the maximum.
     */
    private val messageIdAppMinimum = 256
    private val messageIdAppMaximum = 4294967295

    // Cycles message ids from the minimum upwards, wrapping back once the maximum is reached
    private var messageIdIterator: Iterator<Int> = generateSequence(messageIdAppMinimum) { state ->
        if (state >= messageIdAppMaximum) messageIdAppMinimum else state + 1
    }.iterator()

    /**
     * Each read advances the shared iterator, so two reads give successive ids, e.g. 256 then 257;
     * one id is taken for each WIFI_CONFIGURE frame.
     */
    private val nextMessageId: Int
        get() = messageIdIterator.next()

    /**
     * Logger shared by all instances and by the nested callback classes, which can use it without
     * an outer reference.
     */
    companion object {
        val log = Logging.getLogger("HubManager")
    }

    /**
     * Sets the Wi-Fi access credentials for the provided [productType]'s hub to connect to the [ssid] network with [password]
     */
    suspend fun setWifiCredentials(
            productType: ProductType,
            ssid: String,
            password: String
    ): Result<XDevice, GEError> {
        // Every stage gets at most 3 attempts with a constant 500 ms pause between them, and the
        // same policy object is reused for each stage.
        val policy: RetryPolicy<GEError> = limitAttempts(3) + constantDelay(500)
        // retryResult reruns the block while it returns Err, so a failing scan is logged up to
        // three times before the Err moves on; andThen then skips every later stage.
        val xDevice = retryResult(policy) {
            scanHub(productType).also {
                if (it is Err) {
                    log.e(it.error, "Failed discover device with scan")
                }
            }
        }.andThen {
            // it is the XDevice found by the scan; a missing access key is set here before the
            // connect stage runs.
            retryResult(policy) {
                log.i("Check access key")
                checkAccessKey(it).also {
                    if (it is Err) {
                        log.e(it.error, "Checking access key failed")
                    }
                }
            }
        }.andThen {
            retryResult(policy) {
                log.i("Connecting device")
                connectDevice(it).also {
                    if (it is Err) {
                        log.e(it.error, "Connecting device failed")
                    }
                }
            }
        }.andThen {
            retryResult(policy) {
                log.i("Get device subscribe key")
                // On success this stage stores the subscribe key on the device that is handed to
                // the final stage.
                getDeviceSubscribeKey(it).also {
                    if (it is Err) {
                        log.e(it.error, "Failed to get device subscribe key")
                    }
                }
            }
        }.andThen {
            retryResult(policy) {
                log.i("Setting wifi credentials")
                // Resolves to the private overload, whose first parameter is an XDevice, not to
                // this function.
                setWifiCredentials(it, ssid, password)
            }
        }
        if (xDevice is Ok) {
            log.i("Successfully setWifiCredentials")
        }
        // The failing stage's own error is only logged; callers always receive a single
        // HubCommissionFailed, whatever stage failed.
        return xDevice.mapError {
            log.e(it, "Failed to setWifiCredentials")
            GEError(HubCommissionFailed)
        }
    }

    /**
     * Attempts to locate a hub of the provided [productType] on the local network
     */
    internal suspend fun scanHub(
            productType: com.zalnorel.cbygekit.product.ProductType
    ): Result<XDevice, GEError> {
        // Resumed either by the first device the scan reports or by a non-zero start code. A scan
        // that no hub answers within 30 s ends in DeviceConnectionError, so the caller's retry
        // policy can scan again.
        return try {
            withTimeout(30_000) {
                suspendCancellableCoroutine { continuation ->
                    log.i("Scanning for device with product type $productType")
                    // Only the first hub reported by the scan resumes the continuation, because
                    // resuming the same continuation twice throws.
                    val resumed = AtomicBoolean(false)
                    val errorCode = XlinkAgent.getInstance().scanDeviceByProductId(
                            ProductType.getProductID(productType),
                            object : ScanDeviceListener() {
                                override fun onGotDeviceByScan(xDevice: XDevice) {
                                    log.i("Found device with scan ${xDevice.macAddress}")
                                    if (resumed.compareAndSet(false, true)) {
                                        continuation.resume(Ok(xDevice))
                                    }
                                }
                            }
                    )
                    // A non-zero code returned by the call that starts the scan resumes at once
                    // with DeviceConnectionError and the SDK's message text.
                    if (errorCode != 0) {
                        val message = XlinkUtils.getXlinkErrorMessage(errorCode)
                        continuation.resume(
                                Err(GEError(DeviceConnectionError, "Error=$message"))
                        )
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            Err(GEError(DeviceConnectionError, "Scan found no hub"))
        }
    }

    /**
     * Verifies if the hub has an accessKey and creates a new a key if one does not exist
     */
    internal suspend fun checkAccessKey(xDevice: XDevice): Result<XDevice, GEError> {
        // A non-negative accessKey counts as already set; only a negative value leads to
        // generating a new key.
        if (xDevice.accessKey >= 0) {
            log.i("Hub already has accessKey")
            return Ok(xDevice)
        }
        // nextInt(888888888) yields 0..888888887, so the key falls in 100000000..988888887 and
        // always has nine digits; a draw of 0 gives 100000000.
        val accessKey = SecureRandom().nextInt(888888888) + 100000000
        log.i("Hub has no access key, setting a new accessKey")
        return setDeviceAccessKey(xDevice, accessKey)
    }

    /**
     * Sets the [accessKey] of the provided [xDevice]
     */
    private suspend fun setDeviceAccessKey(xDevice: XDevice, accessKey: Int): Result<XDevice, GEError> {
        // suspendCoroutine is not cancellable and has no timeout here, so this waits until the SDK
        // calls the listener.
        return suspendCoroutine { continuation ->
            XlinkAgent.getInstance().setDeviceAccessKey(
                    xDevice,
                    accessKey,
                    object : SetDeviceAccessKeyListener() {
                        override fun onSetLocalDeviceAccessKey(
                                xDevice: XDevice,
                                errorCode: Int,
                                messageId: Int
                        ) {
                            // Zero means success; any other code becomes a Custom error that
                            // carries the SDK's message text.
                            if (errorCode == 0) {
                                continuation.resume(Ok(xDevice))
                            } else {
                                val message = XlinkUtils.getXlinkErrorMessage(errorCode)
                                continuation.resume(Err(GEError(Custom("setDeviceAccessKey failed, code = $message"))))
                            }
                        }
                    }
            )
        }
    }

    /**
     * Connects to the provided [xDevice]
     */
    internal suspend fun connectDevice(xDevice: XDevice): Result<XDevice, GEError> {
        return suspendCoroutine { continuation ->
            XlinkAgent.getInstance().connectDevice(
                    xDevice,
                    object : ConnectDeviceListener() {
                        override fun onConnectDevice(xDevice: XDevice, errorCode: Int) {
                            if (errorCode == 0) {
                                continuation.resume(Ok(xDevice))
                            } else {
                                val message = XlinkUtils.getXlinkErrorMessage(errorCode)
                                continuation.resume(Err(GEError(Custom("connectDevice failed, code = $message"))))
                            }
                        }
                    }
            )
        }
    }

    /**
     * Gets the subscribe key for the provided [xDevice]
     */
    internal suspend fun getDeviceSubscribeKey(xDevice: XDevice): Result<XDevice, GEError> {
        return suspendCoroutine { continuation ->
            XlinkAgent.getInstance().getDeviceSubscribeKey(
                    xDevice,
                    xDevice.accessKey,
                    object : GetSubscribeKeyListener() {
                        override fun onGetSubscribekey(
                                xDevice: XDevice,
                                errorCode: Int,
                                subKey: Int
                        ) {
                            if (errorCode == 0) {
                                xDevice.subKey = subKey
                                continuation.resume(Ok(xDevice))
                            } else {
                                // Unlike the other stages, this puts the raw numeric code in the
                                // message instead of the SDK's text.
                                continuation.resume(Err(GEError(Custom("getDeviceSubscribeKey failed, code = $errorCode"))))
                            }
                        }
                    }
            )
        }
    }

    /**
     * Sends the [ssid] and [password] to the [xDevice] when setting the wifi credentials on hub commission
     */
    private suspend fun setWifiCredentials(
            xDevice: XDevice,
            ssid: String,
            password: String
    ): Result<XDevice, GEError> {
        return suspendCoroutine { continuation ->

            val buffer = WriteBuffer(96)

            // Kotlin's toByteArray encodes as UTF-8, and the SSID bytes fill the 96-byte buffer
            // from index 0.
            buffer.writeBytes(ssid.toByteArray())
            // The SSID field is 32 bytes (the longest SSID); the password starts right after it.
            buffer.index = 32
            // The password starts at index 32, so it has the remaining 64 bytes; with a 5-byte
            // SSID, bytes 5 to 31 are left as the fresh buffer had them.
            buffer.writeBytes(password.toByteArray())

            // The payload is framed with a new message id and the WIFI_CONFIGURE command byte, and
            // the resulting byte array is what gets sent.
            val bytes = byteEncode(
                    nextMessageId,
                    HubCommandCode.WIFI_CONFIGURE.byte,
                    buffer
            ).array()

            val messageResponseCode = XlinkAgent.getInstance().sendPipeData(
                    xDevice,
                    bytes,
                    object : SendPipeListener() {
                        override fun onSendLocalPipeData(
                                xDevice: XDevice,
                                errorCode: Int,
                                messageId: Int
                        ) {
                            log.i("onSendLocalPipeData sent xlinkMsgId=$messageId code=$errorCode")
                            // The listener resumes with Ok whatever errorCode it gets; the code
                            // only appears in the log.
                            continuation.resume(Ok(xDevice))
                        }
                    }
            )
            // A negative return from sendPipeData resumes at once with DeviceConnectionError;
            // otherwise resuming is left to the listener.
            if (messageResponseCode < 0) {
                continuation.resume(
                        Err(
                                GEError(DeviceConnectionError, "Error=$messageResponseCode")
                        )
                )
            }
        }
    }

    /**
     * Reconnects to the [ssid] Wi-Fi network with [password] after the hub has been commissioned
     */
    internal suspend fun reconnectWifi(xDevice: XDevice, ssid: String, password: String): Result<XDevice, GEError> {
        // Throws CancellationException before any Wi-Fi change begins if the caller has already
        // been cancelled.
        coroutineContext.ensureActive()
        log.i("start reconnectWifi")
        // API 29 and above take the fixed-delay path; older versions use WifiManager under a 30 s
        // limit, and a timeout there becomes HubCommissionFailed.
        return if (Build.VERSION.SDK_INT >= 29) {
            reconnectWifiAndroid29(xDevice, ssid, password)
        } else {
            try {
                withTimeout(30_000) {
                    reconnectWifiAndroid26(xDevice, ssid, password)
                }
            } catch (e: TimeoutCancellationException) {
                Err(GEError(HubCommissionFailed))
            }
        }
    }

    /**
     * Adds a pre-shared-key network for ssid, drops the current connection, and suspends until a
     * network-state broadcast shows the phone on that SSID.
     */
    internal suspend fun reconnectWifiAndroid26(xDevice: XDevice, ssid: String, password: String): Result<XDevice, GEError> {
        coroutineContext.ensureActive()
        val wifiManager = context.getSystemService(WifiManager::class.java)

        val reconnectSsid = WifiConfiguration().apply {
            // WifiConfiguration expects the SSID and key wrapped in double quotes, so MyNet
            // becomes "MyNet"; the receiver compares the quoted form with connectionInfo.ssid.
            SSID = "\"${ssid}\""
            preSharedKey = "\"${password}\""
            // addNetwork returns the new network's id, or -1 if the network could not be added.
            networkId = wifiManager.addNetwork(this)
        }

        wifiManager.disconnect()
        return suspendCancellableCoroutine { continuation ->
            val wifiScanReceiver = object : BroadcastReceiver() {
                override fun onReceive(c: Context, intent: Intent) {
                    // Broadcasts for other SSIDs are ignored, and the receiver unregisters itself
                    // before resuming, so it resumes only once.
                    if (wifiManager.connectionInfo.ssid == reconnectSsid.SSID){
                        context.unregisterReceiver(this)
                        continuation.resume(Ok(xDevice))
                    }
                }
            }

            // On timeout or cancellation the receiver is removed, so a later broadcast cannot
            // resume a finished continuation.
            continuation.invokeOnCancellation {
                context.unregisterReceiver(wifiScanReceiver)
            }

            // The receiver is registered before enabling and reconnecting, so the state change
            // these calls cause cannot be missed.
            context.registerReceiver(wifiScanReceiver, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
            wifiManager.enableNetwork(reconnectSsid.networkId, true)
            log.i("reconnectSsid: ${reconnectSsid.SSID}")
            wifiManager.reconnect()
        }
    }

    internal suspend fun reconnectWifiAndroid29(xDevice: XDevice, ssid: String, password: String): Result<XDevice, GEError> {
        // Waits a fixed 60 s and reports success without touching Wi-Fi; ssid and password are not
        // read here.
        delay(60_000)
        return Ok(xDevice)
    }

    /**
     * Network callback that unregisters itself on either outcome, binds the process to the network
     * when one becomes available, and resumes the stored continuation with Ok or
     * HubCommissionFailed.
     */
    private class ReconnectWifiAndroid29Callback(
            private val ssid: String,
            private val connectivityManager: ConnectivityManager,
            private val continuation: CancellableContinuation<Result<XDevice, GEError>>,
            private val xDevice: XDevice
    ) : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            log.i("available, ssid=$ssid")
            connectivityManager.unregisterNetworkCallback(this)
            // Binding routes this process's network traffic over the new network even when that
            // network has no internet access.
            connectivityManager.bindProcessToNetwork(network)
            continuation.resume(Ok(xDevice))
        }
        override fun onUnavailable() {
            log.e("onUnavailable, ssid=$ssid")
            connectivityManager.unregisterNetworkCallback(this)
            continuation.resume(Err(GEError(HubCommissionFailed)))
        }
    }

    /**
     * Function object shaped for invokeOnCancellation; whatever the cause passed in, it
     * unregisters the callback.
     */
    private class ReconnectWifiAndroid29Unregister(
            private val connectivityManager: ConnectivityManager,
            private val callback: ReconnectWifiAndroid29Callback
    ) : (Throwable?) -> Unit {
        override fun invoke(e: Throwable?) {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
