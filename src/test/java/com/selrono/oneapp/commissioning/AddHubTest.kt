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
import com.selrono.oneapp.home.ScreensTest
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/**
 * Adding a hub to a home without devices: the home network picked from the phone's scan with its
 * password, then, once the phone has joined the hub's own network, the credentials go to the hub
 * over the Wi-Fi SDK. No hub answers on this host, so the SDK gives up after 15 s and the setup
 * ends on the hub's reset page.
 */
class AddHubTest : ScreensTest() {

    @Test
    fun `a hub is given the home network, and one that never answers asks to be reset`() {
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

        // The phone joins the hub's own network, as the user does in the system's settings.
        awaitScreen(R.id.commissioningSendHubWifiCredentialsFragment)
        wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("${DeviceClassification.CReach.hubNetworkPrefix}-01")
            shadowOf(it).setSupplicantState(SupplicantState.COMPLETED)
        })
        activity.application.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_NETWORK_INFO, null as NetworkInfo?))

        await("the hub's reset page", 50_000) { shows(activity.window.decorView, string(R.string.c_reach_error_header)) }
    }

    private fun network(ssid: String) = ScanResult().apply {
        SSID = ssid
        level = -50
        frequency = 2437
        capabilities = "[WPA2-PSK-CCMP][ESS]"
    }
}
