/*
 * Push token update failure whose overridden code and error take part in data-class equality.
 */
package com.selrono.tuyasdk

data class UpdatePushTokenTuyaError(
    override val code: String?,
    override val error: String?
): TuyaError(code, error)
