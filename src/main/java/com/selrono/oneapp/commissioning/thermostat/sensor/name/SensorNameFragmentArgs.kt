/*
 * Carries the arguments for the sensor naming screen and converts them to and from an Android
 * Bundle under fixed string keys. toBundle writes every field. fromBundle reads the fields back,
 * requires deviceId and falls back to 0 or null for the others. Both methods must use the same
 * keys and types for a round trip to restore the values.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.name

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

/**
 * The resource ids default to 0, which fromBundle also uses when a key is absent. reservedNames is
 * the only nullable field.
 */
data class SensorNameFragmentArgs(
        val deviceId: DeviceIdParcel,
        val titleResId: Int = 0,
        val hintResId: Int = 0,
        val defaultNameResId: Int = 0,
        val suggestionsResId: Int = 0,
        val reservedNames: Array<String>? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is chosen by the DeviceIdParcel type, not the instance. Parcelable wins if
        // both interfaces apply, and the exception is thrown only when the type implements
        // neither.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putParcelable("deviceId", this.deviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putSerializable("deviceId", this.deviceId as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum.")
        }

        result.putInt("titleResId", this.titleResId)
        result.putInt("hintResId", this.hintResId)
        result.putInt("defaultNameResId", this.defaultNameResId)
        result.putInt("suggestionsResId", this.suggestionsResId)
        // A null reservedNames is still stored under its key, so fromBundle finds the key and
        // reads null back.
        result.putStringArray("reservedNames", this.reservedNames)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SensorNameFragmentArgs {
            // The class loader is set before any read so the Bundle can rebuild the deviceId
            // object from this app's classes.
            bundle.classLoader = SensorNameFragmentArgs::class.java.classLoader
            val deviceId: DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (!Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) && !Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum.")
                }

                // The key can be present yet hold null. That case gets its own exception, separate
                // from the missing-key one below.
                deviceId = bundle.get("deviceId") as DeviceIdParcel?
                if (deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }

            val titleResId: Int
            // A missing id key yields 0, the same as the constructor default.
            if (bundle.containsKey("titleResId")) {
                titleResId = bundle.getInt("titleResId")
            } else {
                titleResId = 0
            }

            val hintResId: Int
            if (bundle.containsKey("hintResId")) {
                hintResId = bundle.getInt("hintResId")
            } else {
                hintResId = 0
            }

            val defaultNameResId: Int
            if (bundle.containsKey("defaultNameResId")) {
                defaultNameResId = bundle.getInt("defaultNameResId")
            } else {
                defaultNameResId = 0
            }

            val suggestionsResId: Int
            if (bundle.containsKey("suggestionsResId")) {
                suggestionsResId = bundle.getInt("suggestionsResId")
            } else {
                suggestionsResId = 0
            }

            // An absent key and a key stored with null both give null here.
            val reservedNames: Array<String>?
            if (bundle.containsKey("reservedNames")) {
                reservedNames = bundle.getStringArray("reservedNames")
            } else {
                reservedNames = null as Array<String>?
            }

            // Arguments are passed by position, so their order must match the constructor's
            // parameter order.
            return SensorNameFragmentArgs(deviceId, titleResId, hintResId, defaultNameResId, suggestionsResId, reservedNames)
        }
    }
}
