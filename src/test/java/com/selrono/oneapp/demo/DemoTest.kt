package com.selrono.oneapp.demo

import android.view.View
import com.selrono.oneapp.R
import com.selrono.oneapp.data.devices.DemoDeviceRepository
import com.selrono.oneapp.domain.devices.model.Device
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

    /** The demo device [device] (one of DemoData.Devices) as the app's demo device repository holds it now. */
    protected fun demoDevice(device: Device): Device =
        singleton<DemoDeviceRepository>("demoDeviceRepositoryProvider").demoDevices.value.first { it.id == device.id }

    /** From the demo home: its light list, then the lights of the room [room]. */
    protected fun openRoomLights(room: String) {
        clickRow("Lighting")
        awaitScreen(R.id.standaloneDeviceControlFragment)
        clickInCard(room, R.id.ellipsis)
        await("the room's lights") { view<android.widget.TextView>(R.id.title).text == room }
    }
}
