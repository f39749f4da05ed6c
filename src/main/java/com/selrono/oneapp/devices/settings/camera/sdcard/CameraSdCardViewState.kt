/*
 * Immutable state for an SD card settings screen; its defaults describe a card still loading, with
 * zero progress and space.
 */
package com.selrono.oneapp.devices.settings.camera.sdcard

import com.selrono.oneapp.BaseViewState

data class CameraSdCardViewState(
    val cardStatus: CardInfoStatus = CardInfoStatus.Loading,
    val enabled: Boolean = false,
    val progress: Int = 0,
    val totalSpaceGb: Float = 0f,
    val freeSpaceGb: Float = 0f,
    val isFormatting: Boolean = false,
) : BaseViewState
