/*
 * Lists the two kinds of row the group settings list can show.
 */
package com.selrono.oneapp.groups.settings

sealed class GroupSettingsItem {
    data class Name(val name: String): GroupSettingsItem()

    object Devices : GroupSettingsItem()
}
