/*
 * Shows camera detection schedules as list rows and hands a tapped row's schedule to onItemClick.
 * Each view holder fills its title and description from the schedule's extension functions, fades
 * inactive schedules and disables restricted rows. Rows are matched across list updates by
 * schedule id.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemDeviceScheduleBinding
import com.selrono.oneapp.domain.devices.camera.CameraDetectionSchedule
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.context
import com.selrono.oneapp.extensions.inflate

class CameraDetectionScheduleAdapter(
        val onItemClick: (CameraDetectionSchedule) -> Unit
) : ListAdapter<CameraDetectionScheduleItem>() {

    override fun areItemsTheSame(oldItem: CameraDetectionScheduleItem, newItem: CameraDetectionScheduleItem): Boolean {
        // Identity rests on scheduleId alone, so two items with the same id but different fields
        // count as the same row.
        return oldItem.schedule.scheduleId == newItem.schedule.scheduleId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out CameraDetectionScheduleItem> {
        return DetectionScheduleItem(parent.inflate(R.layout.list_item_device_schedule))
    }

    private inner class DetectionScheduleItem(
            itemView: View
    ) : ListViewHolder<CameraDetectionScheduleItem>(itemView) {

        private val binding = ListItemDeviceScheduleBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // boundItem can be null before any bind, and the safe calls then drop the tap.
                boundItem?.schedule?.let(onItemClick)
            }
        }

        override fun onBind(item: CameraDetectionScheduleItem) = with(binding) {
            timeslot.text = item.schedule.getTitle(context)
            time.text = item.schedule.getDescription(context)

            // Dim inactive schedules unless the item is restricted
            val alpha = if (item.schedule.active || item.restricted) 1f else 0.5f
            // A restricted schedule keeps full opacity even when inactive: active=false with
            // restricted=true gives 1f, while active=false with restricted=false gives 0.5f.
            for (child in root.children) {
                child.alpha = alpha
            }

            // A restricted row's root is disabled, so taps on it do not reach the click listener
            // set in init.
            root.isEnabled = !item.restricted
        }
    }
}
