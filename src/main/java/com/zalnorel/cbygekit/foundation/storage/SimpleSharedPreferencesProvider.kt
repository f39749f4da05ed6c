/*
 * Supplies an unencrypted, app-private SharedPreferences file named prefs, without the keystore
 * step the encrypted provider needs.
 */
package com.zalnorel.cbygekit.foundation.storage

import android.content.Context
import android.content.SharedPreferences

object SimpleSharedPreferencesProvider : SharedPreferencesProvider {
    override fun sharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
}
