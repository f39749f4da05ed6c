/*
 * Edit-name form state; nameValid is false when the name is empty or only whitespace.
 */
package com.selrono.oneapp.users.edit

import com.selrono.oneapp.BaseViewState

data class EditUserNameViewState(
    val name: String = "",
    val loading: Boolean = false
) : BaseViewState {
    val nameValid = !name.isBlank()
}
