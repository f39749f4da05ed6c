/*
 * Wraps Tuya SDK home, device and timer data in one sealed type; each variant's companion object
 * is its key for typed lookups.
 */
package com.selrono.tuyasdk.common

import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.Timer

sealed class TuyaBean {
    /**
     * Each variant returns its own companion, so a bag holds one bean per variant.
     */
    abstract val key: TuyaBeanKey<*>

    data class Home(val value: HomeBean) : TuyaBean() {
        override val key: Key = Key

        companion object Key : TuyaBeanKey<Home>
    }

    data class Device(val value: DeviceBean) : TuyaBean() {
        override val key: Key = Key

        companion object Key : TuyaBeanKey<Device>
    }

    data class Timers(val value: List<Timer>) : TuyaBean() {
        override val key: Key = Key

        companion object Key : TuyaBeanKey<Timers>
    }
}
