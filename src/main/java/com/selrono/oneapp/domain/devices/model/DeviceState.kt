package com.selrono.oneapp.domain.devices.model

interface DeviceState {
    /**
     * Return type follows the key, so ComponentKey<C> yields C, or null when the component is absent.
     */
    fun <C: Component> get(key: ComponentKey<C>): C?
}
