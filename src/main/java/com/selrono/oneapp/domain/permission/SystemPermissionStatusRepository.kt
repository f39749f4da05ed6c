package com.selrono.oneapp.domain.permission

import kotlinx.coroutines.flow.Flow

/**
 * Holds the status of various permissions.
 */
interface SystemPermissionStatusRepository {

    /**
     * Gets a [Flow] of the status of the requested permission.
     *
     * @param permission the permission to observe in the repository.
     * @return A [Flow] which will emit permission status changes.
     */
    fun observePermissionStatus(permission: String): Flow<PermissionStatus>

    /**
     * Updates the provided permission's status in the repository.
     *
     * @param permission the permission to update.
     * @param status the status to set.
     */
    suspend fun updatePermissionStatus(permission: String, status: PermissionStatus)
}
