package com.selrono.oneapp.extensions

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.progressindicator.BaseProgressIndicator
import com.selrono.oneapp.domain.images.Image

fun BaseProgressIndicator<*>.setLoading(loading: Boolean) {
    isLoading = loading
}

/**
 * Loads [model] (an [Image], Uri or File) and shows [placeholder] while it loads or when there
 * is nothing to load. An [Image] is cached under its signature, so a changed image loads anew.
 */
fun RequestManager.load(model: Any?, @DrawableRes placeholder: Int): RequestBuilder<Drawable> {
    val request = if (model is Image) load(model.file).signature(ObjectKey(model.signature)) else load(model)
    return request.placeholder(placeholder).error(placeholder)
}
