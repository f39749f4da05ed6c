package com.selrono.oneapp.domain.devices.model

interface DeviceState {
    /**
     * Return type follows the key, so ComponentKey<C> yields C, never null.
     */
    fun <C: Component> get(key: ComponentKey<C>): C
}
