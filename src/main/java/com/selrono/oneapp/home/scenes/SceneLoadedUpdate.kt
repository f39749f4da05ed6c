/*
 * Copies a loaded scene's name, device states and schedule into the edit state. It builds one
 * included entry for each device state.
 */
package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.domain.scenes.Scene
import java.time.LocalTime

internal class SceneLoadedUpdate(
    private val scene: Scene
) : (SceneEditViewState) -> SceneEditViewState {
    override fun invoke(state: SceneEditViewState): SceneEditViewState {
        val name = scene.name
        val schedule = scene.schedule
        val deviceStates = scene.states

        // Entries are keyed by deviceId and are marked both initially included and included. If
        // two states share a deviceId, associate keeps the later one.
        val entries = deviceStates.associate {
            it.deviceId to SceneDeviceEntry(it, initiallyIncluded = true, included = true)
        }
        // With no schedule, the defaults are no days, disabled, a midnight start and zero fade,
        // and currentSchedule stays null.
        val days = schedule?.days ?: emptySet()
        val enabled = schedule?.enabled ?: false
        val startTime = schedule?.startTime ?: LocalTime.MIDNIGHT
        val fade = schedule?.fadeTime ?: 0

        return state.copy(
            selectedDays = days,
            scheduleEnabled = enabled,
            startTime = startTime,
            fadeTime = fade,
            currentName = name,
            currentStates = deviceStates,
            currentSchedule = schedule,
            entries = entries
        )
    }
}
