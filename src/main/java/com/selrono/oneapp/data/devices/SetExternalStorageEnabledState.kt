/*
 * Copies the external storage component with the command's enabled flag as the first copy
 * argument; the command must be a SetExternalStorageEnabled or the cast throws.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component

internal class SetExternalStorageEnabledState(private val command: Command) :
    (Component.ExternalStorage) -> Component.ExternalStorage {
    override fun invoke(update: Component.ExternalStorage): Component.ExternalStorage {
        return update.copy((command as Command.SetExternalStorageEnabled).enabled)
    }
}
