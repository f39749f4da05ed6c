/*
 * Tracks runtime permission state per permission string by combining the platform's current grant
 * check with statuses pushed through updatePermissionStatus. Every pushed pair goes into one
 * shared stream. Each observer filters that stream to its own permission and starts from a fresh
 * check.
 */
package com.selrono.oneapp.data.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.selrono.oneapp.domain.permission.PermissionStatus
import com.selrono.oneapp.domain.permission.SystemPermissionStatusRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

@Singleton
class SystemPermissionStatusRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : SystemPermissionStatusRepository {

    /**
     * With no replay, only collectors active at emit time receive an update. Up to 10 updates
     * buffer for slow collectors, after which emit suspends.
     */
    private val stream = MutableSharedFlow<Pair<String, PermissionStatus>>(
        replay = 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    override fun observePermissionStatus(permission: String): Flow<PermissionStatus> {
        return stream
            .filter { (permissionIdentifier, _) -> permissionIdentifier == permission }
            .map { (_, status) -> status }
            .onStart {
                // Setup the initial state while observing
                val permissionStatus = if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                    PermissionStatus.Granted
                } else {
                    PermissionStatus.Denied
                }

                emit(permissionStatus)
            }
            .distinctUntilChanged()
            .conflate()
    }

    override suspend fun updatePermissionStatus(permission: String, status: PermissionStatus) {
        Timber.d("Update permission '$permission' status=$status")
        // With no active observers, this returns at once and the update is not kept.
        stream.emit(permission to status)
    }
}
