/*
 * Checks which web address each voice assistant page asks the system to open. A browser activity
 * is registered for https view intents so that the links resolve. Each started activity's data
 * string is then compared with a string resource or with VoiceAssistantUtils' store link.
 */
package com.selrono.oneapp.voice

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.selrono.oneapp.R
import com.selrono.oneapp.home.ScreensTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The voice assistant pages: the list, an assistant's page and the links it opens. */
class VoiceAssistantTest : ScreensTest() {

    /** A browser on the device, so that web links have an app to open them. */
    private fun installBrowser() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(activity.packageManager).addActivityIfNotPresent(browser)
        shadowOf(activity.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
    }

    /**
     * Takes the next started activity from the shadow; when nothing was started this is null, so a
     * missing link fails the equality check instead of throwing.
     */
    private fun nextLink(): String? = shadowOf(activity).nextStartedActivity?.dataString

    @Test
    fun `the Alexa page opens its instructions, and the app store while Alexa is not installed`() {
        startSignedInWithHome()
        installBrowser()
        openSetting(R.string.voice)
        awaitScreen(R.id.voiceAssistantListFragment)

        clickRow(string(R.string.amazon_alexa_short_name))
        awaitScreen(R.id.voiceAssistantInfoFragment)
        click(R.id.instructionLink)
        assertEquals(string(R.string.amazon_alexa_instructions_url), nextLink())

        click(R.id.setupButton)
        // No Alexa app is added to the package manager, so the setup button opens the store link.
        assertEquals(VoiceAssistantUtils.ALEXA_APP_GOOGLE_PLAY_LINK, nextLink())
    }

    @Test
    fun `the Google page links to Google Home's web page while the app is not installed`() {
        startSignedInWithHome()
        installBrowser()
        openSetting(R.string.voice)
        awaitScreen(R.id.voiceAssistantListFragment)

        clickRow(string(R.string.google_assistant))
        awaitScreen(R.id.voiceAssistantInfoFragment)
        click(R.id.setupButton)

        // Google Home is not installed either, so setup opens the linking web page rather than the
        // app.
        assertEquals(string(R.string.google_home_linking_url), nextLink())
    }
}
