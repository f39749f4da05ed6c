/*
 * Builds a serializable snapshot of the app and Android device: the companion getter gathers the
 * default timezone, manufacturer and model, SDK level and an ltk value from GEManager into
 * SystemApp, SystemPlatform and TimeInfo objects.
 */
package com.zalnorel.cbygekit.services.locations

import android.os.Build
import com.zalnorel.cbygekit.foundation.GEManager
import java.time.ZoneId
import kotlinx.serialization.Serializable

@Serializable
data class System(
        internal val app: SystemApp,
        internal val platform: SystemPlatform,
        val timeInfo: TimeInfo? = null,
        val ltk: String? = null)
{
    companion object {
        /**
         * As a getter with no backing field, each read builds a new System and calls randomLtk
         * again.
         */
        val current: System
        get() {
            val timezone = ZoneId.systemDefault()
            val deviceName = Build.MANUFACTURER + " " + Build.MODEL
            val app = SystemApp(version = "0.26.0", bundleID = "com.example.sdk", name = "DaldeMexKit", build = "2600")
            val version = Build.VERSION.SDK_INT.toString()
            val os = "Android"
            val sdk = "N/A"
            // machine gets the fixed sdk text, while model and localizedModel both get the same
            // manufacturer-plus-model string.
            val platform = SystemPlatform(os = os, machine = sdk, model = deviceName, localizedModel = deviceName, version = version)
            val timeInfo = TimeInfo(timezone)
            val ltk = GEManager.randomValues.randomLtk()

            return System(app = app, platform = platform, timeInfo = timeInfo, ltk = ltk)
        }
    }
}
