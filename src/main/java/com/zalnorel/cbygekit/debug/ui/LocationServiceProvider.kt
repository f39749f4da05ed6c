/*
 * Gives debug UI code a lambda that reads GEManager's location service when invoked.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.services.locations.LocationService

internal val locationServiceProvider: () -> LocationService = { GEManager.locationService }
