/*
 * Abstracts obtaining a SharedPreferences for a context, so encrypted and plain implementations
 * are interchangeable; creation may throw.
 */
package com.zalnorel.cbygekit.foundation.storage

import android.content.Context
import android.content.SharedPreferences
import java.io.IOException
import java.security.GeneralSecurityException

interface SharedPreferencesProvider {
    @Throws(IOException::class, GeneralSecurityException::class)
    fun sharedPreferences(context: Context): SharedPreferences
}
