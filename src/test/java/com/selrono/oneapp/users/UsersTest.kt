package com.selrono.oneapp.users

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.selrono.oneapp.R
import com.selrono.oneapp.home.ScreensTest
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A home's users against the cloud stand-in: a guest invited by e-mail, listed, then revoked; and
 * the signed-in user's own profile.
 */
class UsersTest : ScreensTest() {

    @Test
    fun `an invited guest is listed until the admin revokes the invitation`() {
        val guest = addAccount(nickname = "")
        startSignedInWithHome()
        invite(guest)
        click(R.id.bottomActionLeft)
        awaitScreen(R.id.usersFragment)
        // A user with no name is listed under the e-mail address.
        await("the guest in the list") { shows(activity.window.decorView, guest) }

        clickRow(guest)
        awaitScreen(R.id.editLocationUserFragment)
        click(R.id.revokeAccessButton)
        clickInDialog(string(R.string.delete))

        awaitScreen(R.id.usersFragment)
        await("the guest to leave the list") { !shows(activity.window.decorView, guest) }
    }

    @Test
    fun `the profile takes a new name and a photo, and signs out`() {
        startSignedInWithHome()
        openSetting(R.string.users)
        awaitScreen(R.id.usersFragment)
        click(R.id.manageProfileButton)
        awaitScreen(R.id.editUserFragment)

        click(R.id.nameLayout)
        awaitScreen(R.id.editUserFullNameFragment)
        type(R.id.nameEditText, "Ann Lake")
        click(R.id.doneButton)
        awaitScreen(R.id.editUserFragment)
        await("the new name") { view<TextView>(R.id.fullName).text.toString() == "Ann Lake" }

        // A photo from the gallery, as the gallery's provider hands it over, is uploaded to the
        // image server.
        val photo = Uri.parse("content://media/external/images/1")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity.contentResolver).registerInputStream(photo, png.toByteArray().inputStream())
        click(R.id.userProfileImage)
        clickInDialog(string(R.string.use_existing_photo))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(photo))
        idle()
        // The upload runs on the app's IO threads, in the profile's scope, which signing out (leaving it) ends.
        await("the upload to end") { !view<View>(R.id.profileImageProgressIndicator).isShown }
        assertNull(dialogShowing(string(R.string.could_not_upload_title)))

        click(R.id.logoutButton)
        await("the sign-out") { destination() != R.id.editUserFragment }
        // The next start offers the login form at once, for the address last signed in.
        launch()
        assertEquals(R.id.loginFragment, destination())
    }

    @Test
    fun `the name screen's done button is off while the new name is saved`() {
        startSignedInWithHome()
        openSetting(R.string.users)
        awaitScreen(R.id.usersFragment)
        click(R.id.manageProfileButton)
        awaitScreen(R.id.editUserFragment)
        click(R.id.nameLayout)
        awaitScreen(R.id.editUserFullNameFragment)
        type(R.id.nameEditText, "Ann Lake")
        // The stand-in answers nothing while the test holds it, so the name is still being saved.
        synchronized(cloud) {
            click(R.id.doneButton)
            assertFalse(view<View>(R.id.doneButton).isEnabled)
        }
        awaitScreen(R.id.editUserFragment)
    }
}
