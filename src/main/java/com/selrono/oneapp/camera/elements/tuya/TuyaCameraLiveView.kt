/*
 * Wraps TuyaCameraView so that, at construction, it registers itself as its own video-view
 * callback and creates a P2P video view, passing the created view on to onCreatedCallback. Each
 * touch goes to a gesture detector first, and a single tap is consumed only when
 * onSingleTapCallback returns true. onResume and onPause switch the audio mode through AudioUtils,
 * and the remaining callbacks only log.
 */
package com.selrono.oneapp.camera.elements.tuya

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.tuya.smart.camera.middleware.widget.TuyaCameraView
import com.tuya.smart.camera.utils.AudioUtils
import timber.log.Timber

class TuyaCameraLiveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TuyaCameraView(context, attrs), TuyaCameraView.CreateVideoViewCallback<Any> {

    var onCreatedCallback: (Any) -> Unit = { }
    /**
     * Returning true consumes the tap, so the base view does not receive that event.
     */
    var onSingleTapCallback: () -> Boolean = { false }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent?): Boolean {
            return onSingleTapCallback()
        }
    }
    private val gestureDetector = GestureDetector(context, gestureListener)

    init {
        // The callback is registered before the view is created, so onCreated reaches this object.
        setCameraViewCallback(this)
        createVideoView(CAMERA_P2P_TYPE)
    }

    val streamId: Int
        get() = createdView().hashCode()

    override fun onResume() {
        super.onResume()
        AudioUtils.getModel(context)
    }

    override fun onPause() {
        super.onPause()
        AudioUtils.changeToNomal(context)
    }

    override fun onCreated(view: Any) {
        onCreatedCallback(view)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The base view only receives the event when the detector does not report it handled.
        return if (gestureDetector.onTouchEvent(ev)) true else super.dispatchTouchEvent(ev)
    }

    override fun videoViewClick() {
        Timber.i("videoViewClick")
    }

    override fun startCameraMove(direction: Int) {
        Timber.i("startCameraMove $direction")
    }

    override fun onActionUP() {
        Timber.i("onActionUP")
    }

}
