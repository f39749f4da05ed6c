/*
 * Carries the single required navigation argument, classification, under the key "classification".
 * toBundle stores it as Parcelable or Serializable, depending on which interface
 * DeviceClassification implements. fromBundle reads it back and rejects a missing key, a null
 * value, or a type that implements neither interface.
 */
package com.selrono.oneapp.commissioning.hub.check

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import java.io.Serializable

data class CommissioningCheckHubWifiConnectionFragmentArgs(
    val classification: DeviceClassification
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class at runtime. When DeviceClassification implements both
        // interfaces, the Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(DeviceClassification::class.java)) {
            result.putParcelable("classification", this.classification as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceClassification::class.java)) {
            result.putSerializable("classification", this.classification as Serializable)
        } else {
            throw UnsupportedOperationException(
                    DeviceClassification::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningCheckHubWifiConnectionFragmentArgs {
            // The class loader is set so that a Parcelable value of an app class can be
            // unmarshalled.
            bundle.classLoader = CommissioningCheckHubWifiConnectionFragmentArgs::class.java.classLoader
            val __classification : DeviceClassification?
            if (bundle.containsKey("classification")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceClassification::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceClassification::class.java)) {
                    // The value is fetched without regard to which put call stored it. The cast
                    // throws ClassCastException if some other type sits under the key.
                    __classification = bundle.get("classification") as DeviceClassification?
                } else {
                    throw UnsupportedOperationException(DeviceClassification::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null counts as invalid, just like a missing key.
                if (__classification == null) {
                    throw IllegalArgumentException(
                            "Argument \"classification\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"classification\" is missing and does not have an android:defaultValue")
            }
            return CommissioningCheckHubWifiConnectionFragmentArgs(__classification)
        }
    }
}
