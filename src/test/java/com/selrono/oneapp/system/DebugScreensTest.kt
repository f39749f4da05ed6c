package com.selrono.oneapp.system

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrono.oneapp.R
import com.selrono.oneapp.home.ScreensTest
import com.zalnorel.cbygekit.debug.ui.CoreDebugActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's debug screens, opened from System information: the debug activity shows the SDK's
 * device list of the current home (none here) with its menu.
 */
class DebugScreensTest : ScreensTest() {

    @Test
    fun `System information opens the SDK's debug screens, which list the home's devices`() {
        startSignedInWithHome()
        openSetting(R.string.system)
        awaitScreen(R.id.systemInformationFragment)

        click(R.id.showDebugActivityButton)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CoreDebugActivity::class.java.name, intent.component?.className)

        val debug = Robolectric.buildActivity(CoreDebugActivity::class.java, intent).setup().get()
        assertNotNull(debug.findViewById<TextView>(R.id.menuButton))
        pass(500)
        assertEquals(0, debug.findViewById<RecyclerView>(R.id.deviceList).adapter?.itemCount)
    }
}
