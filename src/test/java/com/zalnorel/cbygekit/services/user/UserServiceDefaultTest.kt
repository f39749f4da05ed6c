/*
 * Robolectric tests of GEManager's user service, each with its own SdkSession. A new account signs
 * up, and its plain sign-in is expected to fail with UserVersionError. A code is then mailed, and
 * the two-factor sign-in with the code read back through session.cloud.lastCode must return the
 * user that fetchedUser then reports. A second test expects a taken e-mail to be refused with
 * EmailRegistered and to leave fetchedUser null, and a wrong password to give an error.
 */
package com.zalnorel.cbygekit.services.user

import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.SdkSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserServiceDefaultTest {
    private val session = SdkSession()
    private val users get() = GEManager.userService

    @After
    fun tearDown() = session.stop()

    @Test
    fun aNewAccountSignsUpThenSignsInWithAMailedCode() = runBlocking {
        assertNotNull(users.signUp(SignUpCredentials("cleo@example.com", "Secret789", "Cleo")).get())
        // New accounts are two-factor ones: the plain sign-in tells the app to ask for a code.
        val plain = users.signIn(SignInCredentials("cleo@example.com", "Secret789"))
        assertNotNull(users.email2FACode("cleo@example.com").get())

        // lastCode is read only after email2FACode, so it returns the code mailed for this
        // sign-in.
        val user = users.signIn2FA(SignInCredentials2FA("cleo@example.com", "Secret789", session.cloud.lastCode("cleo@example.com"))).get()!!

        assertEquals(GEErrorCode.UserVersionError, plain.getError()?.code)
        assertEquals("cleo@example.com", user.email)
        assertEquals(user, users.fetchedUser())
    }

    @Test
    fun aTakenEmailAndAWrongPasswordAreRefused() = runBlocking {
        val taken = users.signUp(SignUpCredentials(SdkSession.EMAIL, "Other123", "Ann"))
        val wrong = users.signIn(SignInCredentials(SdkSession.EMAIL, "Wrong123"))

        assertEquals(GEErrorCode.EmailRegistered, taken.getError()?.code)
        assertEquals(null, users.fetchedUser())
        assertNotNull(wrong.getError())
    }
}
