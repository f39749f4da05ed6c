/*
 * Robolectric test of the location share service that GEManager exposes, run with a fresh
 * SdkSession that is stopped after the test. An owner shares the home from session.signedInHome()
 * with a second cloud account. The test expects fetch to list one pending share that carries the
 * returned invite code, the home's id and the guest's e-mail. It also expects that sharing with
 * SdkSession.EMAIL is refused with UserExists.
 */
package com.zalnorel.cbygekit.services.locationShare

import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.SdkSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationShareServiceDefaultTest {
    private val session = SdkSession()
    private val shares get() = GEManager.locationShareService

    @After
    fun tearDown() = session.stop()

    @Test
    fun anOwnerInvitesAGuestAndSeesThePendingShare() = runBlocking {
        session.cloud.addAccount("bob@example.com", "Secret456", "Bob", false)
        val home = session.signedInHome()!!

        val code = shares.share(home.id, "bob@example.com", mode = LocationShareMode.APP).get()!!

        // single() fails the test unless fetch returns exactly one share.
        val share = shares.fetch().get()!!.single()
        assertEquals(code.inviteCode, share.code)
        assertEquals(LocationShareState.PENDING, share.state)
        assertEquals(listOf(home.id.value, "bob@example.com"), listOf(share.location.id, share.toUser.email))
        assertEquals(GEErrorCode.UserExists, shares.share(home.id, SdkSession.EMAIL, mode = LocationShareMode.APP).getError()?.code)
    }
}
