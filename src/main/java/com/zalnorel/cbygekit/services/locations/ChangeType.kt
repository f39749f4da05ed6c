/*
 * Kinds of change a Change can carry, with NONE meaning unchanged.
 */
package com.zalnorel.cbygekit.services.locations

enum class ChangeType {
    ADDED,
    MODIFIED,
    REMOVED,
    NONE
}
