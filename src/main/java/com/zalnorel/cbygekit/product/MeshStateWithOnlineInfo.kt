package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.foundation.model.HasOnlineState

/**
 * Mesh state containing a sub state which knows the online/offline state
 */
interface MeshStateWithOnlineInfo {
    /**
     * The online/offline status is carried by this sub state.
     */
    val state: HasOnlineState
}
