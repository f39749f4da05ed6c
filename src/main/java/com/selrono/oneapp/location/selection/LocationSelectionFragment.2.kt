package com.selrono.oneapp.location.selection

/**
 * Loading, found and empty states each need a distinct index.
 */
private const val LOADING_INDEX = 0
private const val FOUND_LOCATIONS_INDEX = 1
private const val EMPTY_LOCATIONS_INDEX = 2
