package com.zalnorel.cbygekit.foundation

import com.github.michaelbull.result.get
import com.zalnorel.cbygekit.foundation.storage.FakeAndroidKeyStore
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.user.SignInCredentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.robolectric.RuntimeEnvironment
import standin.cloud.CloudStandIn

/**
 * Test helper: GEManager set up as the app does, against the cloud stand-in on loopback, and the
 * account [EMAIL] that tests sign in with.
 */
class SdkSession {
    val cloud: CloudStandIn = CloudStandIn.start().setSystemProperties()

    init {
        FakeAndroidKeyStore.install()
        GEManager.setup(
            RuntimeEnvironment.getApplication(),
            SdkConfig(),
            object : AppStateProvider {
                override fun observeAppState(): Flow<AppState> =
                    flowOf(AppState(isActive = true, isLocationPermissionGranted = true, isLoggedIn = true))
            },
            object : UserLocationProvider {
                override fun observeCurrentLocationId(): Flow<LocationId> = emptyFlow()
            },
        )
        cloud.addAccount(EMAIL, PASSWORD, "Ann", false)
    }

    /** Signs in and creates a home; null when either step fails. */
    suspend fun signedInHome(name: String = "Home"): LocationModel? {
        GEManager.userService.signIn(SignInCredentials(EMAIL, PASSWORD)).get() ?: return null
        return GEManager.locationService.create(name).get()
    }

    fun stop() = cloud.stop()

    companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "Secret123"
    }
}
