package com.zalnorel.cbygekit.services.devices

import android.content.Context
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.StatusNotificationItem
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotificationParserContext
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.flow.Flow

internal class DeviceServiceDefault(
    private val context: Context,
    private val groupService: GroupService
)
    : DeviceService, DeviceStateManagerProvider
{
    inner class MeshDataProviderImpl : MeshDataProvider
    {
        override suspend fun getGroupDeviceAddresses(proxyDeviceId: DeviceId, groupId: Int): List<MeshAddress>
        {
            // With no location for the proxy device, no group can match, so the result is empty.
            val groupLocationId = getDeviceLocationId(proxyDeviceId, true) ?: return emptyList()
            var groups = groupService.getAllGroups(groupLocationId)
            for (group in groups)
            {
                if (group.meshAddress.groupId.toInt() == groupId)
                {
                    // A top-level group match returns the devices of the group and all its
                    // subgroups, not just the group's own devices.
                    return getDevices(DeviceFilter.GroupAndSubgroups(group.id)).map { it.meshAddress }
                }
                else
                {
                    // Subgroups of each group are checked before the next group, so the first
                    // match in that order wins.
                    val subgroups = groupService.getAllSubgroups(group.id)
                    for (subgroup in subgroups)
                    {
                        if (subgroup.meshAddress.groupId.toInt() == groupId)
                        {
                            return getDevices(DeviceFilter.Subgroup(subgroup.id)).map { it.meshAddress }
                        }
                    }
                }
            }

            // No group or subgroup carries this group id.
            return emptyList()
        }

        override fun observeStatusNotifications(mesh: String): Flow<StatusNotificationItem> = getStatusNotificationFlow(mesh)
    }

    inner class BaseStatusNotificationParserContext(val deviceMac: MacAddress) : StatusNotificationParserContext
    {
        open override fun expectedNotificationTypes(): Nothing {
            throw Exception("Must be overridden")
        }

        override suspend fun getDeviceType(deviceAddress: MeshAddress): DeviceType?
        {
            // A self address means the device this context was built for, so its manager answers
            // without an id lookup.
            if (deviceAddress.isSelf)
            {
                val manager = getDeviceManager(deviceMac)
                return manager.getDeviceType()
            }
            else
            {
                // Group or other non-device addresses cannot be mapped to a single device type.
                if (!deviceAddress.isDevice)
                    throw IllegalArgumentException("Illegal mesh address type - must be device")

                // The address is resolved relative to deviceMac; an unknown address yields null.
                val deviceId = lookupDeviceId(deviceMac, deviceAddress) ?: return null
                val deviceManagerImpl = getDeviceManagerInternal(deviceId.mac)
                if (deviceManagerImpl != null)
                    return deviceManagerImpl.getDeviceType()

                // no device manager, fall back to the device record
                val device = getDevice(deviceId)
                return device?.type
            }
        }
    }

    inner class HubStatusNotificationParserContext(private val locationId: LocationId, private val deviceType: DeviceType) : StatusNotificationParserContext
    {
        open override fun expectedNotificationTypes(): Nothing {
            throw Exception("Must be overridden")
        }

        override suspend fun getDeviceType(deviceAddress: MeshAddress): DeviceType?
        {
            if (deviceAddress.isSelf)
            {
                // A self address means the hub itself, whose type was fixed when this context was
                // built.
                return deviceType
            }
            else
            {
                if (!deviceAddress.isDevice)
                    throw IllegalArgumentException("Illegal mesh address type - must be device")

                // The address is resolved within the hub's location rather than through a device
                // MAC.
                val deviceId = lookupDeviceId(locationId, deviceAddress) ?: return null
                val deviceManagerImpl = getDeviceManagerInternal(deviceId.mac)
                if (deviceManagerImpl != null)
                    return deviceManagerImpl.getDeviceType()

                // no device manager, fall back to the device record
                val device = getDevice(deviceId)
                return device?.type
            }
        }
    }

    companion object {
        @Deprecated("Use new logging")
        val log: Logger = Logger(DeviceServiceDefault::class.java.simpleName)

        /**
         * The getter reads the config flag on each access, so a change takes effect without
         * re-creating the logger.
         */
        val trace: Logger
            get() = log.flag(GEManager.sdkConfig.traceServices)

        /**
         * Records some statistics about how many devices have been reachable after commissioning, as opposed to simply being discovered.
         */
        val LOG_REACHABLE_DEVICE_RECORD_COUNT = false
    }
}
