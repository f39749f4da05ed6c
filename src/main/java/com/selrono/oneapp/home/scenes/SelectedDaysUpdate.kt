/*
 * Reducer that replaces selectedDays wholesale with the given set; an empty set is stored as is.
 */
package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.domain.time.WeekDay

internal class SelectedDaysUpdate(val days: Set<WeekDay>) : (SceneEditViewState) -> SceneEditViewState {
  override fun invoke(previous: SceneEditViewState) = previous.copy(selectedDays = days)
}
