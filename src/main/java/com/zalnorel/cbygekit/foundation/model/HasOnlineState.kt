package com.zalnorel.cbygekit.foundation.model

/**
 * Signifies that this data container reports whether its item is reachable.
 */
interface HasOnlineState {
    /**
     * Whether this container represents an item that is online.
     */
    val online: Boolean
}
