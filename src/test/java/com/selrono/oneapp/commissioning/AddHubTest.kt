package com.selrono.oneapp.commissioning

import android.view.View
import android.widget.TextView
import com.selrono.oneapp.R
import com.selrono.oneapp.home.HomeDevices
import com.selrono.oneapp.home.HomeScreensTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Adding a hub to a home without devices: the home network picked from the phone's scan with its
 * password, then the page that sends the credentials to the hub over the Wi-Fi SDK; with the stand-in
 * hub (`xlink.standin.hub`) on through its subscription and commissioning, after which the hub's own
 * place is the home. The hub's settings show the firmware it reports, and a newer one that it offers
 * (`xlink.standin.hub.versions`) is installed by the update check after the set-up and then no longer offered.
 */
class AddHubTest : HomeScreensTest() {

    @Test
    fun `a hub's set-up takes the home network and its password, then waits for the hub`() {
        startSignedInWithHome()
        giveHubNetwork()
        // With no hub on this host the app then waits on this page for the hub to answer its scan
        // (each of its three scans waits 30 s once the Wi-Fi SDK's agent runs)
        awaitScreen(R.id.commissioningSendHubWifiCredentialsFragment)
    }

    @Test
    fun `with no hub answering its scan, the hub's set-up ends on its error page`() {
        startSignedInWithHome()
        giveHubNetwork()
        awaitScreen(R.id.commissioningSendHubWifiCredentialsFragment)
        // The phone joins a hub's network, but no hub answers (no `xlink.standin.hub`).
        joinHubNetwork()
        await("the set-up's error page", 150_000) { shows(activity.window.decorView, string(R.string.c_reach_error_header)) }
    }

    @Test
    fun `the stand-in hub takes the home network and joins the home`() {
        System.setProperty("xlink.standin.hub", "$HUB_PRODUCT,A4C1380F11E2,$HUB_ID,-1")
        try {
            val email = startSignedInWithHome()
            addStandInHub()
            // the cloud's home of that name is the hub
            val homes = HomeDevices(cloud, email, PASSWORD).homes().filter { it.getString("name") == "Lake house" }
            assertEquals(listOf(HUB_ID), homes.map { it.getInt("id") })
        } finally {
            System.clearProperty("xlink.standin.hub")
        }
    }

    /** A taller screen, so that the hub's settings list its firmware without scrolling. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun `the hub's settings show the firmware it reports`() {
        System.setProperty("xlink.standin.hub", "$HUB_PRODUCT,A4C1380F11E5,90005,-1")
        System.setProperty("xlink.standin.hub.versions", "hub:1.2,svn:345")
        try {
            startSignedInWithHome()
            addStandInHub()
            assertEquals("1.2.345", hubFirmware())
        } finally {
            System.clearProperty("xlink.standin.hub")
            System.clearProperty("xlink.standin.hub.versions")
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun `the newer firmware the hub offers is shown and installed as it joins the home`() {
        System.setProperty("xlink.standin.hub", "$HUB_PRODUCT,A4C1380F11E6,90006,-1")
        System.setProperty("xlink.standin.hub.versions", "hub:1.2,svn:345,hub.offered:1.3.400")
        try {
            startSignedInWithHome()
            addStandInHub {
                // the check after the set-up lists the hub's offer and installs it at once; the list shows only
                // until the update's success moves the set-up on, so the installed version below tells the result
                awaitScreen(R.id.commissioningSecondFirmwareUpdatesFragment)
                await("the hub's update", 40_000) {
                    shows(activity.window.decorView, string(R.string.firmware_version_prefix_format, "1.3.400")) ||
                        destination() != R.id.commissioningSecondFirmwareUpdatesFragment
                }
            }
            assertEquals("1.3.400", hubFirmware())
            // the update installed, adding a light goes from its tutorials to the locate tutorial, past the firmware step
            activity.onBackPressedDispatcher.onBackPressed()
            awaitScreen(R.id.deviceSettingsPagerFragment)
            activity.onBackPressedDispatcher.onBackPressed()
            awaitScreen(R.id.roomsAndDevicesMenuFragment)
            openLightsLocateTutorial()
        } finally {
            System.clearProperty("xlink.standin.hub")
            System.clearProperty("xlink.standin.hub.versions")
        }
    }

    /** Settings, rooms and devices, global devices, the hub's settings: the firmware it shows. */
    private fun hubFirmware(): String {
        openSetting(R.string.rooms_and_devices)
        awaitScreen(R.id.roomsAndDevicesMenuFragment)
        clickRow(string(R.string.global_devices))
        awaitScreen(R.id.deviceSettingsPagerFragment)
        await("the hub's card") { activity.findViewById<View>(R.id.controlButton)?.isShown == true }
        click(R.id.controlButton)
        awaitScreen(R.id.deviceSettingsFragment)
        await("the hub's firmware") { shows(activity.window.decorView, string(R.string.firmware_)) }
        return (viewWithText(string(R.string.firmware_)).parent as View).findViewById<TextView>(R.id.label).text.toString()
    }

    private companion object {
        const val HUB_PRODUCT = "160fa2b07d45ba00160fa2b07d45ba01"
        const val HUB_ID = 90001
    }
}
