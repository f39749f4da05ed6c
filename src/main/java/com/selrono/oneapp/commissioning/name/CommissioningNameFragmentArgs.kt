/*
 * Carries the five navigation arguments of the commissioning name screen and converts them to and
 * from a Bundle, using keys that match the property names. toBundle writes every field. fromBundle
 * reads each key only if it is present, so a missing key falls back to the constructor default: 0
 * for the resource ids and null for reservedNames.
 */
package com.selrono.oneapp.commissioning.name

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.annotation.IdRes
import androidx.navigation.NavArgs

data class CommissioningNameFragmentArgs(
    @IdRes val titleResId: Int = 0,
    @IdRes val hintResId: Int = 0,
    @IdRes val defaultNameResId: Int = 0,
    @IdRes val suggestionsResId: Int = 0,
    val reservedNames: Array<String>? = null
) : NavArgs {
    @SuppressLint("ResourceType")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("titleResId", this.titleResId)
        result.putInt("hintResId", this.hintResId)
        result.putInt("defaultNameResId", this.defaultNameResId)
        result.putInt("suggestionsResId", this.suggestionsResId)
        // A null reservedNames is still stored as an entry, so after a round trip the key is
        // present and fromBundle reads null back.
        result.putStringArray("reservedNames", this.reservedNames)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningNameFragmentArgs {
            bundle.classLoader = CommissioningNameFragmentArgs::class.java.classLoader
            val __titleResId : Int
            // getInt would already return 0 for a missing key, so this check only makes the
            // default explicit and keeps each field's read the same shape.
            if (bundle.containsKey("titleResId")) {
                __titleResId = bundle.getInt("titleResId")
            } else {
              __titleResId = 0
            }
            val __hintResId : Int
            if (bundle.containsKey("hintResId")) {
                __hintResId = bundle.getInt("hintResId")
            } else {
              __hintResId = 0
            }
            val __defaultNameResId : Int
            if (bundle.containsKey("defaultNameResId")) {
                __defaultNameResId = bundle.getInt("defaultNameResId")
            } else {
              __defaultNameResId = 0
            }
            val __suggestionsResId : Int
            if (bundle.containsKey("suggestionsResId")) {
                __suggestionsResId = bundle.getInt("suggestionsResId")
            } else {
              __suggestionsResId = 0
            }
            val __reservedNames : Array<String>?
            if (bundle.containsKey("reservedNames")) {
                __reservedNames = bundle.getStringArray("reservedNames")
            } else {
              __reservedNames = null
            }
            return CommissioningNameFragmentArgs(__titleResId, __hintResId, __defaultNameResId, __suggestionsResId, __reservedNames)
        }
    }
}
