package com.selrono.tuyasdk.device

import com.selrono.oneapp.common.extensions.updateItem

/** Composable state for a device. All access goes through type-safe keys. */
data class TuyaDeviceState(
    val parts: Map<TuyaDeviceStatePartKey<out TuyaDeviceStatePart>, TuyaDeviceStatePart>
) {
    /** Returns the part matching [key], or `null` if absent or wrong type. */
    @Suppress("UNCHECKED_CAST")
    operator fun <C : TuyaDeviceStatePart> get(key: TuyaDeviceStatePartKey<C>): C? = parts[key] as? C

    /** Returns a new state with [parts] added (or replaced by key). */
    fun update(vararg parts: TuyaDeviceStatePart) = update(parts.toList())

    /** Returns a new state with each part in [parts] added (or replaced by key). */
    fun update(parts: Collection<TuyaDeviceStatePart>): TuyaDeviceState = copy(parts = HashMap(this.parts).apply {
        // Writes go to a fresh HashMap, so this state's map is never changed. If two parts share a
        // key, the later one wins.
        for (part in parts) set(part.key, part)
    })

    /** Like [update] but discards all existing parts first. */
    fun replace(parts: Collection<TuyaDeviceStatePart>): TuyaDeviceState = copy(parts = HashMap<TuyaDeviceStatePartKey<out TuyaDeviceStatePart>, TuyaDeviceStatePart>().apply {
        // Starting from an empty map drops every part not listed. Duplicate keys keep the last
        // part.
        for (part in parts) put(part.key, part)
    })

    /** Returns a new state with the part for [key] transformed by [reducer]. */
    @Suppress("UNCHECKED_CAST")
    fun <C : TuyaDeviceStatePart> update(key: TuyaDeviceStatePartKey<C>, reducer: (C) -> C): TuyaDeviceState = copy(parts = parts.updateItem(key) { reducer(this as C) })

    /** Removes parts matching [keys]. Missing keys are ignored. */
    fun removeParts(vararg keys: TuyaDeviceStatePartKey<*>) = copy(parts = HashMap(parts).apply {
        // Removes from a copy, so the receiver keeps its parts.
        for (key in keys) remove(key)
    })
}
