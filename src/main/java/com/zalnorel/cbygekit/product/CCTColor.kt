/*
 * Holds a CCT color as a percentage and is serialized under the name "cctColor". Its mode is
 * always CCT and is transient, so it is not written out.
 */
package com.zalnorel.cbygekit.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("cctColor")
data class CCTColor(val percentage: Int) : Color() {
    @Transient
    override val mode = ColorMode.CCT

    init {
        // Values outside 0..100, such as -1 or 101, throw IllegalArgumentException when the object
        // is built.
        require(percentage in 0..100) { "Values for percentage($percentage) should be in range from 0 = warmest to 100 = coolest" }
    }
}
