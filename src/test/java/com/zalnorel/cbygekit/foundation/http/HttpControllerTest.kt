/*
 * Drives HttpController against a ktor MockEngine that plays the cloud's token rules, with a stub
 * AuthDelegate that always offers the access token "old". The engine records the Access-Token
 * header of every request in seenTokens. A refresh request succeeds with token "new" unless null
 * is marked as expired. Any expired token gets a 403 with code 4031021, "new" gets empty
 * properties, and anything else gets a 400 with code 4001001. Tests add to expiredTokens to choose
 * which step fails, then check the result, the tokens seen in order and what reached
 * didRefreshToken.
 */
package com.zalnorel.cbygekit.foundation.http

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.zalnorel.cbygekit.foundation.Environment
import com.zalnorel.cbygekit.services.user.RefreshTokenResponse
import com.zalnorel.cbygekit.services.user.SignInResponse
import com.zalnorel.cbygekit.services.user.UserExtendedPropertiesResponse
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class HttpControllerTest {
    private val json = headersOf("Content-Type", "application/json")
    private val seenTokens = mutableListOf<String?>()
    private var refreshed: RefreshTokenResponse? = null
    /**
     * Only "old" starts out expired. Null stands for a request sent without the header, which is
     * how the refresh request shows up in seenTokens.
     */
    private val expiredTokens = mutableSetOf<String?>("old")

    private val delegate = object : AuthDelegate {
        override fun accessToken() = "old"
        override fun refreshToken() = "refresh"
        override fun credentials(): Credentials? = null
        override fun didSignIn(response: SignInResponse, email: String, password: String) {}
        override fun didRefreshToken(response: RefreshTokenResponse) { refreshed = response }
        override fun didFailToRefreshToken() {}
        override fun authorizeKey(): String? = null
    }

    @Before
    fun pointAtLoopback() {
        // The first test's URL assertion shows that Cloud builds its addresses from this property;
        // port 9 is never reached because the mock engine answers every request.
        System.setProperty("oneapp.cloud.url", "http://127.0.0.1:9/v2")
        Cloud.environment = Environment.PROD
    }

    @After
    fun clear() {
        System.clearProperty("oneapp.cloud.url")
    }

    private fun controller() = HttpController(HttpClient(MockEngine { request ->
        val path = request.url.encodedPath
        seenTokens += request.headers["Access-Token"]
        when {
            // The refresh path is matched first, so it succeeds even though it carries no token;
            // putting null in expiredTokens sends it to the 403 branch instead.
            path.endsWith("/user/token/refresh") && null !in expiredTokens ->
                respond("""{"access_token":"new","refresh_token":"r2","expire_in":7200}""", HttpStatusCode.OK, json)
            request.headers["Access-Token"] in expiredTokens ->
                respond("""{"error":{"msg":"expired","code":4031021}}""", HttpStatusCode.Forbidden, json)
            request.headers["Access-Token"] == "new" -> respond("""{"properties":{}}""", HttpStatusCode.OK, json)
            else -> respond("""{"error":{"msg":"no","code":4001001}}""", HttpStatusCode.BadRequest, json)
        }
    }), delegate)

    @Test
    fun expiredTokenIsRefreshedOnceAndTheRequestRetried() = runBlocking {
        assertEquals("http://127.0.0.1:9/v2/user/7/property", Cloud.User.extendedProperty("7"))
        val result = controller().sendTask(DownloadTask(Cloud.User.extendedProperty("7"), UserExtendedPropertiesResponse.serializer()))
        assertTrue(result is Ok)
        // Trace: "old" is refused with a 403, the refresh (header null) returns "new", and the
        // retry with "new" gets a 200.
        assertEquals(listOf("old", null, "new"), seenTokens)
        assertEquals("r2", refreshed?.refreshToken)
    }

    @Test
    fun aRetryRefusedAgainComesBackAsItsError() = runBlocking {
        expiredTokens += "new"
        // The timeout makes an endless refresh-and-retry loop fail the test instead of hanging it.
        val result = withTimeout(5000) { controller().sendTask(DownloadTask(Cloud.User.extendedProperty("7"), UserExtendedPropertiesResponse.serializer())) }
        assertEquals(4031021, (result as Err).error.code)
        // The retry is refused as well, yet no second refresh appears in the list, so a request is
        // refreshed and retried only once.
        assertEquals(listOf("old", null, "new"), seenTokens)
    }

    @Test
    fun aRefreshRefusedAsExpiredComesBackAsTheRequestsError() = runBlocking {
        expiredTokens += null
        val result = withTimeout(5000) { controller().sendTask(DownloadTask(Cloud.User.extendedProperty("7"), UserExtendedPropertiesResponse.serializer())) }
        assertEquals(4031021, (result as Err).error.code)
        // With the refresh refused, no retry is sent, and the original request's 403 code is
        // returned.
        assertEquals(listOf("old", null), seenTokens)
    }

    @Test
    fun otherErrorsComeBackWithTheCloudCode() = runBlocking {
        val result = controller().sendTask(DownloadTask(Cloud.User.extendedProperty("7"), UserExtendedPropertiesResponse.serializer()), skipAuth = true)
        // Code 4001001 comes only from the else branch, so the request reached the mock with
        // neither an expired token nor "new", and the cloud's code is passed through.
        assertEquals(4001001, (result as Err).error.code)
    }
}
