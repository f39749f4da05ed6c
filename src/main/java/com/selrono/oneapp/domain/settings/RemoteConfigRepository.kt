/*
 * Declares typed reads of remote config values by key, plus fetch and setConfig, the only members
 * that report failure through Result.
 */
package com.selrono.oneapp.domain.settings

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError

interface RemoteConfigRepository {
    suspend fun getBoolean(key: String): Boolean
    suspend fun getDouble(key: String): Double
    suspend fun getLong(key: String): Long
    suspend fun getString(key: String): String
    suspend fun fetch(): Result<Unit, OneAppError>
    suspend fun setConfig(): Result<Unit, OneAppError>
}
