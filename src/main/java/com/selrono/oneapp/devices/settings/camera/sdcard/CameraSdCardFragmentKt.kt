/*
 * Fixed indexes 0 to 2 for the loading, info and details screens.
 */
@file:JvmName("CameraSdCardFragmentKt")

package com.selrono.oneapp.devices.settings.camera.sdcard

internal const val CARD_LOADING_INDEX = 0

internal const val CARD_INFO_SCREEN_INDEX = 1

internal const val CARD_DETAILS_SCREEN_INDEX = 2
