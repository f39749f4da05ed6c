/*
 * Holds the location card list as an Async result that is Loading when constructed without
 * arguments.
 */
package com.selrono.oneapp.location.selection

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading

data class LocationSelectionViewState(
    val locationCardsList: Async<List<LocationCardListItem>, Throwable> = Loading
) : BaseViewState
