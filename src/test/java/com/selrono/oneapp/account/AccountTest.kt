package com.selrono.oneapp.account

import android.view.View
import android.webkit.WebView
import com.selrono.oneapp.R
import com.selrono.oneapp.home.ScreensTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The account screens around the login form, against accounts held by the cloud stand-in: the
 * mailed two-factor code, a version-1 account's e-mail check and change, making an account, and the
 * forgotten and the changed password.
 */
class AccountTest : ScreensTest() {

    /** From the first screen without a session: the new-account form, filled in, with its terms accepted. */
    private fun fillInNewAccount(email: String) {
        // Needs the first screen without a session, since createAccountButton is looked up on it.
        launch()
        click(R.id.createAccountButton)
        awaitScreen(R.id.createAccountFragment)
        type(R.id.nameEditText, "Ann")
        type(R.id.emailEditText, email)
        type(R.id.confirmEmailEditText, email)
        type(R.id.passwordEditText, PASSWORD)
        // With every field filled but the terms not yet accepted, the form must still refuse to
        // submit.
        assertFalse(view<View>(R.id.createAccountButton).isEnabled)

        click(R.id.termsOfServiceContainer)
        awaitScreen(R.id.termsOfServiceFragment)
        // Accept is offered once the terms have been scrolled to their end.
        view<WebView>(R.id.termsOfService).scrollTo(0, 1)
        // The scroll's effect on the Accept button is only seen once the main looper has run.
        idle()
        click(R.id.acceptButton)
        awaitScreen(R.id.createAccountFragment)
    }

    @Test
    fun `a wrong two-factor code is refused and the mailed one signs in`() {
        val email = addAccount()
        logIn(email)
        awaitScreen(R.id.twoFactorFragment)
        await("the mailed code") { cloud.lastCode(email) != null }
        val code = cloud.lastCode(email)!!

        // Picks a code sure to differ from the mailed one: a mailed "000000" gets "111111", any
        // other code gets "000000".
        type(R.id.verificationEditText, if (code == "000000") "111111" else "000000")
        click(R.id.verifyButton)
        clickInDialog(string(R.string.okay))
        // After the error dialog the user stays on the code screen and can try again.
        assertEquals(R.id.twoFactorFragment, destination())

        type(R.id.verificationEditText, code)
        click(R.id.verifyButton)
        // A new account has no home yet.
        awaitScreen(R.id.locationNameFragment)
    }

    @Test
    fun `a version-1 account confirms its e-mail with a mailed code`() {
        val email = addAccount(twoFactor = false)
        logIn(email)
        awaitScreen(R.id.validateEmailFragment)

        click(R.id.yesButton)
        enterMailedCode(email)

        awaitScreen(R.id.locationNameFragment)
    }

    @Test
    fun `a version-1 account moves to a new e-mail with the code mailed there`() {
        val email = addAccount(twoFactor = false)
        val newEmail = "moved-$email"
        logIn(email)
        awaitScreen(R.id.validateEmailFragment)

        click(R.id.noButton)
        awaitScreen(R.id.updateEmailFragment)
        type(R.id.emailEditText, newEmail)
        type(R.id.confirmEmailEditText, newEmail)
        click(R.id.updateEmailButton)
        enterMailedCode(newEmail)

        awaitScreen(R.id.locationNameFragment)
    }

    @Test
    fun `the login form opened for an address already registered signs in to that address`() {
        val taken = addAccount()
        // The version-1 account signs in, then tries to move to the address of the two-factor
        // account made just before.
        logIn(addAccount(twoFactor = false))
        awaitScreen(R.id.validateEmailFragment)
        click(R.id.noButton)
        awaitScreen(R.id.updateEmailFragment)
        type(R.id.emailEditText, taken)
        type(R.id.confirmEmailEditText, taken)
        click(R.id.updateEmailButton)
        clickInDialog(string(R.string.login))
        awaitScreen(R.id.loginFragment)

        // Only the password is typed, so the enabled button and the code entered for taken show
        // that the form opened with that address.
        type(R.id.passwordEditText, PASSWORD)
        assertTrue(view<View>(R.id.loginButton).isEnabled)
        click(R.id.loginButton)
        enterMailedCode(taken)
        awaitScreen(R.id.locationNameFragment)
    }

    @Test
    fun `a new account is made once its terms are accepted`() {
        val email = "new-${System.nanoTime()}@example.com"
        fillInNewAccount(email)

        click(R.id.createAccountButton)
        enterMailedCode(email)

        awaitScreen(R.id.locationNameFragment)
    }

    @Test
    fun `terms accepted after the phone was turned are kept when the app is ended`() {
        val email = "kept-${System.nanoTime()}@example.com"
        launch()
        click(R.id.createAccountButton)
        awaitScreen(R.id.createAccountFragment)
        // The screen is rebuilt before the terms are visited, so what is later restored carries an
        // acceptance made on the recreated activity.
        recreate()
        click(R.id.termsOfServiceContainer)
        awaitScreen(R.id.termsOfServiceFragment)
        view<WebView>(R.id.termsOfService).scrollTo(0, 1)
        idle()
        click(R.id.acceptButton)
        awaitScreen(R.id.createAccountFragment)
        restoreAfterProcessDeath()

        awaitScreen(R.id.createAccountFragment)
        type(R.id.nameEditText, "Ann")
        type(R.id.emailEditText, email)
        type(R.id.confirmEmailEditText, email)
        type(R.id.passwordEditText, PASSWORD)
        // No terms page is visited after the restore, so an enabled button means the acceptance
        // survived.
        assertTrue(view<View>(R.id.createAccountButton).isEnabled)
    }

    @Test
    fun `an address already registered is refused`() {
        // addAccount registers the address first, so the form is filled with one the cloud already
        // holds.
        fillInNewAccount(addAccount())

        click(R.id.createAccountButton)

        awaitDialog(string(R.string.account_exists))
        assertEquals(R.id.createAccountFragment, destination())
    }

    @Test
    fun `a forgotten password is mailed for a known address only`() {
        val email = addAccount()
        launch()
        click(R.id.loginContainer)
        awaitScreen(R.id.loginFragment)
        click(R.id.forgotPasswordButton)
        awaitScreen(R.id.forgotPasswordFragment)

        type(R.id.emailEditText, "nobody-${System.nanoTime()}@example.com")
        click(R.id.sendEmailButton)
        // an error dialog shows the buttons it is given: here none
        val dialog = awaitDialog(string(R.string.email_not_sent))
        assertFalse(shows(dialog.window!!.decorView, string(R.string.label_positive_action)))
        dialog.dismiss()
        assertEquals(R.id.forgotPasswordFragment, destination())

        type(R.id.emailEditText, email)
        click(R.id.sendEmailButton)
        awaitScreen(R.id.forgotPasswordSuccessFragment)
    }

    @Test
    fun `the password changed from the profile is the one that signs in`() {
        val email = startSignedInWithHome()
        openSetting(R.string.users)
        awaitScreen(R.id.usersFragment)
        click(R.id.manageProfileButton)
        awaitScreen(R.id.editUserFragment)
        click(R.id.changePasswordButton)
        awaitScreen(R.id.changePasswordFragment)

        type(R.id.currentPasswordEditText, PASSWORD)
        type(R.id.newPasswordEditText, "changed-34")
        click(R.id.changePasswordButton)
        // The change ends the session (the user repository signs out after it): the success page
        // shows, unless the app's check of the user has already gone on to the login form; back
        // from the success page, that check finds no user and the login form shows.
        await("the password changed") {
            destination() == R.id.changePasswordSuccessFragment || destination() == R.id.loginFragment
        }
        if (destination() == R.id.changePasswordSuccessFragment) {
            // Leaving the success page sends the app back to its user check, which finds no
            // session.
            activity.onBackPressedDispatcher.onBackPressed()
        }
        awaitScreen(R.id.loginFragment)

        // The old password no longer signs in.
        logIn(email, PASSWORD)
        awaitDialog(string(R.string.invalid_password)).dismiss()
        type(R.id.passwordEditText, "changed-34")
        // The sign-in made by startSignedInWithHome already left a code, so it is read before the
        // click and handed to enterMailedCode alongside the address.
        val firstCode = cloud.lastCode(email)
        click(R.id.loginButton)
        enterMailedCode(email, firstCode)
        awaitScreen(R.id.homePagerFragment)
    }
}
