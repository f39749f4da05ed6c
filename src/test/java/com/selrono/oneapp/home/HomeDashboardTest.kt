package com.selrono.oneapp.home

import android.view.View
import com.selrono.oneapp.R
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The home screen with the devices that the cloud stand-in holds for the home: a camera (the
 * camera SDK stand-in holds it too) is listed; a home without devices says so and offers its admin
 * to add some.
 */
class HomeDashboardTest : HomeScreensTest() {

    /** A tall screen, so that the device list has room below the home's picture. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun `the home lists a camera that the cloud holds for it`() {
        val email = startSignedInWithHome()
        HomeDevices(cloud, email, PASSWORD).addCamera("Lake house", "Hall camera", "cam-home-hall")
        launch()

        await("the camera on the home page") { shows(homePage().requireView(), "Hall camera") }
    }

    @Test
    fun `a home without devices says so and offers to add them`() {
        startSignedInWithHome()

        await("the no-devices page") { shows(homePage().requireView(), string(R.string.home_no_devices, "Lake house")) }
        await("the add-devices button") { homePage().requireView().findViewById<View>(R.id.addDevicesButton).isShown }
    }
}
