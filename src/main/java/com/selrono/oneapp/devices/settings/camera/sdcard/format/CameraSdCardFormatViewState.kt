/*
 * Screen state: format status and progress, starting at Formatting, 0.
 */
package com.selrono.oneapp.devices.settings.camera.sdcard.format

import com.selrono.oneapp.BaseViewState

data class CameraSdCardFormatViewState(
  val status: CardFormatStatus = CardFormatStatus.Formatting,
  val progress: Int = 0,
) : BaseViewState
