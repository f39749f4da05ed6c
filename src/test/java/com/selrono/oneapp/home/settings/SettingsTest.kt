/*
 * Signs in with a home, opens the settings and checks that the developer entry is absent.
 */
package com.selrono.oneapp.home.settings

import com.selrono.oneapp.R
import com.selrono.oneapp.home.ScreensTest
import org.junit.Assert.assertFalse
import org.junit.Test

/** The home's settings page: the entries that it offers. */
class SettingsTest : ScreensTest() {

    @Test
    fun `the settings offer no developer menu`() {
        startSignedInWithHome()
        openSettings()
        // Waiting for an entry that is present keeps the absence check from passing on a list that
        // has not been drawn yet.
        await("the settings list") { shows(activity.window.decorView, string(R.string.system)) }

        assertFalse(shows(activity.window.decorView, string(R.string.developer)))
    }
}
