/*
 * Provides activity-scoped bindings: the NavController of the host fragment in the current
 * activity, and a camera deep-link handler added to a multibound Set<IntentHandler>.
 */
package com.selrono.oneapp.di

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.selrono.oneapp.R
import com.selrono.oneapp.deeplink.IntentHandler
import com.selrono.oneapp.deeplink.TuyaCameraIntentHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(ActivityComponent::class)
object MainActivityModule {

    @Provides
    fun provideNavController(activity: Activity): NavController {
        // The lookup needs the activity's content view with nav_host_fragment already in place;
        // requested earlier, it throws instead of returning.
        return activity.findNavController(R.id.nav_host_fragment)
    }

    @Provides
    @IntoSet
    fun provideTuyaCameraIntentHandler(impl: TuyaCameraIntentHandler): IntentHandler = impl
}
