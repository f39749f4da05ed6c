package com.selrono.oneapp.rooms

import com.selrono.oneapp.R
import com.selrono.oneapp.home.HomeDevices
import com.selrono.oneapp.home.ScreensTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The rooms of a home, from the rooms and devices menu, against a home whose rooms the cloud stand-in
 * holds: a room renamed, an empty room deleted, and a camera (which the camera SDK stand-in holds too)
 * put in a new room from its settings, a room that is then kept.
 */
class RoomsTest : ScreensTest() {

    /** Ends on the settings of the home's kitchen; [setUp] puts the kitchen (and more) into the home. */
    private fun openKitchen(setUp: HomeDevices.() -> Unit) {
        val email = startSignedInWithHome()
        HomeDevices(cloud, email, PASSWORD).setUp()
        launch()
        openRoomSettings("Kitchen")
    }

    @Test
    fun `a renamed room shows its new name`() {
        openKitchen { addRoom("Lake house", "Kitchen") }

        clickRow(string(R.string.name))
        awaitScreen(R.id.roomNameFragment)
        type(R.id.nameEditText, "Pantry")
        click(R.id.doneButton)

        awaitScreen(R.id.roomSettingsFragment)
        await("the new name") { view<android.widget.TextView>(R.id.title).text.toString() == string(R.string.edit_room, "Pantry") }
    }

    @Test
    fun `an empty room is deleted`() {
        openKitchen { addRoom("Lake house", "Kitchen"); addRoom("Lake house", "Den") }

        await("the delete button enabled") { view<android.view.View>(R.id.deleteButton).isEnabled }
        click(R.id.deleteButton)
        clickInDialog(string(R.string.delete))

        awaitScreen(R.id.roomsAndDevicesMenuFragment)
        await("the kitchen to leave the menu") { shows(activity.window.decorView, "Den") && !shows(activity.window.decorView, "Kitchen") }
    }

    /** A tall screen, so that the camera's settings list has room below the device's picture. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun `a camera is put in a new room, which is then not deleted`() {
        val email = startSignedInWithHome()
        HomeDevices(cloud, email, PASSWORD).addCamera("Lake house", "Porch camera", "cam-rooms-porch")
        launch()
        openSetting(R.string.rooms_and_devices)
        clickRow(string(R.string.unassigned_devices))
        clickInCard("Porch camera", R.id.controlButton)
        clickRow(string(R.string.room))
        awaitScreen(R.id.selectRoomFragment)
        clickRow(string(R.string.label_add_new_room))
        awaitScreen(R.id.addRoomFragment)
        type(R.id.nameEditText, "Porch")
        click(R.id.doneButton)

        await("the device settings") { destination() == R.id.deviceSettingsFragment }

        // The screens that were open keep the devices they read; a new start reads them afresh.
        launch()
        openRoomSettings("Porch")
        await("the room's devices") { shows(activity.window.decorView, string(R.string.view_devices)) }

        await("the delete button enabled") { view<android.view.View>(R.id.deleteButton).isEnabled }
        click(R.id.deleteButton)
        awaitDialog(string(R.string.cannot_delete_room))
        assertEquals(R.id.roomSettingsFragment, destination())
    }
}
