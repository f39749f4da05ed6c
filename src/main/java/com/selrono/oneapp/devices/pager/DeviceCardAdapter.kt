/*
 * Renders each DeviceCardItem as a card holding a device image or animation, a title, a subtitle,
 * status icons, overlays, a link and buttons. The adapter only creates holders and matches items
 * by id; all binding happens in the inner holder. The holder sets up its click listeners once;
 * they read the currently bound item when clicked and hand it to the constructor callbacks. onBind
 * compares the new item with the previously bound one to skip reloading an unchanged image and to
 * restart the animation only when indication turns on. Overlay sizing is deferred with post so it
 * can read measured heights.
 */
package com.selrono.oneapp.devices.pager

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ItemDeviceCardBinding
import com.selrono.oneapp.elements.ImageResource
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.elements.setAnimationRepeatType
import com.selrono.oneapp.extensions.context
import com.selrono.oneapp.extensions.inflate
import com.selrono.oneapp.extensions.underline

class DeviceCardAdapter(
    private val onControlButtonClick: (DeviceCardItem) -> Unit,
    private val onTopLeftButtonClick: (DeviceCardItem) -> Unit,
    private val onImageClick: () -> Unit,
    private val onLinkClick: (DeviceCardItem) -> Unit
) : ListAdapter<DeviceCardItem>() {
    /**
     * Items count as the same card when their ids match, even if their other fields differ.
     */
    override fun areItemsTheSame(oldItem: DeviceCardItem, newItem: DeviceCardItem) = oldItem.id == newItem.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out DeviceCardItem> =
        DevicePagerViewHolder(parent.inflate(R.layout.item_device_card))

    /**
     * Indexes the backing data directly, with no bounds check of its own.
     */
    fun getItem(position: Int) = data[position]

    private inner class DevicePagerViewHolder(itemView: View) : ListViewHolder<DeviceCardItem>(itemView) {
        private val binding: ItemDeviceCardBinding = ItemDeviceCardBinding.bind(itemView)

        init {
            // Listeners are attached once per holder and read boundItem at click time, so a
            // recycled holder reports its current item; if nothing is bound yet, the click does
            // nothing.
            binding.controlButton.setOnClickListener { boundItem?.let(onControlButtonClick) }
            binding.topLeftButton.setOnClickListener { boundItem?.let(onTopLeftButtonClick) }
            binding.deviceGraphics.setOnClickListener { onImageClick.invoke() }
            binding.link.run {
                underline()
                setOnClickListener { boundItem?.let(onLinkClick) }
            }
        }

        override fun onBind(item: DeviceCardItem) {
            // This check prevents the animation from resetting every time the view is bound.
            if (boundItem?.imageRes != item.imageRes) bindImage(item.imageRes)

            // Only animations can indicate, so a Drawable image skips this and keeps its previous
            // indication state.
            if (item.imageRes is ImageResource.Animation) bindIndication(item.indicating)

            binding.controlButton.text = item.buttonLabel

            bindTitle(item.title)
            bindSubTitle(item.subtitle)
            bindDisabled(item)
            bindTopLeftButton(item)
            bindStatusList(item.statusImages)
            bindLink(item)

            // The button gets a bottom margin of spacing_normal when a title, subtitle or link is
            // visible; with all three hidden it gets 0.
            val extraSpace = when {
                binding.title.isVisible || binding.subtitle.isVisible -> context.resources.getDimensionPixelSize(R.dimen.spacing_normal)
                binding.link.isVisible -> context.resources.getDimensionPixelSize(R.dimen.spacing_normal)
                else -> 0
            }
            (binding.controlButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Only the bottom margin is replaced; the left, top and right margins keep their
                // current values.
                setMargins(leftMargin, topMargin, rightMargin, extraSpace)
            }
        }

        private fun bindImage(imageRes: ImageResource) {
            when (imageRes) {
                is ImageResource.Drawable -> binding.deviceGraphics.setImageResource(imageRes.resId)
                is ImageResource.Animation -> {
                    binding.deviceGraphics.setAnimation(imageRes.resId)
                    binding.deviceGraphics.setAnimationRepeatType(imageRes.repeatType)
                }
            }
        }

        private fun bindIndication(indicating: Boolean) {
            // The animation restarts only when indication switches on. For example, a previous
            // value of false or no previous item, followed by true, restarts it; true followed by
            // true leaves it running; and any change to false does nothing.
            if (boundItem?.indicating != indicating && indicating) {
                // The restart is posted, so it runs after the setAnimation call from bindImage in
                // this same bind.
                binding.deviceGraphics.post {
                    binding.deviceGraphics.run {
                        cancelAnimation()
                        frame = 0
                        playAnimation()
                    }
                }
            }
        }

        private fun bindTitle(title: String?) {
            binding.title.text = title
            binding.title.isVisible = title.isNullOrBlank().not()
        }

        private fun bindSubTitle(subtitle: String?) {
            binding.subtitle.text = subtitle
            binding.subtitle.isVisible = subtitle.isNullOrBlank().not()
        }

        /**
         * Posted so that bottomContent.measuredHeight is read after the view has had a chance to
         * be measured, not during the bind.
         */
        private fun bindDisabled(item: DeviceCardItem) = binding.bottomContent.post {
            // The hidden state uses INVISIBLE rather than GONE, so the overlay keeps its space in
            // the layout.
            when (val image = item.imageOverlay) {
                is DeviceCardItem.ImageOverlay.Disabled -> {
                    binding.disabledImageOverlay.isVisible = true
                    binding.run {
                        imageOverlayTitle.setText(image.titleRes)
                        imageOverlayBody.setText(image.bodyRes)
                    }
                }
                else -> binding.disabledImageOverlay.visibility = View.INVISIBLE
            }

            binding.disabledButtonOverlay.visibility = if (item.isButtonAreaDisabled) View.VISIBLE else View.INVISIBLE

            binding.disabledButtonOverlay.updateLayoutParams {
                // Account for the card's bottom margin so the overlay covers the whole bottom area.
                height = binding.bottomContent.measuredHeight + ((binding.cardView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            }
        }

        private fun bindTopLeftButton(item: DeviceCardItem) {
            // A resource id of 0 means no button; the icon is still set with that 0.
            binding.topLeftButton.isVisible = item.topLeftButtonRes != 0
            binding.topLeftButton.setIconResource(item.topLeftButtonRes)
        }

        private fun bindStatusList(images: List<Int>) {
            // Old icons are cleared on every bind, and zero entries are skipped, so the row shows
            // exactly the non-zero images in list order.
            binding.statusImages.removeAllViews()
            images.filterNot { it == 0 }.forEach { imageRes ->
                val imageView = AppCompatImageView(context).apply {
                    setImageResource(imageRes)
                    // Known status drawables get fixed view ids; for example, ic_wifi_poor gets
                    // statusIconWifi. Any other drawable gets NO_ID.
                    id = when (imageRes) {
                        R.drawable.ic_wifi_best, R.drawable.ic_wifi_good, R.drawable.ic_wifi_poor, R.drawable.ic_wifi_disconnected,
                        R.drawable.ic_wifi_unknown -> R.id.statusIconWifi
                        R.drawable.ic_bluetooth_connected, R.drawable.ic_bluetooth_disconnected -> R.id.statusIconBle
                        R.drawable.ic_device_status_success -> R.id.statusIconSuccess
                        else -> View.NO_ID
                    }
                }
                binding.statusImages.addView(imageView, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = context.resources.getDimensionPixelSize(R.dimen.spacing_small)
                })
            }
        }

        private fun bindLink(item: DeviceCardItem) {
            binding.link.setText(item.link)
            // Uses the same visibility rule as the title and subtitle, so a null or blank link
            // hides the view.
            binding.link.isVisible = item.link.isNullOrBlank().not()
        }
    }
}
