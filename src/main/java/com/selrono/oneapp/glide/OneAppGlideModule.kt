/*
 * Teaches Glide to load a TuyaClipPreviewImage as an InputStream. Glide, not Hilt, creates this
 * module, so fields cannot be injected into it. Instead, registerComponents reaches Hilt's
 * singleton component through an entry point on the application context and takes the loader
 * factory from it.
 */
package com.selrono.oneapp.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.selrono.oneapp.glide.tuya.TuyaClipPreviewImage
import com.selrono.oneapp.glide.tuya.TuyaClipPreviewImageModelLoader
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.io.InputStream

/**
 * The app's Glide setup: Tuya clip previews are loaded through the Hilt-provided model loader.
 */
@GlideModule
class OneAppGlideModule : AppGlideModule() {

    /**
     * Hilt fills in this interface for the singleton component. It is the module's only way to get
     * objects from Hilt.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface OneAppGlideModuleEntryPoint {
        fun tuyaClipPreviewImageFactory(): TuyaClipPreviewImageModelLoader.Factory
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val entryPoint = EntryPointAccessors.fromApplication(context, OneAppGlideModuleEntryPoint::class.java)
        // prepend places this loader ahead of any loaders already registered for the same model
        // and data types.
        registry.prepend(
            TuyaClipPreviewImage::class.java,
            InputStream::class.java,
            entryPoint.tuyaClipPreviewImageFactory()
        )
    }
}
