/*
 * Persists Wi-Fi passwords in EncryptedSharedPreferences, with one file per user returned by
 * UserRepository and entries keyed by SSID. Each public call first resolves the current user and
 * opens that user's encrypted file through getPreferences, returning early with any error from it.
 * The read or edit then runs under a mutex. Keys are encrypted with AES256-SIV and values with
 * AES256-GCM under a keystore master key.
 */
package com.selrono.oneapp.data.wifi.credentials

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.CredentialsNotFound
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UnknownError
import com.selrono.oneapp.domain.users.User
import com.selrono.oneapp.domain.users.UserRepository
import com.selrono.oneapp.domain.wifi.WifiCredentialStore
import com.selrono.oneapp.domain.wifi.WifiCredentials

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class RealWifiCredentialStore @Inject constructor(
    private val userRepository: UserRepository,
    @ApplicationContext private val context: Context
) : WifiCredentialStore {

    private val mutex = Mutex()
    /**
     * Resolved at construction, and getOrCreate reuses the keystore key already stored under this
     * alias instead of generating a new one.
     */
    private val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    override suspend fun save(wifiCredentials: WifiCredentials): Result<Unit, OneAppError> {
        val prefs = getPreferences()
        if (prefs is Err) return Err(prefs.error)
        // Smart cast so prefs.value is reachable below, since the Err case has already returned.
        prefs as Ok

        return mutex.withLock {
            prefs.value.edit {
                // Only the password is stored, under the SSID as key, so saving the same SSID
                // again overwrites the earlier password.
                putString(wifiCredentials.ssid, wifiCredentials.password)
            }
            Ok(Unit)
        }
    }

    override suspend fun retrieve(ssid: String): Result<WifiCredentials, OneAppError> {
        val prefs = getPreferences()
        if (prefs is Err) return Err(prefs.error)
        prefs as Ok

        return mutex.withLock {
            if (!prefs.value.contains(ssid)) {
                // withLock is inline and unlocks in a finally block, so this non-local return
                // exits retrieve and still releases the mutex.
                return Err(CredentialsNotFound(ssid))
            } else {
                Ok(WifiCredentials(
                    ssid,
                    prefs.value.getString(ssid, null)
                ))
            }
        }
    }

    override suspend fun remove(ssid: String): Result<Unit, OneAppError> {
        val prefs = getPreferences()
        if (prefs is Err) return Err(prefs.error)
        prefs as Ok

        return mutex.withLock {
            if (!prefs.value.contains(ssid)) {
                return Err(CredentialsNotFound(ssid))
            } else {
                prefs.value.edit {
                    // The edit helper with its default arguments applies the change asynchronously
                    // rather than committing synchronously, the same as in save.
                    remove(ssid)
                }
                Ok(Unit)
            }
        }
    }

    /**
     * Passes a repository error straight through, otherwise turns the user into that user's
     * filename.
     */
    private suspend fun getFilename() = when(val result = userRepository.getUser()) {
        is Err -> Err(result.error)
        is Ok -> Ok(mapToFilename(result.value))
    }

    private suspend fun getPreferences(): Result<SharedPreferences, OneAppError> {
        val filename = getFilename().let {
            when (it) {
                is Err -> return Err(it.error)
                is Ok -> it.value
            }
        }

        return try {
            Ok(EncryptedSharedPreferences.create(
                filename,
                masterKeyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            ))
        } catch (e: IOException) {
            // Only IOException is converted into a Result, and any other exception from create
            // propagates to the caller.
            Err(UnknownError(cause = e))
        }
    }

    /**
     * Generate a unique filename to store our credentials in
     */
    private fun mapToFilename(user: User): String =
        // Store passwords for different users in different files keyed off user ID
        "wifi-credentials-user-${user.id}"
}
