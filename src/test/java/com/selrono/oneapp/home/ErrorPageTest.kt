package com.selrono.oneapp.home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import com.selrono.oneapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The error page, as a new scene without a device in reach opens it: its link opens the support
 * page and "try again" goes back.
 */
class ErrorPageTest : ScreensTest() {

    @Test
    fun `the error page links to support and goes back on try again`() {
        startSignedInWithHome()
        click(R.id.scenesButton)
        await("the empty scenes page") { shows(activity.window.decorView, string(R.string.set_the_scene_body)) }
        click(R.id.addButton)
        awaitScreen(R.id.errorFragment)
        assertEquals(string(R.string.no_ble_connection), view<TextView>(R.id.head).text.toString())

        // a browser on the phone opens web pages
        val support = string(R.string.support_link_out_of_home)
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(support)), browser)
        click(R.id.link)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(support, page.dataString)

        click(R.id.tryAgain)
        awaitScreen(R.id.homePagerFragment)
    }
}
