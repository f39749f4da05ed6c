/*
 * Pairs a mesh address with an outlet state, and overrides the data-class members so that
 * equality, hashing and printing use exactly those two properties.
 */
package com.zalnorel.cbygekit.product

/**
 * Contains state information about a smart plug mesh node.
 */
data class OutletMeshState(override val deviceAddress: MeshAddress,
                           override val state: OutletState) : MeshState(),
        MeshStateWithOnlineInfo {
    override fun toString(): String = "OutletMeshState($deviceAddress: $state)"

    /**
     * Combines the two hashes as 31 * address hash + state hash, so instances that equals treats
     * as equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = deviceAddress.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutletMeshState) return false

        if (this.deviceAddress != other.deviceAddress) return false
        if (this.state != other.state) return false
        return true
    }
}
