package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Component

internal object ResetExternalStorageSpace : (Component.ExternalStorage) -> Component.ExternalStorage {
    override fun invoke(update: Component.ExternalStorage): Component.ExternalStorage {
        // Only freeBytes is set to zero; every other storage field is kept.
        return update.copy(freeBytes = 0)
    }
}
