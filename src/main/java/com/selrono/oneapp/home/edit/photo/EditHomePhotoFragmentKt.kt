@file:JvmName("EditHomePhotoFragmentKt")

package com.selrono.oneapp.home.edit.photo

/**
 * Private to this file, so no other file can reference it.
 */
private const val HOME_ASSET_DIRECTORY = "home"
