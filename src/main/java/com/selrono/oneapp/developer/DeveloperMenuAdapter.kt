package com.selrono.oneapp.developer

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemDisclosureBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

/**
 * A simple RecyclerView Adapter for the main developer menu screen. Taps on an item are passed
 * to [onClicked].
 */
class DeveloperMenuAdapter(
    private val onClicked: (DeveloperMenuOption) -> Unit
) : ListAdapter<DeveloperMenuOption>() {

    /**
     * Create a [DeveloperMenuViewHolder]
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListViewHolder<DeveloperMenuOption> = DeveloperMenuViewHolder(parent.inflate(R.layout.list_item_disclosure))

    /**
     * Simple ViewHolder for the Developer Menu list items.
     */
    private inner class DeveloperMenuViewHolder(
        itemView: View
    ) : ListViewHolder<DeveloperMenuOption>(itemView) {

        /**
         * View binding for this viewholder.
         */
        private val binding = ListItemDisclosureBinding.bind(itemView)

        /**
         * Set up our click listener.
         */
        init {
            // The item is read at tap time, so a recycled holder reports its current item. Before
            // the first bind, boundItem is null and a tap does nothing.
            itemView.setOnClickListener { boundItem?.let(onClicked) }
        }

        /**
         * Binds a [DeveloperMenuOption] by simply setting the label.
         */
      override fun onBind(item: DeveloperMenuOption) {
            // Only the title is shown; the option's own order decides its place in the list.
            binding.label.text = item.title
        }
    }
}
