/*
 * Commands sent during commissioning, each declaring the component keys it needs; Indicate needs
 * none.
 */
package com.selrono.oneapp.domain.commissioning.model

sealed class CommissioningCommand(
        val requiredCapabilities: Set<CommissioningComponentKey<out CommissioningComponent>> = emptySet()
) {
    object Indicate : CommissioningCommand()
}
