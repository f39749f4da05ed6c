package com.selrono.oneapp.home.scenes.list

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.reachable
import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.domain.scenes.Scene

/**
 * @param scenes - Full list of all Scenes in the system
 * @param sceneImages - Map of SceneIds -> Images (if they exist)
 * @param userRole - The role of the currently logged in user
 * @param isOutOfHome - Does the system think we are out of home? (if known)
 * @param devices - All devices currently in the system this is used for checking
 *      if we have any devices that are currently disconnected
 */
data class ScenesListViewState(
    val scenes: List<Scene> = emptyList(),
    val devices: List<Device> = emptyList(),
    val sceneImages: Map<String, Image?> = emptyMap(),
    val userRole: Async<UserRole, Throwable> = Uninitialized,
    val isOutOfHome: Boolean? = null
) : BaseViewState {

    /**
     * Pull out a list of all device identifiers from the [Scene.states]
     * @param sceneId The id of the scene
     * @return Return a list of all device identifiers referenced in a [Scene]
     */
    fun sceneDeviceIds(sceneId: String): List<DeviceId> {
        // An unknown scene id gives an empty list. A device used by several states of the scene
        // appears once per state.
        return scenes.firstOrNull { scene -> scene.id == sceneId }?.states?.map { state ->
            state.deviceId
        } ?: emptyList()
    }

    /**
     * Get a list of all currently disconnected devices used by this scene
     * @param sceneId The id of the scene
     * @return Returns all device objects that represent devices that are:
     *      1. not reachable
     *      2. device is used by the provided scene
     */
    fun sceneDisconnectedDevices(sceneId: String): List<Device> {
        // Ids from the scene that match no entry in devices are dropped. Child devices are not
        // filtered out here.
        val sceneDeviceIds = sceneDeviceIds(sceneId)
        // A scene with no unreachable devices gives an empty list, as does an unknown scene id.
        return devices.filter { device -> !device.reachable && device.id in sceneDeviceIds }
    }
}
