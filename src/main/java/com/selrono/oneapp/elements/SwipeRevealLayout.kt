package com.selrono.oneapp.elements

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * A row whose main view (the last child) slides toward the start to reveal the view beneath it
 * (the first child), by a drag or by [open], [close] and [toggle].
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var lockDrag = false
    private var positionListener: ((percent: Float, offset: Int) -> Unit)? = null
    private val dragHelper = ViewDragHelper.create(this, 1f, DragCallback())

    private val mainView: View? get() = if (childCount > 1) getChildAt(childCount - 1) else null
    private val revealWidth: Int get() = if (childCount > 1) getChildAt(0).width else 0

    /** Whether the main view is slid fully aside. */
    var isOpen = false
        private set

    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
    }

    /** Called as the main view moves, with how far it is open in percent (0 to 100) and in pixels. */
    fun setViewPositionChangeListener(listener: (percent: Float, offset: Int) -> Unit) {
        positionListener = listener
    }

    fun open(animate: Boolean) = moveTo(-revealWidth, animate, true)

    fun close(animate: Boolean) = moveTo(0, animate, false)

    fun toggle(animate: Boolean) = if (isOpen) close(animate) else open(animate)

    private fun moveTo(left: Int, animate: Boolean, open: Boolean) {
        isOpen = open
        val view = mainView ?: return
        if (animate && isLaidOut && dragHelper.smoothSlideViewTo(view, left, view.top)) {
            postInvalidateOnAnimation()
        } else {
            dragHelper.abort()
            view.offsetLeftAndRight(left - view.left)
            notifyPosition(view.left)
        }
    }

    private fun notifyPosition(left: Int) {
        val width = revealWidth
        val percent = if (width == 0) 0f else -left * 100f / width
        positionListener?.invoke(percent, -left)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Keeps the main view where it was slid to across layout passes.
        if (isOpen) mainView?.offsetLeftAndRight(-revealWidth)
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !lockDrag && dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (lockDrag) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }

    private inner class DragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = !lockDrag && child == mainView

        override fun getViewHorizontalDragRange(child: View) = revealWidth

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = left.coerceIn(-revealWidth, 0)

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) = notifyPosition(left)

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val open = releasedChild.left < -revealWidth / 2
            isOpen = open
            dragHelper.settleCapturedViewAt(if (open) -revealWidth else 0, releasedChild.top)
            postInvalidateOnAnimation()
        }
    }
}
