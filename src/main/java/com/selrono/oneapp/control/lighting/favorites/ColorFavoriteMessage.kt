/*
 * One-off events for the favorites screen: a delete that failed.
 */
package com.selrono.oneapp.control.lighting.favorites

import com.selrono.oneapp.domain.colors.model.Color

sealed class ColorFavoriteMessage {
    data class FailedDelete(val color: Color) : ColorFavoriteMessage()
}
