/*
 * Outcomes of revoking a location user, as two singleton cases.
 */
package com.selrono.oneapp.users.edit

sealed class EditLocationUserMessage {
    object SuccessfulRevoke: EditLocationUserMessage()
    object FailedRevoke: EditLocationUserMessage()
}
