/*
 * Identifies a scene image by its uri and an image cache signature.
 */
package com.selrono.oneapp.home.scenes.photo

data class ScenePhoto(val uri: String, val signature: String)
