/*
 * Persists one AuthInfo in an encrypted preferences file and reads it back. The authInfo property
 * is the only way in or out: reading rebuilds an AuthInfo only when all six keys hold real values,
 * and writing null clears all six. Storage opens in the constructor, so building a Keychain can
 * throw the keystore and file errors that EncryptedSharedPreferences raises.
 */
package com.zalnorel.cbygekit.foundation.storage

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * These are the preference keys for the six AuthInfo fields; renaming one orphans any values
 * already written under the old key.
 */
private const val USER_ID_KEY = "com.zalnorel.cbygekit.foundation.user-id"
private const val USER_EMAIL_KEY = "com.zalnorel.cbygekit.foundation.user-email"
private const val USER_PASSWORD_KEY = "com.zalnorel.cbygekit.foundation.user-password"
private const val USER_ACCESS_TOKEN_KEY = "com.zalnorel.cbygekit.foundation.user-access_token"
private const val USER_REFRESH_TOKEN_KEY = "com.zalnorel.cbygekit.foundation.user-refresh_token"
private const val USER_AUTHORIZE_KEY = "com.zalnorel.cbygekit.foundation.user-authorize"

class Keychain (context: Context)  {
    private val masterKeyAlias =
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    private val sharedPreferences = EncryptedSharedPreferences.create(
        "PreferencesFilenameCore",
        masterKeyAlias,
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
    internal var authInfo: AuthInfo?
        get() {
            // -1026 and "na" mark values that were never stored
            val id: Int = sharedPreferences.getInt(USER_ID_KEY, -1026)
            val email: String? = sharedPreferences.getString(USER_EMAIL_KEY, "na")
            val password: String? = sharedPreferences.getString(USER_PASSWORD_KEY, "na")
            val accessToken: String? = sharedPreferences.getString(USER_ACCESS_TOKEN_KEY, "na")
            val refreshToken: String? = sharedPreferences.getString(USER_REFRESH_TOKEN_KEY, "na")
            val authorize: String? = sharedPreferences.getString(USER_AUTHORIZE_KEY, "na")
            // Any single missing or null field yields null rather than a partial AuthInfo. For
            // example, a stored id with a removed refresh token reads as null. A real value equal
            // to -1026 or "na" is also treated as absent.
            return if (id == -1026 ||
                email == "na" ||
                password == "na" ||
                accessToken == "na" ||
                refreshToken == "na" ||
                authorize == "na" ||
                email == null ||
                password == null ||
                accessToken == null ||
                refreshToken == null ||
                authorize == null) {
                null
            } else {
                AuthInfo(id, email, password, accessToken, refreshToken, authorize)
            }
        }
        set(value: AuthInfo?) {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a read right after sees the new values.
            if (value != null) {
                sharedPreferences
                    .edit()
                    .putInt(USER_ID_KEY, value.userId)
                    .putString(USER_EMAIL_KEY, value.email)
                    .putString(USER_PASSWORD_KEY, value.password)
                    .putString(USER_ACCESS_TOKEN_KEY, value.accessToken)
                    .putString(USER_REFRESH_TOKEN_KEY, value.refreshToken)
                    .putString(USER_AUTHORIZE_KEY, value.authorize)
                    .apply()
            } else {
                // Removing the keys, rather than writing marker values, lets the getter's defaults
                // apply, so the next read returns null.
                sharedPreferences.edit()
                    .remove(USER_ID_KEY)
                    .remove(USER_EMAIL_KEY)
                    .remove(USER_PASSWORD_KEY)
                    .remove(USER_ACCESS_TOKEN_KEY)
                    .remove(USER_REFRESH_TOKEN_KEY)
                    .remove(USER_AUTHORIZE_KEY)
                    .apply()
            }
        }

}
