package com.selrono.oneapp.home.tile

/**
 * Categories that devices are grouped into for display as tiles.
 */
enum class DeviceTileClassification {
    /**
     * DeviceTileFilter parcels these names, so renaming a constant breaks restoring a saved
     * filter.
     */
    Lighting,
    Climate,
    Cameras,
    Fans
}
