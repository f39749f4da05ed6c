/*
 * Pairs a favorite color with whether it can be applied now.
 */
package com.selrono.oneapp.control.lighting.favorites

import com.selrono.oneapp.domain.colors.model.Color

data class ColorFavoriteItem(val color: Color, val isAvailable: Boolean)
