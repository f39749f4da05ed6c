package com.selrono.oneapp.devices.settings.camera.sdcard.format

/**
 * Fixed positions for the formatting, success and fail states; they must stay distinct.
 */
private const val CARD_FORMATTING_INDEX = 0
private const val CARD_FORMATTING_SUCCESS_INDEX = 1
private const val CARD_FORMATTING_FAIL_INDEX = 2
