/*
 * Sealed home view message type whose firmware-updates prompt is a stateless singleton.
 */
package com.selrono.oneapp.home

sealed class HomeViewMessage {
    object ShowFirmwareUpdatesPrompt : HomeViewMessage()
}
