/*
 * Tab types for the light control pager, one per color page.
 */
package com.selrono.oneapp.control.lighting

enum class LightControlTab {
    HSV,
    TUNABLE_WHITES,
    RGB,
    FAVORITES
}
