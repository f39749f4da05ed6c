/*
 * Exposes the device Bluetooth adapter's on/off state as a shared Flow through a lazily created
 * process-wide singleton. The flow registers a broadcast receiver for adapter state changes, emits
 * the current state right after registering, and drops consecutive duplicates. It is shared
 * through stateIn in GlobalScope, so all collectors use one receiver. On hardware without an
 * adapter it emits UNKNOWN once.
 */
package com.zalnorel.cbygekit.util

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging

import java.util.concurrent.CancellationException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

class BluetoothStateUseCase private constructor(private val context: Context) {

    companion object {
        private var instance: BluetoothStateUseCase? = null
        /**
         * Synchronized so concurrent first calls create only one instance; it keeps the
         * application context, so the singleton never holds the caller's own context.
         */
        @Synchronized
        fun getInstance(context: Context): BluetoothStateUseCase {
            if (null == instance) {
                instance = BluetoothStateUseCase(context.applicationContext)
            }
            return instance!!
        }

        private val log: Logger
                = Logging.getLogger("BluetoothStateUseCase")
    }

    fun observeBluetoothAdapterState(): Flow<BluetoothAdapterState> {
        return bluetoothAdapterStateFlow
    }

    /**
     * Built once, on first access, and then reused for every call to observeBluetoothAdapterState.
     */
    private val bluetoothAdapterStateFlow: Flow<BluetoothAdapterState> by lazy {
        BluetoothAdapter.getDefaultAdapter()?.let { bluetoothAdapter ->
            callbackFlow<BluetoothAdapterState> {
                val broadcastReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // A missing extra defaults to 0, which byCode maps to UNKNOWN.
                        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                                .let { BluetoothAdapterState.byCode(it) }
                        try {
                            trySendBlocking(state)
                        } catch (e: CancellationException) {
                            log.w("Set state for bluetooth use case was cancelled")
                        }
                    }
                }

                context.registerReceiver(
                        broadcastReceiver,
                        IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
                )

                // init bluetooth state
                val currentState: BluetoothAdapterState = bluetoothAdapter.state.let { BluetoothAdapterState.byCode(it) }
                // Sent after registration so a change arriving between the read and registration
                // is not lost; distinctUntilChanged then drops a broadcast repeating this state.
                trySend(currentState)

                awaitClose {
                    context.unregisterReceiver(broadcastReceiver)
                }

            }.distinctUntilChanged().stateIn(
                    scope = GlobalScope,
                    started = SharingStarted.WhileSubscribed(
                            stopTimeoutMillis = 30_000L,
                            replayExpirationMillis = 0L
                    ),
                    initialValue = null
            ).filterNotNull()
        } ?: flowOf(BluetoothAdapterState.UNKNOWN).also {
            log.e("Bluetooth is not supported on this hardware")
        }
    }
}
