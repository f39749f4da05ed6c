/*
 * Robolectric tests of GEManager's scene service, each run with its own SdkSession that is stopped
 * afterwards. They create, delete, update, execute and fetch scenes in the home from
 * session.signedInHome(). Results are checked both through the service's return values and through
 * the scene names stored in the home's extended properties, which cloudSceneNames reads from the
 * hub location service. The schedule test calls GEManager.tearDown() and signs in again, so the
 * schedule must be read back from those properties rather than from earlier state.
 */
package com.zalnorel.cbygekit.services.scenes

import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.SdkSession
import com.zalnorel.cbygekit.services.user.SignInCredentials
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SceneServiceDefaultTest {
    private val session = SdkSession()
    /**
     * This is a getter, not a stored value, so after GEManager.tearDown() and a new sign-in each
     * use reads whatever scene service GEManager holds then.
     */
    private val scenes get() = GEManager.sceneService

    @After
    fun tearDown() = session.stop()

    @Test
    fun aNewSceneTakesTheLowestIdNoSceneOfTheHomeUses() = runBlocking {
        val home = session.signedInHome()!!
        val first = scenes.createScene(home.id, "Morning", SceneType.GOOD_MORNING).get()!!
        val second = scenes.createScene(home.id, "Night", SceneType.GOOD_NIGHT).get()!!
        assertNotNull(scenes.deleteScene(first.id).get())

        val third = scenes.createScene(home.id, "Movie", SceneType.MOVIE).get()!!

        // Expected ids: Morning takes 1 and Night takes 2. Once scene 1 is deleted, Movie takes 1
        // again, the lowest free id, not 3.
        assertEquals(listOf(1, 2, 1), listOf(first.sceneId, second.sceneId, third.sceneId))
        assertEquals(listOf("Night", "Movie"), cloudSceneNames(home))
    }

    @Test
    fun aRepeatedNameIsRefusedBeforeAnythingIsUploaded() = runBlocking {
        val home = session.signedInHome()!!
        scenes.createScene(home.id, "Evening", SceneType.CUSTOM).get()!!

        val repeated = scenes.createScene(home.id, "Evening", SceneType.PARTY)

        // The duplicate name is refused with EntityWithSameNameExist, and the cloud still lists a
        // single Evening, so nothing was stored for the refused scene.
        assertEquals(GEErrorCode.EntityWithSameNameExist, repeated.getError()?.code)
        assertEquals(listOf("Evening"), cloudSceneNames(home))
    }

    @Test
    fun anUpdateKeepsTheIdOfAnUnsplitSceneAndUnknownScenesAreNotFound() = runBlocking {
        val home = session.signedInHome()!!
        val scene = scenes.createScene(home.id, "Evening", SceneType.CUSTOM).get()!!

        val updated = scenes.updateScene(scene.id, "Late evening", SceneType.MOVIE).get()!!

        assertEquals(scene.id, updated.id)
        assertEquals(SceneType.MOVIE, updated.sceneType)
        assertEquals(listOf("Late evening"), cloudSceneNames(home))
        // No scene of this home has id 9, so both executing and updating it are expected to fail
        // with SceneNotFound.
        assertEquals(GEErrorCode.SceneNotFound, scenes.executeScene(SceneId(home.id, 9)).getError()?.code)
        assertEquals(GEErrorCode.SceneNotFound, scenes.updateScene(SceneId(home.id, 9), "x", SceneType.CUSTOM).getError()?.code)
    }

    @Test
    fun aSceneScheduleComesBackFromTheCloudWithItsDaysAndTime() = runBlocking {
        val home = session.signedInHome()!!
        val start = LocalDateTime.of(2026, 12, 15, 6, 30)
        val weekdays = setOf(ScheduleDay.MONDAY, ScheduleDay.FRIDAY)
        val created = scenes.createScene(home.id, "Wake", SceneType.GOOD_MORNING,
            schedule = SceneService.Schedule(true, start, weekdays, ScheduleFade.NO_FADE)).get()!!

        // A fresh store (after sign-out) is filled again from the home's cloud properties.
        GEManager.tearDown()
        GEManager.userService.signIn(SignInCredentials(SdkSession.EMAIL, SdkSession.PASSWORD)).get()!!
        val schedule = scenes.fetchScene(created.id).get()!!.schedule!!

        assertEquals(listOf(created.schedule!!.id, created.id, true, start, weekdays),
            listOf(schedule.id, schedule.sceneId, schedule.enabled, schedule.startTime, schedule.days))
        // daysCloud is expected to be the sum of the chosen days' values, here MONDAY.value +
        // FRIDAY.value.
        assertEquals(ScheduleDay.MONDAY.value + ScheduleDay.FRIDAY.value, schedule.daysCloud)
    }

    /**
     * Returns the display names of the scenes in the home's extended properties, in stored order.
     * The asserts compare lists, so both order and duplicates matter.
     */
    private suspend fun cloudSceneNames(home: com.zalnorel.cbygekit.services.locations.LocationModel) =
        GEManager.hubLocationService.fetchExtendedProperties(home.id, home.productId).get()!!.scenesArray.map { it.displayName }
}
