/*
 * Turns Wi-Fi adapter on/off changes and connection-info changes from system broadcasts into
 * flows, and also offers direct reads and a call to switch Wi-Fi on. Each flow registers a
 * BroadcastReceiver when its shared upstream starts and unregisters it when that upstream closes.
 * Repeated equal values are dropped, and one upstream is shared among all collectors through the
 * main-dispatcher scope. Because sharing replays nothing, onStart emits the current value to each
 * new collector.
 */
package com.selrono.oneapp.commissioning.communication

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.selrono.oneapp.common.AppDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import timber.log.Timber

@Singleton
class WifiHelper @Inject constructor(@ApplicationContext internal val context: Context, appDispatchers: AppDispatchers) {
    /**
     * Runs the shared upstreams, so receiver registration and sends happen on the main dispatcher.
     */
    private val scope = CoroutineScope(appDispatchers.main)

    private val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * The 30000 ms WhileSubscribed timeout keeps the receiver registered for 30 seconds after the
     * last collector leaves; wifiInfoState stops at once.
     */
    val enabledState: Flow<Boolean> by lazy {
        callbackFlow {
            val wifiStateChange = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // The extra is only logged; the value sent is read again from isEnabled().
                    val newState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)
                    Timber.d("Wifi adapter updated state=$newState")
                    try {
                        trySendBlocking(isEnabled())
                    } catch (ignore: CancellationException) {
                        Timber.e("Send Wi-Fi is enabled was cancelled")
                    }
                }
            }

            context.registerReceiver(wifiStateChange, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
            // Suspends until sharing stops, then unregisters, so a receiver is never left
            // registered after its flow closes.
            awaitClose { context.unregisterReceiver(wifiStateChange) }
        }
            .distinctUntilChanged()
            .shareIn(scope, SharingStarted.WhileSubscribed(30000), 0)
            .onStart { emit(isEnabled()) }
    }

    val wifiInfoState: Flow<WifiInfo> by lazy {
        callbackFlow<WifiInfo> {
            val wifiChange = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    try {
                        Timber.d("Received wifi info update")
                        trySendBlocking(wifiInfo)
                    } catch (ignore: CancellationException) {
                        Timber.e("Send Wi-Fi State was cancelled")
                    }
                }
            }

            context.registerReceiver(wifiChange, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))

            awaitClose {
                Timber.d("Unregistering from wifi info updates")
                context.unregisterReceiver(wifiChange)
            }
        }
            .distinctUntilChanged()
            .shareIn(scope, SharingStarted.WhileSubscribed(), 0)
            .onStart {
                emit(wifiInfo)
            }
    }

    /**
     * Queried on every access, so each broadcast and each new collector gets a current snapshot.
     */
    val wifiInfo: WifiInfo get() = wifiManager.connectionInfo

    fun isEnabled() = wifiManager.isWifiEnabled

    fun enableWifi() {
        wifiManager.isWifiEnabled = true
    }
}
