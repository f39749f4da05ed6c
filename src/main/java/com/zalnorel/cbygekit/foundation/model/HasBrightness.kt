package com.zalnorel.cbygekit.foundation.model

/**
 * Signifies that this data container contains some measure of brightness.
 */
interface HasBrightness {
    /**
     * Represents the brightness of this container.
     */
    val brightness: Int
}
