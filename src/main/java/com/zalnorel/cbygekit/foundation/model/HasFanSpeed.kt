/*
 * Implemented by data containers that expose a non-null current FanSpeed.
 */
package com.zalnorel.cbygekit.foundation.model

import com.zalnorel.cbygekit.product.FanSpeed

interface HasFanSpeed {
    val fanSpeed: FanSpeed
}
