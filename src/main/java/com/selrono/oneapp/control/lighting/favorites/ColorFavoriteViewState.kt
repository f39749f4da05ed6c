/*
 * Screen state for the favorites list, which starts as Loading until the view model publishes a
 * result.
 */
package com.selrono.oneapp.control.lighting.favorites

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.colors.model.Color

data class ColorFavoriteViewState(
    val colors: Async<List<Color>, Throwable> = Loading
) : BaseViewState
