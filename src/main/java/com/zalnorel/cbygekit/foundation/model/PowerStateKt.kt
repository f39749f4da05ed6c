/*
 * Flips and tests a power state; toByteCode maps ON to 1 and OFF to 0 explicitly, independent of
 * entry order.
 */
@file:JvmName("PowerStateKt")

package com.zalnorel.cbygekit.foundation.model

fun PowerState.invert(): PowerState = when (this) {
    PowerState.ON -> PowerState.OFF
    PowerState.OFF -> PowerState.ON
}

val PowerState.isOn: Boolean
    get() = this == PowerState.ON

fun PowerState.toByteCode(): Byte = when (this) {
    PowerState.ON -> 1
    PowerState.OFF -> 0
}.toByte()
