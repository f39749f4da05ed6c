/*
 * Identifies an outlet as the left or right one.
 */
package com.selrono.oneapp.domain.devices.model

enum class OutletPosition {
    Left,
    Right
}
