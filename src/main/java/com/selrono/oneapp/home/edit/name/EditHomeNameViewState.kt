/*
 * Holds the home name being edited and a loading flag; nameValid is recomputed on each copy.
 */
package com.selrono.oneapp.home.edit.name

import com.selrono.oneapp.BaseViewState

data class EditHomeNameViewState(
    val name: String = "",
    val loading: Boolean = true
) : BaseViewState {
    val nameValid: Boolean = name.isNotBlank()
}
