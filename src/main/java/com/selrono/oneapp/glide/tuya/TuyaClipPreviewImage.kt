/*
 * Image-loader model: the download address plus the preview's decryption key.
 */
package com.selrono.oneapp.glide.tuya

data class TuyaClipPreviewImage(val url: String, val key: String)
