package com.selrono.oneapp.launch

import com.github.michaelbull.result.getError
import com.selrono.oneapp.R
import com.selrono.oneapp.data.settings.UserSettingsRepository
import com.selrono.oneapp.domain.SettingNotFound
import com.selrono.oneapp.domain.settings.Settings
import com.selrono.oneapp.home.ScreensTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The start's routing, through the app's own graph against the cloud stand-in: the splash sends a
 * user without a session to sign-in, a signed-in user whose home exists straight home, one with
 * homes but none chosen to the home selection, and one without a home to the home setup.
 */
class LaunchRoutingTest : ScreensTest() {

    @Test
    fun `a user without a session is sent to sign-in`() {
        launch()

        assertEquals(R.id.login_graph, navController().currentDestination?.parent?.id)
    }

    @Test
    fun `a signed-in user whose home exists is sent home`() {
        val email = addAccount()
        launch()
        signIn(email)
        // A new user has no home yet: naming one makes it the user's home.
        createHome("Lake house")

        // The next start finds the session and the home.
        launch()

        assertEquals(R.id.homePagerFragment, destination())
    }

    @Test
    fun `a signed-in user with homes but none chosen is sent to the home selection`() {
        startSignedInWithHome()
        // Switching homes forgets the chosen one.
        openSettings()
        clickText(string(R.string.switch_homes))
        awaitScreen(R.id.locationSelectionFragment)
        // The settings page forgets the chosen home on the app's IO threads, in its scope, which the new start ends.
        await("the chosen home forgotten") {
            runBlocking { singleton<UserSettingsRepository>("userSettingsRepositoryProvider").getString(Settings.LAST_LOCATION_ID) }
                .getError() is SettingNotFound
        }

        launch()

        assertEquals(R.id.locationSelectionFragment, destination())
    }

    @Test
    fun `a signed-in user without a home is sent to the home setup`() {
        val email = addAccount()
        launch()
        signIn(email)

        launch()

        assertEquals(R.id.locationNameFragment, destination())
    }
}
