/*
 * Shows CarouselPage items as list_item_carousel rows, filling title, text and image from resource
 * ids, and passes button taps with the row position and page to the optional listener.
 */
package com.selrono.oneapp.elements.carousel

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemCarouselBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

class CarouselAdapter(
        private val listener: ((Int, CarouselPage) -> Unit)? = null) : ListAdapter<CarouselPage>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out CarouselPage> {
        return CarouselViewHolder(parent.inflate(R.layout.list_item_carousel, false))
    }

    private inner class CarouselViewHolder(itemView: View) : ListViewHolder<CarouselPage>(itemView) {

        private val binding = ListItemCarouselBinding.bind(itemView)

        init {
            // The click handler is set once per holder, so it reads boundItem and adapterPosition
            // at tap time; with no bound page or no listener a tap does nothing.
            binding.carouselButton.setOnClickListener {
                boundItem?.let {listener?.invoke(adapterPosition, it)}
            }
        }

        override fun onBind(item: CarouselPage) {
            binding.carouselTitle.setText(item.titleRes)
            binding.carouselText.setText(item.textRes)
            binding.carouselImage.setImageResource(item.drawableRes)

            // An actionRes of 0 means the page has no action: the button is hidden and setText is
            // skipped, since 0 is not a resource id.
            binding.carouselButton.visibility = if (item.actionRes != 0) View.VISIBLE else View.GONE

            if (item.actionRes != 0) {
                binding.carouselButton.setText(item.actionRes)
            }
        }
    }
}
