package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceManager
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.shareIn

/**
 * 设备服务提供者
 */
class DeviceServiceDefault {

    /**
     * Bluetooth 网关服务提供者
     */
    internal inner class DeviceBleProxyManagerProvider {
        val deviceMac: String

        /**
         * 使用给定设备 MAC 地址创建 Bluetooth 网关管理器提供者
         */
        internal constructor(deviceMac: String) {
            this.deviceMac = deviceMac
        }

        /**
         * Bluetooth 网关管理器 Flow，首次访问时创建并按需共享
         */
        val bleProxyManagerFlow: SharedFlow<BleProxyManager?> by lazy(
            BleProxyManagerSharedFlow(this@DeviceServiceDefault, this),
        )

        /**
         * Bluetooth 网关管理器共享 Flow
         */
        private inner class BleProxyManagerSharedFlow(
            private val dsd: DeviceServiceDefault,
            private val provider: DeviceBleProxyManagerProvider,
        ) : () -> SharedFlow<BleProxyManager?> {

            // Built once per provider through the lazy delegate. Lazily starts the upstream on the
            // first subscriber and keeps it running in the coroutineScope after subscribers leave.
            // replay = 1 hands late subscribers the latest manager.
            override fun invoke(): SharedFlow<BleProxyManager?> {
                val meshFlow = dsd.observeDeviceMeshName(provider.deviceMac, false)
                return BleProxyManagerMappedFlow(meshFlow, dsd)
                    .shareIn(dsd.coroutineScope, SharingStarted.Lazily, replay = 1)
            }
        }

        /**
         * Bluetooth 网关管理器映射 Flow
         */
        private inner class BleProxyManagerMappedFlow(
            private val flow: Flow<String?>,
            private val dsd: DeviceServiceDefault,
        ) : Flow<BleProxyManager?> {

            override suspend fun collect(collector: FlowCollector<BleProxyManager?>) {
                flow.collect(BleProxyManagerMappedCollector(collector, dsd))
            }
        }

        /**
         * Bluetooth 网关管理器映射收集器
         */
        private inner class BleProxyManagerMappedCollector(
            private val collector: FlowCollector<BleProxyManager?>,
            private val dsd: DeviceServiceDefault,
        ) : FlowCollector<String?> {

            override suspend fun emit(value: String?) {
                // A null mesh name becomes a null manager without calling getBleProxyManager.
                // Every non-null name, even a repeated one, calls getBleProxyManager again,
                // because this flow is not de-duplicated.
                collector.emit(if (value == null) null else dsd.getBleProxyManager(value))
            }
        }
    }

    /**
     * Wi-Fi 网关提供者
     */
    internal inner class DeviceWifiProxyManagerProvider {
        val deviceMac: String

        /**
         * 使用提供的设备 MAC 地址创建新的 Wi-Fi 网关提供者
         */
        internal constructor(deviceMac: String) {
            this.deviceMac = deviceMac
        }

        /**
         * Wi-Fi 网关管理器 Flow，首次访问时创建并按需共享
         */
        val wifiProxyManagerFlow: SharedFlow<WifiProxyManager?> by lazy(
            WifiProxyManagerSharedFlow(this@DeviceServiceDefault, this),
        )

        /**
         * Wi-Fi 网关管理器共享 Flow
         */
        private inner class WifiProxyManagerSharedFlow(
            private val dsd: DeviceServiceDefault,
            private val provider: DeviceWifiProxyManagerProvider,
        ) : () -> SharedFlow<WifiProxyManager?> {

            // Same sharing rules as the Bluetooth flow: one upstream per provider, started on
            // first use, replaying the latest value.
            override fun invoke(): SharedFlow<WifiProxyManager?> {
                // 观察位置并从中获取 Wi-Fi 代理管理器
                val locationFlow = observeDeviceLocation(dsd, provider.deviceMac, false)
                    .distinctUntilChangedBy(LocationIdSelector)
                // Because of distinctUntilChangedBy, only a change of location id reaches the
                // mapper. Other changes to the LocationModel for the same id do not fetch a new
                // Wi-Fi manager.
                return WifiProxyManagerMappedFlow(locationFlow, dsd)
                    .shareIn(dsd.coroutineScope, SharingStarted.Lazily, replay = 1)
            }
        }

        /**
         * Wi-Fi 网关管理器映射 Flow
         */
        private inner class WifiProxyManagerMappedFlow(
            private val flow: Flow<LocationModel?>,
            private val dsd: DeviceServiceDefault,
        ) : Flow<WifiProxyManager?> {

            override suspend fun collect(collector: FlowCollector<WifiProxyManager?>) {
                flow.collect(WifiProxyManagerMappedCollector(collector, dsd))
            }
        }

        /**
         * Wi-Fi 网关管理器映射收集器
         */
        private inner class WifiProxyManagerMappedCollector(
            private val collector: FlowCollector<WifiProxyManager?>,
            private val dsd: DeviceServiceDefault,
        ) : FlowCollector<LocationModel?> {

            override suspend fun emit(value: LocationModel?) {
                // A null location becomes a null manager without calling getWifiProxyManager.
                collector.emit(if (value == null) null else dsd.getWifiProxyManager(value))
            }
        }
    }

    /**
     * 位置 Id 选择
     */
    private object LocationIdSelector : (LocationModel?) -> LocationId? {
        /**
         * A null location maps to a null id, so repeated nulls collapse into one emission.
         */
        override fun invoke(location: LocationModel?): LocationId? = location?.id
    }

    /**
     * 创建设备管理器
     */
    private class CreateDeviceManager(
        private val mainDeviceId: DeviceId,
        private val xlinkDeviceManagerLazy: Lazy<XlinkDeviceManager>,
    ) : () -> XlinkDeviceDataPointManager {
        /**
         * The Xlink manager is resolved only when this runs, not at construction. init() runs
         * before the manager is returned.
         */
        override fun invoke(): XlinkDeviceDataPointManager =
            XlinkDeviceDataPointManager(mainDeviceId, xlinkDeviceManagerLazy.value).apply { init() }
    }
}
