package com.selrono.oneapp.wifi

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.widget.TextView
import com.selrono.oneapp.R
import com.selrono.oneapp.home.ScreensTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A device's Wi-Fi network: a camera being added gets the networks that the phone's own scan finds
 * (Robolectric's Wi-Fi), one picked from the list with its password.
 */
class DeviceWifiTest : ScreensTest() {

    @Test
    fun `a camera being added gets a network of the phone's scan, picked from the list, with its password`() {
        startSignedInWithHome()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(activity.application.getSystemService(WifiManager::class.java))
            .setScanResults(listOf(network("Home", -50), network("Cafe", -80)))
        click(R.id.addDevicesButton)
        awaitScreen(R.id.deviceTypeListFragment)
        clickRow(string(R.string.cameras))
        await("the first tutorial") { shows(activity.window.decorView, string(R.string.camera_step_one_header)) }
        click(R.id.nextButton)
        await("the setup mode tutorial") { shows(activity.window.decorView, string(R.string.place_in_setup_header)) }
        click(R.id.nextButton)

        awaitScreen(R.id.commissioningSelectWifiNetworkFragment)
        // the system announces the results of the scan that the app started
        // the app's scan receiver is registered as its network list starts collecting, after the screen shows
        await("the scan receiver") {
            shadowOf(activity.application).registeredReceivers.any { it.intentFilter.hasAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) }
        }
        activity.application.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true))
        await("the scanned networks") { shows(activity.window.decorView, "Cafe") }
        clickRow("Home")
        click(R.id.nextButton)
        awaitScreen(R.id.commissioningWifiNetworkPasswordFragment)
        assertEquals("Home", view<TextView>(R.id.selectedNetworkTextView).text.toString())
        type(R.id.passwordEditText, "password1")
        click(R.id.nextButton)

        awaitScreen(R.id.commissioningQrCodeInstructionsFragment)
        assertEquals("Home", view<TextView>(R.id.toolbarTitle).text.toString())
    }

    private fun network(ssid: String, rssi: Int) = ScanResult().apply {
        SSID = ssid
        level = rssi
        frequency = 2437
        capabilities = "[WPA2-PSK-CCMP][ESS]"
    }
}
