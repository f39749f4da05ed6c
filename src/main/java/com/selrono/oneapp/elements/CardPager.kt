/*
 * Shows a horizontal pager of cards sized to an aspect ratio, with neighbouring cards drawn
 * smaller and pulled in beside the current one. onMeasure derives the card size from the given
 * width and height, then sets cardMargin, which the item decoration uses to pad every page around
 * its card, and maxOffset, which the page transformer uses to translate pages. Both setters
 * refresh only on change, and CardAnimator finishes data changes at once and reapplies the
 * transform.
 */
package com.selrono.oneapp.elements

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ViewCardPagerBinding
import kotlin.math.abs

class CardPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding = ViewCardPagerBinding.inflate(LayoutInflater.from(context), this)
    private val viewPager = binding.pager
    /**
     * Relies on the ViewPager2's first child being its internal RecyclerView; the cast throws
     * otherwise.
     */
    private val recyclerView = viewPager.getChildAt(0) as RecyclerView
    private val transformer = CompositePageTransformer()
    private val animator = CardAnimator()

    private var cardSpacing: Int = 0
    private var cardMinimumScale: Float = 1f
    private var cardMaxWidthPercentage: Float = 1f
    private var cardAspectRatio: Float = 0.68f

    /**
     * Padding on both sides of every page so its card fills only the centre; decorations are
     * invalidated only when the value changes, so repeated measures stay cheap.
     */
    private var cardMargin: Int = 0
        set(value) {
            if (field != value) {
                field = value
                recyclerView.invalidateItemDecorations()
            }
        }
    /**
     * Distance a page at position 1 is pulled towards the current one; a change reapplies the
     * transformer.
     */
    private var maxOffset: Int = 0
        set(value) {
            if (field != value) {
                field = value
                viewPager.requestTransform()
            }
        }

    val currentItem: Int get() = viewPager.currentItem

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.CardPager, R.attr.cardPagerStyle, 0
        ).apply {
            cardSpacing = getDimensionPixelSize(R.styleable.CardPager_cardSpacing, 0)
            cardMinimumScale = getFloat(R.styleable.CardPager_cardMinimumScale, 1f)
            cardMaxWidthPercentage = getFloat(R.styleable.CardPager_cardMaxWidthPercentage, 1f)
            cardAspectRatio = getFloat(R.styleable.CardPager_cardAspectRatio, 0.68f)
            recycle()
        }

        viewPager.apply {
            // Keeps two pages on each side laid out, so there are neighbours to pull into view.
            offscreenPageLimit = 2
            setPageTransformer(transformer)
        }

        // Remove the overscroll effect
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        // Pads each card horizontally so that it sits centred in the pager
        recyclerView.addItemDecoration(CardMarginItemDecoration())
        // Pulls neighbouring cards towards the current one and scales them down
        transformer.addTransformer { page, position ->
            page.translationX = -maxOffset * position
            // Shrinks linearly with distance from the current page, but never below
            // cardMinimumScale: with 0.8, position 0.5 gives 0.9 and position 2 gives 0.6, raised
            // to 0.8.
            val scale = 1f - (abs(position) * (1f - cardMinimumScale))
            val constrained = scale.coerceAtLeast(cardMinimumScale)
            page.scaleX = constrained
            page.scaleY = constrained
        }
        recyclerView.itemAnimator = animator
    }

    var adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?
        get() = binding.pager.adapter
        set(value) {
            binding.pager.adapter = value
        }

    fun addTransformer(transformer: ViewPager2.PageTransformer) {
        this.transformer.addTransformer(transformer)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val unspecifiedWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val unspecifiedHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()

        // Card width is a share of the given width; if the height the ratio needs is too tall,
        // both sides shrink to fit. Example: width 1000, share 0.8, ratio 0.68 gives 800 by about
        // 1176, and height 1000 scales that by 0.85 to 680 by 1000.
        var cardWidth = unspecifiedWidth * cardMaxWidthPercentage
        var cardHeight = cardWidth / cardAspectRatio
        if (cardHeight > unspecifiedHeight) {
            val widthScale = unspecifiedHeight / cardHeight
            cardWidth *= widthScale
            cardHeight *= widthScale
        }

        cardMargin = ((unspecifiedWidth - cardWidth) / 2).toInt()
        val scaledDelta = (cardWidth * (1f - cardMinimumScale)) / 2
        // A neighbour's card begins 2 * cardMargin past the current card's edge, and scaling it
        // about its centre adds scaledDelta; subtracting cardSpacing leaves exactly that gap. In
        // the example, margin 160, minimum scale 0.8 and spacing 20 give 320 - 20 + 68 = 368.
        maxOffset = ((cardMargin * 2) - cardSpacing + scaledDelta).toInt()
        // Height is forced to the card height; the width spec passes through unchanged.
        val specHeight = MeasureSpec.makeMeasureSpec(cardHeight.toInt(), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, specHeight)
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        binding.pager.registerOnPageChangeCallback(callback)
    }

    fun unregisterOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        binding.pager.unregisterOnPageChangeCallback(callback)
    }

    private inner class CardMarginItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = cardMargin
            outRect.right = cardMargin
        }
    }

    /**
     * Completes every add, remove, move and change immediately and reports nothing running; add,
     * remove and move also ask the pager to reapply the transformer, since pages shifted without
     * scrolling would keep their old translation and scale.
     */
    private inner class CardAnimator : DefaultItemAnimator() {
        override fun endAnimation(item: RecyclerView.ViewHolder) {
            item.itemView.animate().cancel()
        }

        override fun isRunning(): Boolean {
            return false
        }

        override fun runPendingAnimations() {}
        override fun endAnimations() {}

        override fun animateChange(
            oldHolder: RecyclerView.ViewHolder,
            newHolder: RecyclerView.ViewHolder,
            fromLeft: Int,
            fromTop: Int,
            toLeft: Int,
            toTop: Int
        ): Boolean {
            dispatchChangeFinished(oldHolder, true)
            // The new holder is finished separately only when it is a different object, so one
            // holder is not finished twice.
            if (newHolder !== oldHolder) {
                dispatchChangeFinished(newHolder, false)
            }
            return false
        }

        override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
            dispatchMoveFinished(holder)
            viewPager.requestTransform()
            return false
        }

        override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
            dispatchAddFinished(holder)
            viewPager.requestTransform()
            return false
        }

        override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
            dispatchRemoveFinished(holder)
            viewPager.requestTransform()
            return false
        }
    }
}
