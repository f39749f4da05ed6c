package com.selrono.oneapp.commissioning

import android.Manifest
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.selrono.oneapp.R
import com.selrono.oneapp.home.HomeDevices
import com.selrono.oneapp.home.ScreensTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Adding a camera by QR code: the tutorials, the home Wi-Fi typed in by hand (Robolectric's Wi-Fi
 * scan finds no network), the QR instructions, then the QR code, for which the app signs in to the
 * camera SDK; the stand-in camera scans it and joins the home. Then the camera's name, room and
 * user access, and the commissioning that puts it in the home in the cloud.
 */
class AddCameraTest : ScreensTest() {

    @Test
    fun `a camera that scans the QR code is named, put in a room and added to the home`() {
        val email = startSignedInWithHome()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        click(R.id.addDevicesButton)
        awaitScreen(R.id.deviceTypeListFragment)

        clickRow(string(R.string.cameras))
        await("the first tutorial") { shows(activity.window.decorView, string(R.string.camera_step_one_header)) }
        click(R.id.nextButton)
        await("the setup mode tutorial") { shows(activity.window.decorView, string(R.string.place_in_setup_header)) }
        click(R.id.nextButton)

        awaitScreen(R.id.commissioningSelectWifiNetworkFragment)
        assertFalse(view<View>(R.id.nextButton).isEnabled)
        click(R.id.addNetwork)
        awaitScreen(R.id.commissioningAddWifiNetworkFragment)
        type(R.id.networkEditText, "Home")
        type(R.id.passwordEditText, "password1")
        click(R.id.nextButton)

        awaitScreen(R.id.commissioningQrCodeInstructionsFragment)
        assertEquals("Home", view<TextView>(R.id.toolbarTitle).text.toString())
        click(R.id.nextButton)

        // the camera scanned the code shown and joined the home
        awaitScreen(R.id.commissioningCameraConnectingFragment)
        await("the camera to connect") { view<TextView>(R.id.bottomButton).text.toString() == string(R.string.next) }
        click(R.id.bottomButton)
        nameInNewRoom("Nursery", "Kids")

        // no one else shares the home
        awaitScreen(R.id.cameraUserAccessFragment)
        await("the home's users") { view<View>(R.id.noGuestUsersText).isShown }
        click(R.id.nextButton)
        await("the storage tutorial") { shows(activity.window.decorView, string(R.string.camera_free_trial_enabled_header)) }
        click(R.id.nextButton)

        awaitScreen(R.id.commissionDeviceFragment)
        await("the camera in the home in the cloud", 65_000) {
            HomeDevices(cloud, email, PASSWORD).properties("Lake house").optJSONArray("standaloneDevicesArray")
                ?.let { cameras -> (0 until cameras.length()).any { cameras.getJSONObject(it).getString("displayName") == "Nursery" } } == true
        }
        await("commissioning to end", 65_000) { destination() != R.id.commissionDeviceFragment }
    }
}
