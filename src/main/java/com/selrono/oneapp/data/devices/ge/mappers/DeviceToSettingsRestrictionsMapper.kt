/*
 * Decides which settings of a GE device are restricted and returns them as a SettingsRestrictions
 * set, where an empty set means no restrictions. The result depends on whether the device is
 * connected, whether it has a BLE link, and whether the device or any device in its location is a
 * hub. Otherwise it falls back to a default set built from the device's own capabilities.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.selrono.oneapp.data.devices.ge.DeviceConnectionInfo
import com.selrono.oneapp.data.devices.ge.GEConnectionInfo
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.isHub
import javax.inject.Inject

class DeviceToSettingsRestrictionsMapper @Inject constructor() {

    /**
     * Restricts every interactive capability except the name. For example, capabilities {Name,
     * Power, Brightness, Delete, a non-interactive key} give {Power, Brightness}.
     */
    private fun Device.getDefaultRestrictions(): Component.SettingsRestrictions {
        val set = this.capabilities.toMutableSet().apply {
            removeAll { !isInteractive(it) }
            remove(Component.Name.Key)
            remove(Component.Delete)
        }

        return Component.SettingsRestrictions(set)
    }

    internal fun map(
        from: Device,
        connectionInfo: GEConnectionInfo,
        locationDevices: Collection<DeviceConnectionInfo>
    ): Component.SettingsRestrictions {
        val locationHasAHub = locationDevices.any { it.device.classification.isHub() }

        return when {
            // This check comes first, so a disconnected device never loses its restrictions
            // through the BLE or hub rules below.
            !connectionInfo.isConnected -> when {
                // a device that supports sleep gets no restrictions
                from.supportsAll(Component.Sleep) -> noRestrictions

                // else use the defaults
                else -> from.getDefaultRestrictions()
            }

            // GE BLE device
            connectionInfo.hasBleConnection -> noRestrictions

            // if the device is a hub or the location has a hub
            from.classification.isHub() || locationHasAHub -> noRestrictions

            // else, basic stuff only
            else -> from.getDefaultRestrictions()
        }
    }

    companion object {
        /**
         * Shared empty set returned by every unrestricted branch of map.
         */
        val noRestrictions = Component.SettingsRestrictions(emptySet())
    }
}
