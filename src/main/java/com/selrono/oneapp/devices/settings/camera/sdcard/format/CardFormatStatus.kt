/*
 * Three outcomes of a format: in progress, succeeded, or failed.
 */
package com.selrono.oneapp.devices.settings.camera.sdcard.format

enum class CardFormatStatus {
  Formatting,
  Success,
  Fail
}
