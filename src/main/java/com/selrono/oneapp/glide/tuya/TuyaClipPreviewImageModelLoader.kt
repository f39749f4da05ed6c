/*
 * Glide model loader for clip previews. Its injected factory builds a loader that pairs each model
 * with a new fetcher, and all of these share one OkHttp client.
 */
package com.selrono.oneapp.glide.tuya

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream
import javax.inject.Inject
import okhttp3.OkHttpClient

class TuyaClipPreviewImageModelLoader(private val client: OkHttpClient): ModelLoader<TuyaClipPreviewImage, InputStream> {

    override fun buildLoadData(
        model: TuyaClipPreviewImage,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream>? {
        // The cache key is the URL alone, so the decryption key does not tell cached entries
        // apart.
        return ModelLoader.LoadData(
            ObjectKey(model.url),
            TuyaClipPreviewImageDataFetcher(client, model)
        )
    }

    /**
     * Accepts every model, with no check of its url or key.
     */
    override fun handles(url: TuyaClipPreviewImage): Boolean {
        return true
    }

    class Factory @Inject constructor(private val client: OkHttpClient): ModelLoaderFactory<TuyaClipPreviewImage, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<TuyaClipPreviewImage, InputStream> {
            return TuyaClipPreviewImageModelLoader(client)
        }

        override fun teardown() {}
    }
}
