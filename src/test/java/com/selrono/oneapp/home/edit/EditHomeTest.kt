package com.selrono.oneapp.home.edit

import com.selrono.oneapp.R
import com.selrono.oneapp.home.HomeScreensTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * A home's setup and editing against the cloud stand-in: its name and photo when it is made, its
 * new name, and a home deleted by its admin or left by a guest.
 */
class EditHomeTest : HomeScreensTest() {

    /** From the home screen: the edit page of the home. */
    private fun editHome() {
        openSettings()
        click(R.id.editButton)
        awaitScreen(R.id.editHomeFragment)
    }

    @Test
    fun `a home named again after the phone was turned and the app ended is renamed, not made twice`() {
        val email = addAccount()
        launch()
        signIn(email)
        awaitScreen(R.id.locationNameFragment)
        recreate()
        createHome("Lake house")
        awaitScreen(R.id.customizeLocationFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        awaitScreen(R.id.locationNameFragment)
        restoreAfterProcessDeath()

        createHome("Beach house")
        launch()
        openSettings()
        clickText(string(R.string.switch_homes))
        awaitScreen(R.id.locationSelectionFragment)
        await("the home's card") { shows(activity.window.decorView, "Beach house") }
        assertFalse(shows(activity.window.decorView, "Lake house"))
    }

    @Test
    fun `a new home gets its name and a bundled photo`() {
        val email = addAccount()
        launch()
        signIn(email)
        createHome("Lake house")
        awaitScreen(R.id.customizeLocationFragment)
        click(R.id.nextButton)
        awaitScreen(R.id.editHomePhotoFragment)
        // The first bundled photo is selected at the start.
        click(R.id.nextButton)
        awaitScreen(R.id.homePhotoPreviewFragment)
        await("the home's name on the preview") { view<android.widget.TextView>(R.id.homeName).text.toString() == "Lake house" }
        click(R.id.nextButton)
        awaitScreen(R.id.initialDeviceSetupFragment)

        launch()
        assertEquals("Lake house", homeTitle())
    }

    @Test
    fun `a renamed home shows its new name`() {
        startSignedInWithHome()
        editHome()
        click(R.id.nameLayout)
        awaitScreen(R.id.editHomeNameFragment)
        type(R.id.nameEditText, "Summer house")
        click(R.id.doneButton)
        awaitScreen(R.id.editHomeFragment)
        await("the new name") { shows(activity.window.decorView, "Summer house") }

        launch()
        assertEquals("Summer house", homeTitle())
    }

    @Test
    fun `a deleted home is gone from the home selection`() {
        startSignedInWithHome()
        editHome()
        await("the delete button") { shows(activity.window.decorView, string(R.string.delete_home)) }
        clickText(string(R.string.delete_home))
        clickInDialog(string(R.string.delete))

        awaitScreen(R.id.locationSelectionFragment)
        await("the empty selection") { shows(activity.window.decorView, string(R.string.no_homes_found)) }
    }

    @Test
    fun `a guest leaves a shared home`() {
        val guest = addAccount()
        startSignedInWithPhotographedHome()
        invite(guest)
        launch()
        signOut()
        logIn(guest)
        enterMailedCode(guest)
        awaitScreen(R.id.locationSelectionFragment)
        clickInCard("Lake house", R.id.controlButton)
        awaitScreen(R.id.homePagerFragment)

        editHome()
        await("the remove button") { shows(activity.window.decorView, string(R.string.remove_home)) }
        clickText(string(R.string.remove_home))
        clickInDialog(string(R.string.remove))
        awaitScreen(R.id.locationSelectionFragment)

        // The cloud no longer lists the home for the guest: the next start offers the home setup.
        // (The open selection learns of it only from the cloud's push, which no stand-in sends.)
        launch()
        assertEquals(R.id.locationNameFragment, destination())
    }
}
