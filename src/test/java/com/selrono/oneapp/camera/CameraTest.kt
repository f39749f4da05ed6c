package com.selrono.oneapp.camera

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrono.oneapp.R
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceManagerDataSource
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.oneapp.home.HomeDevices
import com.selrono.oneapp.home.ScreensTest
import com.selrono.tuyasdk.device.TuyaDeviceConnection
import com.selrono.tuyasdk.device.TuyaDeviceStatePart
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum
import com.tuya.smart.camera.middleware.cloud.CameraCloudSDK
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

    private fun startWithCamera(name: String, devId: String, signInAgain: Boolean = false): HomeDevices {
        val email = startSignedInWithHome()
        val home = HomeDevices(cloud, email, PASSWORD)
        home.addCamera("Lake house", name, devId)
        if (signInAgain) {
            // the app stores the homes' Wi-Fi devices (a camera's switch, which its rename needs) when it signs in
            signOut()
            val firstCode = cloud.lastCode(email)
            logIn(email)
            enterMailedCode(email, firstCode)
            awaitScreen(R.id.homePagerFragment)
        }
        // the app signs in to the camera SDK once it sees the camera in the home; its device lists
        // read the camera SDK's homes when they are opened, so the camera shows from the next start
        launch()
        await("the camera SDK sign-in") { TuyaHomeSdk.getUserInstance().user?.email == email }
        // then, in the background, it connects to the camera; a camera's screens read its state once, as they
        // open (its settings stay restricted if it was not connected yet), so the user goes on once the app holds
        // it online (its device state, which the app's own calls to the camera wait for), not the SDK's session
        val cameras = singleton<TuyaDeviceManagerDataSource>("tuyaDeviceManagerDataSourceProvider")
        await("the camera's connection") {
            cameras.deviceManagers.value[TuyaDeviceId(devId)]?.deviceState?.value?.get(TuyaDeviceStatePart.Connection.Key)?.connection ==
                TuyaDeviceConnection.Connected
        }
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
    fun `the dashboard opens a camera's live view, which connects to the camera`() {
        startWithCamera("Porch", "cam-porch")
        assertEquals("Porch", view<TextView>(R.id.title).text.toString())
        await("the camera's connection") { view<View>(R.id.online).isShown }
        assertFalse(view<View>(R.id.loadingAnimation).isShown)
    }

    @Test
    fun `a camera renamed in its settings shows its new name after a new start`() {
        startWithCamera("Garage", "cam-rename", signInAgain = true)
        click(R.id.settingsButton)
        clickSetting(string(R.string.name))
        awaitScreen(R.id.deviceNameFragment)
        await("the camera's name to edit") { view<EditText>(R.id.nameEditText).text.toString() == "Garage" }
        type(R.id.nameEditText, "Workshop")
        await("the name to be accepted") { view<View>(R.id.doneButton).isEnabled }
        click(R.id.doneButton)
        awaitScreen(R.id.deviceSettingsFragment)
        launch()
        awaitScreen(R.id.homePagerFragment)
        await("the new name on the home screen") { shows(activity.window.decorView, "Workshop") }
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
    fun `a day's cloud clips are listed under the live view, and one is deleted in its playback`() {
        // the camera uploaded a motion clip three hours ago and a person clip two hours ago
        val now = (System.currentTimeMillis() / 1000).toInt()
        CameraCloudSDK.uploadClip("cam-clips", now - 3 * 3600, now - 3 * 3600 + 30, "Movement detected", "${cloud.url()}/snapshots/1.jpg")
        CameraCloudSDK.uploadClip("cam-clips", now - 2 * 3600, now - 2 * 3600 + 30, "human detected", "${cloud.url()}/snapshots/2.jpg")
        startWithCamera("Yard", "cam-clips")
        val clips = view<RecyclerView>(R.id.clipHistoryRecycler)
        await("the two clips") { clips.adapter?.itemCount == 2 && clips.findViewHolderForAdapterPosition(0) != null }
        clips.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitScreen(R.id.cameraPlaybackFragment)
        await("the person clip") { view<TextView>(R.id.event).text.toString() == string(R.string.people_detected) }
        await("the clip to be deletable") { view<View>(R.id.delete).isEnabled }
        click(R.id.delete)
        clickInDialog(string(R.string.delete))
        await("the motion clip left") { view<TextView>(R.id.event).text.toString() == string(R.string.motion_detected) }
        openLiveView("Yard")
        await("one clip") { view<RecyclerView>(R.id.clipHistoryRecycler).adapter?.itemCount == 1 }
    }

    @Test
    fun `a motion zone turned on in the detection settings is kept by the camera and read back`() {
        startWithCamera("Hall", "cam-zone")
        click(R.id.settingsButton)
        clickSetting(string(R.string.detection_settings))
        awaitScreen(R.id.cameraDetectionSettingsFragment)
        scrollTo("the zone row") { shows(activity.window.decorView, string(R.string.zone)) }
        await("the zone row enabled") {
            var row: View = viewWithText(string(R.string.zone))
            while (!row.isClickable && row.parent is View) row = row.parent as View
            row.isEnabled
        }
        clickRow(string(R.string.zone))
        awaitScreen(R.id.cameraMotionZoneFragment)
        await("the camera's zone") { view<View>(R.id.enableContainer).isShown }
        assertFalse(view<CheckBox>(R.id.enabledCheckBox).isChecked)
        click(R.id.enableContainer)
        await("the change to be saveable") { view<View>(R.id.saveButton).isEnabled }
        click(R.id.saveButton)
        awaitScreen(R.id.cameraDetectionSettingsFragment)
        assertEquals(true, TuyaHomeSdk.dps("cam-zone")!!["168"])
        clickRow(string(R.string.zone))
        awaitScreen(R.id.cameraMotionZoneFragment)
        await("the zone read back turned on") { view<CheckBox>(R.id.enabledCheckBox).isChecked }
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
