/*
 * Implemented by data containers that expose a non-null current PowerState.
 */
package com.zalnorel.cbygekit.foundation.model

interface HasPowerState {
    val powerState: PowerState
}
