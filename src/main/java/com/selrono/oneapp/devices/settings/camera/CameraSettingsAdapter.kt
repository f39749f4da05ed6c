/*
 * Shows a list of CameraSettings items as rows, one kind of row for each subtype. getItemViewType
 * maps each item's subtype to a view-type key, and onCreateViewHolder uses that key to inflate one
 * of four row layouts and wrap it in the matching holder, so the two mappings must stay in step.
 * Each holder's onBind fills in fixed label and description strings plus any value the item
 * carries. Every row except the header goes through BaseViewHolder, which sends the bound item to
 * onSettingsClicked when the row is tapped and disables the row for restricted Restrictable items.
 */
package com.selrono.oneapp.devices.settings.camera

import android.view.View
import android.view.ViewGroup

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemCheckboxWithDescriptionBinding
import com.selrono.oneapp.databinding.ListItemDisclosureWithDescriptionBinding
import com.selrono.oneapp.databinding.ListItemDropdownWithDescriptionBinding
import com.selrono.oneapp.databinding.ListItemHeaderBinding
import com.selrono.oneapp.devices.settings.items.Restrictable
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

/**
 * These are view-type ids, and they must stay distinct, because onCreateViewHolder picks both the
 * layout and the holder from the key alone.
 */
private const val HEADER_KEY = 0
private const val RECORD_AUDIO_KEY = 1
private const val LIVE_VIDEO_QUALITY_KEY = 2
private const val STATUS_LED_KEY = 3
private const val FLIP_VIDEO_KEY = 4
private const val TIME_WATERMARK_KEY = 5
private const val IR_NIGHT_VISION_KEY = 6
private const val SD_CARD_KEY = 7

/**
 * onSettingsClicked receives the exact item bound to the tapped row, so the caller can tell from
 * its subtype which setting was chosen.
 */
class CameraSettingsAdapter(private val onSettingsClicked: (CameraSettings) -> Unit) : ListAdapter<CameraSettings>() {

    /**
     * This when has no else branch, so a new CameraSettings subtype will not compile here until it
     * is given a key.
     */
    override fun getItemViewType(position: Int): Int = when (data[position]) {
        is CameraSettings.HeaderItem -> HEADER_KEY
        is CameraSettings.RecordAudioItem -> RECORD_AUDIO_KEY
        is CameraSettings.LiveVideoQualityItem -> LIVE_VIDEO_QUALITY_KEY
        is CameraSettings.StatusLedItem -> STATUS_LED_KEY
        is CameraSettings.FlipVideoItem -> FLIP_VIDEO_KEY
        is CameraSettings.TimeWatermarkItem -> TIME_WATERMARK_KEY
        is CameraSettings.IrNightVisionItem -> IR_NIGHT_VISION_KEY
        is CameraSettings.SdCardItem -> SD_CARD_KEY
    }

    /**
     * Identity is the subtype alone, so a RecordAudioItem with enabled = false and a newer one
     * with enabled = true count as the same row.
     */
    override fun areItemsTheSame(oldItem: CameraSettings, newItem: CameraSettings) =
        oldItem::class == newItem::class

    /**
     * Several keys share a layout (four checkbox rows, two dropdown rows) but still get their own
     * holders, because each holder binds different strings and item fields.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out CameraSettings> = when (viewType) {
        HEADER_KEY -> HeaderViewHolder(parent.inflate(R.layout.list_item_header))
        RECORD_AUDIO_KEY -> RecordAudioViewHolder(parent.inflate(R.layout.list_item_checkbox_with_description))
        LIVE_VIDEO_QUALITY_KEY -> LiveVideoQualityViewHolder(parent.inflate(R.layout.list_item_dropdown_with_description))
        STATUS_LED_KEY -> StatusLedViewHolder(parent.inflate(R.layout.list_item_checkbox_with_description))
        FLIP_VIDEO_KEY -> FlipVideoViewHolder(parent.inflate(R.layout.list_item_checkbox_with_description))
        TIME_WATERMARK_KEY -> TimeWatermarkViewHolder(parent.inflate(R.layout.list_item_checkbox_with_description))
        IR_NIGHT_VISION_KEY -> IrNightVisionViewHolder(parent.inflate(R.layout.list_item_dropdown_with_description))
        SD_CARD_KEY -> SdCardViewHolder(parent.inflate(R.layout.list_item_disclosure_with_description))
        else -> throw Exception("Unknown view type")
    }


    /**
     * The header does not extend BaseViewHolder, so it gets no click listener and its enabled
     * state is never changed.
     */
    private inner class HeaderViewHolder(itemView: View) : ListViewHolder<CameraSettings.HeaderItem>(itemView) {
        private val binding = ListItemHeaderBinding.bind(itemView)

        override fun onBind(item: CameraSettings.HeaderItem) {
            binding.label.text = getString(R.string.settings_single_device)
        }
    }


    private inner class RecordAudioViewHolder(itemView: View) : BaseViewHolder<CameraSettings.RecordAudioItem>(itemView) {
        private val binding = ListItemCheckboxWithDescriptionBinding.bind(itemView)

        override fun onBind(item: CameraSettings.RecordAudioItem) {
            // Calling super sets up the click listener and the restriction state; without it, taps
            // on this row would not report this item.
            super.onBind(item)
            binding.label.text = getString(R.string.camera_settings_record_audio)
            binding.checkbox.isChecked = item.enabled
            binding.description.text = getString(R.string.camera_settings_record_audio_description)
        }
    }


    private inner class LiveVideoQualityViewHolder(itemView: View) : BaseViewHolder<CameraSettings.LiveVideoQualityItem>(itemView) {
        private val binding = ListItemDropdownWithDescriptionBinding.bind(itemView)

        override fun onBind(item: CameraSettings.LiveVideoQualityItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.camera_settings_live_video_quality)
            binding.description.text = getString(R.string.camera_settings_live_video_quality_description)
            // The secondary label shows the selected quality through the string resource id held
            // in its nameRes.
            binding.secondaryLabel.text = getString(item.quality.nameRes)
        }
    }


    private inner class StatusLedViewHolder(itemView: View) : BaseViewHolder<CameraSettings.StatusLedItem>(itemView) {
        private val binding = ListItemCheckboxWithDescriptionBinding.bind(itemView)

        override fun onBind(item: CameraSettings.StatusLedItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.camera_settings_status_led)
            binding.description.text = getString(R.string.camera_settings_status_led_description)
            binding.checkbox.isChecked = item.enabled
        }
    }


    private inner class FlipVideoViewHolder(itemView: View) : BaseViewHolder<CameraSettings.FlipVideoItem>(itemView) {
        private val binding = ListItemCheckboxWithDescriptionBinding.bind(itemView)

        override fun onBind(item: CameraSettings.FlipVideoItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.camera_settings_flip_video)
            binding.description.text = getString(R.string.camera_settings_flip_video_description)
            binding.checkbox.isChecked = item.enabled
        }
    }


    private inner class TimeWatermarkViewHolder(itemView: View) : BaseViewHolder<CameraSettings.TimeWatermarkItem>(itemView) {
        private val binding = ListItemCheckboxWithDescriptionBinding.bind(itemView)

        override fun onBind(item: CameraSettings.TimeWatermarkItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.camera_settings_time_watermark)
            binding.description.text = getString(R.string.camera_settings_time_watermark_description)
            binding.checkbox.isChecked = item.enabled
        }
    }


    private inner class IrNightVisionViewHolder(itemView: View) : BaseViewHolder<CameraSettings.IrNightVisionItem>(itemView) {
        private val binding = ListItemDropdownWithDescriptionBinding.bind(itemView)

        override fun onBind(item: CameraSettings.IrNightVisionItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.camera_settings_ir_night_vision)
            binding.description.text = getString(R.string.camera_settings_ir_night_vision_description)
            // The current night-vision mode is shown the same way, through the string resource id
            // held in its nameRes.
            binding.secondaryLabel.text = getString(item.irNightVision.nameRes)
        }
    }


    private inner class SdCardViewHolder(itemView: View) : BaseViewHolder<CameraSettings.SdCardItem>(itemView) {
        private val binding = ListItemDisclosureWithDescriptionBinding.bind(itemView)

        override fun onBind(item: CameraSettings.SdCardItem) {
            // This row carries no value of its own and only shows text; tapping it still reaches
            // onSettingsClicked through the base class.
            super.onBind(item)
            binding.label.text = getString(R.string.camera_settings_sd_card)
            binding.description.text = getString(R.string.camera_settings_sd_card_description)
        }
    }

    private abstract inner class BaseViewHolder<T : CameraSettings>(itemView: View) : ListViewHolder<T>(itemView) {

        override fun onBind(item: T) {
            // The listener is set again on every bind, so a recycled view reports the item it
            // shows now, not the one it showed before.
            itemView.setOnClickListener {
                onSettingsClicked(item)
            }
            // Only Restrictable items change the enabled state; for example, restricted = true
            // gives isEnabled = false, and Android does not deliver clicks to a disabled view, so
            // that row never calls onSettingsClicked.
            if (item is Restrictable) {
                itemView.isEnabled = !item.restricted
            }
        }
    }
}
