/*
 * Three singleton outcomes; because the class is sealed, a when over them can be exhaustive.
 */
package com.selrono.oneapp.groups.add

sealed class AddGroupMessage {
    object UnknownError: AddGroupMessage()
    object SuccessfulSelect: AddGroupMessage()
    object SuccessfulAdd: AddGroupMessage()
}
