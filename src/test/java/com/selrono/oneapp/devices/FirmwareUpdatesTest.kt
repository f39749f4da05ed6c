package com.selrono.oneapp.devices

import android.view.View
import android.widget.ViewFlipper
import com.selrono.oneapp.R
import com.selrono.oneapp.home.ScreensTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Firmware updates, opened from the settings page: the SDK looks through the devices of the home
 * that the cloud stand-in holds, and a home whose devices have no update ends on "not available".
 */
class FirmwareUpdatesTest : ScreensTest() {

    @Test
    fun `a home without updates shows that none are available`() {
        startSignedInWithHome()
        openSetting(R.string.firmware_updates)
        awaitScreen(R.id.firmwareUpdatesFragment)
        await("the check to end") { view<ViewFlipper>(R.id.flipper).displayedChild == 2 }
        assertTrue(view<View>(R.id.notAvailableBlock).isShown)
    }
}
