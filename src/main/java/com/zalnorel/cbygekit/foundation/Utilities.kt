package com.zalnorel.cbygekit.foundation

/**
 * Alias only, so the old and new names refer to the same type.
 */
@Deprecated(message = "Renamed to `RssiLevel`")
typealias RSSILevel = RssiLevel
