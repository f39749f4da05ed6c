/*
 * Lists the outcome messages the group settings screen can show after an action.
 */
package com.selrono.oneapp.groups.settings

sealed class GroupSettingsViewMessage {
    object SuccessfulDelete : GroupSettingsViewMessage()
    object GroupIsNotEmpty : GroupSettingsViewMessage()
    object UnknownError : GroupSettingsViewMessage()
}
