/*
 * A ViewFlipper that shows a climate device's control state as one of three children: temperature,
 * disconnected or connecting. Changes between them use fade animations. bind picks the child from
 * the state. Only the temperature child is filled with data, from the device's temperature and
 * unit.
 */
package com.selrono.oneapp.home.tile.climate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ViewFlipper
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ViewTemperatureTileStatusBinding
import com.selrono.oneapp.devices.TemperatureUtils
import com.selrono.oneapp.devices.format
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.home.adapter.DeviceControlItem
import com.selrono.oneapp.home.tile.DeviceTileItem

/**
 * Child positions in the inflated layout. They must match its child order.
 */
private const val TEMPERATURE_INDEX = 0
private const val DISCONNECTED_INDEX = 1
private const val CONNECTING_INDEX = 2

class ThermostatStatusTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    private val binding = ViewTemperatureTileStatusBinding.inflate(LayoutInflater.from(context), this)

    init {
        setInAnimation(context, R.anim.modal_fade_in)
        setOutAnimation(context, R.anim.modal_fade_out)
        // The first child appears without fading in.
        setAnimateFirstView(false)
    }

    /**
     * Any state other than Connected or Connecting shows the disconnected child.
     */
    fun bind(device: DeviceTileItem.Climate.ClimateDevice) = when (device.controlState) {
        DeviceControlItem.State.Connected -> showTemperature(device)
        DeviceControlItem.State.Connecting -> showConnecting()
        else -> showDisconnected()
    }

    private fun showTemperature(device: DeviceTileItem.Climate.ClimateDevice) {
        // Falls back to the default unit when the device has none. A missing temperature shows a
        // dash.
        val unit = device.temperatureUnit ?: TemperatureUtils.getDefaultTemperatureUnits()
        binding.temperatureValue.text = device.temperature?.format(unit) ?: "-"
        updateDisplayedChild(TEMPERATURE_INDEX)
    }

    private fun showConnecting() = updateDisplayedChild(CONNECTING_INDEX)

    private fun showDisconnected() = updateDisplayedChild(DISCONNECTED_INDEX)
}
