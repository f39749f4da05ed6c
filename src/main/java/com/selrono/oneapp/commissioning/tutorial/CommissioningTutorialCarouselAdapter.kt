/*
 * Binds tutorial carousel pages, each showing a header, a body, an image or animation, and an
 * optional link. Link taps go to an optional listener. The holder's start and stop hooks play and
 * pause the page's animation, but only when the bound item has one.
 */
package com.selrono.oneapp.commissioning.tutorial

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemComissioningTutorialCarouselBinding
import com.selrono.oneapp.elements.ImageResource
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.elements.setAnimationRepeatType
import com.selrono.oneapp.extensions.inflate
import com.selrono.oneapp.extensions.underline

/**
 * The listener may be null, and in that case link taps do nothing.
 */
class CommissioningTutorialCarouselAdapter(private val listener: ((CommissioningTutorialCarouselItem) -> Unit)? = null) : ListAdapter<CommissioningTutorialCarouselItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out CommissioningTutorialCarouselItem> =
        CarouselViewHolder(parent.inflate(R.layout.list_item_comissioning_tutorial_carousel))

    private inner class CarouselViewHolder(itemView: View): ListViewHolder<CommissioningTutorialCarouselItem>(itemView) {
        val binding = ListItemComissioningTutorialCarouselBinding.bind(itemView)

        init {
            // A tap does nothing if no item is bound yet or there is no listener.
            binding.link.setOnClickListener { boundItem?.also { item -> listener?.invoke(item) } }
        }

        override fun onBind(item: CommissioningTutorialCarouselItem) {
            // A plain drawable is set directly, while an animation also gets its repeat type
            // applied.
            when(val tutorialImage = item.tutorialImage) {
                is ImageResource.Drawable -> binding.contentGraphics.setImageResource(tutorialImage.resId)
                is ImageResource.Animation -> {
                    binding.contentGraphics.setAnimation(tutorialImage.resId)
                    binding.contentGraphics.setAnimationRepeatType(tutorialImage.repeatType)
                }
            }
            binding.body.setText(item.body)
            binding.header.setText(item.header)
            binding.link.apply {
                // A link value of 0 means the page has no link, so the link view is hidden and its
                // text is left unset.
                visibility = if(item.link != 0) View.VISIBLE else View.GONE
                // Underlining runs on every bind, including binds where the link stays hidden.
                underline()
                if(item.link != 0) setText(item.link)
            }
        }

        override fun onStart() {
            super.onStart()
            // Only animated pages are played, so a drawable page is skipped.
            if(boundItem?.tutorialImage is ImageResource.Animation) binding.contentGraphics.playAnimation()
        }

        override fun onStop() {
            super.onStop()
            // This pauses rather than stops the animation, matching the play call in onStart.
            if(boundItem?.tutorialImage is ImageResource.Animation) binding.contentGraphics.pauseAnimation()
        }
    }
}
