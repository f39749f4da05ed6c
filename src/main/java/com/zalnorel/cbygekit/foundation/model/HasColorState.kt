package com.zalnorel.cbygekit.foundation.model

import com.zalnorel.cbygekit.product.Color

/**
 * Signifies that this data container carries a current [Color].
 */
interface HasColorState {
    val color: Color
}
