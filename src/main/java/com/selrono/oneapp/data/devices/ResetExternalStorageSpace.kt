package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Component

internal object ResetExternalStorageSpace : (Component.ExternalStorage) -> Component.ExternalStorage {
    override fun invoke(update: Component.ExternalStorage): Component.ExternalStorage {
        // Only the free space is set to zero (used equals total); every other storage field is
        // kept.
        return update.copy(usedCapacity = update.totalCapacity)
    }
}
