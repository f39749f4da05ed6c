package com.selrono.oneapp.launch

import com.selrono.oneapp.OneAppTest
import com.selrono.oneapp.R
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The start's routing, through the app's own graph against the cloud stand-in: the splash sends a
 * user without a session to sign-in, and a signed-in user whose home exists straight home.
 */
class LaunchRoutingTest : OneAppTest() {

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
}
