package com.zalnorel.cbygekit.foundation

import com.github.michaelbull.result.get
import com.zalnorel.cbygekit.services.commission.CommissionServiceDefault
import com.zalnorel.cbygekit.services.commission.HubCommissionServiceDefault
import com.zalnorel.cbygekit.services.devices.DeviceServiceDefault
import com.zalnorel.cbygekit.services.devices.camera.TuyaIpcServiceDefault
import com.zalnorel.cbygekit.services.devices.camera.YiIpcServiceDefault
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatServiceDefault
import com.zalnorel.cbygekit.services.firmware.FirmwareServiceDefault
import com.zalnorel.cbygekit.services.groups.GroupServiceDefault
import com.zalnorel.cbygekit.services.locationShare.LocationShareServiceDefault
import com.zalnorel.cbygekit.services.locations.LocationServiceDefault
import com.zalnorel.cbygekit.services.motionSensor.MotionSensorServiceDefault
import com.zalnorel.cbygekit.services.scenes.SceneServiceDefault
import com.zalnorel.cbygekit.services.scenes.SceneType
import com.zalnorel.cbygekit.services.user.UserServiceDefault
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the application that SdkSession passes to GEManager.setup.
 */
@RunWith(RobolectricTestRunner::class)
class GEManagerTest {
    /**
     * JUnit creates a new instance for each test method, so setup and account creation run again
     * before every test.
     */
    private val session = SdkSession()

    @After
    fun tearDown() = session.stop()

    @Test
    fun setupBuildsEveryServiceThroughTheRealClasses() {
        assertTrue(GEManager.userService is UserServiceDefault)
        assertTrue(GEManager.deviceService is DeviceServiceDefault)
        assertTrue(GEManager.locationService is LocationServiceDefault)
        assertTrue(GEManager.locationShareService is LocationShareServiceDefault)
        assertTrue(GEManager.firmwareService is FirmwareServiceDefault)
        assertTrue(GEManager.groupService is GroupServiceDefault)
        assertTrue(GEManager.sceneService is SceneServiceDefault)
        assertTrue(GEManager.motionSensorService is MotionSensorServiceDefault)
        assertTrue(GEManager.thermostatService is ThermostatServiceDefault)
        assertTrue(GEManager.commissionService is CommissionServiceDefault)
        assertTrue(GEManager.hubCommissionService is HubCommissionServiceDefault)
        assertTrue(GEManager.tuyaIpcService is TuyaIpcServiceDefault)
        assertTrue(GEManager.yiIpcService is YiIpcServiceDefault)
    }

    @Test
    fun aSignedInUserCreatesAHomeAndAScene() = runBlocking {
        // signedInHome returns null when sign-in or home creation fails; !! turns that into an
        // exception that fails the test.
        val home = session.signedInHome()!!

        // get() gives null for an Err, which !! also turns into a test failure.
        val scene = GEManager.sceneService.createScene(home.id, "Evening", SceneType.CUSTOM).get()!!

        assertEquals("Home", home.name)
        // A one-element list checks both that the fetch succeeded and that the new home holds only
        // this scene.
        assertEquals(listOf(scene), GEManager.sceneService.fetchAllScenes(home.id).get())
    }
}
