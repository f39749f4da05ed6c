/*
 * Keeps the old ComboState2 name working by forwarding to ComboState.
 */
@file:JvmName("ComboStateKt")

package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.foundation.model.PowerState

@Deprecated("Renamed to `ComboState`")
typealias ComboState2 = ComboState

/**
 * The colorMode argument is ignored; onOff becomes a PowerState.
 */
@Deprecated("Use `ComboState`")
fun ComboState2(online: Boolean, onOff: Boolean, brightness: Int, colorMode: ColorMode?, color: Color?)
        : ComboState = ComboState(online, PowerState.from(onOff), brightness, color)
