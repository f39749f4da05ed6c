package com.selrono.tuyasdk.device

import com.selrono.oneapp.common.extensions.updateItem

/** A collection of all the known [TuyaDps] device values. */
data class TuyaDpsState(
    val dpsMap: Map<TuyaDpsKey<out TuyaDps>, TuyaDps>
) {
    /** Returns the DP matching [key], or `null` if absent. */
    @Suppress("UNCHECKED_CAST")
    operator fun <C : TuyaDps> get(key: TuyaDpsKey<C>): C? = dpsMap[key] as? C

    /** Returns a new state with [parts] added (or replaced by key). */
    fun update(vararg parts: TuyaDps) = update(parts.toList())

    /** Returns a new state with each part in [parts] added (or replaced by key). */
    fun update(parts: Collection<TuyaDps>): TuyaDpsState = copy(dpsMap = HashMap(dpsMap).apply {
        // Writes go to a copy, so this state's map is never changed. For duplicate keys the last
        // DP wins.
        for (dps in parts) set(dps.key, dps)
    })

    /** Like [update] but discards all existing parts first. */
    fun replace(parts: Collection<TuyaDps>): TuyaDpsState = copy(dpsMap = HashMap<TuyaDpsKey<out TuyaDps>, TuyaDps>().apply {
        // Starting empty drops every DP not listed here.
        for (dps in parts) put(dps.key, dps)
    })

    /** Returns a new state with the DP for [key] transformed by [reducer]. */
    @Suppress("UNCHECKED_CAST")
    fun <C : TuyaDps> update(key: TuyaDpsKey<C>, reducer: (C) -> C): TuyaDpsState = copy(dpsMap = dpsMap.updateItem(key) { reducer(this as C) })

    /** Removes parts matching [keys]. Missing keys are ignored. */
    fun removeParts(vararg keys: TuyaDpsKey<*>) = copy(dpsMap = HashMap(dpsMap).apply {
        for (key in keys) remove(key)
    })

    /** Whether this state indicates that the camera is currently in private mode. */
    fun inPrivateMode(): Boolean {
        // With `== true`, a missing DP counts as not private rather than throwing.
        val privateMode = get(TuyaDps.PrivateMode.Key)?.enabled == true
        val privacyShutter = get(TuyaDps.PrivacyShutter.Key)?.closed == true
        // Either signal alone is enough, so a closed shutter still means private mode when the
        // privateMode DP is absent.
        return privateMode || privacyShutter
    }
}
