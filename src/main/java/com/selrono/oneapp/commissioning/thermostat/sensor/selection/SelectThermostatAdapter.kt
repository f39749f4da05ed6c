/*
 * Shows thermostats as selectable rows and passes a tapped row's item to the constructor callback.
 * Each row takes its label and checkbox from the item. A row is disabled with an error message
 * when its thermostat is at its sensor limit or not connected, and the status icon changes, with
 * animation, only when the state differs from the bound item's.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.selection

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemThermostatSelectBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.home.adapter.DeviceControlItem

/**
 * Child indexes passed to updateDisplayedChild; STATUS_NONE also hides the indicator.
 */
private const val STATUS_NONE = 0
private const val STATUS_ERROR = 2

class SelectThermostatAdapter(private val onItemClicked: (ThermostatListItem) -> Unit) : ListAdapter<ThermostatListItem>() {
    override fun areItemsTheSame(oldItem: ThermostatListItem, newItem: ThermostatListItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out ThermostatListItem> {
        return SelectThermostatViewHolder(parent.inflate(R.layout.list_item_thermostat_select))
    }

    private inner class SelectThermostatViewHolder(itemView: View) : ListViewHolder<ThermostatListItem>(itemView) {
        private val binding = ListItemThermostatSelectBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // A disabled row does not fire this listener, and nothing is reported while no
                // item is bound.
                boundItem?.let { onItemClicked(it) }
            }
        }

        override fun onBind(item: ThermostatListItem) {
            binding.label.text = item.name
            binding.checkbox.isChecked = item.selected
            // Enabled only when the thermostat is Connected and not at its sensor limit;
            // maxSensors true disables the row in any state.
            itemView.isEnabled = !(item.maxSensors || item.state != DeviceControlItem.State.Connected)
            binding.errorMessage.isVisible = !itemView.isEnabled
            // maxSensors is checked first, so a thermostat both at its limit and offline shows the
            // max-sensors text.
            binding.errorMessage.text = when {
                item.maxSensors -> getString(R.string.thermostat_max_sensors)
                item.state != DeviceControlItem.State.Connected -> getString(R.string.thermostat_offline)
                else -> null
            }

            // Only animate if the item has changed state
            if(boundItem?.state != item.state) {
                // On the first bind boundItem is null, so the comparison holds and the icon is
                // always set; any running transition is stopped so the new one starts from the
                // current layout.
                TransitionManager.endTransitions(binding.container)

                TransitionManager.beginDelayedTransition(binding.container)
                bindStatusIcon(item.state)
            }
        }

        private fun bindStatusIcon(state: DeviceControlItem.State) {
            val status = when (state) {
                DeviceControlItem.State.Connected -> STATUS_NONE
                else -> STATUS_ERROR
            }

            // Connected maps to STATUS_NONE and hides the indicator; every other state shows child
            // STATUS_ERROR.
            binding.statusIndicator.root.isVisible = status != STATUS_NONE
            binding.statusIndicator.root.updateDisplayedChild(status)
        }
    }
}
