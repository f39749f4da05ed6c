/*
 * Exposes default-network connectivity as a shared Flow of ONLINE or OFFLINE. One instance, built
 * from the application context, lazily creates a callbackFlow that registers a default-network
 * callback with ConnectivityManager. Each callback launches a main-dispatcher coroutine that
 * checks the active network's internet capability and sends the result. Repeated states are
 * dropped, and each change is logged before stateIn shares the flow among collectors.
 */
package com.zalnorel.cbygekit.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class NetworkStateUseCase private constructor(
    private val context: Context,
) {

    /**
     * Hosts both the per-event launches and the stateIn sharing.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    fun observeNetworkState(): Flow<NetworkState> = networkStateFlow

    private val networkStateFlow: Flow<NetworkState> by lazy {
        // Evaluated on the first observeNetworkState call, which throws IllegalStateException if
        // the service is unavailable.
        val systemService: ConnectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: throw IllegalStateException("connectivityManager is null")

        // WhileSubscribed(30_000, 0) keeps one registration alive for 30 s after the last
        // collector leaves. It then resets the cached state to null, which filterNotNull hides
        // until a fresh value arrives.
        callbackFlow<NetworkState> {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onUnavailable() {
                    log.v("onUnavailable()")
                    updateNetworkState()
                }

                override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                    log.v("onCapabilitiesChanged(): network=$network, capabilities=$networkCapabilities")
                    updateNetworkState()
                }

                override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
                    log.v("onBlockedStatusChanged(): network=$network, blocked=$blocked")
                    updateNetworkState()
                }

                override fun onLost(network: Network) {
                    log.v("onLost(): network=$network")
                    updateNetworkState(network)
                }

                // Each event launches its own coroutine, so a state can be sent twice;
                // distinctUntilChanged collapses the repeats.
                private fun updateNetworkState(lostNetwork: Network? = null): Job = coroutineScope.launch {
                    val activeNetwork = systemService.activeNetwork
                    // Passing the lost network makes onLost report OFFLINE even if activeNetwork
                    // still returns that network.
                    if (activeNetwork != null && activeNetwork != lostNetwork) {
                        val capabilities = systemService.getNetworkCapabilities(activeNetwork)
                        // A null capabilities result counts as offline.
                        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                            send(NetworkState.ONLINE)
                        } else {
                            log.d("updateNetworkState(): active network capabilities = $capabilities")
                            send(NetworkState.OFFLINE)
                        }
                    } else {
                        log.v("updateNetworkState(): activeNetwork=$activeNetwork, lostNetwork=$lostNetwork")
                        send(NetworkState.OFFLINE)
                    }
                }
            }

            // With no default network no callback fires, so report offline up front.
            if (systemService.activeNetwork == null) {
                send(NetworkState.OFFLINE)
            }
            systemService.registerDefaultNetworkCallback(callback)

            // Runs when sharing stops, so the callback is unregistered once no collector remains.
            awaitClose {
                systemService.unregisterNetworkCallback(callback)
            }
        }
            .distinctUntilChanged()
            .onEach {
                log.i("Network state: $it")
            }
            .stateIn(
                coroutineScope,
                SharingStarted.WhileSubscribed(30_000, 0),
                null,
            )
            .filterNotNull()
    }

    companion object {

        private val log: Logger = Logging.getLogger("NetworkStateUseCase")

        private var instance: NetworkStateUseCase? = null

        @Synchronized
        fun getInstance(context: Context): NetworkStateUseCase {
            // The first caller's application context is kept, and later context arguments are
            // ignored.
            return instance ?: NetworkStateUseCase(context.applicationContext)
                .also {
                    instance = it
                }
        }
    }
}
