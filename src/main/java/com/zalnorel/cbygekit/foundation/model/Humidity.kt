/*
 * Wraps an integer humidity reading. HumiditySerializer handles its serialization, and toString
 * renders 45 as "45% RH".
 */
package com.zalnorel.cbygekit.foundation.model

import com.zalnorel.cbygekit.product.serializers.HumiditySerializer
import kotlinx.serialization.Serializable

@Serializable(with = HumiditySerializer::class)
data class Humidity(val value: Int) {
    companion object {}
    override fun toString(): String = "$value% RH"
}
