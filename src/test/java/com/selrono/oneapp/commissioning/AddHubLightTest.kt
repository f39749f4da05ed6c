package com.selrono.oneapp.commissioning

import android.view.View
import com.selrono.oneapp.R
import com.selrono.oneapp.home.HomeDevices
import com.selrono.oneapp.home.HomeScreensTest
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Adding a light in a hub's home: the scan goes through the stand-in hub of `xlink.standin.hub`, whose
 * search finds the bulb in range of `xlink.standin.hub.inrange`; commissioning puts it in a new room
 * of the hub's home.
 */
class AddHubLightTest : HomeScreensTest() {

    @Test
    @Config(qualifiers = "h2000dp")
    fun `a light found by the hub's scan is added to a new room and shows connected on the home page`() {
        System.setProperty("xlink.standin.hub", "160fa2b07d45ba00160fa2b07d45ba01,A4C1380F11E5,90004,-1")
        System.setProperty("xlink.standin.hub.inrange", "7:6:A4C138000007:V2.4")
        try {
            val email = startSignedInWithHome()
            addStandInHub()
            openSetting(R.string.rooms_and_devices)
            awaitScreen(R.id.roomsAndDevicesMenuFragment)
            openLightsLocateTutorial()
            click(R.id.nextButton)

            // the SDK lets the hub search for 45 s, stops it and lists what was found 7 s later,
            // while the page waits 75 s on the main looper's clock
            awaitScreen(R.id.scanDevicesFragment)
            inRealTime("the bulb's card", 75_000) { shows(activity.window.decorView, string(R.string.set_up)) }
            clickText(string(R.string.set_up))
            nameInNewRoom("Porch light", "Porch")
            awaitScreen(R.id.commissioningSelectGroupFragment)
            click(R.id.nextButton)

            awaitScreen(R.id.commissionDeviceFragment)
            inRealTime("commissioning to end", 90_000) { destination() != R.id.commissionDeviceFragment }
            // back on the scan, done adding lights
            awaitScreen(R.id.scanDevicesFragment)
            click(R.id.bottomButton)
            await("the set-up to end", 60_000) { destination() == R.id.commissioningCompleteFragment }
            click(R.id.bottomActionLeft)
            // the hub takes voice assistants, whose list comes first
            awaitScreen(R.id.commissioningVoiceAssistantListFragment)
            click(R.id.skipButton)
            awaitScreen(R.id.homePagerFragment)
            await("the light on the home page") { shows(homePage().requireView(), "Porch light") }
            await("the light, connected") {
                inCard<View>("Porch light", R.id.toggleSwitch).isEnabled && !inCard<View>("Porch light", R.id.statusIndicator).isShown
            }
            // the room the hub made (0x30) holds the light in the home's cloud record
            val rooms = HomeDevices(cloud, email, PASSWORD).properties("Lake house").getJSONArray("groupsArray")
            val porch = (0 until rooms.length()).map { rooms.getJSONObject(it) }.single { it.getString("displayName") == "Porch" }
            assertEquals(0x8001, porch.getInt("groupID"))
            assertEquals(7, porch.getJSONArray("deviceIDArray").getInt(0))
        } finally {
            System.clearProperty("xlink.standin.hub")
            System.clearProperty("xlink.standin.hub.inrange")
        }
    }

    /** Waits until [condition] holds, with the main looper's clock kept to real time, which the SDK's waits take. */
    private fun inRealTime(what: String, timeoutMillis: Long, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what, on ${destination()?.let { activity.resources.getResourceEntryName(it) }}")
            Thread.sleep(100)
            pass(100)
        }
    }
}
