package com.selrono.oneapp.demo

import android.view.View
import android.widget.TextView
import com.selrono.oneapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** The demo home's thermostat, through the demo device, history and schedule repositories. */
@Config(qualifiers = "h1200dp")
class DemoThermostatTest : DemoTest() {

    @Test
    fun `the thermostat's control shows its setpoints, history and schedule`() {
        enterDemoHome()
        clickRow("Living Room Thermostat")
        awaitScreen(R.id.standaloneDeviceControlFragment)
        clickRow("Living Room Thermostat")
        awaitScreen(R.id.thermostatControlTabHostFragment)

        await("the setpoints") { view<View>(R.id.heatPicker).isShown }
        assertEquals("72", view<View>(R.id.heatPicker).findViewById<TextView>(R.id.value)!!.text.toString())
        assertEquals("76", view<View>(R.id.coolPicker).findViewById<TextView>(R.id.value)!!.text.toString())
        await("the history") { !view<TextView>(R.id.month).text.isNullOrEmpty() }
        await("the schedule") { view<View>(R.id.addScheduleButton).isShown }
    }
}
