/*
 * Provides app-wide shared values: a bundle of the IO, Default and Main coroutine dispatchers, a
 * SystemInformation describing device, OS and app build, and a Play review manager bound to the
 * application context; none is scoped, so each injection runs its provider again.
 */
package com.selrono.oneapp.di

import android.content.Context
import android.os.Build
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.initializers.SystemInformation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object CommonModule {

    @Provides
    fun provideAppDispatchers(): AppDispatchers {
        // Arguments are positional, so this order must match AppDispatchers' constructor
        // parameters.
        return AppDispatchers(
            Dispatchers.IO,
            Dispatchers.Default,
            Dispatchers.Main
        )
    }

    @Provides
    fun provideSystemInformation(): SystemInformation {
        // OS text is built from release and SDK level, e.g. release "14" with SDK_INT 34 yields
        // "Android 14 (34)"; build type and version are fixed literals here, not read at runtime.
        return SystemInformation(
            "${Build.MANUFACTURER} ${Build.MODEL}",
            "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})",
            "release",
            "6.2.1.22254-db58e202f (78332)",
        )
    }

    @Provides
    fun provideReviewManager(@ApplicationContext context: Context): ReviewManager =
        ReviewManagerFactory.create(context)
}
