package com.zalnorel.cbygekit.foundation.model

import com.zalnorel.cbygekit.product.Color

/**
 * Signifies that this data container carries a current [Color], or null when it has none.
 */
interface HasColorState {
    val color: Color?
}
