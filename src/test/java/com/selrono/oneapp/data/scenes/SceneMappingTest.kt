/*
 * Checks RealSceneRepository, which is built by TestGraph over a SceneService. The service's
 * observeAllScenes emits a single SceneModel, and its updateScene records its arguments. Read one
 * way, the model must become a Scene whose id joins the model's sceneId and index ("5.2"), whose
 * device states use the app's components, and whose schedule keeps the time of day, the weekdays
 * and the fade in seconds. Read the other way, an update naming "5.2" must call updateScene with
 * SceneId(home, 5, 2) and with the states and schedule in the SDK's types.
 */
package com.selrono.oneapp.data.scenes

import android.app.Application
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.data.TestGraph
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.scenes.Scene
import com.selrono.oneapp.domain.scenes.SceneDeviceState
import com.selrono.oneapp.domain.scenes.SceneSchedule
import com.selrono.oneapp.domain.time.WeekDay
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.scenes.SceneActionModel
import com.zalnorel.cbygekit.services.scenes.SceneDeviceStateComponent
import com.zalnorel.cbygekit.services.scenes.SceneDeviceStateComponentKey
import com.zalnorel.cbygekit.services.scenes.SceneId
import com.zalnorel.cbygekit.services.scenes.SceneModel
import com.zalnorel.cbygekit.services.scenes.SceneService
import com.zalnorel.cbygekit.services.scenes.SceneType
import com.zalnorel.cbygekit.services.scenes.ScheduleDay
import com.zalnorel.cbygekit.services.scenes.ScheduleFade
import com.zalnorel.cbygekit.services.scenes.ScheduleId
import com.zalnorel.cbygekit.services.scenes.ScheduleModel
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SDK's scenes reach the app with their id ("scene.index"), the state they set on each device
 * and their schedule; an edit goes back to the scene the id names, in the SDK's terms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SceneMappingTest {
    /**
     * LocationId 7 matches the "7" that the repository is given in observeAll and update.
     */
    private val home = LocationId(7)
    /**
     * The MAC is the same one given to lampInApp, so the mapping is expected to pair the two ids.
     */
    private val lamp = DeviceId(MacAddress.parse("A4:C1:38:00:00:01"), 0)
    /**
     * sceneId 5 and index 2 make the app id "5.2". The schedule's SceneId holds the same pair.
     */
    private val evening = SceneModel(
        sceneId = 5, index = 2, locationId = home, name = "Evening", sceneType = SceneType.CUSTOM, iconName = null,
        isReal = true, showOnHome = true,
        sceneActions = listOf(SceneActionModel(lamp, MeshAddress.device(1), mapOf<SceneDeviceStateComponentKey<out SceneDeviceStateComponent>, SceneDeviceStateComponent>(
            SceneDeviceStateComponent.PowerStateComponent.Key to SceneDeviceStateComponent.PowerStateComponent(PowerState.ON)
        ))),
        schedule = ScheduleModel(
            ScheduleId(home, 1), SceneId(home, 5, 2), enabled = true, startTime = LocalDateTime.of(2026, 1, 5, 19, 30),
            days = setOf(ScheduleDay.MONDAY, ScheduleDay.FRIDAY), fade = ScheduleFade.FADE_5_MINUTES
        ),
    )
    /**
     * Each updateScene call adds its whole argument list here. The call answers with the scene
     * renamed to its second argument.
     */
    private val updates = mutableListOf<List<Any?>>()

    private val scenes = TestGraph(
        emptyList(), mapOf(
            SceneService::class.java to TestGraph.answering(
                SceneService::class, mapOf(
                    "observeAllScenes" to { _ -> flowOf(listOf(evening)) },
                    "updateScene" to { args -> updates += args; Ok(evening.copy(name = args[1] as String)) },
                )
            ),
        )
    ).get(RealSceneRepository::class)

    private val lampInApp = GEDeviceId("A4:C1:38:00:00:01")

    @Test
    fun aSceneKeepsItsIdStatesAndScheduleBothWays() = runBlocking {
        // Expected mapping: the name is the model's name followed by its index ("Evening 2"). Only
        // the time of day 19:30 is kept from the start date-time, and FADE_5_MINUTES becomes 300
        // seconds.
        assertEquals(
            listOf(
                Scene(
                    "5.2", "Evening 2",
                    listOf(SceneDeviceState(lampInApp, power(true))),
                    SceneSchedule(enabled = true, startTime = LocalTime.of(19, 30), days = setOf(WeekDay.Monday, WeekDay.Friday), fadeTime = 300)
                )
            ),
            scenes.observeAll("7").first()
        )

        // A fadeTime of 30 seconds is expected to come back as FADE_30_SECONDS, and enabled false
        // is expected to carry over.
        val night = SceneSchedule(enabled = false, startTime = LocalTime.of(22, 0), days = setOf(WeekDay.Sunday), fadeTime = 30)
        scenes.update("7", "5.2", "Night", listOf(SceneDeviceState(lampInApp, power(false))), night)

        // The argument positions are 0 for the scene id, 1 for the name, 4 for the states and 5
        // for the schedule. Positions 2 and 3 are not checked.
        val (sceneId, name, _, _, states, schedule) = updates.single()
        assertEquals(SceneId(home, 5, 2), sceneId)
        assertEquals("Night", name)
        assertEquals(listOf(SceneService.SceneDeviceState(lamp, SceneDeviceStateComponent.PowerStateComponent(PowerState.OFF))), states)
        // The cast smart-casts schedule, so its properties can be read below.
        schedule as SceneService.Schedule
        // startTime is compared through toLocalTime, so only the time of day is checked here, not
        // the date.
        assertEquals(listOf(false, LocalTime.of(22, 0), setOf(ScheduleDay.SUNDAY), ScheduleFade.FADE_30_SECONDS),
            listOf(schedule.enabled, schedule.startTime?.toLocalTime(), schedule.days, schedule.fade))
    }

    private fun power(on: Boolean) = mapOf<ComponentKey<out Component>, Component>(Component.Power.Key to Component.Power(on))

    /**
     * The standard library declares component1 to component5 for List. This sixth one lets the
     * destructuring above reach the schedule argument.
     */
    private operator fun <T> List<T>.component6(): T = this[5]
}
