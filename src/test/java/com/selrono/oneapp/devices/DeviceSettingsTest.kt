package com.selrono.oneapp.devices

import android.view.View
import android.widget.EditText
import com.selrono.oneapp.R
import com.selrono.oneapp.home.HomeDevices
import com.selrono.oneapp.home.ScreensTest
import org.json.JSONArray
import org.junit.Test

/**
 * A device's settings, opened from the home's unassigned devices (a camera, which the home loads
 * through the camera SDK stand-in): the room picked there is kept with the home's devices on the
 * cloud stand-in, and its name row opens the name screen; a bulb renamed and a bulb deleted there,
 * as the cloud then holds the home's bulbs (no bulb answers over Bluetooth).
 */
class DeviceSettingsTest : ScreensTest() {

    @Test
    fun `a device is put in a room from its settings`() {
        // The room and camera are set on the cloud before launch() opens the app on this home.
        val email = startSignedInWithHome()
        val home = HomeDevices(cloud, email, PASSWORD)
        home.addRoom("Lake house", "Study")
        home.addCamera("Lake house", "Porch", "cam-room")
        launch()
        openSetting(R.string.rooms_and_devices)
        awaitScreen(R.id.roomsAndDevicesMenuFragment)
        clickRow(string(R.string.unassigned_devices))
        awaitScreen(R.id.deviceSettingsPagerFragment)
        await("the camera's card") { shows(activity.window.decorView, "Porch") }
        click(R.id.controlButton)
        awaitScreen(R.id.deviceSettingsFragment)

        clickRow(string(R.string.room))
        awaitScreen(R.id.selectRoomFragment)
        clickRow("Study")
        // The test waits until Done is enabled, which marks the room as picked.
        await("the room to be picked") { view<View>(R.id.doneButton).isEnabled }
        click(R.id.doneButton)
        awaitScreen(R.id.deviceSettingsFragment)

        // The camera's groupID must equal the Study group's groupID. optInt gives -1 when the
        // camera has no groupID.
        await("the camera in the room on the cloud") {
            val properties = home.properties("Lake house")
            val study = properties.getJSONArray("groupsArray").objects().first { it.getString("displayName") == "Study" }
            val camera = properties.getJSONArray("standaloneDevicesArray").objects().first { it.getString("deviceID") == "cam-room" }
            camera.optInt("groupID", -1) == study.getInt("groupID")
        }
    }

    @Test
    fun `a device's name row opens its name screen with the name it has`() {
        val email = startSignedInWithHome()
        HomeDevices(cloud, email, PASSWORD).addCamera("Lake house", "Porch", "cam-name")
        launch()
        openSetting(R.string.rooms_and_devices)
        awaitScreen(R.id.roomsAndDevicesMenuFragment)
        clickRow(string(R.string.unassigned_devices))
        awaitScreen(R.id.deviceSettingsPagerFragment)
        await("the camera's card") { shows(activity.window.decorView, "Porch") }
        click(R.id.controlButton)
        awaitScreen(R.id.deviceSettingsFragment)

        clickRow(string(R.string.name))
        awaitScreen(R.id.deviceNameFragment)
        // The name field must be filled with the camera's current name, Porch.
        await("the camera's name to edit") { view<EditText>(R.id.nameEditText).text.toString() == "Porch" }
    }

    /** Ends on the settings of the bulb [bulb], one of two bulbs the cloud holds in the home. */
    private fun openBulbSettings(bulb: String): HomeDevices {
        val email = startSignedInWithHome()
        val home = HomeDevices(cloud, email, PASSWORD)
        home.addBulb("Lake house", "Desk lamp", 1)
        home.addBulb("Lake house", "Floor lamp", 2)
        launch()
        openSetting(R.string.rooms_and_devices)
        clickRow(string(R.string.unassigned_devices))
        // The bulb's card is found by its name, and its control button opens that bulb's settings.
        clickInCard(bulb, R.id.controlButton)
        awaitScreen(R.id.deviceSettingsFragment)
        return home
    }

    /**
     * Lists the display names of the bulbs the cloud holds for Lake house, in the cloud's order.
     */
    private fun HomeDevices.bulbNames() =
        properties("Lake house").getJSONArray("bulbsArray").objects().map { it.getString("displayName") }

    @Test
    fun `a bulb renamed from its settings has the new name on the cloud`() {
        val home = openBulbSettings("Desk lamp")

        clickRow(string(R.string.name))
        awaitScreen(R.id.deviceNameFragment)
        type(R.id.nameEditText, "Reading lamp")
        click(R.id.doneButton)

        // The names are compared as sets, so the cloud's order does not matter. The other bulb
        // must keep its name.
        await("the new name on the cloud") { home.bulbNames().toSet() == setOf("Reading lamp", "Floor lamp") }
    }

    @Test
    fun `a bulb deleted from its settings leaves the cloud`() {
        val home = openBulbSettings("Floor lamp")

        // The ?. together with == true treats a delete view that does not exist yet as not ready.
        await("the delete button") { activity.findViewById<View>(R.id.delete)?.isEnabled == true }
        click(R.id.delete)
        clickInDialog(string(R.string.delete))

        // The names are compared as a list, so Desk lamp must be the only bulb left.
        await("the bulb to leave the cloud") { home.bulbNames() == listOf("Desk lamp") }
    }

    /**
     * Maps the indices 0 until length() through getJSONObject, so an empty array gives an empty
     * list.
     */
    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
}
