package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Component

internal object ResetExternalStorageSpace : (Component.ExternalStorage) -> Component.ExternalStorage {
    override fun invoke(update: Component.ExternalStorage): Component.ExternalStorage {
        // Only the used space is set to zero (storage is empty); every other storage field is
        // kept.
        return update.copy(usedCapacity = 0)
    }
}
