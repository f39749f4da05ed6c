package com.selrono.oneapp.camera

import android.view.View
import android.widget.TextView
import com.selrono.oneapp.R
import com.selrono.oneapp.home.HomeDevices
import com.selrono.oneapp.home.ScreensTest
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.Timer
import com.tuya.smart.sdk.bean.TimerTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * A camera in a home: the home's standalone device in the cloud and the camera bound to the owner's
 * account in the camera SDK stand-in, which holds no camera to stream from.
 */
// a phone-sized screen: the home screen's device list gets only the height left below its other views
@Config(qualifiers = "w411dp-h891dp")
class CameraTest : ScreensTest() {

    private fun startWithCamera(name: String, devId: String) {
        val email = startSignedInWithHome()
        HomeDevices(cloud, email, PASSWORD).addCamera("Lake house", name, devId)
        // the app signs in to the camera SDK once it sees the camera in the home; its device lists
        // read the camera SDK's homes when they are opened, so the camera shows from the next start
        launch()
        await("the camera SDK sign-in") { TuyaHomeSdk.getUserInstance().user?.email == email }
        launch()
        awaitScreen(R.id.homePagerFragment)
        clickRow(name)
        awaitScreen(R.id.cameraLiveViewFragment)
    }

    @Test
    fun `the dashboard opens a camera's live view, which waits on the camera's connection`() {
        startWithCamera("Porch", "cam-porch")
        assertEquals("Porch", view<TextView>(R.id.title).text.toString())
        // the stand-in has no camera to connect to over P2P: the player stays on its connecting page
        pass(1000)
        assertTrue(view<View>(R.id.loadingAnimation).isShown)
        assertFalse(view<View>(R.id.online).isShown)
    }

    @Test
    fun `the camera settings open from the live view`() {
        startWithCamera("Garage", "cam-garage")
        click(R.id.settingsButton)
        clickRow(string(R.string.camera_settings))
        awaitScreen(R.id.cameraSettingsFragment)
        clickRow(string(R.string.camera_settings_sd_card))
        awaitScreen(R.id.cameraSdCardFragment)
        // the camera reported no SD card state
        await("the SD card status") { shows(activity.window.decorView, string(R.string.camera_settings_no_sd_card)) }
    }

    @Test
    fun `a detection schedule made in the camera's settings is kept as the camera's timers`() {
        startWithCamera("Den", "cam-den")
        click(R.id.settingsButton)
        clickRow(string(R.string.detection_settings))
        awaitScreen(R.id.cameraDetectionSettingsFragment)
        clickRow(string(R.string.notification_schedules))
        awaitScreen(R.id.cameraDetectionScheduleFragment)
        click(R.id.addScheduleButton)
        awaitScreen(R.id.cameraDetectionScheduleEditFragment)
        click(R.id.selectedDays)
        awaitScreen(R.id.dayPickerFragment)
        clickRow(string(R.string.all))
        click(R.id.doneButton)
        awaitScreen(R.id.cameraDetectionScheduleEditFragment)
        click(R.id.selectedEventTypes)
        awaitScreen(R.id.cameraDetectionTypeFragment)
        clickRow(string(R.string.all))
        click(R.id.doneButton)
        awaitScreen(R.id.cameraDetectionScheduleEditFragment)
        click(R.id.nextButton)
        awaitScreen(R.id.cameraDetectionScheduleFragment)

        // a start timer that turns the detections off at 08:00 and an end timer that turns them on at 17:00
        var timers: List<Timer>? = null
        TuyaHomeSdk.getTimerInstance().getTimerList(null, "cam-den", TimerDeviceTypeEnum.DEVICE, object : ITuyaDataCallback<TimerTask> {
            override fun onSuccess(result: TimerTask?) { timers = result?.timerList }
            override fun onError(errorCode: String?, errorMessage: String?) = fail(errorMessage)
        })
        assertEquals(setOf("8:00", "17:00"), timers!!.map { it.time }.toSet())
        assertEquals(setOf("1111111"), timers!!.map { it.loops }.toSet())
        // and the schedules page, opened again, reads them back as the schedule
        activity.onBackPressedDispatcher.onBackPressed()
        awaitScreen(R.id.cameraDetectionSettingsFragment)
        clickRow(string(R.string.notification_schedules))
        awaitScreen(R.id.cameraDetectionScheduleFragment)
        await("the schedule in the list") { view<View>(R.id.recyclerView).isShown }
    }
}
