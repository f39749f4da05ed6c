package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.FanSpeed
import com.selrono.oneapp.domain.devices.model.reachable
import com.selrono.oneapp.domain.scenes.SceneDeviceState
import com.selrono.oneapp.domain.scenes.SceneSchedule
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.scenes.photo.ScenePhoto
import com.selrono.oneapp.value
import java.time.LocalTime

/**
 * Properties declared in the body, including the lazy ones, are outside equals, hashCode and copy,
 * and are recomputed for each new instance.
 */
data class SceneEditViewState(
    val entries: Map<DeviceId, SceneDeviceEntry> = emptyMap(),
    val allDevices: List<Device> = emptyList(),
    val newName: String = "",
    val sceneNames: Async<List<String>, Throwable> = Uninitialized,
    val selectedPhoto: ScenePhoto? = null,
    val userPhoto: ScenePhoto? = null,
    val selectedDays: Set<WeekDay> = emptySet(),
    val scheduleEnabled: Boolean = false,
    val startTime: LocalTime = LocalTime.MIDNIGHT,
    val fadeTime: Int = 0,
    val loading: Boolean = false,
    val isHubLocation: Boolean = false,
    val lastOnBrightness: Map<DeviceControlFilter, Int> = emptyMap(),
    val lastOnFanSpeedPercentage: Map<DeviceControlFilter, FanSpeed> = emptyMap(),
    val currentName: String = "",
    val currentStates: List<SceneDeviceState> = emptyList(),
    val currentSchedule: SceneSchedule? = null,
    val currentPhoto: ScenePhoto? = null
) : BaseViewState {
    /**
     * A set of the other scene names in the home, excluding the current name.
     */
    private val takenNames: Set<String> = sceneNames.value?.filterNot { it == currentName }?.toSet().orEmpty()

    /**
     * Whether the scene name that the user has chosen is valid.
     */
    val nameValid = newName.isNotBlank()

    /**
     * Whether the scene name that the user has chosen is already taken.
     */
    val nameTaken = newName in takenNames

    /**
     * The currently selected schedule for this scene, if present.
     */
    val schedule by lazy {
        // With no days selected there is no schedule, even if scheduleEnabled is true, so clearing
        // all days removes it.
        if (selectedDays.isNotEmpty())
            SceneSchedule(scheduleEnabled, startTime, selectedDays, fadeTime)
        else null
    }

    /**
     * States for this scene, taken from the included entries.
     */
    val states by lazy {
        // Order follows the iteration order of entries.
        entries.values.filter { it.included }.map { it.state }
    }

    /**
     * Whether the scene contains any devices that need a fade time; never for hub locations
     */
    val enableFadeTime by lazy {
        if (isHubLocation) false
        else {
            // Only devices listed in allDevices can qualify; an entry whose device is absent there
            // never enables fade time.
            val brightnessIds = allDevices.filter { it.supportsAll(Component.Brightness.Key) }.map { it.id }.toSet()
            states.any { brightnessIds.contains(it.deviceId) }
        }
    }

    /**
     * Whether there are unsaved changes to the scene.
     */
    val isModified by lazy {
        // States are compared as sets, so reordering or duplicate entries alone never counts as a
        // change; a null schedule equals a missing one.
        currentName != newName || currentPhoto != selectedPhoto ||
            currentSchedule != schedule || currentStates.toSet() != states.toSet()
    }

    /**
     * All device ids that are currently included or were initially included in the scene
     */
    val affectedDeviceIds by lazy {
        // Entries that were removed during editing still count, so those devices are still checked
        // for reachability.
        entries.filter { it.value.let { entry -> entry.included || entry.initiallyIncluded } }.keys
    }

    /**
     * List of all affected devices that are not online
     */
    val disconnectedDevices by lazy {
        allDevices.filter { !it.reachable && affectedDeviceIds.contains(it.id) }
    }
}
