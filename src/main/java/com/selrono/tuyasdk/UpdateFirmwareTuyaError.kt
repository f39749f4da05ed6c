/*
 * Firmware update failure tagged with otaType, plus a messageText that defaults to empty.
 */
package com.selrono.tuyasdk

data class UpdateFirmwareTuyaError(
    val otaType: Int,
    override val code: String?,
    override val error: String?,
    val messageText: String = ""
): TuyaError(code, error)
