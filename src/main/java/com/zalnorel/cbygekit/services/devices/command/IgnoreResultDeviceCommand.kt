/*
 * Wraps another DeviceCommand so it runs with its result ignored. Each execute method swaps the
 * current delegate for an IgnoreResult delegate whose ignoreResult is true, then runs the wrapped
 * command's own executor against it. Priority, retry count and tag are copied once. Connection
 * types, element support, name and toString are read live from the wrapped command.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate

internal class IgnoreResultDeviceCommand(
        private val command: DeviceCommand<*, *>
) : UnitDeviceCommand() {
    /**
     * These values are copied at construction, so later changes on the wrapped command are not
     * seen here.
     */
    init {
        priority = command.priority
        retryCount = command.retryCount
        tag = command.tag
    }

    override val supportedConnectionTypes: Set<ConnectionType> get() = command.supportedConnectionTypes

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        val delegate = IgnoreResultTelinkCommandDelegate(this)
        // executeTelinkCommand is a member extension of the wrapped command. with(command) brings
        // it into scope, so the call runs the wrapped command's code with the ignore-result
        // delegate as receiver.
        with(command) {
            delegate.executeTelinkCommand(destination)
        }
    }

    override suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {
        val delegate = IgnoreResultXlinkCommandDelegate(this)
        with(command) {
            delegate.executeXlinkCommand(destination)
        }
    }

    override val supportsDeviceElements: Boolean get() = command.supportsDeviceElements

    /**
     * The wrapped command is duplicated and then re-wrapped, which copies priority, retry count
     * and tag again from the duplicate.
     */
    override fun duplicate(): IgnoreResultDeviceCommand {
        return IgnoreResultDeviceCommand(command.duplicate())
    }

    override fun toString(): String {
        return command.toString()
    }

    override val simpleName: String get() = command.simpleName
}
