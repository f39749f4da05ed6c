package com.selrono.oneapp.commissioning

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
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
 * finds no device on this host and ends on the "no devices located" page; a bulb that advertises
 * itself is named and placed, and its commissioning ends on "cannot add device" when it never answers.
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

    @Test
    fun `a bulb found by the scan is named and put in a new room and group, and one that never answers can't be added`() {
        startSignedInWithHome()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        click(R.id.addDevicesButton)
        awaitScreen(R.id.deviceTypeListFragment)
        clickRow(string(R.string.lights))
        await("the first tutorial") { shows(string(R.string.lights_step_one_header)) }
        click(R.id.nextButton)
        awaitScreen(R.id.commissioningTutorialFragment)
        click(R.id.nextButton)
        await("the locate tutorial") { shows(string(R.string.locate_your_devices_header)) }
        click(R.id.nextButton)

        // A bulb in its factory state keeps advertising itself to the app's scans.
        awaitScreen(R.id.scanDevicesFragment)
        val scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner)
        await("the bulb's card") {
            scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, factoryResetBulb()) }
            shows(string(R.string.set_up))
        }
        clickText(string(R.string.set_up))

        nameInNewRoom("Desk lamp", "Study")
        awaitScreen(R.id.commissioningSelectGroupFragment)
        addNew(R.id.addNewGroup, R.id.commissioningAddGroupFragment, "Desk")

        // No bulb answers Robolectric's Bluetooth: the SDK gives up connecting after 30 s.
        awaitScreen(R.id.commissionDeviceFragment)
        await("commissioning to end", 65_000) { view<View>(R.id.failedTitle).isShown }
        assertEquals(string(R.string.cannot_add_device), view<TextView>(R.id.failedTitle).text.toString())
        assertTrue(view<View>(R.id.tryAgain).isShown)
    }

    /**
     * The advertisement of a full-colour A19 bulb in its factory state: the default mesh name, and
     * the maker's data (company 0x0211) with the device type at its seventh byte.
     */
    private fun factoryResetBulb(): ScanResult {
        val name = "telink_mesh1".toByteArray()
        val record = byteArrayOf(2, 0x01, 0x06, (name.size + 1).toByte(), 0x09) + name +
            byteArrayOf(11, 0xFF.toByte(), 0x11, 0x02, 0x11, 0x02, 0, 0, 0, 0, 0x06, 0)
        val bulb = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("A4:C1:38:00:00:01")
        return ScanResult(bulb, ScanRecord.parseFromBytes(record), -50, System.nanoTime())
    }

    private fun shows(text: String) = shows(activity.window.decorView, text)
}
