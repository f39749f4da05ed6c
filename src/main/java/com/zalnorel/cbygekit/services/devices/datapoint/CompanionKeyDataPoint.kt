package com.zalnorel.cbygekit.services.devices.datapoint

import kotlin.reflect.full.companionObjectInstance

/**
 * A subclass without a DataPoint.Key companion throws IllegalStateException when it is
 * constructed.
 */
abstract class CompanionKeyDataPoint : AbstractDataPoint() {
    // The key is the companion object of the concrete subclass
    final override val key: DataPoint.Key<*> =
        this::class.companionObjectInstance as? DataPoint.Key<*>
            ?: error("Companion object of ${this::class.simpleName} doesn't implement DataPoint.Key")
}
