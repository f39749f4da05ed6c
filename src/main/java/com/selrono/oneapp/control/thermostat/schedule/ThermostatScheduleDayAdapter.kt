/*
 * Lists one row per weekday. Each row holds its own nested setpoint list, wired to the same edit
 * and delete callbacks. Each row also holds a view flipper that shows a loading, list or empty
 * child depending on the state of that day's setpoints.
 */
package com.selrono.oneapp.control.thermostat.schedule

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.Loading
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.ListItemThermostatScheduleDayBinding
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.addVerticalSpacingItemDecoration
import com.selrono.oneapp.extensions.inflate
import com.selrono.oneapp.extensions.updateDisplayedChild

class ThermostatScheduleDayAdapter(
    private val onEditButtonClick: (ThermostatScheduleSetpoint.Key) -> Unit,
    private val onDeleteButtonClick: (ThermostatScheduleSetpoint.Key) -> Unit
) : ListAdapter<ScheduleDayItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<ScheduleDayItem> =
        ScheduleDayViewHolder(parent.inflate(R.layout.list_item_thermostat_schedule_day))

    /**
     * A row keeps its identity as long as its weekday matches, even when that day's setpoints
     * change.
     */
    override fun areItemsTheSame(oldItem: ScheduleDayItem, newItem: ScheduleDayItem) = oldItem.day == newItem.day

    private inner class ScheduleDayViewHolder(itemView: View) : ListViewHolder<ScheduleDayItem>(itemView) {
        private val binding = ListItemThermostatScheduleDayBinding.bind(itemView)
        /**
         * Each view holder builds one nested adapter and reuses it on every bind.
         */
        val adapter = ThermostatScheduleSetpointAdapter(onEditButtonClick, onDeleteButtonClick)

        init {
            // The spacing decoration is added in init, so it is applied once per holder and does
            // not stack up when the holder is rebound.
            binding.setpointsRecyclerView.addVerticalSpacingItemDecoration(R.dimen.spacing_small)
            binding.setpointsRecyclerView.adapter = adapter
        }

        override fun onBind(item: ScheduleDayItem) {
            when (val setpoints = item.setpoints) {
                is Loading -> binding.flipper.updateDisplayedChild(LOADING_INDEX)
                is Success -> {
                    val value = setpoints.value
                    if (value.isEmpty()) binding.flipper.updateDisplayedChild(EMPTY_INDEX) else binding.flipper.updateDisplayedChild(SUCCESS_INDEX)
                    // The list is pushed even when it is empty, so a recycled row drops the
                    // previous day's setpoints.
                    adapter.updateData(value)
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * These indices must follow the order of the flipper's children in the row layout.
         */
        const val LOADING_INDEX = 0
        const val SUCCESS_INDEX = 1
        const val EMPTY_INDEX = 2
    }
}
