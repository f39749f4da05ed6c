/*
 * Supplies image dependencies to Dagger: a digest-based signature generator, one shared
 * OkHttpClient, and two singleton ImageDiskLruCache instances that the Real and Demo qualifiers
 * tell apart. Each cache gets its own subdirectory of the app cache directory and its own byte
 * limit. Both caches take the injected signature generator.
 */
package com.selrono.oneapp.data.di

import android.content.Context
import com.selrono.oneapp.data.images.cache.ImageCache
import com.selrono.oneapp.data.images.cache.ImageDiskLruCache
import com.selrono.oneapp.data.images.signature.DigestImageSignatureGenerator
import com.selrono.oneapp.data.images.signature.ImageSignatureGenerator
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class ImageModule {

    @Provides
    fun provideImageSignatureGenerator(): ImageSignatureGenerator {
        // This method has no scope, so each injection point gets a new generator, built from the
        // "MD5" algorithm name.
        return DigestImageSignatureGenerator("MD5")
    }

    @Provides
    @Singleton
    fun provideHttpClient(): OkHttpClient {
        // The builder sets no options, so the client runs with OkHttp's defaults.
        return OkHttpClient.Builder()
            .build()
    }

    @Provides
    @Singleton
    @Real
    fun provideRealImageDiskCache(
        @ApplicationContext context: Context,
        signatureGenerator: ImageSignatureGenerator
    ): ImageCache = ImageDiskLruCache(File(context.cacheDir, "images"), 250L * 1024 * 1024, signatureGenerator)

    /**
     * The demo cache lives in its own directory, cacheDir/demo-images, with a tenth of the real
     * cache's limit: 25L * 1024 * 1024 = 26,214,400 bytes.
     */
    @Provides
    @Singleton
    @Demo
    fun provideDemoImageDiskCache(
        @ApplicationContext context: Context,
        signatureGenerator: ImageSignatureGenerator
    ): ImageCache = ImageDiskLruCache(File(context.cacheDir, "demo-images"), 25L * 1024 * 1024, signatureGenerator)
}
