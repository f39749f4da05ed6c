/*
 * Shows a device's sensor settings as a list of rows: motion sensor and ambient light toggles,
 * their sensitivity or level rows, and section headers. getItemViewType maps each SensorSettings
 * subclass to a private integer key, and onCreateViewHolder maps that key back to a layout and a
 * matching view holder. All holders except the header one extend BaseViewHolder, which sends taps
 * to the onItemClicked callback and greys out restricted rows. Each concrete holder then fills its
 * binding from the item.
 */
package com.selrono.oneapp.devices.settings.sensor

import android.view.View
import android.view.ViewGroup

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ItemDeviceHeaderBinding
import com.selrono.oneapp.databinding.ListItemCheckboxBinding
import com.selrono.oneapp.databinding.ListItemDisclosureWithDescriptionBinding
import com.selrono.oneapp.devices.settings.items.Restrictable
import com.selrono.oneapp.devices.settings.sensor.ambientlight.nameRes
import com.selrono.oneapp.devices.settings.sensor.items.SensorSettings
import com.selrono.oneapp.devices.settings.sensor.items.SensorSettings.AmbientLightItem
import com.selrono.oneapp.devices.settings.sensor.items.SensorSettings.AmbientLightLevelItem
import com.selrono.oneapp.devices.settings.sensor.items.SensorSettings.HeaderItem
import com.selrono.oneapp.devices.settings.sensor.items.SensorSettings.MotionSensitivityItem
import com.selrono.oneapp.devices.settings.sensor.items.SensorSettings.MotionSensorItem
import com.selrono.oneapp.devices.settings.sensor.motionsensitivity.nameRes
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

class SensorSettingsAdapter(
    private val onItemClicked: (SensorSettings) -> Unit
    ) : ListAdapter<SensorSettings>() {

    /**
     * Two items match whenever they are the same subclass, whatever their field values. A list
     * holding two items of one kind could therefore be matched wrongly.
     */
    override fun areItemsTheSame(
        oldItem: SensorSettings,
        newItem: SensorSettings
    ): Boolean = oldItem::class == newItem::class

    /**
     * This `when` has no else branch, so it compiles only while it covers every SensorSettings
     * subtype. A new subtype needs a branch here, a key below and a case in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (data[position]) {
        is MotionSensorItem -> MOTION_SENSOR_KEY
        is MotionSensitivityItem -> MOTION_SENSOR_SENSITIVITY_KEY
        is AmbientLightItem -> AMBIENT_LIGHT_KEY
        is AmbientLightLevelItem -> AMBIENT_LIGHT_LEVEL_KEY
        is HeaderItem -> HEADER_KEY
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListViewHolder<out SensorSettings> = when(viewType) {
        // The checkbox layout backs both toggle rows, and the disclosure layout backs both
        // sensitivity rows. Only the holder class differs between them.
        MOTION_SENSOR_KEY -> MotionSensorViewHolder(parent.inflate(R.layout.list_item_checkbox))
        MOTION_SENSOR_SENSITIVITY_KEY -> MotionSensitivityViewHolder(parent.inflate(R.layout.list_item_disclosure_with_description))
        AMBIENT_LIGHT_KEY -> AmbientLightViewHolder(parent.inflate(R.layout.list_item_checkbox))
        AMBIENT_LIGHT_LEVEL_KEY -> AmbientLightLevelViewHolder(parent.inflate(R.layout.list_item_disclosure_with_description))
        // The viewType is a plain Int, so an else branch is required; it is reached only by a key
        // that getItemViewType never returns.
        HEADER_KEY -> HeaderViewHolder(parent.inflate(R.layout.item_device_header))
        else -> throw Exception("Unknown view type")
    }

    /**
     * Inner, so each holder can reach the adapter's onItemClicked callback.
     */
    private abstract inner class BaseViewHolder<T : SensorSettings>(itemView: View) : ListViewHolder<T>(itemView) {

        override fun onBind(item: T) {
            // The listener is replaced on every bind, so a recycled view reports the item it
            // currently shows.
            itemView.setOnClickListener { onItemClicked(item) }

            if (item is Restrictable) {
                // isEnabled is set both ways on each bind, so a recycled view never keeps a
                // previous row's disabled state. Items that are not Restrictable leave it as it
                // was.
                itemView.isEnabled = !item.restricted
            }
        }
    }

    private inner class MotionSensorViewHolder(itemView: View) : BaseViewHolder<MotionSensorItem>(itemView) {
        private val binding = ListItemCheckboxBinding.bind(itemView)

        override fun onBind(item: MotionSensorItem) {
            // Called first, so the click listener and enabled state are set before the binding is
            // filled.
            super.onBind(item)
            binding.label.text = getString(R.string.enabled)
            binding.checkbox.isChecked = item.checked
        }
    }

    private inner class MotionSensitivityViewHolder(itemView: View) : BaseViewHolder<MotionSensitivityItem>(itemView) {
        private val binding = ListItemDisclosureWithDescriptionBinding.bind(itemView)

        override fun onBind(item: MotionSensitivityItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.sensitivity)
            binding.secondaryLabel.text = getString(item.sensitivity.nameRes)
            binding.description.text = getString(R.string.sensor_motion_description)
        }
    }

    private inner class AmbientLightViewHolder(itemView: View) : BaseViewHolder<AmbientLightItem>(itemView) {
        private val binding = ListItemCheckboxBinding.bind(itemView)

        override fun onBind(item: AmbientLightItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.threshold_enabled)
            binding.checkbox.isChecked = item.checked
        }
    }

    private inner class AmbientLightLevelViewHolder(itemView: View) : BaseViewHolder<AmbientLightLevelItem>(itemView) {
        private val binding = ListItemDisclosureWithDescriptionBinding.bind(itemView)

        override fun onBind(item: AmbientLightLevelItem) {
            super.onBind(item)
            // Shares the "sensitivity" label with the motion sensitivity row; only the value and
            // description differ.
            binding.label.text = getString(R.string.sensitivity)
            binding.secondaryLabel.text = getString(item.level.nameRes)
            binding.description.text = getString(R.string.sensor_ambient_light_description)
        }
    }

    /**
     * Extends ListViewHolder directly, so header rows get no click listener and no restriction
     * handling from BaseViewHolder.
     */
    private inner class HeaderViewHolder(itemView: View) : ListViewHolder<HeaderItem>(itemView) {
        private val binding = ItemDeviceHeaderBinding.bind(itemView)

        /**
         * Used as an expression, so a new HeaderItem.Type value will not compile until it gets a
         * branch here.
         */
        override fun onBind(item: HeaderItem) = when (item.type) {
            HeaderItem.Type.AmbientLightThreshold -> {
                binding.label.text = getString(R.string.ambient_light_threshold)
            }
        }
    }
}

/**
 * View type keys that link getItemViewType to onCreateViewHolder. They must stay distinct, or one
 * row kind would be built with another kind's layout and holder.
 */
private const val MOTION_SENSOR_KEY = 0
private const val MOTION_SENSOR_SENSITIVITY_KEY = 1
private const val AMBIENT_LIGHT_KEY = 2
private const val AMBIENT_LIGHT_LEVEL_KEY = 3
private const val HEADER_KEY = 4
