/*
 * Pairs a scene photo with whether the list currently shows it selected.
 */
package com.selrono.oneapp.home.scenes.photo

data class ScenePhotoItem(val photo: ScenePhoto, val selected: Boolean)
