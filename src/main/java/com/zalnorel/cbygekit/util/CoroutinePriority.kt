/*
 * Coroutine context element carrying a PriorityKey, retrievable via the companion Key; toString
 * shows the key's priority and order.
 */
package com.zalnorel.cbygekit.util

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

data class CoroutinePriority(val priority: PriorityKey) : AbstractCoroutineContextElement(Key) {

    companion object Key : CoroutineContext.Key<CoroutinePriority>

    override fun toString(): String {
        return "CoroutinePriority(${priority.priority}, order=${priority.order})"
    }

}
