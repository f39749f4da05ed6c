/*
 * Drives the demo home's scene and group screens end to end. Each test starts from enterDemoHome
 * and moves one screen at a time, waiting for each destination with awaitScreen before the next
 * click. The scene test builds a scene through the name, room, devices, schedule and photo steps,
 * then edits it through the same steps. The group test reaches a light's settings through a room's
 * device list and adds a group there. Both run on the tall h1200dp configuration.
 */
package com.selrono.oneapp.demo

import androidx.recyclerview.widget.RecyclerView
import com.selrono.oneapp.R
import org.junit.Test
import org.robolectric.annotation.Config

/** Scenes and groups of the demo home, through the demo scene and group repositories. */
@Config(qualifiers = "h1200dp")
class DemoScenesGroupsTest : DemoTest() {

    @Test
    fun `a scene with a light is created and then renamed`() {
        enterDemoHome()
        click(R.id.scenesButton)
        click(R.id.addButton)
        // The dialog's second action is picked, and the test then expects the scene name screen to
        // open.
        clickInDialog(string(R.string.label_second_action))
        awaitScreen(R.id.sceneNameFragment)
        type(R.id.nameEditText, "Reading")
        click(R.id.nextButton)
        awaitScreen(R.id.sceneChooseRoomFragment)
        clickRow("Living Room")
        awaitScreen(R.id.sceneDevicesFragment)
        clickRow("Light 2")
        click(R.id.doneButton)
        awaitScreen(R.id.sceneChooseRoomFragment)
        // The test waits for Next to be enabled instead of clicking it at once, because a click
        // while it is disabled would leave the test on this screen.
        await("a room chosen") { view<android.view.View>(R.id.nextButton).isEnabled }
        click(R.id.nextButton)
        awaitScreen(R.id.sceneScheduleFragment)
        click(R.id.nextButton)
        awaitScreen(R.id.scenePhotoFragment)
        await("the photos") { view<RecyclerView>(R.id.recyclerView).childCount > 0 }
        // The first photo in the list is picked, and idle() runs before the test waits for Next to
        // be enabled.
        view<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        idle()
        await("a photo chosen") { view<android.view.View>(R.id.nextButton).isEnabled }
        click(R.id.nextButton)
        awaitScreen(R.id.homePagerFragment)
        await("the new scene") { shows(activity.window.decorView, "Reading") }

        // Editing goes back through the same screens in order. The loop clicks Next on each one
        // and waits for the next screen, so only the name changes.
        clickInCard("Reading", R.id.edit)
        awaitScreen(R.id.sceneNameFragment)
        type(R.id.nameEditText, "Reading nook")
        for (screen in listOf(R.id.sceneChooseRoomFragment, R.id.sceneScheduleFragment, R.id.scenePhotoFragment)) {
            click(R.id.nextButton)
            awaitScreen(screen)
        }
        click(R.id.nextButton)
        awaitScreen(R.id.homePagerFragment)
        // The old name must no longer show, so a copy of the scene left beside the renamed one
        // fails the wait.
        await("the renamed scene") { shows(activity.window.decorView, "Reading nook") && !shows(activity.window.decorView, "Reading") }
    }

    @Test
    fun `a group is made from a light's settings and holds the light`() {
        enterDemoHome()
        openRoomSettings("Living Room")
        clickRow(string(R.string.view_devices))
        awaitScreen(R.id.deviceSettingsPagerFragment)
        clickInCard("Light 2", R.id.controlButton)
        awaitScreen(R.id.deviceSettingsFragment)
        clickRow(string(R.string.group))
        awaitScreen(R.id.selectGroupFragment)
        // addNew gets the add button, the screen it opens and the new name. After it, the test
        // expects to be back on the light's settings.
        addNew(R.id.addNewGroup, R.id.addGroupFragment, "Reading nook")
        awaitScreen(R.id.deviceSettingsFragment)
        await("the light in the new group") { shows(activity.window.decorView, "Reading nook") }
    }
}
