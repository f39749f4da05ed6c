/*
 * A no-argument action whose invoke body is empty, so calling it changes nothing.
 */
package com.selrono.oneapp.camera

internal object SendCommandLocalComponentAction : () -> Unit {
    override fun invoke() {
    }
}
