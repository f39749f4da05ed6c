/*
 * Holds the location setup screen state. It saves the name and location id into a Bundle and
 * rebuilds them through create. Loading is not saved, so a restored state starts not loading.
 */
package com.selrono.oneapp.location.setup

import android.os.Bundle

import com.selrono.oneapp.BaseViewState

data class LocationSetupViewState(
    val name: String = "",
    val loading: Boolean = false,
    val locationId: String? = null
) : BaseViewState {

    /**
     * Computed when each instance is built, so every copy with a new name gets a fresh value.
     */
    val nameValid: Boolean = name.isNotBlank()

    override fun saveState(): Bundle = Bundle().apply {
        putString(SAVE_KEY_NAME, name)
        putString(SAVE_KEY_LOCATION, locationId)
    }

    companion object {
        private const val SAVE_KEY_NAME = "name"
        private const val SAVE_KEY_LOCATION = "location_id"

        fun create(savedState: Bundle?) =
            savedState?.let { restore(it) } ?: LocationSetupViewState()

        private fun restore(savedState: Bundle) = LocationSetupViewState(
            name = savedState.getString(SAVE_KEY_NAME).orEmpty(),
            locationId = savedState.getString(SAVE_KEY_LOCATION)
        )
    }
}
