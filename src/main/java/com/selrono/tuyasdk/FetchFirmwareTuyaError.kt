/*
 * Data-class TuyaError whose equality, hashing and toString use its code and message.
 */
package com.selrono.tuyasdk

data class FetchFirmwareTuyaError(
    override val code: String?,
    override val error: String?
) : TuyaError(code, error)
