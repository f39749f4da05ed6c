/*
 * Tests renaming and then deleting a room's group. Two groups are put in Kitchen on the cloud
 * before launch. The test opens one of them through the room's settings, renames it, deletes it,
 * and checks what the list shows.
 */
package com.selrono.oneapp.groups

import android.widget.TextView
import com.selrono.oneapp.R
import com.selrono.oneapp.home.HomeDevices
import com.selrono.oneapp.home.ScreensTest
import org.junit.Test

/**
 * The groups of a room, from the rooms and devices menu, against a home whose rooms and groups the
 * cloud stand-in holds: an empty group renamed, then deleted.
 */
class GroupsTest : ScreensTest() {

    @Test
    fun `a group of a room is renamed and then deleted`() {
        val email = startSignedInWithHome()
        // A second group is added so the list still has an entry to show after the deletion.
        HomeDevices(cloud, email, PASSWORD).apply {
            addGroup("Lake house", "Kitchen", "Reading nook")
            addGroup("Lake house", "Kitchen", "Coffee corner")
        }
        launch()
        openRoomSettings("Kitchen")
        clickRow(string(R.string.groups))
        awaitScreen(R.id.groupsListFragment)
        clickRow("Reading nook")
        awaitScreen(R.id.groupSettingsFragment)

        clickRow(string(R.string.name))
        awaitScreen(R.id.groupNameFragment)
        type(R.id.nameEditText, "Breakfast bar")
        click(R.id.doneButton)
        awaitScreen(R.id.groupSettingsFragment)
        // The expected title is the edit_room string formatted with the new name.
        await("the new name") { view<TextView>(R.id.title).text.toString() == string(R.string.edit_room, "Breakfast bar") }

        // Delete is clicked only once it is enabled.
        await("the delete button enabled") { view<android.view.View>(R.id.deleteButton).isEnabled }
        click(R.id.deleteButton)
        clickInDialog(string(R.string.delete))
        awaitScreen(R.id.groupsListFragment)
        // Coffee corner must still show while Breakfast bar is gone, so an empty list does not
        // pass.
        await("the group to leave the list") {
            shows(activity.window.decorView, "Coffee corner") && !shows(activity.window.decorView, "Breakfast bar")
        }
    }
}
