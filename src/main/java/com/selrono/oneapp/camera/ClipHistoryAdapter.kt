/*
 * Shows a list of clips as preview rows, loading each row's snapshot through GlideApp with a
 * TuyaClipPreviewImage built from the snapshot URL and the current key. If either the URL or the
 * key is missing, the row shows an icon for the clip's source instead. updateEncryptKey stores the
 * key and rebinds every row. The time label reads "Yesterday", a time of day for today, or a date
 * otherwise, and tapping a row passes its bound clip to onItemClicked.
 */
package com.selrono.oneapp.camera

import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.selrono.oneapp.R
import com.selrono.oneapp.common.extensions.TimeFormatterUtil
import com.selrono.oneapp.databinding.ListItemClipPreviewBinding
import com.selrono.oneapp.domain.clips.Clip
import com.selrono.oneapp.domain.clips.ClipSource
import com.selrono.oneapp.domain.devices.camera.DetectionType
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.DateTimeUtils
import com.selrono.oneapp.extensions.context
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate
import com.selrono.oneapp.glide.GlideApp
import com.selrono.oneapp.glide.tuya.TuyaClipPreviewImage
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class ClipHistoryAdapter(
    private val onItemClicked: (Clip) -> Unit
): ListAdapter<Clip>() {

    /**
     * Stays empty until updateEncryptKey is called, and while it is empty onBind never loads
     * snapshots.
     */
    private var key = ""

    override fun areItemsTheSame(oldItem: Clip, newItem: Clip): Boolean {
        // Rows are matched by start second alone, so two clips starting in the same second count
        // as the same item.
        return oldItem.startTimeSec == newItem.startTimeSec
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<Clip> {
        return ClipPreviewViewHolder(parent.inflate(R.layout.list_item_clip_preview))
    }

    fun updateEncryptKey(key: String) {
        this.key = key
        // Every row is rebound because each row's choice between snapshot and source icon depends
        // on the key.
        notifyDataSetChanged()
    }

    private inner class ClipPreviewViewHolder(itemView: View): ListViewHolder<Clip>(itemView) {

        private val binding = ListItemClipPreviewBinding.bind(itemView)

        /**
         * This is a getter, so the 24-hour setting is read again on each bind and a changed system
         * setting applies to rows bound afterwards.
         */
        private val timeFormatter get() = TimeFormatterUtil.getTimeFormatter(DateFormat.is24HourFormat(context))

        init {
            itemView.setOnClickListener {
                // A tap while no item is bound is ignored.
                boundItem?.let { onItemClicked.invoke(it) }
            }
        }

        override fun onBind(item: Clip) {
            val snapshotImageUrl = item.snapshot

            if (snapshotImageUrl.isNullOrEmpty() || key.isEmpty()) {
                // Cloud is checked before Sd, so a clip stored in both places shows the cloud
                // icon.
                if (item.sources.contains(ClipSource.Cloud)) {
                    binding.sourceIcon.isVisible = true
                    binding.sourceIcon.setImageResource(R.drawable.ic_clip_cloud)
                    binding.scrim.isVisible = false
                    // Clearing matters because rows are recycled, and without it a snapshot from
                    // an earlier clip could stay visible.
                    Glide.with(binding.preview).clear(binding.preview)
                } else if (item.sources.contains(ClipSource.Sd)) {
                    binding.sourceIcon.isVisible = true
                    binding.sourceIcon.setImageResource(R.drawable.ic_clip_sd_card)
                    binding.scrim.isVisible = false
                    Glide.with(binding.preview).clear(binding.preview)
                } else {
                    binding.sourceIcon.isVisible = false
                    binding.scrim.isVisible = false
                    Glide.with(binding.preview).clear(binding.preview)
                }
            } else {
                binding.sourceIcon.isVisible = false
                // The scrim is only shown over a loaded snapshot.
                binding.scrim.isVisible = true
                GlideApp.with(binding.preview)
                    .load(TuyaClipPreviewImage(snapshotImageUrl, key))
                    .into(binding.preview)
            }

            binding.time.text = formatDateTime(item)

            item.detectionType?.let { detectionType ->
                binding.eventPic.setImageResource(getImageRes(detectionType))
            }

            // With no detection type, eventPic keeps its previous image, but the whole event group
            // is hidden.
            binding.event.isVisible = item.detectionType != null
        }

        private fun formatDateTime(clip: Clip): String {
            // Multiplying by a Long keeps the product from overflowing Int, for example
            // 1_700_000_000 s becomes 1_700_000_000_000 ms.
            val startTimeMillis = clip.startTimeSec * 1000L

            // If the video was taken on the previous day, return "Yesterday"
            if (DateTimeUtils.isYesterday(startTimeMillis)) {
                return getString(R.string.yesterday)
            }

            val isToday = DateUtils.isToday(startTimeMillis)
            // Today uses the time formatter, and any other day except yesterday uses the date
            // formatter.
            val dateFormatter = if (isToday) timeFormatter else TimeFormatterUtil.dateFormatter
            // The instant is turned into local time in the device's default zone before
            // formatting.
            return dateFormatter.format(LocalDateTime.ofInstant(Instant.ofEpochSecond(clip.startTimeSec.toLong()), ZoneId.systemDefault()))
        }

        @DrawableRes
        private fun getImageRes(detectionType: DetectionType): Int {
            return when (detectionType) {
                DetectionType.Motion -> R.drawable.ic_motion_detection
                DetectionType.People -> R.drawable.ic_body_detection
                DetectionType.Noise  -> R.drawable.ic_noise_detection
            }
        }

    }
}
