/*
 * Stores typed settings in an Android SharedPreferences file whose name the subclass supplies,
 * with Result-returning reads and writes and Flow-based observation. Each get, put and remove
 * fetches the file through getFilename and touches it under one shared Mutex. A successful put or
 * remove then emits its key on changeTrigger. Each observer reads its key once at start and again
 * whenever that key is emitted, switching to a new file whenever observeFilename yields a
 * different name.
 */
package com.selrono.oneapp.data.settings

import android.content.Context
import android.content.SharedPreferences
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.SettingNotFound
import com.selrono.oneapp.domain.WrongSettingType
import com.selrono.oneapp.domain.settings.SettingsRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class SharedPreferenceSettingsRepository(protected val context: Context) : SettingsRepository {

    /**
     * An Err from here passes through andThen unchanged, so no file is opened or written and
     * nothing is emitted.
     */
    abstract suspend fun getFilename(): Result<String, OneAppError>
    /**
     * Drives only the observe functions; repeats of the same name are dropped before a file is
     * opened.
     */
    abstract fun observeFilename(): Flow<String>

    /**
     * With replay 0, a subscriber only sees keys emitted after it subscribes, which is why
     * observeValue adds its own first read. Once 50 keys are buffered for a slow subscriber, emit
     * suspends the writer. With no subscribers, emit returns at once.
     */
    private val changeTrigger = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 50,
        onBufferOverflow = BufferOverflow.SUSPEND)

    /**
     * Serializes the contains check and the read or edit within this instance only.
     */
    private val mutex = Mutex()

    private suspend fun getPreferences() =
            getFilename().map { filename -> context.getSharedPreferences(filename, Context.MODE_PRIVATE) }

    private fun observePreferences(): Flow<SharedPreferences> {
        return observeFilename()
                .distinctUntilChanged()
                .map { filename -> context.getSharedPreferences(filename, Context.MODE_PRIVATE) }
    }

    /**
     * Checking contains first separates a missing key from a stored default. For example, getInt
     * on an absent key gives SettingNotFound rather than Ok(0), so the default passed to each
     * getter is never returned for an absent key.
     */
    private suspend fun <T> getValue(key: String, getter: (SharedPreferences) -> T): Result<T, OneAppError> =
        getPreferences().andThen { preferences ->
            mutex.withLock {
                if (preferences.contains(key)) {
                    try {
                        Ok(getter(preferences))
                    } catch (e: ClassCastException) {
                        // Raised when the key holds another type, e.g. putString("a", "x")
                        // followed by getInt("a").
                        Err(WrongSettingType(e))
                    }
                } else {
                    Err(SettingNotFound())
                }
            }
        }

    /**
     * The caller's change and the timestamp go into one edit, so both land together.
     */
    private suspend fun updateValue(key: String, sync: Boolean, editor: (SharedPreferences.Editor) -> Unit): Result<Unit, OneAppError> =
            getPreferences().andThen { preferences ->
                val result = mutex.withLock<Result<Unit, OneAppError>> {
                    val e = preferences.edit()
                    editor(e)
                    // Record when the setting was last written
                    e.putLong("$key:lastModified", System.currentTimeMillis())
                    // apply() and commit() make the new value visible in memory at once; apply()
                    // writes to disk later, so the emit below already reads the new value.
                    if (sync) e.commit() else e.apply()
                    Ok(Unit)
                }
                // The emit runs after the lock is released. An observer's map step takes the same
                // mutex, so emitting while holding it on a full buffer would leave writer and
                // observer waiting on each other.
                if (result is Ok) {
                    changeTrigger.emit(key)
                }
                result
            }

    /**
     * Unlike getValue, a missing key or a type mismatch yields null here rather than an error.
     */
    private fun <T> observeValue(key: String, getter: (SharedPreferences) -> T): Flow<T?> =
            observePreferences().transformLatest { preferences ->
                changeTrigger.filter { trigger -> trigger == key }
                        // Emit once up front so the current value is read immediately
                        .onStart { emit(key) }
                        .map {
                            // Every trigger for this key, plus the initial one, re-reads the
                            // current file under the mutex.
                            mutex.withLock {
                                if (preferences.contains(key)) {
                                    try {
                                        getter(preferences)
                                    } catch (e: ClassCastException) {
                                        null
                                    }
                                } else {
                                    null
                                }
                            }
                        }.let {
                            // transformLatest cancels this collection when a new file arrives, so
                            // triggers always read the latest file.
                            emitAll(it)
                        }
            }.distinctUntilChanged()
                .conflate()

    override suspend fun putBoolean(key: String, value: Boolean, sync: Boolean) =
            updateValue(key, sync) { editor -> editor.putBoolean(key, value) }

    override suspend fun getBoolean(key: String): Result<Boolean, OneAppError> =
            getValue(key) { it.getBoolean(key, false) }

    override fun observeBoolean(key: String) =
            observeValue(key) { preferences -> preferences.getBoolean(key, false) }

    override suspend fun putFloat(key: String, value: Float, sync: Boolean) =
            updateValue(key, sync) { editor -> editor.putFloat(key, value) }

    override suspend fun getFloat(key: String) =
            getValue(key) { it.getFloat(key, 0.0f) }

    override fun observeFloat(key: String) =
            observeValue(key) { preferences -> preferences.getFloat(key, 0.0f) }

    override suspend fun putInt(key: String, value: Int, sync: Boolean) =
            updateValue(key, sync) { editor -> editor.putInt(key, value) }

    override suspend fun getInt(key: String) =
            getValue(key) { it.getInt(key, 0) }

    override fun observeInt(key: String) =
            observeValue(key) { preferences -> preferences.getInt(key, 0) }

    override suspend fun putLong(key: String, value: Long, sync: Boolean) =
            updateValue(key, sync) { editor -> editor.putLong(key, value) }

    override suspend fun getLong(key: String) =
            getValue(key) { it.getLong(key, 0) }

    override fun observeLong(key: String) =
            observeValue(key) { preferences -> preferences.getLong(key, 0) }

    override suspend fun putString(key: String, value: String, sync: Boolean) =
            updateValue(key, sync) { editor -> editor.putString(key, value) }

    override suspend fun getString(key: String) =
            getValue(key) { it.getString(key, "") ?: "" }

    override fun observeString(key: String) =
            observeValue(key) { preferences -> preferences.getString(key, "") ?: "" }

    override suspend fun putStringSet(key: String, value: Set<String>, sync: Boolean) =
            updateValue(key, sync) { editor -> editor.putStringSet(key, value) }

    override suspend fun getStringSet(key: String) =
            getValue(key) { it.getStringSet(key, emptySet()) ?: emptySet() }

    override fun observeStringSet(key: String) =
            observeValue(key) { preferences -> preferences.getStringSet(key, emptySet()) ?: emptySet() }

    /**
     * Nothing is edited or emitted for an absent key, so SettingNotFound is returned instead. On
     * success, the timestamp entry is removed too, and observers of the key then receive null.
     */
    override suspend fun remove(key: String, sync: Boolean): Result<Unit, OneAppError> =
            getPreferences().andThen { preferences ->
                val result = mutex.withLock<Result<Unit, OneAppError>> {
                    if (preferences.contains(key)) {
                        val editor = preferences.edit()
                        editor.remove(key)
                        editor.remove("$key:lastModified")
                        if (sync) editor.commit() else editor.apply()
                        Ok(Unit)
                    } else {
                        Err(SettingNotFound())
                    }
                }
                if (result is Ok) {
                    changeTrigger.emit(key)
                }
                result
            }

}
