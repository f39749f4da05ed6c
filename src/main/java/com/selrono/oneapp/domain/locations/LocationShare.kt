/*
 * Pairs a shared location with its admin and the share's state.
 */
package com.selrono.oneapp.domain.locations

data class LocationShare(val location: Location, val admin: LocationShareAdmin, val state: LocationShareState)
