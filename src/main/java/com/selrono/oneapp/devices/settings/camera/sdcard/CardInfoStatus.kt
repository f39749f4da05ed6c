/*
 * Names the four states of card info, from loading to absent.
 */
package com.selrono.oneapp.devices.settings.camera.sdcard

enum class CardInfoStatus {
    Loading,
    Normal,
    FormatRequired,
    NoCard,
}
