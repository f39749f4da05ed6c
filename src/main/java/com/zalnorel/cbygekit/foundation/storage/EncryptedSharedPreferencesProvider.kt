/*
 * Supplies SharedPreferences backed by EncryptedSharedPreferences, with preference keys encrypted
 * by AES256-SIV and values by AES256-GCM under a master key fetched or created in the Android
 * keystore.
 */
package com.zalnorel.cbygekit.foundation.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import java.io.IOException
import java.security.GeneralSecurityException

object EncryptedSharedPreferencesProvider : SharedPreferencesProvider {
    /**
     * Both the key lookup and the file opening can throw. The file name matches the one Keychain
     * opens, so both read the same store.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    override fun sharedPreferences(context: Context): SharedPreferences =
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            .let { keysAlias ->
                EncryptedSharedPreferences.create(
                    "PreferencesFilenameCore",
                    keysAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }
}
