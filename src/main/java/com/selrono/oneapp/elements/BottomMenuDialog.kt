/*
 * Shows a list of items in a bottom sheet dialog and reports which one the user taps. The sheet
 * starts hidden and is expanded in onStart, so it slides up; dismiss is turned into a change to
 * STATE_HIDDEN, and only the hidden-state callback performs the real dismissal after the
 * slide-down. While the sheet slides, the window background and navigation bar fade with its
 * position. A tap sets itemPicked before dismissing, and the cancel listener only runs on a cancel
 * while that flag is false.
 */
package com.selrono.oneapp.elements

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.DialogBottomMenuBinding
import com.selrono.oneapp.databinding.ListItemBottomMenuBinding
import com.selrono.oneapp.extensions.inflate

class BottomMenuDialog<T : Any>(context: Context, initialItems: List<T> = listOf(), private val mapper: (item: T) -> String = { it.toString() }) : BottomSheetDialog(context, R.style.ThemeOverlay_OneApp_Dialog_BottomMenuDialog) {

    // make sure binding is initialized before it's accessed
    private val binding = DialogBottomMenuBinding.inflate(LayoutInflater.from(context))
    private val adapter = BottomMenuAdapter()
    // Resolved from the parent of binding.root, which exists only after setContentView in init has
    // put the content into the sheet container; it is first touched after that call.
    private val bottomSheetBehavior by lazy(LazyThreadSafetyMode.NONE) { BottomSheetBehavior.from(binding.root.parent as View) }

    private var itemListener: ((Int, T) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    // Set by an item tap and cleared in onStart; while true, a cancel does not call
    // cancelListener.
    private var itemPicked = false

    // The window background whose alpha onSlide rescales; it starts at 0 so nothing is dimmed
    // while the sheet is hidden.
    private val background = ContextCompat.getDrawable(context, R.drawable.bottom_menu_background)!!

    init {
        setCanceledOnTouchOutside(true)
        setOnCancelListener { if (!itemPicked) cancelListener?.invoke() }
        setContentView(binding.root, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        binding.recyclerView.setAdapter(adapter)
        adapter.updateData(initialItems)

        binding.cancelButton.setOnClickListener { dismiss() }

        // Handle bottom sheet animation behaviour
        background.alpha = 0
        window?.setBackgroundDrawable(background)
        window?.setNavigationBarColor(Color.TRANSPARENT)
        window?.setStatusBarColor(Color.TRANSPARENT)

        bottomSheetBehavior.apply {
            isHideable = true
            // Starting hidden lets onStart's switch to STATE_EXPANDED animate the sheet in;
            // skipCollapsed makes hiding go straight to hidden.
            state = STATE_HIDDEN
            skipCollapsed = true
            addBottomSheetCallback(object : BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Change the background opacity to slowly dim background while the
                    // BottomSheet is displaying
                    val alpha = (1 - Math.abs(slideOffset))
                    // Example: slideOffset 0 gives alpha 1 and 255, -0.5 gives 0.5 and 127 after
                    // truncation, and -1 (hidden) gives 0.
                    background.alpha = (255 * alpha).toInt()
                    // The navigation bar gets black at the same alpha, floored at 0.01, so an
                    // alpha of 0 still yields 0.01.
                    window?.setNavigationBarColor(Color.valueOf(0f, 0f, 0f, alpha.coerceAtLeast(0.01f)).toArgb())
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == STATE_HIDDEN) {
                        // The only place the dialog is actually closed after a slide-down, once
                        // the sheet has reached hidden.
                        dismissInternal()
                    }
                }
            })
        }
    }

    /**
     * Expands the bottom sheet once the scroll view has been laid out, using its height
     * as the peek height.
     */
    override fun onStart() {
        // Reset on each showing, so a pick from an earlier showing cannot suppress the cancel
        // listener.
        itemPicked = false
        // Posted so it runs after the scroll view has been laid out; before layout its height
        // would still be 0.
        binding.scrollView.post {
            bottomSheetBehavior.state = STATE_EXPANDED
            bottomSheetBehavior.peekHeight = binding.scrollView.height
        }
    }

    /**
     * We first take control of normal dialog dismissal to add slide down animation to BottomSheet.
     */
    override fun dismiss() {
        // An already hidden sheet gets no further state change or callback, so it is closed
        // directly; otherwise hiding triggers onStateChanged, which closes it after the animation.
        if (bottomSheetBehavior.state == STATE_HIDDEN) dismissInternal() else bottomSheetBehavior.state = STATE_HIDDEN
    }

    private fun dismissInternal() {
        super.dismiss()
    }

    fun setItemListener(listener: (position: Int, item: T) -> Unit) {
        this.itemListener = listener
    }

    fun setCancelListener(listener: () -> Unit) {
        this.cancelListener = listener
    }

    fun updateItems(items: List<T>) {
        adapter.updateData(items)
    }

    private inner class BottomMenuViewHolder(itemView: View) : ListViewHolder<T>(itemView) {
        private val binding = ListItemBottomMenuBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // Taps are ignored while boundItem is null; itemPicked is set before the listener
                // and the dismissal.
                boundItem?.let {
                    itemPicked = true
                    itemListener?.invoke(adapterPosition, it)
                    dismiss()
                }
            }
        }

        /**
         * String items are shown as they are; any other item goes through mapper, which defaults
         * to toString().
         */
        override fun onBind(item: T) {
            (item as? String)?.let { binding.label.text = it } ?: let { binding.label.text = mapper(item) }
        }

    }

    private inner class BottomMenuAdapter : ListAdapter<T>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<T> {
            return BottomMenuViewHolder(parent.inflate(R.layout.list_item_bottom_menu))
        }
    }
}
