/*
 * Supplies app-wide Hilt bindings: StrictMode thread and VM policies that enable no checks, and
 * two Timber trees contributed into a multibound Set<Timber.Tree>, so whoever injects that set
 * receives both the crash-reporting tree and the file-logging tree.
 */
package com.selrono.oneapp.di

import android.os.StrictMode
import com.selrono.oneapp.logging.CrashlyticsTree
import com.selrono.oneapp.logging.FileLoggingTree
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
object BuildTypeModule {
    @Provides
    fun provideThreadPolicy(): StrictMode.ThreadPolicy {
        // LAX enables no detections, so applying this policy does not flag disk or network work on
        // the calling thread.
        return StrictMode.ThreadPolicy.LAX
    }

    @Provides
    fun provideVmPolicy(): StrictMode.VmPolicy {
        return StrictMode.VmPolicy.LAX
    }

    @Provides
    @IntoSet
    fun provideCrashlyticsTree(): Timber.Tree {
        // Unscoped, so each request for the set builds a new CrashlyticsTree.
        return CrashlyticsTree()
    }

    @Provides
    @IntoSet
    fun provideFileLoggingTree(tree: FileLoggingTree): Timber.Tree {
        return tree
    }
}
