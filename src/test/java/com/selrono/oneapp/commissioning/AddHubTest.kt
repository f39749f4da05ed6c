package com.selrono.oneapp.commissioning

import com.selrono.oneapp.R
import com.selrono.oneapp.home.HomeDevices
import com.selrono.oneapp.home.HomeScreensTest
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Adding a hub to a home without devices: the home network picked from the phone's scan with its
 * password, then the page that sends the credentials to the hub over the Wi-Fi SDK; with the stand-in
 * hub (`xlink.standin.hub`) on through its subscription and commissioning, after which the hub's own
 * place is the home.
 */
class AddHubTest : HomeScreensTest() {

    @Test
    fun `a hub's set-up takes the home network and its password, then waits for the hub`() {
        startSignedInWithHome()
        giveHubNetwork()
        // With no hub on this host the app then waits on this page for the hub to answer its scan
        // (the app's scan has no time limit once the Wi-Fi SDK's agent runs)
        awaitScreen(R.id.commissioningSendHubWifiCredentialsFragment)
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

    private companion object {
        const val HUB_PRODUCT = "160fa2b07d45ba00160fa2b07d45ba01"
        const val HUB_ID = 90001
    }
}
