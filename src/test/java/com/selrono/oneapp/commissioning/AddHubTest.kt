package com.selrono.oneapp.commissioning

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import androidx.recyclerview.widget.RecyclerView
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.hubNetworkPrefix
import com.selrono.oneapp.home.HomeDevices
import com.selrono.oneapp.home.ScreensTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/**
 * Adding a hub to a home without devices: the home network picked from the phone's scan with its
 * password, then the page that sends the credentials to the hub over the Wi-Fi SDK; with the stand-in
 * hub (`xlink.standin.hub`) on through its subscription and commissioning, after which the hub's own
 * place is the home.
 */
class AddHubTest : ScreensTest() {

    @Test
    fun `a hub's set-up takes the home network and its password, then waits for the hub`() {
        startSignedInWithHome()
        giveNetwork()
        // With no hub on this host the app then waits on this page for the hub to answer its scan
        // (the app's scan has no time limit once the Wi-Fi SDK's agent runs)
        awaitScreen(R.id.commissioningSendHubWifiCredentialsFragment)
    }

    @Test
    fun `the stand-in hub takes the home network and joins the home`() {
        System.setProperty("xlink.standin.hub", "$HUB_PRODUCT,A4C1380F11E2,$HUB_ID,-1")
        try {
            val email = startSignedInWithHome()
            giveNetwork()
            // The phone joins the hub's own network, as the user does in the system's settings.
            awaitScreen(R.id.commissioningSendHubWifiCredentialsFragment)
            wifi().setConnectionInfo(ShadowWifiInfo.newInstance().also {
                shadowOf(it).setSSID("${DeviceClassification.CReach.hubNetworkPrefix}-01")
                shadowOf(it).setSupplicantState(SupplicantState.COMPLETED)
            })
            activity.application.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, null as NetworkInfo?))
            await("the hub to take the network", 50_000) { destination() == R.id.reconnectWifiFragment }
            click(R.id.nextButton)
            // subscribed, the hub is on the home network
            await("the hub on the home network", 80_000) { view<android.view.View>(R.id.nextButton).isShown }
            click(R.id.nextButton)
            await("transfer tutorial") { shows(activity.window.decorView, string(R.string.c_reach_transfer_settings_header)) }
            click(R.id.nextButton)
            awaitScreen(R.id.commissionHubFragment)
            // the home's settings go to the hub, which then stands for the home
            await("the hub's set-up", 120_000) { shows(activity.window.decorView, string(R.string.c_reach_successful_setup_header)) }
            click(R.id.nextButton)
            await("the set-up to end", 60_000) { destination() == R.id.commissioningCompleteFragment }
            click(R.id.bottomActionLeft)
            await("the way home") { destination() != R.id.commissioningCompleteFragment }
            // where the home holds devices that take voice assistants, their list comes first
            if (destination() == R.id.commissioningVoiceAssistantListFragment) click(R.id.skipButton)
            awaitScreen(R.id.homePagerFragment)
            await("the home") { shows(activity.window.decorView, "Lake house") }
            // the cloud's home of that name is the hub
            val homes = HomeDevices(cloud, email, PASSWORD).homes().filter { it.getString("name") == "Lake house" }
            assertEquals(listOf(HUB_ID), homes.map { it.getInt("id") })
        } finally {
            System.clearProperty("xlink.standin.hub")
        }
    }

    private fun wifi() = shadowOf(activity.application.getSystemService(WifiManager::class.java))

    /** From the home screen: the hub's set-up up to the home network and its password. */
    private fun giveNetwork() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        wifi().setScanResults(listOf(network("Home")))
        click(R.id.addDevicesButton)
        awaitScreen(R.id.deviceTypeListFragment)
        // the hub is the last type of the list
        await("the type list") { view<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0 > 0 }
        view<RecyclerView>(R.id.recyclerView).run { scrollToPosition(adapter!!.itemCount - 1) }
        idle()
        clickRow(string(R.string.c_reach))
        await("the first tutorial") { shows(activity.window.decorView, string(R.string.c_reach_step_one_header)) }
        click(R.id.nextButton)

        awaitScreen(R.id.commissioningSelectWifiNetworkFragment)
        activity.application.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true))
        clickRow("Home")
        click(R.id.nextButton)
        awaitScreen(R.id.commissioningWifiNetworkPasswordFragment)
        type(R.id.passwordEditText, "password1")
        click(R.id.nextButton)
    }

    private companion object {
        const val HUB_PRODUCT = "160fa2b07d45ba00160fa2b07d45ba01"
        const val HUB_ID = 90001
    }

    private fun network(ssid: String) = ScanResult().apply {
        SSID = ssid
        level = -50
        frequency = 2437
        capabilities = "[WPA2-PSK-CCMP][ESS]"
    }
}
