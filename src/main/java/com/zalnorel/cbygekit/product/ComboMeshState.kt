/*
 * Pairs a mesh address with a combo state, and both fields decide equality and hashing.
 */
package com.zalnorel.cbygekit.product

data class ComboMeshState(override val deviceAddress: MeshAddress, override val state: ComboState) : MeshState(),
    MeshStateWithOnlineInfo {

    override fun toString() = "ComboMeshState($deviceAddress: $state)"

    /**
     * Two instances are equal only when both the address and the state are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ComboMeshState -> false
            this.deviceAddress != other.deviceAddress -> false
            this.state != other.state -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Combines the hashes as 31 * address hash + state hash, so equal objects give equal
        // hashes.
        var r = deviceAddress.hashCode()
        r = 31 * r + state.hashCode()
        return r
    }
}
