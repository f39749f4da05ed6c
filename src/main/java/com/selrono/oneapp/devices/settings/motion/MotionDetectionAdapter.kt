/*
 * Shows motion detection settings as a list, giving each item subtype its own view type, layout
 * and view holder. getItemViewType picks a key from the item's class, and onCreateViewHolder
 * builds the matching holder for that key. A shared base holder sends clicks to the onItemClicked
 * callback and disables restricted items. Fixed labels are set once when a holder is created, and
 * the period text is filled in on each bind.
 */
package com.selrono.oneapp.devices.settings.motion

import android.view.View
import android.view.ViewGroup

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemDisclosureBinding
import com.selrono.oneapp.databinding.ListItemDisclosureWithDescriptionBinding
import com.selrono.oneapp.devices.settings.items.Restrictable
import com.selrono.oneapp.devices.settings.motion.items.MotionDetectionSettings
import com.selrono.oneapp.devices.settings.motion.items.MotionDetectionSettings.DeactivationPeriodItem
import com.selrono.oneapp.devices.settings.motion.items.MotionDetectionSettings.EditScheduleItem
import com.selrono.oneapp.devices.settings.motion.items.MotionDetectionSettings.TimeoutPeriodItem
import com.selrono.oneapp.devices.settings.motion.items.toPluralPair
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getQuantityString
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

/**
 * getItemViewType and onCreateViewHolder must map these keys to the same item subtypes.
 */
private const val TIMEOUT_PERIOD_KEY = 0
private const val DEACTIVATION_PERIOD_KEY = 1
private const val EDIT_SCHEDULE_KEY = 2

class MotionDetectionAdapter(private val onItemClicked: (MotionDetectionSettings) -> Unit) : ListAdapter<MotionDetectionSettings>() {

    /**
     * Items count as the same when they share a class, so each subtype is treated as one list slot
     * whatever its period or flags.
     */
    override fun areItemsTheSame(
        oldItem: MotionDetectionSettings,
        newItem: MotionDetectionSettings
    ): Boolean = oldItem::class == newItem::class

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only while it covers every item subtype.
        return when (data[position]) {
            is TimeoutPeriodItem -> TIMEOUT_PERIOD_KEY
            is DeactivationPeriodItem -> DEACTIVATION_PERIOD_KEY
            is EditScheduleItem -> EDIT_SCHEDULE_KEY
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListViewHolder<out MotionDetectionSettings> =
        when (viewType) {
            TIMEOUT_PERIOD_KEY -> TimeoutPeriodViewHolder(parent.inflate(R.layout.list_item_disclosure))
            // Only the deactivation period row uses the layout that has a description field.
            DEACTIVATION_PERIOD_KEY -> DeactivationPeriodViewHolder(parent.inflate(R.layout.list_item_disclosure_with_description))
            EDIT_SCHEDULE_KEY -> EditScheduleViewHolder(parent.inflate(R.layout.list_item_disclosure))
            else -> throw Exception("Unknown view type")
        }

    private abstract inner class BaseViewHolder<T : MotionDetectionSettings>(itemView: View) : ListViewHolder<T>(itemView) {

        override fun onBind(item: T) {
            // The listener is set again on every bind so that a recycled view reports the item it
            // now shows.
            itemView.setOnClickListener { onItemClicked(item) }
            // Only Restrictable items change the enabled state, and restricted ones are shown
            // disabled.
            if (item is Restrictable) itemView.isEnabled = !item.restricted
        }
    }

    private inner class TimeoutPeriodViewHolder(itemView: View) : BaseViewHolder<TimeoutPeriodItem>(itemView) {

        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            binding.label.text = getString(R.string.timeout_period)
        }

        override fun onBind(item: TimeoutPeriodItem) {
            super.onBind(item)
            // toPluralPair gives a plurals resource and a count; the count picks the plural form
            // and also fills the format argument.
            binding.secondaryLabel.text = item.period.toPluralPair().let { getQuantityString(it.first, it.second, it.second) }
        }
    }

    private inner class DeactivationPeriodViewHolder(itemView: View) : BaseViewHolder<DeactivationPeriodItem>(itemView) {

        private val binding = ListItemDisclosureWithDescriptionBinding.bind(itemView)

        init {
            binding.label.text = getString(R.string.deactivation_period)
            binding.description.text = getString(R.string.deactivation_period_description)
        }

        override fun onBind(item: DeactivationPeriodItem) {
            super.onBind(item)
            binding.secondaryLabel.text = item.period.toPluralPair().let { getQuantityString(it.first, it.second, it.second) }
        }
    }

    private inner class EditScheduleViewHolder(itemView: View) : BaseViewHolder<EditScheduleItem>(itemView) {

        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            binding.label.text = getString(R.string.edit_device_schedule)
            // The edit schedule row never shows secondary text, so it is cleared once here and not
            // rebound.
            binding.secondaryLabel.text = null
        }
    }
}
