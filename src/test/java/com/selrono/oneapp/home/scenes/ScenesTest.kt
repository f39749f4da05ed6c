package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.R
import com.selrono.oneapp.home.HomeDevices
import com.selrono.oneapp.home.ScreensTest
import org.junit.Test

/**
 * The scenes page of the home screen, against a home whose scenes the cloud stand-in holds: a scene
 * listed from the cloud is deleted; with no device reachable over Bluetooth, adding one explains
 * that on the error page.
 */
class ScenesTest : ScreensTest() {

    @Test
    fun `a scene from the cloud is listed and deleted, and a new one needs a reachable device`() {
        val email = startSignedInWithHome()
        HomeDevices(cloud, email, PASSWORD).addScene("Lake house", "Evening", 1)
        launch()
        awaitScreen(R.id.homePagerFragment)
        click(R.id.scenesButton)

        clickInCard("Evening", R.id.delete)
        clickInDialog(string(R.string.delete_scene))

        await("the empty scenes page") {
            shows(activity.window.decorView, string(R.string.set_the_scene_body)) && !shows(activity.window.decorView, "Evening")
        }
        click(R.id.addButton)
        awaitScreen(R.id.errorFragment)
        await("the Bluetooth explanation") { shows(activity.window.decorView, string(R.string.no_ble_connection)) }
    }
}
