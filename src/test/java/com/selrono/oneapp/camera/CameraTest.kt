package com.selrono.oneapp.camera

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * A camera in a home: the home's standalone device in the cloud and the camera bound to the owner's
 * account in the camera SDK stand-in, whose plain camera connects and reports its data points.
 */
// a phone-sized screen: the home screen's device list gets only the height left below its other views
@Config(qualifiers = "w411dp-h891dp")
class CameraTest : ScreensTest() {

    private fun startWithCamera(name: String, devId: String): HomeDevices {
        val email = startSignedInWithHome()
        val home = HomeDevices(cloud, email, PASSWORD)
        home.addCamera("Lake house", name, devId)
        // the app signs in to the camera SDK once it sees the camera in the home; its device lists
        // read the camera SDK's homes when they are opened, so the camera shows from the next start
        launch()
        await("the camera SDK sign-in") { TuyaHomeSdk.getUserInstance().user?.email == email }
        openLiveView(name)
        return home
    }

    private fun openLiveView(name: String) {
        launch()
        awaitScreen(R.id.homePagerFragment)
        clickRow(name)
        awaitScreen(R.id.cameraLiveViewFragment)
    }

    /** Waits until the settings list shown has scrolled to a view that [shown] finds. */
    private fun scrollTo(what: String, shown: () -> Boolean) = await(what) {
        shown() || run { view<RecyclerView>(R.id.recyclerView).scrollBy(0, 300); false }
    }

    /** Clicks the row [label] of the settings list shown. */
    private fun clickSetting(label: String) {
        scrollTo("the row \"$label\"") { shows(activity.window.decorView, label) }
        clickRow(label)
    }

    @Test
    fun `a camera deleted in its settings is gone from the home and the cloud`() {
        val home = startWithCamera("Shed", "cam-delete")
        click(R.id.settingsButton)
        awaitScreen(R.id.deviceSettingsFragment)
        scrollTo("the delete button") { activity.findViewById<View>(R.id.delete)?.isShown == true }
        click(R.id.delete)
        clickInDialog(string(R.string.delete))
        await("the camera gone from the home in the cloud") {
            (home.properties("Lake house").optJSONArray("standaloneDevicesArray")?.length() ?: 0) == 0
        }
        launch()
        awaitScreen(R.id.homePagerFragment)
        pass(1000)
        assertFalse(shows(activity.window.decorView, "Shed"))
    }

    @Test
    fun `the SD card page shows the card the camera reports`() {
        startWithCamera("Garage", "cam-garage")
        // the camera reports a card of 64 GB with 16 GB free (sizes in kB: total|free|used)
        TuyaHomeSdk.report("cam-garage", "{\"110\":\"1\",\"109\":\"64000000|16000000|48000000\"}")
        click(R.id.settingsButton)
        clickSetting(string(R.string.camera_settings))
        awaitScreen(R.id.cameraSettingsFragment)
        clickSetting(string(R.string.camera_settings_sd_card))
        awaitScreen(R.id.cameraSdCardFragment)
        await("the card's space") { shows(activity.window.decorView, string(R.string.camera_settings_sd_card_space, "16", "64")) }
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
