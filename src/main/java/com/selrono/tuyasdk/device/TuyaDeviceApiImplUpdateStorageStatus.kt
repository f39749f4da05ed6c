package com.selrono.tuyasdk.device

/**
 * Update the Storage Status of this camera.
 * Unknown status codes are ignored.
 */
internal suspend fun TuyaDeviceApiImpl.storageStatusUpdate(code: Int) {
    // fromCode returns null for an unknown code, so the state is left unchanged.
    CloudStorageStatus.fromCode(code)?.let { status ->
        manager.modifyDeviceState(StorageStatusStateUpdate(status))
    }
}
