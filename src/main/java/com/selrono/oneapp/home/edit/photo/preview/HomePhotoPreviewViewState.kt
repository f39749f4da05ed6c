/*
 * Holds the loading flag and the location name filled from observed locations.
 */
package com.selrono.oneapp.home.edit.photo.preview

import com.selrono.oneapp.BaseViewState

data class HomePhotoPreviewViewState(
        val loading: Boolean = false,
        val name: String = ""
) : BaseViewState
