package com.selrono.oneapp.home

import android.view.View
import com.google.android.material.slider.Slider
import com.selrono.oneapp.R
import com.selrono.oneapp.elements.OneSwitch
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * A hub's home: the stand-in hub of `xlink.standin.hub`, added from the app's start, then holds the bulbs of
 * `xlink.standin.hub.bulbs`, which the home's cloud record lists too. The hub's status tells the app
 * that they are reached through it, and their commands go through it.
 */
class HubHomeTest : HomeScreensTest() {

    /** A taller screen, so that the room's card and both bulbs have room below the home's picture. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun `a hub's bulbs show connected, and one switched off and one dimmed show as the hub reports`() {
        System.setProperty("xlink.standin.hub", "160fa2b07d45ba00160fa2b07d45ba01,A4C1380F11E4,90003,-1")
        try {
            val email = startSignedInWithHome()
            addStandInHub()
            // The bulbs join the hub and the home after the hub's set-up (at its first connection the app deletes
            // from the hub the devices it doesn't know, 0xE3), as when added through the hub from another phone.
            System.setProperty("xlink.standin.hub.bulbs", "5:6:A4C138000005:V2.4:Desk lamp,6:6:A4C138000006:V2.4:Floor lamp")
            HomeDevices(cloud, email, PASSWORD).apply {
                addBulb("Lake house", "Desk lamp", 5, room = "Study")
                addBulb("Lake house", "Floor lamp", 6, room = "Study")
            }
            launch()
            await("the bulbs") { shows(homePage().requireView(), "Floor lamp") }
            // A new start lists them; the app asks the hub for their status when its connection to
            // the hub gets ready, as at the next sign-in.
            signOut()
            val firstCode = cloud.lastCode(email)
            logIn(email)
            enterMailedCode(email, firstCode)
            awaitScreen(R.id.homePagerFragment)
            for (bulb in listOf("Desk lamp", "Floor lamp")) await("$bulb, connected") { connected(bulb) }

            inCard<View>("Desk lamp", R.id.toggleSwitch).performClick()
            tap(inCard("Floor lamp", R.id.slider), 0.5f)
            // The app shows what was set for 10 s, then what the hub reported.
            pass(10_000)
            await("the lamps as the hub reports") {
                !inCard<OneSwitch>("Desk lamp", R.id.toggleSwitch).isChecked &&
                    inCard<Slider>("Floor lamp", R.id.slider).value == 50f
            }
        } finally {
            System.clearProperty("xlink.standin.hub")
            System.clearProperty("xlink.standin.hub.bulbs")
        }
    }

    /** The bulb's row shows no connection sign, and its switch can be used. */
    private fun connected(bulb: String) = shows(homePage().requireView(), bulb) &&
        inCard<View>(bulb, R.id.toggleSwitch).isEnabled && !inCard<View>(bulb, R.id.statusIndicator).isShown
}
