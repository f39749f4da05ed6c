/*
 * Base for status notifications. Code in this module sets the source address, message id and
 * announce flag after construction, while instanceId numbers every instance from one upward.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.product.MeshAddress
import java.util.concurrent.atomic.AtomicInteger

abstract class AbstractStatusNotification : StatusNotification {
    /**
     * Reading this before the module assigns it throws UninitializedPropertyAccessException.
     */
    @Volatile
    override lateinit var sourceAddress: MeshAddress
        internal set

    @Volatile
    override var messageId: Any? = null
        internal set

    @Volatile
    override var isAnnounce: Boolean? = null
        internal set

    /**
     * 唯一实例标识符（原子自增计数器）
     */
    val instanceId: Int = instanceIdCounter.incrementAndGet()

    companion object {
        private val instanceIdCounter = AtomicInteger()
    }
}
