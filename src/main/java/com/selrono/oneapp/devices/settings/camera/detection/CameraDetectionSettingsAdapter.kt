/*
 * Turns a list of CameraDetectionSettings items into rows, one row layout per item subtype.
 * getItemViewType maps each subtype to an integer key, and onCreateViewHolder maps that key back
 * to a layout and view holder, so the two tables must stay in step. Every holder except the header
 * extends BaseViewHolder, which sends row taps to the constructor callback and disables rows for
 * restricted items. Fixed label text is set once in each holder's init block, while values that
 * change per item are set in onBind.
 */
package com.selrono.oneapp.devices.settings.camera.detection

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ItemDeviceHeaderBinding
import com.selrono.oneapp.databinding.ListItemCheckboxBinding
import com.selrono.oneapp.databinding.ListItemCheckboxWithDescriptionBinding
import com.selrono.oneapp.databinding.ListItemDisclosureBinding
import com.selrono.oneapp.databinding.ListItemDisclosureWithDescriptionBinding
import com.selrono.oneapp.databinding.ListItemDropdownBinding
import com.selrono.oneapp.devices.settings.items.Restrictable
import com.selrono.oneapp.devices.settings.sensor.motionsensitivity.nameRes
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

/**
 * [ListAdapter] view type for header views
 */
private const val HEADER_KEY = 0

/**
 * [ListAdapter] view type for detection
 * schedule views
 */
private const val DETECTION_SCHEDULE_KEY = 1

/**
 * [ListAdapter] view type for people detection
 * toggle views
 */
private const val PEOPLE_DETECTION_KEY = 2

/**
 * [ListAdapter] view type for motion detection
 * enable/disable toggle views
 */
private const val MOTION_DETECTION_KEY = 3

/**
 * [ListAdapter] view type for motion sensitivity
 * settings views
 */
private const val MOTION_DETECTION_SENSITIVITY_KEY = 4

/**
 * [ListAdapter] view type for motion detection
 * zone views
 */
private const val MOTION_DETECTION_ZONE_KEY = 5

/**
 * [ListAdapter] view type for noise detection
 * enable/disable toggle views
 */
private const val NOISE_DETECTION_KEY = 6

/**
 * [ListAdapter] view type for noise sensitivity
 * settings views
 */
private const val NOISE_DETECTION_SENSITIVITY_KEY = 7

/**
 * Adapter for camera detection settings items: schedule, people,
 * motion and noise detection with their sensitivity and zone entries.
 */

class CameraDetectionSettingsAdapter(private val onSettingsClicked: (data: CameraDetectionSettings) -> Unit) : ListAdapter<CameraDetectionSettings>() {

    /**
     * Each subtype gets its own key. The when has no else branch, so adding a subtype causes a
     * compile error here until it is given a key.
     */
    override fun getItemViewType(position: Int): Int {
        val data = data[position]

        return when (data) {
            is CameraDetectionSettings.HeaderItem -> HEADER_KEY
            is CameraDetectionSettings.DetectionScheduleItem -> DETECTION_SCHEDULE_KEY
            is CameraDetectionSettings.PeopleDetectionItem -> PEOPLE_DETECTION_KEY
            is CameraDetectionSettings.MotionDetectionItem -> MOTION_DETECTION_KEY
            is CameraDetectionSettings.MotionDetectionSensitivityItem -> MOTION_DETECTION_SENSITIVITY_KEY
            is CameraDetectionSettings.MotionDetectionZoneItem -> MOTION_DETECTION_ZONE_KEY
            is CameraDetectionSettings.NoiseDetectionItem -> NOISE_DETECTION_KEY
            is CameraDetectionSettings.NoiseDetectionSensitivityItem -> NOISE_DETECTION_SENSITIVITY_KEY
        }
    }

    /**
     * Two HeaderItems count as the same item only when their type matches. Any other pair matches
     * when both have the same Kotlin class, so a MotionDetectionItem whose enabled flag flips is
     * still the same item. A header compared with a non-header falls to the class check and
     * returns false.
     */
    override fun areItemsTheSame(oldItem: CameraDetectionSettings, newItem: CameraDetectionSettings): Boolean {
        return if (oldItem is CameraDetectionSettings.HeaderItem && newItem is CameraDetectionSettings.HeaderItem) {
            oldItem.type == newItem.type
        } else return oldItem::class == newItem::class
    }

    /**
     * Motion and noise toggles share list_item_checkbox, and both sensitivity rows share
     * list_item_dropdown, so their holders differ only in label text and the item type they bind.
     * Any key not listed here, such as one added to getItemViewType but not to this table, throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out CameraDetectionSettings> {
        return when (viewType) {
            HEADER_KEY -> HeaderViewHolder(parent.inflate(R.layout.item_device_header))
            DETECTION_SCHEDULE_KEY -> DetectScheduleViewHolder(parent.inflate(R.layout.list_item_disclosure_with_description))
            PEOPLE_DETECTION_KEY -> PeopleDetectionViewHolder(parent.inflate(R.layout.list_item_checkbox_with_description))
            MOTION_DETECTION_KEY -> MotionDetectionViewHolder(parent.inflate(R.layout.list_item_checkbox))
            MOTION_DETECTION_SENSITIVITY_KEY -> MotionSensitivityViewHolder(parent.inflate(R.layout.list_item_dropdown))
            MOTION_DETECTION_ZONE_KEY -> MotionZoneViewHolder(parent.inflate(R.layout.list_item_disclosure))
            NOISE_DETECTION_KEY -> NoiseDetectionViewHolder(parent.inflate(R.layout.list_item_checkbox))
            NOISE_DETECTION_SENSITIVITY_KEY -> NoiseSensitivityViewHolder(parent.inflate(R.layout.list_item_dropdown))
            else -> throw Exception("Unknown view type")
        }
    }

    /**
     * Holders are reused across positions. The click listener is therefore set again on every
     * bind, so the lambda captures the item currently shown rather than the first one bound.
     */
    private inner abstract class BaseViewHolder<T : CameraDetectionSettings>(itemView: View) : ListViewHolder<T>(itemView) {
        override fun onBind(item: T) {
            itemView.setOnClickListener {
                onSettingsClicked(item)
            }

            // Only items implementing Restrictable change isEnabled. A restricted item turns the
            // whole row off.
            if (item is Restrictable) {
                itemView.isEnabled = !item.restricted
            }
        }
    }

    /**
     * Extends ListViewHolder directly rather than BaseViewHolder, so headers get no click listener
     * and their enabled state is never set.
     */
    private inner class HeaderViewHolder(itemView: View) : ListViewHolder<CameraDetectionSettings.HeaderItem>(itemView) {
        private val binding = ItemDeviceHeaderBinding.bind(itemView)

        override fun onBind(item: CameraDetectionSettings.HeaderItem) {
            // The text comes from the nameRes extension imported from the motion-sensitivity
            // package, applied to the header's type.
            binding.label.setText(item.type.nameRes)
        }
    }

    private inner class DetectScheduleViewHolder(itemView: View) : BaseViewHolder<CameraDetectionSettings.DetectionScheduleItem>(itemView) {
        private val binding = ListItemDisclosureWithDescriptionBinding.bind(itemView)

        /**
         * These strings do not depend on the item, so they are set once when the holder is created
         * instead of on each bind.
         */
        init {
            binding.label.setText(R.string.notification_schedules)
            binding.description.setText(R.string.detection_schedule_description)
        }

        override fun onBind(item: CameraDetectionSettings.DetectionScheduleItem) {
            super.onBind(item)
            // A positive count shows as text, for example 3 gives "3". A count of zero or less
            // passes null, which clears the secondary label.
            binding.secondaryLabel.setText(if (item.count > 0) "${item.count}" else null)
        }
    }

    private inner class PeopleDetectionViewHolder(itemView: View) : BaseViewHolder<CameraDetectionSettings.PeopleDetectionItem>(itemView) {
        private val binding = ListItemCheckboxWithDescriptionBinding.bind(itemView)

        init {
            binding.label.setText(R.string.people_detection)
            binding.description.setText(R.string.people_detection_description)
        }

        override fun onBind(item: CameraDetectionSettings.PeopleDetectionItem) {
            super.onBind(item)
            // The checkbox shows checked only when both flags are true. For example, enabled true
            // with motionDetectionEnabled false shows unchecked.
            binding.checkbox.isChecked = item.enabled && item.motionDetectionEnabled
        }
    }

    private inner class MotionDetectionViewHolder(itemView: View) : BaseViewHolder<CameraDetectionSettings.MotionDetectionItem>(itemView) {
        private val binding = ListItemCheckboxBinding.bind(itemView)

        init {
            // Uses the same string as the noise toggle row, so the label alone does not tell the
            // two rows apart.
            binding.label.setText(R.string.detection)
        }

        override fun onBind(item: CameraDetectionSettings.MotionDetectionItem) {
            super.onBind(item)
            binding.checkbox.isChecked = item.enabled
        }
    }

    private inner class MotionSensitivityViewHolder(itemView: View) : BaseViewHolder<CameraDetectionSettings.MotionDetectionSensitivityItem>(itemView) {
        private val binding = ListItemDropdownBinding.bind(itemView)

        init {
            binding.label.setText(R.string.motion_sensitivity)
        }

        override fun onBind(item: CameraDetectionSettings.MotionDetectionSensitivityItem) {
            super.onBind(item)
            // The dropdown shows the current level's name through the imported nameRes extension,
            // not the selectable options.
            binding.secondaryLabel.setText(item.level.nameRes)
        }
    }

    /**
     * Has no onBind override, so binding only sets the click listener and restricted state from
     * BaseViewHolder.
     */
    private inner class MotionZoneViewHolder(itemView: View) : BaseViewHolder<CameraDetectionSettings.MotionDetectionZoneItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            binding.label.setText(R.string.zone)
        }

    }

    private inner class NoiseDetectionViewHolder(itemView: View) : BaseViewHolder<CameraDetectionSettings.NoiseDetectionItem>(itemView) {
        private val binding = ListItemCheckboxBinding.bind(itemView)

        init {
            binding.label.setText(R.string.detection)
        }

        override fun onBind(item: CameraDetectionSettings.NoiseDetectionItem) {
            super.onBind(item)
            binding.checkbox.isChecked = item.enabled
        }
    }

    private inner class NoiseSensitivityViewHolder(itemView: View) : BaseViewHolder<CameraDetectionSettings.NoiseDetectionSensitivityItem>(itemView) {
        private val binding = ListItemDropdownBinding.bind(itemView)

        init {
            binding.label.setText(R.string.sensitivity)
        }

        override fun onBind(item: CameraDetectionSettings.NoiseDetectionSensitivityItem) {
            super.onBind(item)
            // Same binding as the motion sensitivity row, driven by this item's level.
            binding.secondaryLabel.setText(item.level.nameRes)
        }
    }
}
