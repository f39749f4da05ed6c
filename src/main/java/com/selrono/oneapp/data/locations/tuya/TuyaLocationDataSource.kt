/*
 * Keeps an in-memory map of Tuya homes keyed by home ID and publishes it as a StateFlow. On
 * construction it registers a home-change listener with the manager and watches login state. Each
 * logged-in emission refetches every home, and each logged-out emission clears the map. Fetches
 * and listener callbacks all write through modifyBeanBag, which serializes each read-modify-write
 * under a mutex. Errors from the Tuya layer are mapped into OneAppError.
 */
package com.selrono.oneapp.data.locations.tuya

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.common.extensions.reduceResults
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UserNotFound
import com.selrono.oneapp.domain.extensions.mapCompositeError
import com.selrono.tuyasdk.TuyaErrorMapper
import com.selrono.tuyasdk.TuyaManager
import com.selrono.tuyasdk.common.TuyaBean
import com.selrono.tuyasdk.users.TuyaUserStateProvider
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

@Singleton
class TuyaLocationDataSource @Inject constructor(
    private val tuyaUserStateProvider: TuyaUserStateProvider,
    private val tuyaManager: TuyaManager,
    private val errorMapper: TuyaErrorMapper,
    appDispatchers: AppDispatchers
) {

    /**
     * Runs the login-state collector and every coroutine a listener callback launches, on the
     * computation dispatcher.
     */
    val scope = CoroutineScope(appDispatchers.computation)
    private val homeBeansLock = Mutex()

    /**
     * Each update assigns a fresh copy, never mutating the held map, so a map a collector already
     * received does not change under it.
     */
    private val _homeBeans = MutableStateFlow<Map<Long, TuyaBean.Home>>(emptyMap())
    val homeBeans: StateFlow<Map<Long, TuyaBean.Home>> = _homeBeans

    init {
        registerHomeChangeListener()

        tuyaUserStateProvider
            .observeUserState()
            .onEach { userState ->
                if (userState.isLoggedIn) {
                    // The Result is dropped here: homes that fail to load are simply not stored,
                    // and entries from earlier fetches stay in the map.
                    fetchAll()
                } else {
                    // Logout empties the map, so homes of the previous user are not kept.
                    modifyBeanBag { emptyMap() }
                }
            }
            .launchIn(scope)
    }

    /**
     * Synchronously fetches all the homes from Tuya and populates our internal map of them.
     * Returns the successfully loaded homes as a part of the result.
     */
    internal suspend fun fetchAll(): Result<List<TuyaBean.Home>, OneAppError> {
        // Reads the current login state once, so a caller outside the collector gets UserNotFound
        // without the manager being called.
        if (!tuyaUserStateProvider.observeUserState().first().isLoggedIn) {
            return Err(UserNotFound())
        }

        return tuyaManager.fetchAllBeans()
            .flatMap {
                // Homes are refetched by ID one after another, and each success is stored as it
                // arrives. Homes stored before a failing fetch therefore stay in the map, whatever
                // the combined result turns out to be.
                reduceResults(it.map { home -> fetchHomeAndStore(home.value.homeId) })
                    .mapCompositeError()
                    .mapError(errorMapper::map)
            }
            .mapError(errorMapper::map)
    }

    /**
     * Synchronously fetches a home by its ID and populates our internal map with it.
     */
    private suspend fun fetchHomeAndStore(id: Long): Result<TuyaBean.Home, OneAppError> {
        // Only a successful fetch writes to the map; on error any existing entry for that ID is
        // left unchanged.
        return tuyaManager.fetchHomeById(id)
            .onSuccess { home ->
                modifyBeanBag {
                    // Copies the map, then puts the home, replacing any entry with the same
                    // homeId.
                    toMutableMap().apply {
                        put(home.value.homeId, home)
                    }
                }
            }
            .mapError(errorMapper::map)
    }

    private fun registerHomeChangeListener() {
        tuyaManager.setHomeListener(TuyaLocationDataSourceHomeChangeListener())
    }

    /**
     * The reducer receives the current map as its receiver and returns its replacement. The mutex
     * keeps read and write together, because the collector and listener coroutines can run in
     * parallel.
     */
    private suspend fun modifyBeanBag(reducer: Map<Long, TuyaBean.Home>.() -> Map<Long, TuyaBean.Home>) {
        homeBeansLock.withLock {
            _homeBeans.value = reducer(_homeBeans.value)
        }
    }

    /**
     * The SDK calls these as plain functions, so work is launched on scope and the results are
     * ignored.
     */
    inner class TuyaLocationDataSourceHomeChangeListener : ITuyaHomeChangeListener {
        override fun onHomeAdded(homeId: Long) {
            Timber.i("Tuya home added $homeId")

            scope.launch {
                fetchHomeAndStore(homeId)
            }
        }

        /**
         * Invitations are only logged; the map changes once onHomeAdded arrives.
         */
        override fun onHomeInvite(homeId: Long, homeName: String?) {
            Timber.i("Tuya home invite $homeId home name $homeName")
        }

        override fun onHomeRemoved(homeId: Long) {
            Timber.i("Tuya home removed $homeId")

            scope.launch {
                modifyBeanBag {
                    toMutableMap().apply {
                        // Removing an ID that is not present yields an equal map.
                        remove(homeId)
                    }
                }
            }
        }

        override fun onHomeInfoChanged(homeId: Long) {
            Timber.i("Tuya home added $homeId")

            // An info change triggers a full refetch of that home, overwriting its entry.
            scope.launch {
                fetchHomeAndStore(homeId)
            }
        }

        /**
         * Shared device and group lists are only logged, never stored.
         */
        override fun onSharedDeviceList(sharedDeviceList: MutableList<DeviceBean>?) {
            Timber.i("ITuyaHomeChangeListener.onSharedDeviceList ${sharedDeviceList?.joinToString { it.toString() }}")
        }

        override fun onSharedGroupList(sharedGroupList: MutableList<GroupBean>?) {
            Timber.i("ITuyaHomeChangeListener.onSharedDeviceList ${sharedGroupList?.joinToString { it.toString() }}")
        }

        override fun onServerConnectSuccess() {
            Timber.i("Tuya server connected")
        }
    }
}
