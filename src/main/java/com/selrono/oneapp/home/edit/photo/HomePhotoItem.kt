package com.selrono.oneapp.home.edit.photo

/**
 * Pairs a photo uri with whether the list shows it as selected.
 */
data class HomePhotoItem(
    val uri: String,
    val selected: Boolean
)
