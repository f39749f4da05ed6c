/*
 * Carries a CameraDetectionTypeArgs value between screens inside a Bundle, under the single key
 * "detectionType". toBundle writes it as Parcelable or Serializable, whichever the type
 * implements. fromBundle reads it back and throws instead of returning a missing or null value.
 * The same class serves both as the fragment's navigation arguments and as the payload of its
 * result.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CameraDetectionTypeFragmentArgs(
    val detectionType: CameraDetectionTypeArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CameraDetectionTypeArgs::class.java)) {
            result.putParcelable("detectionType", this.detectionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CameraDetectionTypeArgs::class.java)) {
            result.putSerializable("detectionType", this.detectionType as Serializable)
        } else {
            throw UnsupportedOperationException(CameraDetectionTypeArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraDetectionTypeFragmentArgs {
            // Points the bundle at this app's class loader so the app's own class can be restored
            // from it.
            bundle.classLoader = CameraDetectionTypeFragmentArgs::class.java.classLoader
            val __detectionType : CameraDetectionTypeArgs?
            if (bundle.containsKey("detectionType")) {
                if (Parcelable::class.java.isAssignableFrom(CameraDetectionTypeArgs::class.java)
                    || Serializable::class.java.isAssignableFrom(CameraDetectionTypeArgs::class.java)) {
                    // The nullable cast lets a stored null reach the check below instead of
                    // failing inside the cast.
                    __detectionType = bundle.get("detectionType") as CameraDetectionTypeArgs?
                } else {
                    throw UnsupportedOperationException(CameraDetectionTypeArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__detectionType == null) {
                    throw IllegalArgumentException("Argument \"detectionType\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so any bundle without the "detectionType" key is
                // rejected here.
                throw IllegalArgumentException("Required argument \"detectionType\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return CameraDetectionTypeFragmentArgs(__detectionType)
        }
    }
}
