/*
 * Lists the setpoints of one schedule day as swipeable cards showing the start time and the cool
 * and/or heat temperatures, and passes edit and delete taps to the given callbacks as setpoint
 * keys. Each holder wires its listeners once in init and reads the current item through boundItem
 * at tap time, so a recycled holder reports the item it now shows.
 */
package com.selrono.oneapp.control.thermostat.schedule

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ItemThermostatScheduleSetpointBinding
import com.selrono.oneapp.devices.format
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.format
import com.selrono.oneapp.extensions.inflate

/**
 * Arrow rotation in degrees per 100 units of the swipe menu's left offset; for example, a left of
 * 50 gives 90 degrees.
 */
private const val MAX_ROTATION = 180

class ThermostatScheduleSetpointAdapter(private val onEditButtonClick: (ThermostatScheduleSetpoint.Key) -> Unit, private val onDeleteButtonClick: (ThermostatScheduleSetpoint.Key) -> Unit) : ListAdapter<ThermostatScheduleSetpoint>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out ThermostatScheduleSetpoint> {
        return SetpointViewHolder(parent.inflate(R.layout.item_thermostat_schedule_setpoint))
    }

    /**
     * Identity is the setpoint key, so an item whose temperature changed but whose key is the same
     * counts as the same item.
     */
    override fun areItemsTheSame(oldItem: ThermostatScheduleSetpoint, newItem: ThermostatScheduleSetpoint): Boolean {
        return oldItem.key == newItem.key
    }

    private inner class SetpointViewHolder(itemView: View) : ListViewHolder<ThermostatScheduleSetpoint>(itemView) {
        private val binding = ItemThermostatScheduleSetpointBinding.bind(itemView)

        init {
            binding.actionsMenu.deleteAction.setOnClickListener {
                // boundItem can be null when nothing is bound, and the tap is then ignored.
                boundItem?.let { onDeleteButtonClick(it.key) }
            }
            binding.actionsMenu.editAction.setOnClickListener {
                boundItem?.let { onEditButtonClick(it.key) }
            }

            binding.toggleActions.setOnClickListener {
                binding.swipeMenu.toggle(true)
            }

            // Tapping the card only closes an open menu and never opens it.
            binding.card.setOnClickListener {
                if (binding.swipeMenu.isOpen) {
                    binding.swipeMenu.close(true)
                }
            }

            binding.swipeMenu.setViewPositionChangeListener { left, _ ->
                binding.arrow.rotation = (left * MAX_ROTATION) / 100f
            }
        }

        override fun onBind(item: ThermostatScheduleSetpoint) {
            // Each branch sets the visibility of both temperature views, because a reused view may
            // still carry the previous item's visibility.
            when (item) {
                is ThermostatScheduleSetpoint.Auto -> {
                    binding.coolTemperature.text = item.coolTemperature.format()
                    binding.heatTemperature.text = item.heatTemperature.format()
                    binding.coolTemperature.visibility = View.VISIBLE
                    binding.heatTemperature.visibility = View.VISIBLE
                }
                is ThermostatScheduleSetpoint.Cool -> {
                    binding.coolTemperature.text = item.temperature.format()
                    binding.coolTemperature.visibility = View.VISIBLE
                    binding.heatTemperature.visibility = View.GONE
                }
                is ThermostatScheduleSetpoint.Heat -> {
                    binding.heatTemperature.text = item.temperature.format()
                    binding.heatTemperature.visibility = View.VISIBLE
                    binding.coolTemperature.visibility = View.GONE
                }
            }

            binding.scheduleStartTime.text = item.startTime.format(itemView.context)
        }

        /**
         * Resets without animation, so a reused holder starts with the menu closed and the arrow
         * unrotated.
         */
        override fun onRecycle() {
            super.onRecycle()
            binding.swipeMenu.close(false)
            binding.arrow.rotation = 0f
        }
    }
}
