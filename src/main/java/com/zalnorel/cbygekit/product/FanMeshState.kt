/*
 * Pairs a mesh device address with its decoded fan state, printed compactly.
 */
package com.zalnorel.cbygekit.product

data class FanMeshState(
    override val deviceAddress: MeshAddress,
    override val state: FanSpeedState
) : MeshState(), MeshStateWithOnlineInfo {

    override fun toString(): String {
        return "FanMeshState($deviceAddress: $state)"
    }
}
