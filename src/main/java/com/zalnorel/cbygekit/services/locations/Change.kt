/*
 * Pairs a value with the ChangeType describing how it changed.
 */
package com.zalnorel.cbygekit.services.locations

data class Change<T>(
    val value: T,
    val type: ChangeType
)
