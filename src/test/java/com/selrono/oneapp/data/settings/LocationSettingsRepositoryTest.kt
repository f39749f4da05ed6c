/*
 * Checks LocationSettingsRepository, which keeps settings apart for each location. The current
 * location is chosen by the LAST_LOCATION user setting of a UserSettingsRepository, whose user
 * comes from a UserRepository that always answers with one fixed user. The first test switches the
 * location 7 → 8 → 7 while a boolean is being observed, and each value must follow the location.
 * The second test checks the errors given for a missing setting and for a setting of the wrong
 * type.
 */
package com.selrono.oneapp.data.settings

import android.app.Application
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.data.TestGraph
import com.selrono.oneapp.domain.SettingNotFound
import com.selrono.oneapp.domain.WrongSettingType
import com.selrono.oneapp.domain.users.User
import com.selrono.oneapp.domain.users.UserRepository
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Location settings live in a file of the user's current location, and follow it when it changes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationSettingsRepositoryTest {
    private val user = User("42", "ann@example.com", "Ann", isVerified = true)
    /**
     * Both observeUser and getUser answer with the same user, so user settings resolve to that one
     * user whichever call is used.
     */
    private val users = TestGraph.answering(
        UserRepository::class, mapOf("observeUser" to { _ -> flowOf(user) }, "getUser" to { _ -> Ok(user) })
    )
    private val context = RuntimeEnvironment.getApplication()
    private val userSettings = UserSettingsRepository(context, users)
    /**
     * Location settings read the current location through userSettings, so LAST_LOCATION has to be
     * set before any location setting is written or read.
     */
    private val locationSettings = LocationSettingsRepository(context, userSettings)

    @Test
    fun aSettingIsSeenOnlyInTheLocationWhereItWasWritten() = runBlocking {
        userSettings.putString(LocationSettingsRepository.LAST_LOCATION, "7")
        locationSettings.putBoolean("notifications", true)

        val seen = mutableListOf<Boolean?>()
        val collection = launch { locationSettings.observeBoolean("notifications").collect { seen.add(it) } }
        // Waits, for up to five seconds, until count values have been seen. Each change below is
        // made only after the previous one has been observed.
        suspend fun await(count: Int) = withTimeout(5_000) { while (seen.size < count) yield() }
        await(1)
        userSettings.putString(LocationSettingsRepository.LAST_LOCATION, "8")
        await(2)
        // The location is now 8, so false is written into location 8's settings and leaves
        // location 7's true as it was.
        locationSettings.putBoolean("notifications", false)
        await(3)
        userSettings.putString(LocationSettingsRepository.LAST_LOCATION, "7")
        await(4)
        // The observation does not end on its own, so it is cancelled before runBlocking can
        // return.
        collection.cancel()

        // Location 8 has no such setting until one is written there; location 7 keeps its own.
        assertEquals(listOf(true, null, false, true), seen)
        // Back in location 7, a one-shot read gives the value written there at the start.
        assertEquals(Ok(true), locationSettings.getBoolean("notifications"))
    }

    @Test
    fun aMissingOrDifferentlyTypedSettingIsAnError() = runBlocking {
        userSettings.putString(LocationSettingsRepository.LAST_LOCATION, "7")
        locationSettings.putInt("volume", 3)

        assertTrue((locationSettings.getInt("brightness") as Err).error is SettingNotFound)
        // "volume" holds an Int, so reading it as a Boolean is expected to be a type error rather
        // than a missing setting.
        assertTrue((locationSettings.getBoolean("volume") as Err).error is WrongSettingType)
        locationSettings.remove("volume")
        assertTrue((locationSettings.getInt("volume") as Err).error is SettingNotFound)
    }
}
