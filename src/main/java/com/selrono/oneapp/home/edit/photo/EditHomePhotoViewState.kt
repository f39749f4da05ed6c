package com.selrono.oneapp.home.edit.photo

import com.selrono.oneapp.BaseViewState

/**
 * A null uri means no photo is currently selected.
 */
data class EditHomePhotoViewState(
    val selectedPhotoUri: String? = null
) : BaseViewState
