/*
 * One-off outcomes to report: a successful select or an unknown error.
 */
package com.selrono.oneapp.groups.select

sealed class SelectGroupMessage {
    object SuccessfulSelect : SelectGroupMessage()
    object UnknownError : SelectGroupMessage()
}
