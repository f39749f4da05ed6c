/*
 * Renders firmware update rows in a list, one row per FirmwareUpdateItem. The adapter creates a
 * single holder type, inflated from the firmware update item layout. Each bind fills in the device
 * name and the new version, then switches on the item's State to toggle the warning, hint and
 * progress views. Every show method sets the visibility of all three views, so a recycled row
 * keeps none of the visibility from its previous item. Theme colors are resolved once per holder
 * and reused for the hint text.
 */
package com.selrono.oneapp.devices.firmware

import android.view.View
import android.view.ViewGroup

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ItemFirmwareUpdateBinding
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate
import com.selrono.oneapp.extensions.themeColor

class FirmwareUpdatesAvailableAdapter : ListAdapter<FirmwareUpdateItem>() {
    /**
     * Rows are matched by device id only, so a new update or state for the same device is treated
     * as the same row.
     */
    override fun areItemsTheSame(oldItem: FirmwareUpdateItem, newItem: FirmwareUpdateItem): Boolean {
        return oldItem.device.id == newItem.device.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out FirmwareUpdateItem> {
        return FirmwareUpdateViewHolder(parent.inflate(R.layout.item_firmware_update))
    }

    private inner class FirmwareUpdateViewHolder(
        itemView: View
    ) : ListViewHolder<FirmwareUpdateItem>(itemView) {
        private val binding = ItemFirmwareUpdateBinding.bind(itemView)
        val successColor = itemView.context.themeColor(R.attr.colorAccent)
        val failColor = itemView.context.themeColor(R.attr.colorError)
        val hintColor = itemView.context.themeColor(R.attr.textColorSecondary)
        override fun onBind(item: FirmwareUpdateItem) {
            // CReach devices use a fixed string, and all others take their name component; the
            // name stays null, and the row shows empty text, when the device has no Name
            // component.
            val name = when (item.device.classification) {
                DeviceClassification.CReach -> getString(R.string.c_reach)
                else -> item.device[Component.Name]?.name
            }
            binding.name.text = name
            binding.version.text = binding.version.context.getString(R.string.firmware_version_prefix_format, item.update.newVersion)

            // Each branch resets all three views; for example, InProgress(40) hides the warning
            // and hint, shows the bar and sets it to 40.
            when (val state = item.state) {
                is FirmwareUpdateItem.State.Available -> showAvailable()
                is FirmwareUpdateItem.State.Waiting -> showWaiting()
                is FirmwareUpdateItem.State.InProgress -> showInProgress(state.progress)
                is FirmwareUpdateItem.State.Failed -> showFailed(state.error)
                is FirmwareUpdateItem.State.Updated -> showUpdated()
                is FirmwareUpdateItem.State.DeviceDisconnected -> showDisconnected(state.canWakeUp)
            }
        }

        private fun showAvailable() {
            binding.warning.visibility = View.GONE
            binding.hint.visibility = View.GONE
            binding.progress.visibility = View.GONE
        }

        private fun showWaiting() {
            binding.warning.visibility = View.GONE
            binding.hint.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE

            binding.hint.setText(R.string.waiting_to_update)
            binding.hint.setTextColor(hintColor)
        }

        private fun showInProgress(progress: Int) {
            binding.warning.visibility = View.GONE
            binding.hint.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE

            binding.progress.setProgress(progress)
        }

        private fun showFailed(error: Throwable) {
            binding.warning.visibility = View.VISIBLE
            binding.hint.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE

            binding.hint.setText(R.string.device_failed_to_update)
            binding.hint.setTextColor(failColor)
        }

        private fun showUpdated() {
            binding.warning.visibility = View.GONE
            binding.hint.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE

            binding.hint.setText(R.string.device_updated)
            binding.hint.setTextColor(successColor)
        }

        /**
         * When the device cannot be woken, the hint is only hidden and keeps the text and color
         * from an earlier bind. When canWakeUp is true, it shows the hold-button instruction in
         * the hint color.
         */
        private fun showDisconnected(canWakeUp: Boolean) {
            binding.warning.visibility = View.VISIBLE
            binding.hint.visibility = if (canWakeUp) View.VISIBLE else View.GONE
            binding.progress.visibility = View.GONE

            if (canWakeUp) {
                binding.hint.setText(R.string.hold_off_button_for_sec)
                binding.hint.setTextColor(hintColor)
            }
        }
    }
}
