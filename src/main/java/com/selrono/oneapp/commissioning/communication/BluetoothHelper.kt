/*
 * Reports whether the device's default Bluetooth adapter is on, both as a direct check and as a
 * flow that follows system state-change broadcasts. While the flow is collected, a receiver is
 * registered on the application context, and it is removed when collection ends. Repeated values
 * are dropped, and the flow is shared on a main-dispatcher scope that starts from the current
 * state.
 */
package com.selrono.oneapp.commissioning.communication

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

@Singleton
class BluetoothHelper @Inject constructor(
    @ApplicationContext val context: Context,
    appDispatchers: AppDispatchers
) {
    private val scope = CoroutineScope(appDispatchers.main)
    private val adapter = BluetoothAdapter.getDefaultAdapter()

    // Emits the adapter's enabled state whenever a Bluetooth state-change broadcast arrives
    val enabledState: Flow<Boolean> by lazy {
        // With WhileSubscribed(30000), the receiver stays registered for 30 seconds after the last
        // collector leaves, so a quick resubscribe reuses it.
        callbackFlow {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(c: Context, intent: Intent) {
                    // The extra is only logged; the emitted value is read back through isEnabled.
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    Timber.d("Bluetooth adapter updated state=$state")
                    try {
                        trySendBlocking(isEnabled())
                    } catch (cancelled: CancellationException) {
                        Timber.e("Send bluetooth is enabled was cancelled")
                    }
                }
            }

            context.registerReceiver(
                receiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            )

            awaitClose {
                context.unregisterReceiver(receiver)
            }
        }.distinctUntilChanged().stateIn(
            scope, SharingStarted.WhileSubscribed(30000),
            isEnabled()
        )
    }

    /**
     * getDefaultAdapter returns null when the device has no Bluetooth, and that case counts as
     * disabled.
     */
    fun isEnabled(): Boolean = adapter?.isEnabled == true
}
