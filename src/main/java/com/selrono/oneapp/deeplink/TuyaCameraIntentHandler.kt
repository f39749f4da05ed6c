/*
 * Handles a deep link intent that carries a Tuya device id. It looks up the device's location,
 * saves it as the last used location, and navigates to that device's camera screen through a
 * location-scoped URI. The NavController comes from a Provider and is fetched only at the navigate
 * call, after the lookup.
 */
package com.selrono.oneapp.deeplink

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.model.DeviceRepository
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject
import javax.inject.Provider

class TuyaCameraIntentHandler @Inject constructor(
    @UserSettings private val settingsRepository: SettingsRepository,
    private val deviceRepository: DeviceRepository,
    private val navController: Provider<NavController>
) : IntentHandler {
    /**
     * Extracts a devId from an intent and navigates to the respective Tuya Camera.
     */
    override suspend fun handleIntent(intent: Intent) {
        val devId = intent.extras?.getString("devId") ?: return
        // A missing devId extra or a device with no known location ends handling quietly, before
        // any setting is written or any navigation happens.
        val locationId = deviceRepository.getLocationIdForDevice(TuyaDeviceId(devId)) ?: return
        settingsRepository.putString("last_location_id", locationId)

        val options = navOptions {
            // launchSingleTop avoids stacking a second copy of the destination if it is already on
            // top.
            launchSingleTop = true
            anim {
                enter = R.anim.slide_in_right
                exit = R.anim.slide_out_left
                popEnter = R.anim.slide_in_left
                popExit = R.anim.slide_out_right
            }
        }
        val uri = Uri.parse("com.ge.daldemex://location/${locationId}/home/camera/$devId")
        navController.get().navigate(uri, options)
    }
}
