/*
 * Binds one list row per thermostat history day, showing a short weekday label with the day of
 * month, the rounded run time, and two bars drawn from that day's work events. Each row's expanded
 * flag decides whether the collapsed summary bar or the expanded timeline bar and time labels are
 * visible, and it turns the arrow. Rows are matched by date, and a flipped expanded flag counts as
 * a content change. onBind compares the incoming item with boundItem, so it redraws duration and
 * visibility only when they differ.
 */
package com.selrono.oneapp.control.thermostat.history

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemThermostatHistoryEntryBinding
import com.selrono.oneapp.domain.extensions.weekDay
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.elements.daypicker.stringResShort
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate
import com.selrono.oneapp.extensions.roundToHourMinute
import java.time.Duration

class ThermostatHistoryAdapter(
    private val onItemClicked: (ThermostatHistoryListItem) -> Unit,
): ListAdapter<ThermostatHistoryListItem>() {

    override fun areItemsTheSame(
        oldItem: ThermostatHistoryListItem,
        newItem: ThermostatHistoryListItem
    ): Boolean = oldItem.date == newItem.date

    override fun areContentsTheSame(
        oldItem: ThermostatHistoryListItem,
        newItem: ThermostatHistoryListItem
    ): Boolean = oldItem.expanded == newItem.expanded && super.areContentsTheSame(oldItem, newItem)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out ThermostatHistoryListItem> {
        return HistoryItemViewHolder(parent.inflate(R.layout.list_item_thermostat_history_entry))
    }

    private inner class HistoryItemViewHolder(itemView: View): ListViewHolder<ThermostatHistoryListItem>(itemView) {

        private val binding = ListItemThermostatHistoryEntryBinding.bind(itemView)

        init {
            // Set once per holder and reads boundItem at click time, so a click before any bind
            // does nothing.
            itemView.setOnClickListener { this.boundItem?.let(onItemClicked) }
        }

        override fun onBind(item: ThermostatHistoryListItem) {
            binding.date.text = "${getString(item.date.weekDay.stringResShort)} ${item.date.dayOfMonth}"

            if (boundItem?.runTime != item.runTime) {
                bindDuration(item.runTime)
            }
            // A null boundItem forces visibility and arrow to be set, and the arrow animates even
            // then.
            if (boundItem == null || boundItem?.expanded != item.expanded) {
                binding.collapsedBar.isVisible = !item.expanded
                binding.expandedBar.isVisible = item.expanded
                binding.timeLabels.isVisible = item.expanded

                bindArrow(item.expanded, animated = true)
            }

            // Both bars get the events on every bind; the collapsed bar animates its levels by
            // default.
            binding.expandedBar.updateData(item.events)
            binding.collapsedBar.updateData(item.events)
        }

        private fun bindDuration(duration: Duration) {
            // Zero parts are dropped: 1h30m gives "1h 30m", 45 minutes gives "45m", and zero gives
            // empty text.
            val (hours, minutes) = duration.roundToHourMinute()

            val labels = mutableListOf<String>()
            if (hours > 0) labels.add("${hours}h")
            if (minutes > 0) labels.add("${minutes}m")

            binding.duration.text = labels.joinToString(" ")
        }

        override fun cancelAnimations() {
            super.cancelAnimations()
            // The arrow's rotation animation belongs to this holder, so it is stopped along with
            // the base animations.
            binding.arrow.animate().cancel()
        }

        override fun onStart() {
            // Snaps the arrow to its final angle with no animation.
            boundItem?.let { bindArrow(it.expanded, animated = false) }
        }

        override fun onRecycle() {
            binding.expandedBar.updateData(emptyList())
            // Cleared without animation, so the collapsed bar's next animated update grows from
            // zero.
            binding.collapsedBar.updateData(emptyList(), animated = false)
        }

        private fun bindArrow(expanded: Boolean, animated: Boolean) {
            val rotation = if (expanded) 180f else 0f
            // Cancelling first lets a new animation start from the arrow's current angle, and
            // stops an old one from overriding a direct set.
            binding.arrow.animate().cancel()
            if (animated) {
                binding.arrow.animate()
                    .rotation(rotation)
                    .setDuration(250)
                    .start()
            } else {
                binding.arrow.rotation = rotation
            }
        }
    }
}
