/*
 * Renders a thermostat card in the home list. It shows the title and a status indicator, which is
 * rebuilt with a transition only when the connection state changes. Any state other than Connected
 * shows placeholders; a Connected item shows the current temperature, mode-specific setpoints, a
 * sensor grid and a background matching its work status. A tap on the card and a single tap inside
 * the nested sensor grid both call onItemClick with the bound item. The grid's touch listener
 * feeds every event to the gesture detector so that such taps are detected.
 */
package com.selrono.oneapp.home.adapter.thermostat

import android.transition.TransitionManager
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemHomeThermostatBinding
import com.selrono.oneapp.devices.TemperatureUtils
import com.selrono.oneapp.devices.format
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus
import com.selrono.oneapp.domain.devices.thermostat.normalize
import com.selrono.oneapp.elements.GridSpacingItemDecoration
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.context
import com.selrono.oneapp.extensions.themeColor
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.home.adapter.DeviceControlItem
import com.selrono.oneapp.home.adapter.DeviceControlItem.State

import kotlin.math.max
import kotlin.math.min

/**
 * Status codes chosen in bindStatusIcon and passed to updateDisplayedChild. STATUS_NONE also hides
 * the indicator.
 */
private const val STATUS_NONE = 0

private const val STATUS_CONNECTING = 1

private const val STATUS_ERROR = 2

class ThermostatItemViewHolder(
    itemView: View,
    private val onItemClick: (DeviceControlItem.ThermostatItem) -> Unit,
) : ListViewHolder<DeviceControlItem.ThermostatItem>(itemView) {

    private val binding = ListItemHomeThermostatBinding.bind(itemView)
    private val sensorsAdapter = ThermostatSensorAdapter()

    /**
     * Upper limit on sensor grid columns, read from resources. showEnabled lowers the grid's span
     * below this when there are fewer sensors.
     */
    private val spanCount = context.resources.getInteger(R.integer.thermostat_sensors_columns)
    private val noTemperaturePlaceholder = "-"

    val gestureDetector: GestureDetectorCompat =
        GestureDetectorCompat(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Returning true marks the single tap-up as handled after onItemClick runs for the
                // bound item, if any.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    boundItem?.let(onItemClick)
                    return true
                }
            }
        )

    init {
        binding.card.setOnClickListener {
            boundItem?.let(onItemClick)
        }

        with(binding.sensors) {
            adapter = sensorsAdapter
            addItemDecoration(GridSpacingItemDecoration(this@ThermostatItemViewHolder.context, R.dimen.spacing_normal))
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                // The grid's listener intercepts the gesture once the detector reports a single
                // tap-up; all other events pass on to the grid as usual.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return gestureDetector.onTouchEvent(e)
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }
    }

    override fun onBind(item: DeviceControlItem.ThermostatItem) {
        with(binding) {
            title.setText(item.name)

            // The transition and status icon are redone only when the state differs from
            // boundItem's. endTransitions first finishes any transition still running on the card.
            if (boundItem?.state != item.state) {
                TransitionManager.endTransitions(card)
                TransitionManager.beginDelayedTransition(card)
                bindStatusIcon(item.state)
            }
        }

        // Every state but Connected shows the disabled layout, whatever else the item holds.
        when (item.state) {
            State.Connected -> showEnabled(item)

            State.Unknown,
            State.Disconnected,
            State.Connecting,
            State.PartiallyDisconnected -> showDisabled()
        }
    }

    /**
     * Resets the texts and visibility that a recycled holder may keep from showEnabled, leaving
     * only systemOff visible with "-".
     */
    private fun showDisabled() {
        binding.temperature.text = noTemperaturePlaceholder
        binding.systemOff.text = noTemperaturePlaceholder

        binding.temperatureHeat.isVisible = false
        binding.temperatureCool.isVisible = false
        binding.systemOff.isVisible = true
        binding.sensorDivider.isVisible = false
        binding.sensors.isVisible = false

        with(binding.card) {
            setBackgroundColor(this@ThermostatItemViewHolder.context.themeColor(R.attr.colorCardListItemBackground))
        }
    }

    private fun showEnabled(item: DeviceControlItem.ThermostatItem) {
        // When the item carries no unit, the default temperature units are used.
        val temperatureUnit = item.temperatureUnit ?: TemperatureUtils.getDefaultTemperatureUnits()

        binding.temperature.text =
            item.temperature?.format(temperatureUnit) ?: noTemperaturePlaceholder

        // The mode is normalized against the system type first. AUTO shows both setpoints, HEAT or
        // COOL shows one, and any other mode hides both.
        val mode = item.mode?.normalize(item.systemType)
        binding.temperatureHeat.isVisible =
            mode == ThermostatMode.HEAT || mode == ThermostatMode.AUTO
        binding.temperatureCool.isVisible =
            mode == ThermostatMode.COOL || mode == ThermostatMode.AUTO

        when (mode) {
            ThermostatMode.HEAT -> {
                binding.temperatureHeat.text =
                    item.heatSetpointHeatMode?.format(temperatureUnit) ?: noTemperaturePlaceholder
                binding.temperatureCool.text = noTemperaturePlaceholder
                binding.systemOff.isVisible = false
            }
            ThermostatMode.COOL -> {
                binding.temperatureHeat.text = noTemperaturePlaceholder
                binding.temperatureCool.text =
                    item.coolSetpointCoolMode?.format(temperatureUnit) ?: noTemperaturePlaceholder
                binding.systemOff.isVisible = false
            }
            ThermostatMode.AUTO -> {
                binding.temperatureHeat.text =
                    item.heatSetpointAutoMode?.format(temperatureUnit) ?: noTemperaturePlaceholder
                binding.temperatureCool.text =
                    item.coolSetpointAutoMode?.format(temperatureUnit) ?: noTemperaturePlaceholder
                binding.systemOff.isVisible = false
            }
            // The setpoint texts are left as they are here, but both setpoint views are already
            // hidden because the mode is not HEAT, COOL or AUTO.
            ThermostatMode.OFF -> {
                binding.systemOff.setText(R.string.system_off)
                binding.systemOff.isVisible = true
            }
            else -> {
                binding.systemOff.text = noTemperaturePlaceholder
                binding.systemOff.isVisible = true
            }
        }

        // do not show sensors list if we have internal sensor only
        val sensors = if (item.sensors.any { !it.isInternal }) item.sensors else emptyList()
        // Example with a resource limit of 3: 2 sensors give 2 columns, 5 sensors give 3, and an
        // empty list still gives 1, because GridLayoutManager rejects a span below 1.
        val size = max(sensors.size, 1)

        // The cast only succeeds if the sensors list was given a GridLayoutManager; any other
        // layout manager throws here.
        with(binding.sensors.layoutManager as GridLayoutManager) {
            spanCount = min(size, this@ThermostatItemViewHolder.spanCount)
        }
        sensorsAdapter.updateData(sensors)

        binding.sensorDivider.isVisible = sensors.isNotEmpty()
        binding.sensors.isVisible = sensors.isNotEmpty()

        // Cooling and heating get gradient backgrounds. Any other work status, including null,
        // restores the plain card color that showDisabled also uses.
        when (item.workStatus) {
            ThermostatWorkStatus.Cooling -> {
                binding.card.setBackgroundResource(R.drawable.gradient_control_cool)
            }
            ThermostatWorkStatus.Heating -> {
                binding.card.setBackgroundResource(R.drawable.gradient_control_heat)
            }
            else -> {
                binding.card.setBackgroundColor(context.themeColor(R.attr.colorCardListItemBackground))
            }
        }
    }

    private fun bindStatusIcon(state: State) {
        // Connecting gives STATUS_CONNECTING, and Disconnected or PartiallyDisconnected gives
        // STATUS_ERROR. Connected and Unknown fall to STATUS_NONE, which hides the indicator.
        val currentStatus = when (state) {
            State.Connecting -> STATUS_CONNECTING
            State.Disconnected, State.PartiallyDisconnected -> STATUS_ERROR
            else -> STATUS_NONE
        }

        binding.statusIndicator.root.isVisible = when (currentStatus) {
            STATUS_NONE -> false
            else -> true
        }
        binding.statusIndicator.root.updateDisplayedChild(currentStatus)
    }
}
