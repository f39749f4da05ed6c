/*
 * Turns ThermostatSensorItem values into grid cells: onCreateViewHolder inflates grid_item_sensor
 * and wraps it in SensorViewHolder, whose onBind writes name and temperature into the bound views
 * and picks a text style from the active flag.
 */
package com.selrono.oneapp.home.adapter.thermostat

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.GridItemSensorBinding
import com.selrono.oneapp.devices.TemperatureUtils
import com.selrono.oneapp.devices.format
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.context
import com.selrono.oneapp.extensions.inflate
import com.selrono.oneapp.extensions.themeStyle

class ThermostatSensorAdapter : ListAdapter<ThermostatSensorItem>() {

    /**
     * Items match by id alone, so a changed name, temperature or active state still counts as the
     * same item.
     */
    override fun areItemsTheSame(oldItem: ThermostatSensorItem, newItem: ThermostatSensorItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out ThermostatSensorItem> {
        val itemView = parent.inflate(R.layout.grid_item_sensor)
        return SensorViewHolder(itemView)
    }

    private inner class SensorViewHolder(itemView: View) : ListViewHolder<ThermostatSensorItem>(itemView) {

        private val binding = GridItemSensorBinding.bind(itemView)

        override fun onBind(item: ThermostatSensorItem) {
            // An item without its own unit is formatted in the default unit, and a null
            // temperature shows a dash.
            val temperatureUnit = item.temperatureUnit ?: TemperatureUtils.getDefaultTemperatureUnits()

            binding.title.text = item.name
            binding.temperature.text = item.temperature?.format(temperatureUnit) ?: "-"
            // Both branches set a style, so a reused view never keeps the previous item's look.
            binding.temperature.setTextAppearance(
                context.themeStyle(
                    if (item.isActive) R.attr.textAppearanceHeadline4
                    else R.attr.textAppearanceHeadline4Light
                )
            )
        }
    }
}
