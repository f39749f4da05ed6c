package com.selrono.oneapp.commissioning

import android.Manifest
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.selrono.oneapp.R
import com.selrono.oneapp.home.ScreensTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Adding a camera by QR code: the tutorials, the home Wi-Fi typed in by hand (Robolectric's Wi-Fi
 * scan finds no network), the QR instructions, then the QR code, for which the app signs in to the
 * camera SDK. The camera SDK stand-in refuses that sign-in, so the flow ends on the failure page.
 */
class AddCameraTest : ScreensTest() {

    @Test
    fun `a camera gets the typed home Wi-Fi and the QR step ends on the failure page when the camera cloud refuses`() {
        startSignedInWithHome()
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
        awaitScreen(R.id.commissioningCameraConnectionFailedFragment)
        assertEquals(string(R.string.try_again), view<TextView>(R.id.tryAgainButton).text.toString())
    }
}
