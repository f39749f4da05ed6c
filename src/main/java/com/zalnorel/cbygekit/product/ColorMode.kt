/*
 * Names the two modes a Color reports through its mode property.
 */
package com.zalnorel.cbygekit.product

enum class ColorMode {
    RGB,
    CCT,
}
