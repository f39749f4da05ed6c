package com.selrono.oneapp.domain.devices.model

/**
 * Represents the type of furnace a Thermostat is connected to (heat source)
 */
enum class FurnaceType {
    /**
     * Only three heat sources; any other kind has no value here.
     */
    GAS,
    ELECTRIC,
    BOILER
}
