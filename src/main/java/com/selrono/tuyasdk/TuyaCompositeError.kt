/*
 * Merges several errors into one, using code "composite" and each error's toString on its own
 * line.
 */
package com.selrono.tuyasdk

data class TuyaCompositeError(val errors: Collection<Throwable>) : TuyaError(
    code = "composite",
    error = errors.joinToString(separator = "\n")
)
