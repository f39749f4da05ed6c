/*
 * Shows motion sensor schedule entries as list rows. Each holder fills in the slot name, the state
 * and the time range, and hands the bound item's time slot to the click callback.
 */
package com.selrono.oneapp.devices.settings.motion.schedule

import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemDeviceScheduleBinding
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleTimeSlot
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.format
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

class DeviceScheduleAdapter(
    private val onItemClicked: (MotionSensorScheduleTimeSlot) -> Unit
) : ListAdapter<MotionSensorScheduleListItem>() {

    /**
     * Rows are matched by time slot alone, so a changed schedule in the same slot still counts as
     * the same item.
     */
    override fun areItemsTheSame(
        oldItem: MotionSensorScheduleListItem,
        newItem: MotionSensorScheduleListItem
    ) = oldItem.timeSlot == newItem.timeSlot

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out MotionSensorScheduleListItem> =
        DeviceScheduleViewHolder(parent.inflate(R.layout.list_item_device_schedule))

    private inner class DeviceScheduleViewHolder(itemView: View) : ListViewHolder<MotionSensorScheduleListItem>(itemView) {
        private val binding = ListItemDeviceScheduleBinding.bind(itemView)

        init {
            // The listener is set once for each holder and reads boundItem at click time, so
            // nothing is sent while no item is bound.
            itemView.setOnClickListener {
                boundItem?.let { onItemClicked(it.timeSlot) }
            }
        }

        override fun onBind(item: MotionSensorScheduleListItem) {
            with(binding) {
                timeslot.text = getString(item.timeSlot.getNameRes())
                state.text = getString(item.schedule.getState().getNameRes())
                time.text = getString(R.string.device_schedule_time_format, item.schedule.startTime.format(itemView.context), item.schedule.endTime.format(itemView.context))

                // A disabled schedule is dimmed to half opacity unless it is restricted. A
                // restricted row stays fully opaque, but its root is disabled.
                val alpha = if (item.schedule.enabled || item.restricted) 1F else 0.5F
                root.children.forEach { it.alpha = alpha }
                root.isEnabled = !item.restricted
            }
        }
    }
}
