package com.selrono.oneapp.demo

import com.selrono.oneapp.R
import org.junit.Test
import org.robolectric.annotation.Config

/** Scenes and groups of the demo home, through the demo scene and group repositories. */
@Config(qualifiers = "h1200dp")
class DemoScenesGroupsTest : DemoTest() {

    @Test
    fun `a group is made from a light's settings and holds the light`() {
        enterDemoHome()
        openSetting(R.string.rooms_and_devices)
        clickRow("Living Room")
        awaitScreen(R.id.roomSettingsFragment)
        clickRow(string(R.string.view_devices))
        awaitScreen(R.id.deviceSettingsPagerFragment)
        clickInCard("Light 2", R.id.controlButton)
        awaitScreen(R.id.deviceSettingsFragment)
        clickRow(string(R.string.group))
        awaitScreen(R.id.selectGroupFragment)
        await("the new group row") { view<android.view.View>(R.id.addNewGroup).isShown }
        click(R.id.addNewGroup)
        awaitScreen(R.id.addGroupFragment)
        type(R.id.nameEditText, "Reading nook")
        await("a name to take") { view<android.view.View>(R.id.doneButton).isEnabled }
        click(R.id.doneButton)
        awaitScreen(R.id.deviceSettingsFragment)
        await("the light in the new group") { shows(activity.window.decorView, "Reading nook") }
    }
}
