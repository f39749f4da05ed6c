package com.selrono.oneapp.demo

import android.widget.CheckBox
import com.github.michaelbull.result.get
import com.selrono.oneapp.R
import com.selrono.oneapp.data.settings.AppSettingsRepository
import com.selrono.oneapp.domain.settings.Settings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Demo mode from the walkthrough's switch: the demo home and its devices show; a new start keeps
 * it; switched off, a new start is a real one without a session again.
 */
class DemoModeTest : DemoTest() {

    /** A tall screen, so that the device list has room below the home's picture. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun `demo mode switched on shows the demo home, stays on a new start, and switched off gives the walkthrough back`() {
        enterDemoHome()
        assertEquals("Location", homeTitle())
        await("the demo devices") { shows(homePage().requireView(), "Lighting") && shows(homePage().requireView(), "Living Room Thermostat") }

        launch()
        assertEquals(R.id.homePagerFragment, destination())
        assertEquals("Location", homeTitle())

        // Signed out, the sign-in form shows; back on the walkthrough the switch is still on.
        signOut()
        awaitScreen(R.id.loginFragment)
        click(R.id.backButton)
        awaitScreen(R.id.walkthroughFragment)
        click(R.id.demoMode)
        // The walkthrough keeps the switch on the app's IO threads, in its scope, which the new start ends.
        await("demo mode off in the app's settings") {
            runBlocking { singleton<AppSettingsRepository>("appSettingsRepositoryProvider").getBoolean(Settings.DEMO_MODE_ENABLED) }
                .get() == false
        }

        launch()
        awaitScreen(R.id.loginFragment)
        click(R.id.backButton)
        awaitScreen(R.id.walkthroughFragment)
        assertFalse(view<CheckBox>(R.id.demoMode).isChecked)
    }
}
