package com.zalnorel.cbygekit.services.devices.datapoint

/**
 * Cacheability is decided per key, through its metadata.
 */
val DataPointEntry<*, *>.isCacheable: Boolean
    get() = key.metaData.cacheable
