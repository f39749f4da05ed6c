/*
 * Checks whether two voice-assistant companion packages are installed and opens them, falling back
 * to an external link via openExternalLink when they can't be started. The two Google functions
 * build the same explicit ACTION_VIEW intent aimed at GOOGLE_HOME_DEEP_LINK. They differ only in
 * which URL string resource they attach. startAlexaApp instead asks the PackageManager for the
 * package's launch intent.
 */
package com.selrono.oneapp.voice

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.selrono.oneapp.R
import com.selrono.oneapp.extensions.isInstalled
import com.selrono.oneapp.extensions.openExternalLink

object VoiceAssistantUtils {
    const val AMAZON_ALEXA_PACKAGE_ID = "com.amazon.dee.app"
    const val GOOGLE_HOME_PACKAGE_ID = "com.google.android.apps.chromecast.app"
    const val GOOGLE_HOME_DEEP_LINK = "com.google.android.apps.chromecast.app.deeplink.DeeplinkActivity"
    const val ALEXA_APP_GOOGLE_PLAY_LINK = "https://play.google.com/store/apps/details?id=com.amazon.dee.app"

    fun hasGoogleHomeInstalled(packageManager: PackageManager) = packageManager.isInstalled(GOOGLE_HOME_PACKAGE_ID)

    fun hasAlexaAppInstalled(packageManager: PackageManager) = packageManager.isInstalled(AMAZON_ALEXA_PACKAGE_ID)

    fun startGoogleSeamlessSetup(context: Context) {
        // Target the Google Home deep link activity directly
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // NEW_TASK lets startActivity run from a non-activity Context, and CLEAR_TASK, which
            // only works together with NEW_TASK, empties the target task first.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Naming the class makes the intent explicit, so a missing package or class throws
            // ActivityNotFoundException instead of showing a chooser, which sends control to the
            // catch below.
            setClassName(GOOGLE_HOME_PACKAGE_ID, GOOGLE_HOME_DEEP_LINK)
            data = Uri.parse(context.getString(R.string.google_home_setup_seamless_url))
        }

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The same URL that was passed as intent data is opened externally instead.
            context.openExternalLink(context.getString(R.string.google_home_setup_seamless_url))
        }
    }

    fun startGoogleHomeApp(context: Context) {
        // Target the Google Home deep link activity directly
        val intent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            setClassName(GOOGLE_HOME_PACKAGE_ID, GOOGLE_HOME_DEEP_LINK)
            // The linking URL is the only difference from startGoogleSeamlessSetup.
            data = Uri.parse(context.getString(R.string.google_home_linking_url))
        }

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.openExternalLink(context.getString(R.string.google_home_linking_url))
        }
    }

    /**
     * A null launch intent from getLaunchIntentForPackage, as when the package is absent, falls
     * through to the elvis branch and the store link. A launch that throws reaches the same link
     * through the catch.
     */
    fun startAlexaApp(context: Context) {
        context
            .packageManager
            .getLaunchIntentForPackage(AMAZON_ALEXA_PACKAGE_ID)
            ?.apply {
                // The action is replaced, but the component the PackageManager set stays, so the
                // same launcher activity is still targeted.
                action = Intent.ACTION_VIEW
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            ?.let {
                try {
                    context.startActivity(it)
                } catch (e: ActivityNotFoundException) {
                    context.openExternalLink(ALEXA_APP_GOOGLE_PLAY_LINK)
                }
            }
            ?: context.openExternalLink(ALEXA_APP_GOOGLE_PLAY_LINK)
    }
}
