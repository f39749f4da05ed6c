package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.util.Priority
import com.github.michaelbull.result.Result

import java.util.EnumSet
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.flow.Flow

/**
 * Abstract device command. This class specifies a device command, that
 * sends some data to a device.
 *
 * A device command may expect some response from the device. This class
 * only specifies the fact, that some result will be returned asynchronously,
 * but the specification of the result type needs to split out to the concrete
 * sub classes. Accordingly, this class is generic in the type of the result.
 *
 * @property T Type of the expected result of the command.
 */
abstract class DeviceCommand<T, out E : Throwable> internal constructor() {

    enum class WriteType {
        DEFAULT,
        NO_ACKNOWLEDGEMENT,
    }

    companion object {
        /**
         * One counter serves every subclass, so IDs are unique across all command types. The
         * atomic increment keeps concurrent constructions from sharing an ID.
         */
        private val idCounter = AtomicInteger()
        @JvmStatic
        internal val SUPPORTED_CONNECTION_TYPES_DEFAULT: EnumSet<ConnectionType> = EnumSet.noneOf(
            ConnectionType::class.java
        ).apply {
            addAll(arrayOf(ConnectionType.ROUTING, ConnectionType.BLE, ConnectionType.BLE_PROXY))
        }
        @JvmStatic
        internal val SUPPORTED_CONNECTION_TYPES_WITH_WIFI: EnumSet<ConnectionType> = EnumSet.noneOf(
            ConnectionType::class.java
        ).apply {
            // The default set with WIFI and WIFI_PROXY added.
            addAll(arrayOf(ConnectionType.ROUTING, ConnectionType.BLE, ConnectionType.BLE_PROXY, ConnectionType.WIFI, ConnectionType.WIFI_PROXY))
        }
    }

    /**
     * Determines which connection types this device command is supported on.
     */
    open val supportedConnectionTypes: Set<ConnectionType> = SUPPORTED_CONNECTION_TYPES_DEFAULT
    /**
     * True when the command may be addressed to individual device elements.
     */
    open val supportsDeviceElements: Boolean = true
    /**
     * True if a command can be sent to a group.
     */
    open val supportsBroadcast: Boolean = true

    /**
     * Identifier of this command instance, taken from a running counter.
     */
    @Volatile
    var instanceId = idCounter.incrementAndGet().toString()
        /**
         * After construction, only duplicate(index) rewrites this.
         */
        private set

    /**
     * This property specifies how the write operation related to this
     * command should be carried out.
     */
    open val writeType: WriteType = WriteType.DEFAULT

    /**
     * The number of retries for this command, or `null` if none was set.
     */
    @Volatile
    var retryCount: Int? = null
        protected set

    /**
     * The priority of this command.
     */
    @Volatile
    open var priority: Priority = Priority.DEFAULT
        protected set

    /**
     * @see Priority
     */
    open fun setPriority(priority: Priority) = apply {
        // Returns this command so setters can be chained.
        this.priority = priority
    }

    /**
     * @see retryCount
     */
    open fun setRetryCount(retryCount: Int?) = apply {
        this.retryCount = retryCount
    }

    /**
     * An optional string, that helps to diagnose, log and differentiate device commands.
     */
    var tag: String? = null

    /**
     * @see tag
     */
    open fun setTag(tag: String?) = apply {
        this.tag = tag
    }

    /**
     * Executes this command on the receiving Telink delegate.
     */
    internal open suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        // Default for commands with no Telink path, which throws UnsupportedOperationException. A
        // subclass overrides it for each delegate it supports.
        throw UnsupportedOperationException()
    }

    /**
     * Executes this command on the receiving Xlink delegate.
     */
    internal open suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {
        // Same as the Telink default. Every Xlink-capable subclass must override this.
        throw UnsupportedOperationException()
    }

    /**
     * Waits until a result of this command has been retrieved from a device.
     *
     * @param timeoutMillis Timeout in milliseconds until a result needs to be delivered,
     * null if the default timeout should be used.
     * @return The result of executing this command.
     */
    internal abstract suspend fun awaitResult(timeoutMillis: Long? = null): Result<T, E>

    /**
     * Waits for the results of this command.
     *
     * @param timeoutMillis Timeout in milliseconds until results need to be delivered,
     * null if the default timeout should be used.
     * @return A flow of the results of executing this command.
     */
    internal abstract suspend fun awaitMulticastResult(timeoutMillis: Long? = null): Flow<T>

    /**
     * Called, if the command is cancelled.
     */
    internal open suspend fun onCancellation(ex: Exception) {}

    /**
     * Gives the class name only. Use simpleName or description() to include the tag.
     */
    override fun toString(): String {
        val javaClass: Class<out DeviceCommand<*, *>?> = javaClass
        return javaClass.simpleName
    }

    open val simpleName: String
        get() = if (tag.isNullOrEmpty()) {
            javaClass.simpleName
        } else {
            "${javaClass.simpleName}~tag:$tag"
        }

    /**
     * The copy comes from a constructor call, so priority, retry count and tag start at their
     * defaults unless the caller sets them.
     */
    internal abstract fun duplicate(): DeviceCommand<T, E>

    /**
     * Creates a copy whose instance ID is derived from this one, carrying over
     * this command's priority, retry count and tag.
     */
    internal fun duplicate(index: Int): DeviceCommand<T, E> = duplicate().apply {
        // Command "7" duplicated with index 2 becomes "7.2". This replaces the ID the copy drew at
        // construction.
        instanceId = "${this@DeviceCommand.instanceId}.$index"
        // Copying through the open setters means subclass overrides of them also run.
        setPriority(this@DeviceCommand.priority)
        setRetryCount(this@DeviceCommand.retryCount)
        setTag(this@DeviceCommand.tag)
    }

}
