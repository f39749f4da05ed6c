/*
 * Sets up Timber at launch and records the device and its settings. create plants the injected
 * trees, writes one startup banner from SystemInformation and logs the current locale, time zone,
 * clock format, temperature units and resource configuration. It then registers a broadcast
 * receiver and a settings observer, and each of them logs that configuration again whenever it
 * changes. Other initializers list this one as a dependency so that logging is ready before they
 * run.
 */
package com.selrono.oneapp.initializers

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.os.Process
import android.provider.Settings
import android.text.format.DateFormat
import androidx.startup.Initializer
import com.selrono.oneapp.devices.TemperatureUtils
import dagger.hilt.EntryPoints
import java.time.ZonedDateTime
import java.util.Locale
import timber.log.Timber

class LoggingInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val entryPoint = EntryPoints
                .get(context.applicationContext, LoggingInitializerEntryPoint::class.java)

        // Planting must come first because messages logged before any tree is planted are dropped,
        // and the banners below would be lost.
        entryPoint.loggingTrees.forEach { tree -> Timber.plant(tree) }

        logStartup(entryPoint.systemInformation)

        logConfiguration(context)
        observeConfiguration(context)
    }

    @SuppressLint("HardwareIds")
    private fun logStartup(info: SystemInformation){
        // The process id lets a reader separate the banners of different process starts within one
        // log.
        val processId = Process.myPid()

        // trimIndent removes the shared leading indentation, so each banner line starts at column
        // zero.
        Timber.i("""
            Application is starting (processId=$processId)
            --------------------------------------------------------------------------------
            * Device: ${info.device}
            * Operating System: ${info.os}
            * Build Type: ${info.buildType}
            * Version: ${info.version}
            --------------------------------------------------------------------------------
            """.trimIndent())
    }

    private fun observeConfiguration(context: Context) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                logConfiguration(context)
            }
        }

        val filter = IntentFilter().apply {
            // The time zone action fires when the zone changes, and the configuration action fires
            // on locale and other resource changes.
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_CONFIGURATION_CHANGED)
        }

        context.registerReceiver(receiver, filter)

        // With a null Handler, onChange runs on whichever thread delivers the notification and not
        // on the main thread.
        val observer = object: ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                logConfiguration(context)
            }
        }

        // false limits callbacks to this exact setting URI and skips descendant URIs. The
        // 12/24-hour choice is not one of the broadcast actions above, so it is watched here.
        context.contentResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.TIME_12_24),false, observer)
    }

    private fun logConfiguration(context: Context) {
        // These values are read on every call, so a re-log after a locale change shows the new
        // default.
        val country = Locale.getDefault().displayCountry
        val language = Locale.getDefault().displayLanguage
        val zone = ZonedDateTime.now().zone
        // Example: a device set to 24-hour time logs "Time Format: 24 hour", and any other device
        // logs "12 hour".
        val timeFormat = if (DateFormat.is24HourFormat(context)) 24 else 12
        val temperatureUnits = TemperatureUtils.getDefaultTemperatureUnits()
        val config = context.resources.configuration

        Timber.i("""
            Application configuration
            --------------------------------------------------------------------------------
            * Locale: $country ($language)
            * Timezone: $zone
            * Time Format: $timeFormat hour
            * Temperature Units: $temperatureUnits
            * Resource Configuration: $config
            --------------------------------------------------------------------------------
            """.trimIndent())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf()
    }
}
