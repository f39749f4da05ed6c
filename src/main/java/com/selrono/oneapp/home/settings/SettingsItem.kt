/*
 * Lists the settings entries, each fixed to a user role: FirmwareUpdates, RoomsAndDevices and
 * Voice carry Admin, and the rest carry Guest. Only FirmwareUpdates holds data, its update flag.
 */
package com.selrono.oneapp.home.settings

import com.selrono.oneapp.domain.locations.UserRole

sealed class SettingsItem(val role: UserRole) {
    data class FirmwareUpdates(val hasUpdates: Boolean) : SettingsItem(UserRole.Admin)
    object RoomsAndDevices : SettingsItem(UserRole.Admin)
    object Users : SettingsItem(UserRole.Guest)
    object Voice : SettingsItem(UserRole.Admin)
    object System : SettingsItem(UserRole.Guest)
    object Help : SettingsItem(UserRole.Guest)
    object Developer : SettingsItem(UserRole.Guest)
}
