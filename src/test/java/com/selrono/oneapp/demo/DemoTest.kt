package com.selrono.oneapp.demo

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IdRes
import com.selrono.oneapp.R
import com.selrono.oneapp.home.HomeScreensTest

/** [HomeScreensTest] in demo mode: the app's data comes from its demo repositories. */
abstract class DemoTest : HomeScreensTest() {

    /**
     * From a first start: demo mode switched on in the walkthrough, a sign-in with any address and
     * code, and the demo home chosen; ends on its home screen.
     */
    protected fun enterDemoHome() {
        launch()
        awaitScreen(R.id.walkthroughFragment)
        await("the demo switch") { view<View>(R.id.demoMode).isShown }
        click(R.id.demoMode)
        click(R.id.loginContainer)
        awaitScreen(R.id.loginFragment)
        type(R.id.emailEditText, "visitor@example.com")
        type(R.id.passwordEditText, PASSWORD)
        click(R.id.loginButton)
        awaitScreen(R.id.twoFactorFragment)
        type(R.id.verificationEditText, "123456")
        click(R.id.verifyButton)
        awaitScreen(R.id.locationSelectionFragment)
        clickInCard("Location", R.id.controlButton)
        awaitScreen(R.id.homePagerFragment)
    }

    /** From the demo home: its light list, then the lights of the room [room]. */
    protected fun openRoomLights(room: String) {
        clickRow("Lighting")
        awaitScreen(R.id.standaloneDeviceControlFragment)
        clickInCard(room, R.id.ellipsis)
        await("the room's lights") { view<android.widget.TextView>(R.id.title).text == room }
    }

    /** A finger put down on [view] at ([x], [y]) and lifted there. */
    protected fun touch(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** The view [id] of the card (or list row) that shows [text]. */
    protected fun <T : View> inCard(text: String, @IdRes id: Int): T {
        await("a card showing \"$text\"") { runCatching { viewWithText(text) }.isSuccess }
        var parent: View = viewWithText(text)
        while (parent.findViewById<View>(id) == null) parent = parent.parent as View
        return parent.findViewById<T>(id)!!
    }
}
