package com.selrono.oneapp.location

import com.selrono.oneapp.R
import com.selrono.oneapp.home.HomeScreensTest
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The home selection, against the homes and shares of the cloud stand-in: switching between a
 * user's homes, and an invitation to another user's home accepted or declined. The homes are set
 * up with their photos, as the setup asks.
 */
class LocationSelectionTest : HomeScreensTest() {

    /** From the home screen: the home selection. */
    private fun switchHomes() {
        openSettings()
        clickText(string(R.string.switch_homes))
        awaitScreen(R.id.locationSelectionFragment)
    }

    /** As the signed-in admin of a home: invites [guest] from the users page, then signs out. */
    private fun inviteAndSignOut(guest: String) {
        invite(guest)
        launch()
        signOut()
    }

    @Test
    fun `a user with two homes switches to the other one`() {
        startSignedInWithPhotographedHome()
        switchHomes()
        click(R.id.addButton)
        createHomeWithPhoto("Beach house")
        launch()
        assertEquals("Beach house", homeTitle())

        switchHomes()
        clickInCard("Lake house", R.id.controlButton)

        awaitScreen(R.id.homePagerFragment)
        assertEquals("Lake house", homeTitle())
    }

    @Test
    fun `an invited user accepts the invitation and is at home there`() {
        val guest = addAccount()
        startSignedInWithPhotographedHome()
        inviteAndSignOut(guest)

        logIn(guest)
        enterMailedCode(guest)
        awaitScreen(R.id.locationSelectionFragment)
        clickInCard("Lake house", R.id.controlButton)

        assertEquals("Lake house", homeTitle())
    }

    @Test
    fun `an invited user who declines is left with no homes`() {
        val guest = addAccount()
        startSignedInWithPhotographedHome()
        inviteAndSignOut(guest)

        logIn(guest)
        enterMailedCode(guest)
        awaitScreen(R.id.locationSelectionFragment)
        clickInCard("Lake house", R.id.secondButton)

        await("the empty selection") { shows(activity.window.decorView, string(R.string.no_homes_found)) }
    }
}
