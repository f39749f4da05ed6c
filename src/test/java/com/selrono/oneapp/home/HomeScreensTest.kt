package com.selrono.oneapp.home

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.hubNetworkPrefix
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/** [ScreensTest] with a look at the home screen's own page, its cards, and a hub added to the home. */
abstract class HomeScreensTest : ScreensTest() {

    /** The home page of the home pager (the pager keeps its other pages beside it). */
    protected fun homePage(): Fragment {
        awaitScreen(R.id.homePagerFragment)
        val pager = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        return pager.childFragmentManager.fragments.first { it is HomeFragment }
    }

    /** The name of the home that the home page shows. */
    protected fun homeTitle(): String {
        await("the home's name") { !homePage().requireView().findViewById<TextView>(R.id.title).text.isNullOrEmpty() }
        return homePage().requireView().findViewById<TextView>(R.id.title).text.toString()
    }

    /** A finger put down on [view] at ([x], [y]) and lifted there. */
    protected fun touch(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** A tap at [fraction] of a slider's width, as a finger gives it. */
    protected fun tap(slider: Slider, fraction: Float) = touch(slider, slider.width * fraction, slider.height / 2f)

    /** The view [id] of the card (or list row) that shows [text]. */
    protected fun <T : View> inCard(text: String, @IdRes id: Int): T {
        await("a card showing \"$text\"") { runCatching { viewWithText(text) }.isSuccess }
        var parent: View = viewWithText(text)
        while (parent.findViewById<View>(id) == null) parent = parent.parent as View
        return parent.findViewById<T>(id)!!
    }

    /**
     * From the home screen of "Lake house": the stand-in hub of `xlink.standin.hub` is added, the home
     * network and its password, the phone on the hub's own network, the hub's subscription and
     * commissioning, after which the hub's own place is the home; [onUpdates] runs as the hub's firmware
     * updates are checked. Ends on the home screen.
     */
    protected fun addStandInHub(onUpdates: () -> Unit = {}) {
        giveHubNetwork()
        // The phone joins the hub's own network, as the user does in the system's settings.
        awaitScreen(R.id.commissioningSendHubWifiCredentialsFragment)
        joinHubNetwork()
        await("the hub to take the network", 50_000) { destination() == R.id.reconnectWifiFragment }
        click(R.id.nextButton)
        // subscribed, the hub is on the home network
        await("the hub on the home network", 80_000) { view<View>(R.id.nextButton).isShown }
        click(R.id.nextButton)
        await("transfer tutorial") { shows(activity.window.decorView, string(R.string.c_reach_transfer_settings_header)) }
        click(R.id.nextButton)
        awaitScreen(R.id.commissionHubFragment)
        // the home's settings go to the hub, which then stands for the home
        await("the hub's set-up", 120_000) { shows(activity.window.decorView, string(R.string.c_reach_successful_setup_header)) }
        click(R.id.nextButton)
        onUpdates()
        await("the set-up to end", 60_000) { destination() == R.id.commissioningCompleteFragment }
        click(R.id.bottomActionLeft)
        await("the way home") { destination() != R.id.commissioningCompleteFragment }
        // where the home holds devices that take voice assistants, their list comes first
        if (destination() == R.id.commissioningVoiceAssistantListFragment) click(R.id.skipButton)
        awaitScreen(R.id.homePagerFragment)
        await("the home") { shows(activity.window.decorView, "Lake house") }
    }

    /** The phone joins the hub's own network, as the user does in the system's settings. */
    protected fun joinHubNetwork() {
        wifi().setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("${DeviceClassification.CReach.hubNetworkPrefix}-01")
            shadowOf(it).setSupplicantState(SupplicantState.COMPLETED)
        })
        activity.application.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_NETWORK_INFO, null as NetworkInfo?))
    }

    /** From the rooms and devices menu: the lights' set-up through its two tutorials, up to the locate tutorial. */
    protected fun openLightsLocateTutorial() {
        click(R.id.addButton)
        awaitScreen(R.id.deviceTypeListFragment)
        clickRow(string(R.string.lights))
        await("the first tutorial") { shows(activity.window.decorView, string(R.string.lights_step_one_header)) }
        click(R.id.nextButton)
        await("the second tutorial") { shows(activity.window.decorView, string(R.string.turn_lights_on)) }
        click(R.id.nextButton)
        await("the locate tutorial", 40_000) { shows(activity.window.decorView, string(R.string.locate_your_devices_header)) }
    }

    /** From the home screen: the hub's set-up up to the home network and its password. */
    protected fun giveHubNetwork() {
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
        // the app's scan receiver is registered as its network list starts collecting, after the screen shows
        await("the scan receiver") {
            shadowOf(activity.application).registeredReceivers.any { it.intentFilter.hasAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) }
        }
        activity.application.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true))
        clickRow("Home")
        click(R.id.nextButton)
        awaitScreen(R.id.commissioningWifiNetworkPasswordFragment)
        type(R.id.passwordEditText, "password1")
        click(R.id.nextButton)
    }

    private fun wifi() = shadowOf(activity.application.getSystemService(WifiManager::class.java))

    private fun network(ssid: String) = ScanResult().apply {
        SSID = ssid
        level = -50
        frequency = 2437
        capabilities = "[WPA2-PSK-CCMP][ESS]"
    }
}
