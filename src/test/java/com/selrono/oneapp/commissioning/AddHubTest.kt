package com.selrono.oneapp.commissioning

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.recyclerview.widget.RecyclerView
import com.selrono.oneapp.R
import com.selrono.oneapp.home.ScreensTest
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Adding a hub to a home without devices: the home network picked from the phone's scan with its
 * password, then the page that sends the credentials to the hub over the Wi-Fi SDK.
 */
class AddHubTest : ScreensTest() {

    @Test
    fun `a hub's set-up takes the home network and its password, then waits for the hub`() {
        startSignedInWithHome()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val wifi = shadowOf(activity.application.getSystemService(WifiManager::class.java))
        wifi.setScanResults(listOf(network("Home")))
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

        // With no hub on this host the app then waits on this page for the hub to answer its scan
        // (the app's scan has no time limit once the Wi-Fi SDK's agent runs)
        awaitScreen(R.id.commissioningSendHubWifiCredentialsFragment)
    }

    private fun network(ssid: String) = ScanResult().apply {
        SSID = ssid
        level = -50
        frequency = 2437
        capabilities = "[WPA2-PSK-CCMP][ESS]"
    }
}
