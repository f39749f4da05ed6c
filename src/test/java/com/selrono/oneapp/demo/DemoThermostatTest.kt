/*
 * Exercises the demo thermostat's control screen: reading its setpoints, history and schedule;
 * changing mode, fan and heat setpoint; setting a hold; and editing one schedule period. Each test
 * enters the demo home and opens the control through openThermostatControl. A change is checked
 * either in the demo device repository through demoDevice, or by leaving the control and opening a
 * new one, which reads the state again. The helpers press, value and hvacToggle touch the pickers
 * and find the mode rows.
 */
package com.selrono.oneapp.demo

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.selrono.oneapp.R
import com.selrono.oneapp.data.demo.DemoData
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Temperature
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** The demo home's thermostat, through the demo device, history and schedule repositories. */
@Config(qualifiers = "h1200dp")
class DemoThermostatTest : DemoTest() {

    @Test
    fun `the thermostat's control shows its setpoints, history and schedule`() {
        enterDemoHome()
        openThermostatControl()
        await("the setpoints") { view<View>(R.id.heatPicker).isShown }
        // The demo thermostat's heat and cool setpoints are expected as 72 and 76 in the pickers'
        // value text.
        assertEquals("72", view<View>(R.id.heatPicker).findViewById<TextView>(R.id.value)!!.text.toString())
        assertEquals("76", view<View>(R.id.coolPicker).findViewById<TextView>(R.id.value)!!.text.toString())
        // The history counts as loaded once its month label has text.
        await("the history") { !view<TextView>(R.id.month).text.isNullOrEmpty() }
        await("the schedule") { view<View>(R.id.addScheduleButton).isShown }
    }

    @Test
    fun `the thermostat's mode, fan and heat setpoint are set from its control`() {
        enterDemoHome()
        openThermostatControl()
        click(R.id.controlsButton)
        await("the heat mode row") { hvacToggle(string(R.string.heat)) != null }
        (hvacToggle(string(R.string.heat))!!.parent.parent as View).performClick()
        await("heat mode on") { hvacToggle(string(R.string.heat))!!.isChecked }
        click(R.id.fanModeOn)
        await("the fan on") { view<View>(R.id.fanModeOn).findViewById<MaterialButton>(R.id.toggle).isChecked }
        // Back leaves the climate controls. In heat mode the control shows the heat picker and
        // hides the cool one.
        activity.onBackPressedDispatcher.onBackPressed()
        await("only the heat setpoint") { view<View>(R.id.heatPicker).isShown && !view<View>(R.id.coolPicker).isShown }

        // press touches the up arrow once, so the heat setpoint of 72 should become 73.
        press(view<View>(R.id.heatPicker).findViewById(R.id.upArrow))
        // The control throttles its commands (on the main looper) and sends them on the app's IO threads,
        // which its screen's scope cancels when the screen closes: the test leaves once the demo thermostat holds it.
        await("the heat setpoint sent") {
            // The check reads the repository's current copy of the device: its heat-mode setpoint
            // component must hold 73 °F, one above 72.
            demoDevice(DemoData.Devices.THERMOSTAT_1)[Component.ThermostatSetpointHeatMode.Key]?.setpoint == Temperature.Fahrenheit(73f)
        }

        // A new control screen reads the thermostat afresh.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitScreen(R.id.standaloneDeviceControlFragment)
        clickRow("Living Room Thermostat")
        awaitScreen(R.id.thermostatControlTabHostFragment)
        // Both conditions must hold: the value read afresh is 73, and heat mode still hides the
        // cool picker.
        await("the heat setpoint one up") { value(R.id.heatPicker) == "73" && !view<View>(R.id.coolPicker).isShown }
    }

    @Test
    fun `the thermostat's hold is set from its control`() {
        enterDemoHome()
        openThermostatControl()
        await("the hold") { view<View>(R.id.holdIndicator).isShown }
        // The hold indicator opens the hold choices. Picking a permanent hold and then Done
        // returns to the control, whose indicator then shows that hold's label.
        click(R.id.holdIndicator)
        awaitScreen(R.id.thermostatHoldsFragment)
        clickRow(string(R.string.permanent_hold))
        click(R.id.doneButton)
        awaitScreen(R.id.thermostatControlTabHostFragment)
        await("the hold") { view<TextView>(R.id.holdIndicator).text.toString() == string(R.string.permanent_hold) }
    }

    @Test
    fun `a schedule period's setpoint edited from the schedule is held`() {
        enterDemoHome()
        openThermostatControl()
        click(R.id.action_schedule)
        // The 7:00 period's heat setpoint, 68, one up.
        clickInCard("68°", R.id.toggleActions)
        clickInCard("68°", R.id.editAction)
        awaitScreen(R.id.editThermostatScheduleSetpointFragment)
        await("the period's setpoints") { value(R.id.heatPicker) == "68" }
        press(view<View>(R.id.heatPicker).findViewById(R.id.upArrow))
        await("the heat setpoint one up") { value(R.id.heatPicker) == "69" }
        click(R.id.doneButton)
        // Done asks for confirmation, and the dialog's update action saves the period.
        clickInDialog(string(R.string.update))
        awaitScreen(R.id.thermostatControlTabHostFragment)

        // A new control screen reads the schedule afresh.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitScreen(R.id.standaloneDeviceControlFragment)
        clickRow("Living Room Thermostat")
        awaitScreen(R.id.thermostatControlTabHostFragment)
        click(R.id.action_schedule)
        // viewWithText throws while no view shows 69°, and runCatching turns that throw into false
        // so the wait keeps polling.
        await("the period at 69") { runCatching { viewWithText("69°") }.isSuccess }
        // The edited period's cool setpoint is still 72°, so only the heat value changed.
        assertEquals("72°", inCard<TextView>("69°", R.id.coolTemperature).text.toString())
    }

    /** A finger put down on [view] and lifted. */
    private fun press(view: View) = touch(view, 1f, 1f)

    /**
     * Clicks the thermostat's row twice: from the home it opens the device control list, and from
     * that list it opens the thermostat's control.
     */
    private fun openThermostatControl() {
        clickRow("Living Room Thermostat")
        awaitScreen(R.id.standaloneDeviceControlFragment)
        clickRow("Living Room Thermostat")
        awaitScreen(R.id.thermostatControlTabHostFragment)
    }

    /**
     * Returns the text of a picker's value view. The !! fails the test if the picker has no value
     * view.
     */
    private fun value(picker: Int) = view<View>(picker).findViewById<TextView>(R.id.value)!!.text.toString()

    /** The toggle of the mode row [label] in the climate controls. */
    private fun hvacToggle(label: String): MaterialButton? {
        // Only the rows the RecyclerView has laid out are searched, so the result is null until
        // the wanted row is attached. Callers wait on it for that reason.
        val modes = view<RecyclerView>(R.id.hvacMode)
        return (0 until modes.childCount).map { modes.getChildAt(it).findViewById<MaterialButton>(R.id.toggle) }
            .firstOrNull { it.text.toString() == label }
    }
}
