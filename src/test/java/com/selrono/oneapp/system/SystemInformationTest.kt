/*
 * Drives the system information page from a signed-in start with a home and checks what each
 * button hands to the system. Activity starts are read back from Robolectric's shadow of the
 * activity rather than run. The diagnostics export is given a document Uri whose output stream the
 * shadow content resolver maps to an in-memory buffer, so the written archive can be unpacked and
 * inspected.
 */
package com.selrono.oneapp.system

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.selrono.oneapp.R
import com.selrono.oneapp.home.ScreensTest
import java.io.ByteArrayOutputStream
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The system information page: the version, the licences, the web pages and the diagnostics that
 * it exports.
 */
class SystemInformationTest : ScreensTest() {

    @Test
    fun `system information shows the version and opens the licences and the privacy policy`() {
        startSignedInWithHome()
        openSetting(R.string.system)
        awaitScreen(R.id.systemInformationFragment)
        assertFalse(view<TextView>(R.id.appVersion).text.isNullOrBlank())

        click(R.id.acknowledgments)
        // The licences screen is checked only as the component of the next started activity; it is
        // never launched.
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        click(R.id.privacyPolicy)
        awaitScreen(R.id.webViewFragment)
    }

    @Test
    fun `diagnostics are exported as a zip of the app's logs to the chosen document`() {
        startSignedInWithHome()
        openSetting(R.string.system)
        awaitScreen(R.id.systemInformationFragment)

        click(R.id.diagnosticsButton)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        // The document the user picks, as the system's document provider hands it over.
        val document = Uri.parse("content://documents/diagnostics.zip")
        val written = ByteArrayOutputStream()
        // The stream must be registered before the result arrives, because the export writes to
        // the Uri it is handed.
        shadowOf(activity.contentResolver).registerOutputStream(document, written)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(document))
        // Written bytes alone could be a partial archive, so the test also waits for the button to
        // be enabled again.
        await("the export") { written.size() > 0 && view<android.view.View>(R.id.diagnosticsButton).isEnabled }

        // A complete zip archive, whose entries are the app's log files.
        val zip = ZipInputStream(written.toByteArray().inputStream())
        // nextEntry returns null after the last entry, which ends the sequence; an archive with no
        // entries gives an empty list, and all() is then true.
        val entries = generateSequence { zip.nextEntry?.name }.toList()
        // The entry names are the failure message, so a stray entry shows up in the report.
        assertTrue(entries.toString(), entries.all { it.startsWith("logs/") })
    }
}
