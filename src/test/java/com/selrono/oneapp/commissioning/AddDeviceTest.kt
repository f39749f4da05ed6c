package com.selrono.oneapp.commissioning

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.selrono.oneapp.R
import com.selrono.oneapp.home.ScreensTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Adding a device from the home screen: the type list, the tutorials, the Bluetooth and location
 * prerequisites (Robolectric's adapter and location service), then the SDK's Bluetooth scan, which
 * finds no device on this host and ends on the "no devices located" page.
 */
class AddDeviceTest : ScreensTest() {

    @Test
    fun `a light is looked for after the tutorials, Bluetooth and location, and the scan ends finding none`() {
        startSignedInWithHome()
        click(R.id.addDevicesButton)
        awaitScreen(R.id.deviceTypeListFragment)

        clickRow(string(R.string.lights))
        await("the first tutorial") { shows(string(R.string.lights_step_one_header)) }
        click(R.id.nextButton)
        awaitScreen(R.id.commissioningTutorialFragment)
        click(R.id.nextButton)

        // Bluetooth is off: Next waits until the system's request turns it on.
        awaitScreen(R.id.enableBluetoothFragment)
        assertFalse(view<View>(R.id.nextButton).isEnabled)
        click(R.id.enableButton)
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).nextStartedActivityForResult.intent.action)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        activity.sendBroadcast(android.content.Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        await("Bluetooth to be on") { view<View>(R.id.nextButton).isEnabled }
        click(R.id.nextButton)

        // Location needs the permission and the location service.
        awaitScreen(R.id.enableLocationFragment)
        assertFalse(view<View>(R.id.nextButton).isEnabled)
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        click(R.id.enableButton)
        await("location to be on") { view<View>(R.id.nextButton).isEnabled }
        click(R.id.nextButton)

        await("the locate tutorial") { shows(string(R.string.locate_your_devices_header)) }
        click(R.id.nextButton)
        awaitScreen(R.id.scanDevicesFragment)
        await("the scan to end") { view<TextView>(R.id.bodyText).isShown }
        assertEquals(string(R.string.no_devices_located_body), view<TextView>(R.id.bodyText).text.toString())
        assertTrue(view<View>(R.id.tryAgainButton).isShown)
    }

    private fun shows(text: String) = shows(activity.window.decorView, text)
}
