/*
 * Feeds a list of device-type rows, mixing section headers with selectable classifications.
 * getItemViewType maps each item to a key, onCreateViewHolder turns that key into the matching
 * holder, and each holder binds its own item type. Only classification rows react to taps, handing
 * the chosen classification to the onClicked callback given to the constructor.
 */
package com.selrono.oneapp.commissioning.type

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemDeviceTypeBinding
import com.selrono.oneapp.databinding.ListItemDeviceTypeHeaderBinding
import com.selrono.oneapp.devices.deviceTypeBackgroundRes
import com.selrono.oneapp.devices.nameRes
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

/**
 * View-type keys; they only need to differ from each other.
 */
private const val HEADER_KEY = 0

private const val CLASSIFICATION_KEY = 1

class DeviceTypeListAdapter(
    private val onClicked: (classification: DeviceClassification) -> Unit
): ListAdapter<DeviceTypeListItem>() {

    /**
     * The when is exhaustive over the two item subtypes, so every position yields one of the two
     * keys.
     */
    override fun getItemViewType(position: Int): Int =
        when (data[position]) {
            is DeviceTypeListItem.Header -> HEADER_KEY
            is DeviceTypeListItem.Classification -> CLASSIFICATION_KEY
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListViewHolder<out DeviceTypeListItem> {
        // Any key other than the two above throws, since only those two are ever produced by
        // getItemViewType.
        return when (viewType) {
            HEADER_KEY -> DeviceTypeHeaderViewHolder(
                parent.inflate(R.layout.list_item_device_type_header))

            CLASSIFICATION_KEY -> DeviceTypeClassificationViewHolder(
                parent.inflate(R.layout.list_item_device_type))

            else -> throw Exception("Unknown view type")
        }
    }

    private inner class DeviceTypeHeaderViewHolder(
        itemView: View
    ): ListViewHolder<DeviceTypeListItem.Header>(itemView) {

        private val binding: ListItemDeviceTypeHeaderBinding =
            ListItemDeviceTypeHeaderBinding.bind(itemView)

        override fun onBind(item: DeviceTypeListItem.Header) {
            // labelRes is a string resource ID, resolved by setText.
            binding.label.setText(item.labelRes)
        }
    }

    private inner class DeviceTypeClassificationViewHolder(
        itemView: View
    ): ListViewHolder<DeviceTypeListItem.Classification>(itemView) {

        private val binding: ListItemDeviceTypeBinding =
            ListItemDeviceTypeBinding.bind(itemView)

        /**
         * The listener is set once per holder and reads boundItem at tap time, so a recycled
         * holder reports the item it currently shows; a null boundItem makes the tap do nothing.
         */
        init {
            itemView.setOnClickListener {
                boundItem?.let {
                    onClicked(it.classification)
                }
            }
        }

        override fun onBind(item: DeviceTypeListItem.Classification) {
            // Both the image and the label come from extensions on the classification, so any
            // classification shown needs both defined.
            binding.deviceImage.setImageResource(item.classification.deviceTypeBackgroundRes)
            binding.label.setText(item.classification.nameRes)
        }
    }
}
