package com.selrono.oneapp.domain.settings

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import kotlinx.coroutines.flow.Flow

/**
 * Every get and put reports failure through Result, while the observe flows emit bare values.
 */
interface SettingsRepository {
    /**
     * Preferences that MUST sync to the server should set [sync] to true.
     */
    suspend fun putString(key: String, value: String, sync: Boolean = false): Result<Unit, OneAppError>
    suspend fun getString(key: String): Result<String, OneAppError>
    suspend fun putInt(key: String, value: Int, sync: Boolean = false): Result<Unit, OneAppError>
    suspend fun getInt(key: String): Result<Int, OneAppError>
    suspend fun putLong(key: String, value: Long, sync: Boolean = false): Result<Unit, OneAppError>
    suspend fun getLong(key: String): Result<Long, OneAppError>
    suspend fun putFloat(key: String, value: Float, sync: Boolean = false): Result<Unit, OneAppError>
    suspend fun getFloat(key: String): Result<Float, OneAppError>
    suspend fun putBoolean(key: String, value: Boolean, sync: Boolean = false): Result<Unit, OneAppError>
    suspend fun getBoolean(key: String): Result<Boolean, OneAppError>

    suspend fun putStringSet(key: String, value: Set<String>, sync: Boolean = false): Result<Unit, OneAppError>
    suspend fun getStringSet(key: String): Result<Set<String>, OneAppError>

    /**
     * Follows the same sync rule as the puts, so removing a key that must sync should pass sync =
     * true.
     */
    suspend fun remove(key: String, sync: Boolean = false): Result<Unit, OneAppError>

    /**
     * These flows have no OneAppError channel, so a read failure cannot surface through them as a
     * Result. A key that is not stored emits null.
     */
    fun observeString(key: String): Flow<String?>
    fun observeInt(key: String): Flow<Int?>
    fun observeLong(key: String): Flow<Long?>
    fun observeFloat(key: String): Flow<Float?>
    fun observeBoolean(key: String): Flow<Boolean?>

    fun observeStringSet(key: String): Flow<Set<String>?>
}
