/*
 * Continuation for a suspended getExpectedRecipients call. On resume it stores the result and
 * marks the label, then calls getExpectedRecipients again with null and this frame.
 */
package com.zalnorel.cbygekit.services.devices.telink

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetExpectedRecipientsContinuation(
    private val commandDelegate: TelinkDeviceBleManager.CommandDelegate,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    private var savedArg: Any? = null
    private var label: Int = 0
    private var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the highest (sign) bit of label and leaves the lower bits unchanged.
        label = label or Int.MIN_VALUE
        return commandDelegate.getExpectedRecipients(null, this)
    }
}
