/*
 * Reducer that flips scheduleEnabled, so applying it twice restores the original value.
 */
package com.selrono.oneapp.home.scenes

internal object ScheduleEnabledToggle : (SceneEditViewState) -> SceneEditViewState {
  override fun invoke(previous: SceneEditViewState) = previous.copy(scheduleEnabled = !previous.scheduleEnabled)
}
