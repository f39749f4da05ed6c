package com.selrono.oneapp.home.edit.photo

import com.selrono.oneapp.BaseViewModel
import javax.inject.Inject

class EditHomePhotoViewModel(
    initialState: EditHomePhotoViewState
) : BaseViewModel<EditHomePhotoViewState, EditHomePhotoMessage>(initialState) {
    /**
     * Flips only once, so later default calls never override the user's choice.
     */
    private var defaultPhotoIsSet = false

    class Factory @Inject constructor() {
        fun create() = EditHomePhotoViewModel(EditHomePhotoViewState())
    }

    /**
     * Toggles a selected photo on and off. Selecting photo2 will deselect photo1, so we
     * only get one selected item at a time.
     */
    fun toggleSelectedPhoto(uri: String) {
        updateState {
            // Tapping the selected URI clears the selection; any other URI replaces it.
            it.copy(selectedPhotoUri = if (it.selectedPhotoUri == uri) null else uri)
        }
    }

    /**
     * Sets an initial default selected photo. If a preselected photo has previously been set, no-ops.
     */
    fun setDefaultPhoto(uri: String) {
        if (!defaultPhotoIsSet) {
            toggleSelectedPhoto(uri)
            defaultPhotoIsSet = true
        }
    }
}
