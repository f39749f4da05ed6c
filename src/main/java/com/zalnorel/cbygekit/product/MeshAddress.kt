package com.zalnorel.cbygekit.product

import kotlinx.serialization.Serializable

/**
 * Represents a mesh address.
 */
@Serializable(with = MeshAddressSerializer::class)
data class MeshAddress internal constructor(val address: UShort) {
    // This convenience constructor can only be called from within this class.
    private constructor(address: Int) : this(address.toUShort())

    companion object {
        // DEVICE_ADDRESS_RANGE also contains self addresses with a zero low byte; isDevice
        // excludes them separately.
        private val DEVICE_ADDRESS_RANGE = (0x0001..0x7FFF)
        private val DEVICE_PARENT_ADDRESS_RANGE = (0x01..0xFE)
        // until excludes 0x7F, so valid IDs are 0x01..0x7E; element 0 is accepted separately by
        // each check.
        private val DEVICE_ELEMENT_ID_RANGE = (0x01 until 0x7F)

        private val GROUP_ADDRESS_RANGE = (0x8000..0xFFFE)
        private val GROUP_ID_RANGE = (0x0000..0x7FFE)

        private const val SELF_ADDRESS = 0x0000
        private const val BROADCAST_ADDRESS = 0xFFFF
        private const val GROUP_ADDRESS_OFFSET = 0x8000

        val BROADCAST = MeshAddress(BROADCAST_ADDRESS)
        val SELF = MeshAddress(SELF_ADDRESS)

        /**
         * Derive a self mesh address from an element ID.
         *
         * @param elementId element ID in 0x00..0x7E, where 0x00 refers to the main element of mesh device.
         */
        fun self(elementId: Int): MeshAddress {
            require(elementId == 0 || elementId in DEVICE_ELEMENT_ID_RANGE) { "Wrong device element id: $elementId" }
            // The element ID goes in the high byte with a zero low byte, e.g. element 2 gives
            // 0x0200.
            return MeshAddress(address = elementId shl 8)
        }

        /**
         * Derive a device mesh address from a parent address and element ID.
         *
         * @param parentAddress Mesh address in range 0x01..0xFE
         * @param elementId Mesh device element id, in range 0x00..0x7E. 0 refers to the main element.
         */
        fun device(parentAddress: Int, elementId: Int = 0): MeshAddress {
            require(parentAddress in DEVICE_PARENT_ADDRESS_RANGE) { "Wrong device parent address: ${parentAddress.toString(16)}" }
            require(elementId == 0 || elementId in DEVICE_ELEMENT_ID_RANGE) { "Wrong device element id: $elementId" }
            // Parent in the low byte, element in the high byte: parent 0x12 with element 3 gives
            // 0x0312.
            return MeshAddress(address = parentAddress or (elementId shl 8))
        }

        /**
         * Derive a group address from a group id.
         *
         * @param id Group ID in range 0x0000..0x7FFE
         */
        fun group(id: Int): MeshAddress {
            require(id in GROUP_ID_RANGE) { "Wrong group id: $id" }
            // Group 5 gives 0x8005; the top ID 0x7FFE maps to 0xFFFE, so BROADCAST is never
            // produced.
            return MeshAddress(address = id + GROUP_ADDRESS_OFFSET)
        }
    }

    /**
     * A zero low byte, e.g. 0x0200, counts as self rather than device, though it lies in the
     * device range.
     */
    val isDevice get() = address.toInt() in DEVICE_ADDRESS_RANGE && !isSelf
    /**
     * and binds tighter than ==, so this tests for a zero low byte; 0x8000 and up are excluded as
     * groups.
     */
    val isSelf get() = address.toInt() and 0xFF == SELF_ADDRESS && !isGroup
    val isGroup get() = address.toInt() in GROUP_ADDRESS_RANGE

    /**
     * Return the base address of this device mesh node.
     * All the address that has same base address belongs to one device.
     * See [isDevice] for more detail.
     * Precondition: [isSelf] or [isDevice].
     */
    val deviceBaseAddress get(): UShort {
        require(isSelf || isDevice) { "$this is not a device" }
        return (address.toInt() and 0xFF).toUShort()
    }

    /**
     * Return the mesh-address from which this device mesh can be controlled.
     * When you send mesh message from a gateway. Typically you want to address the device
     * by its main element address.
     * To see if two address belongs to one device, use [deviceBaseAddress].
     * Precondition: [isSelf] or [isDevice].
     */
    val deviceElementAddress get(): UShort {
        require(isSelf || isDevice) { "$this is not a device" }
        return address
    }

    /**
     * Return the element ID of this device mesh node.
     * See detail description of [deviceElementAddress].
     * Precondition: [isSelf] or [isDevice].
     */
    val deviceElementId get(): Int {
        require(isSelf || isDevice) { "$this is not a device" }
        // High byte holds the element, e.g. 0x0312 gives 3.
        return (address.toInt() and 0xFFFF) shr 8
    }

    val groupId get(): UShort {
        require(isGroup) { "$this is not a group" }
        return (address.toInt() - GROUP_ADDRESS_OFFSET).toUShort()
    }

    /**
     * Throws unless self or device; device() also requires the base to be in 0x01..0xFE.
     */
    fun withElement(elementId: Int): MeshAddress = when {
        elementId == deviceElementId -> this
        isSelf -> self(elementId)
        else -> device(deviceBaseAddress.toInt(), elementId)
    }

    val mainDevice get() = withElement(0)

    override fun toString(): String {
        return when {
            this == BROADCAST -> "MeshAddress(BROADCAST)"
            // Identity check: an equal 0x0000 built by self(0) prints as SELF/0 instead.
            this === SELF -> "MeshAddress(SELF)"
            isSelf -> "MeshAddress(SELF/$deviceElementId)"
            isDevice -> "MeshAddress($deviceBaseAddress/$deviceElementId)"
            isGroup -> "MeshAddress(group:${groupId})"
            else -> "MeshAddress($address)"
        }
    }
}
