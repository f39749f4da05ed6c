package com.selrono.oneapp.demo

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.android.material.slider.Slider
import com.selrono.oneapp.R
import com.selrono.oneapp.control.lighting.toInt
import com.selrono.oneapp.data.demo.DemoData
import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.elements.lighting.HSVColorPicker
import com.selrono.oneapp.elements.lighting.TunableWhitesPicker
import com.selrono.oneapp.elements.OneSwitch
import org.junit.Test
import org.robolectric.annotation.Config

/** Lights of the demo home, through the demo device repository. */
@Config(qualifiers = "h1200dp")
class DemoLightTest : DemoTest() {
    @Test
    fun `a light switched off and dimmed from the home's light list is so when the list opens again`() {
        enterDemoHome()
        openRoomLights("Living Room")
        inCard<View>("Light 2", R.id.toggleSwitch).performClick()
        idle()
        // The list sends its commands on the app's IO threads, in its screen's scope, which closing the screen cancels.
        await("the light held off") { demoDevice(DemoData.Devices.LIGHT_2)[Component.Power.Key]?.isOn == false }
        reopenRoomLights("Living Room")
        await("the light off") { !inCard<OneSwitch>("Light 2", R.id.toggleSwitch).isChecked }

        tap(inCard("Light 2", R.id.slider), 0.5f)
        await("the light held at half") { demoDevice(DemoData.Devices.LIGHT_2)[Component.Brightness.Key]?.brightness == 50 }
        reopenRoomLights("Living Room")
        await("the light on at half") {
            inCard<OneSwitch>("Light 2", R.id.toggleSwitch).isChecked && inCard<Slider>("Light 2", R.id.slider).value == 50f
        }
    }

    @Test
    fun `a light's control switches it, dims it, saves its colour as a favourite and applies it to a group`() {
        enterDemoHome()
        openRoomLights("Living Room")
        openControl("Light 2", R.id.fullColorAction)
        click(R.id.toggleSwitch)
        await("the light off") { !view<OneSwitch>(R.id.toggleSwitch).isChecked }
        tap(view(R.id.slider), 0.5f)
        await("the light on at half") { view<OneSwitch>(R.id.toggleSwitch).isChecked }

        // The swatch saves the light's colour; one already saved can't be saved again.
        await("the favourites") { view<View>(R.id.colorFavoritesSwatch).isShown }
        click(R.id.colorFavoritesSwatch)
        await("the colour saved") { !view<View>(R.id.colorFavoritesSwatch).isEnabled }

        click(R.id.applyToButton)
        clickRow("Ceiling Fan")
        click(R.id.doneButton)
        // The control's commands and the apply to the group go out on the app's IO threads, in scopes that closing
        // the control cancels: the light at half, and the group's light in the light's colour.
        await("the light held at half, and its colour by the group") {
            demoDevice(DemoData.Devices.LIGHT_2)[Component.Brightness.Key]?.brightness == 50 &&
                demoDevice(DemoData.Devices.LIGHT_1)[Component.Color.Key] == demoDevice(DemoData.Devices.LIGHT_2)[Component.Color.Key]
        }
        click(R.id.closeButton)
        reopenRoomLights("Living Room")
        // The cards are bound one by one as the list updates: each is awaited.
        await("the group and the light at half") {
            inCard<Slider>("Ceiling Fan", R.id.slider).value == 50f && inCard<Slider>("Light 2", R.id.slider).value == 50f
        }
    }

    @Test
    fun `a light's colour and white are set from its control`() {
        enterDemoHome()
        openRoomLights("Living Room")
        openControl("Light 2", R.id.fullColorAction)
        val ring = view<HSVColorPicker>(R.id.hsvColorPicker)
        await("the colour ring") { ring.height > 0 }
        // The top of the hue ring is hue 180: the light's blue at full saturation turns cyan.
        touch(ring, ring.width / 2f, ring.height / 2f - minOf(ring.width, ring.height) * 0.45f)
        // The control sends its commands on the app's IO threads, in its scope, which closing it cancels.
        await("the light held cyan") { demoDevice(DemoData.Devices.LIGHT_2)[Component.Color.Key]?.color?.toInt() == Color.CYAN }
        click(R.id.closeButton)
        reopenRoomLights("Living Room")
        await("the light cyan") { sliderColor("Light 2") == Color.CYAN }

        openControl("Light 2", R.id.tunableWhiteAction)
        val whites = view<TunableWhitesPicker>(R.id.tunableWhitesPicker)
        await("the whites") { whites.height > 0 }
        // A tap at the top of the whites is the coolest white.
        touch(whites, whites.width / 2f, 1f)
        // a single tap counts once the time for a second one has passed
        pass(500)
        await("the light held at the coolest white") { demoDevice(DemoData.Devices.LIGHT_2)[Component.ColorTemperature.Key]?.cct == CCTColor.COOLEST }
        click(R.id.closeButton)
        reopenRoomLights("Living Room")
        await("the light the coolest white") { sliderColor("Light 2") == CCTColor.COOLEST.toInt() }
    }

    @Test
    fun `a light's colour follows a finger dragged round the colour ring`() {
        enterDemoHome()
        openRoomLights("Living Room")
        openControl("Light 2", R.id.fullColorAction)
        val ring = view<HSVColorPicker>(R.id.hsvColorPicker)
        await("the colour ring") { ring.height > 0 }
        // Down at the top of the ring (hue 180), moved to its bottom (hue 0, red) and up there, as a
        // finger's events come: through the window, to the view that took the down.
        val at = IntArray(2).also { ring.getLocationInWindow(it) }
        val x = at[0] + ring.width / 2f
        val radius = minOf(ring.width, ring.height) * 0.45f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to -radius, MotionEvent.ACTION_MOVE to radius, MotionEvent.ACTION_UP to radius)
            .forEachIndexed { i, (action, dy) ->
                ring.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50L * i, action, x, at[1] + ring.height / 2f + dy, 0))
            }
        idle()
        await("the light held red") { demoDevice(DemoData.Devices.LIGHT_2)[Component.Color.Key]?.color?.toInt() == Color.RED }
    }

    private fun openControl(light: String, action: Int) {
        inCard<View>(light, R.id.toggleActions).performClick()
        inCard<View>(light, action).performClick()
        awaitScreen(R.id.lightControlTabHostFragment)
        idle()
    }

    private fun sliderColor(light: String) = inCard<Slider>(light, R.id.slider).trackActiveTintList.defaultColor

    /** From a room's lights: back to the light list, and the room's lights again (a new screen reads the devices afresh). */
    private fun reopenRoomLights(room: String) {
        awaitScreen(R.id.standaloneDeviceControlFragment)
        click(R.id.backButton)
        await("the light list") { view<android.widget.TextView>(R.id.title).text != room }
        clickInCard(room, R.id.ellipsis)
        await("the room's lights") { view<android.widget.TextView>(R.id.title).text == room }
    }
}
