package com.selrono.oneapp.home

import android.view.View
import android.widget.ViewFlipper
import com.selrono.oneapp.R
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The home screen with the devices that the cloud stand-in holds for the home: a camera (the
 * camera SDK stand-in holds it too) is listed, and two bulbs of a room as disconnected; a home without devices says so and offers its admin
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

    /**
     * No bulb answers (Robolectric's Bluetooth finds none), so each shows the disconnected sign; a
     * taller screen, so that the room's card and both bulbs have room below the home's picture.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    fun `a home with two bulbs in a room lists them as disconnected`() {
        val email = startSignedInWithHome()
        HomeDevices(cloud, email, PASSWORD).apply {
            addBulb("Lake house", "Desk lamp", 1, room = "Study")
            addBulb("Lake house", "Floor lamp", 2, room = "Study")
        }
        launch()

        for (bulb in listOf("Desk lamp", "Floor lamp")) await("$bulb, disconnected") {
            var row = if (shows(homePage().requireView(), bulb)) viewWithText(bulb).parent as View? else null
            while (row != null && row.findViewById<View>(R.id.statusIndicator) == null) row = row.parent as View?
            val status = row?.findViewById<ViewFlipper>(R.id.statusIndicator)
            status?.isShown == true && status.displayedChild == 2
        }
    }

    @Test
    fun `a home without devices says so and offers to add them`() {
        startSignedInWithHome()

        await("the no-devices page") { shows(homePage().requireView(), string(R.string.home_no_devices, "Lake house")) }
        await("the add-devices button") { homePage().requireView().findViewById<View>(R.id.addDevicesButton).isShown }
    }
}
