/*
 * One-off outcomes of signing out: success or failure.
 */
package com.selrono.oneapp.home.settings

sealed class SettingsViewMessage {
    object UserSignedOut : SettingsViewMessage()
    object UserSignOutFailed : SettingsViewMessage()
}
