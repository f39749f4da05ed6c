/*
 * Checks that GEUserLocationUpdater passes the user's chosen location, held in the
 * last_location_id user setting, to a GEUserLocationProvider as a LocationId. The updater is built
 * once in init. The test then writes 7 and then 8, waiting each time for the provider to report
 * the new location.
 */
package com.selrono.oneapp.data.users.ge

import android.app.Application
import com.github.michaelbull.result.Ok
import com.selrono.gesdk.GEUserLocationProvider
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.data.TestGraph
import com.selrono.oneapp.data.settings.UserSettingsRepository
import com.selrono.oneapp.domain.users.User
import com.selrono.oneapp.domain.users.UserRepository
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The location the user picked (a user setting) is the one the SDK is told to work in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GEUserLocationUpdaterTest {
    private val user = User("42", "ann@example.com", "Ann", isVerified = true)
    private val userSettings = UserSettingsRepository(
        RuntimeEnvironment.getApplication(),
        TestGraph.answering(UserRepository::class, mapOf("observeUser" to { _ -> flowOf(user) }, "getUser" to { _ -> Ok(user) }))
    )
    private val provider = GEUserLocationProvider()

    init {
        // Nothing keeps a reference to the updater. The test relies on its construction alone to
        // start copying the setting to the provider.
        GEUserLocationUpdater(userSettings, provider, AppDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Default))
    }

    private suspend fun sdkLocation(expected: Int) =
        withTimeout(5_000) { provider.observeCurrentLocationId().first { it == LocationId(expected) } }

    @Test
    fun theSdkFollowsTheUsersCurrentLocation() = runBlocking {
        userSettings.putString("last_location_id", "7")
        sdkLocation(7)

        userSettings.putString("last_location_id", "8")
        assertEquals(LocationId(8), sdkLocation(8))
    }
}
