/*
 * Wraps either a device that is already set up (Device) or one found by a scan and not yet set up
 * (CommissioningDevice) behind one set of card fields, so the scan screen can list both together
 * and tell them apart by subtype. Each subtype reads its values from its wrapped device's
 * components when they are accessed. commissioned reports which kind an item is.
 */
package com.selrono.oneapp.commissioning.scan

import com.selrono.oneapp.R
import com.selrono.oneapp.devices.pager.DeviceCardItem
import com.selrono.oneapp.devices.pager.toCardImageOverlay
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ConnectionState
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.DeviceModel

sealed class ScanDeviceItem {
    abstract val id: DeviceId
    abstract val model: DeviceModel
    abstract val classification: DeviceClassification
    abstract val name: String?
    abstract val roomName: String?
    abstract val groupName: String?
    abstract val imageOverlay: DeviceCardItem.ImageOverlay
    abstract val isButtonAreaDisabled: Boolean

    /**
     * True only for CommissionedScanDeviceItem; the fragment uses it to choose between an edit
     * label and a set-up label.
     */
    val commissioned: Boolean
        get() = this is CommissionedScanDeviceItem

    /**
     * Item for a device that is already set up: its button area is never disabled, and its overlay
     * comes from the device itself.
     */
    data class CommissionedScanDeviceItem(
        val device: Device
    ): ScanDeviceItem() {
        override val id: DeviceId get() = device.id
        override val model: DeviceModel get() = device.model
        override val classification: DeviceClassification get() = device.classification
        override val name: String? get() = device.get(Component.Name)?.name
        override val roomName: String? get() = device.get(Component.Room)?.room?.name
        override val groupName: String? get() = device.get(Component.Group)?.group?.name
        override val imageOverlay: DeviceCardItem.ImageOverlay get() = device.toCardImageOverlay()
        override val isButtonAreaDisabled: Boolean = false
    }

    /**
     * Item for a device found by the scan and not yet set up.
     */
    data class CommissioningScanDeviceItem(
        val device: CommissioningDevice
    ): ScanDeviceItem() {
        override val id: DeviceId get() = device.id
        override val model: DeviceModel get() = device.model
        override val classification: DeviceClassification get() = device.classification
        override val name: String? get() = device.get(CommissioningComponent.Name)?.name
        override val roomName: String? get() = device.get(CommissioningComponent.Room)?.name
        override val groupName: String? get() = device.get(CommissioningComponent.Group)?.name
        /**
         * A missing ConnectionState component counts as disconnected, because null differs from
         * Connected.
         */
        private val isDisconnected: Boolean
            get() = device.get(CommissioningComponent.ConnectionState)?.state != ConnectionState.Connected
        /**
         * Read once when the item is built. The wrapped device is a val, so this stays in step
         * with the overlay below.
         */
        override val isButtonAreaDisabled: Boolean = isDisconnected

        /**
         * A disconnected device shows a disabled overlay with a title string and a description
         * string; a connected one shows no overlay.
         */
        override val imageOverlay: DeviceCardItem.ImageOverlay
            get() = when {
                isDisconnected -> DeviceCardItem.ImageOverlay.Disabled(
                    R.string.device_disconnected,
                    R.string.device_disconnected_description
                )
                else -> DeviceCardItem.ImageOverlay.None
            }
    }
}
