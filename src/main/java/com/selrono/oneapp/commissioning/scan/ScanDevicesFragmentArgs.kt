/*
 * Holds the two arguments the scan screen needs, a DeviceClassification and a help link, and
 * converts them to and from a Bundle under the keys "classification" and "helpLink". helpLink is
 * an Int that the fragment passes to openExternalLink, in the same way as the R.string link ids.
 * toBundle and fromBundle must agree on these keys.
 */
package com.selrono.oneapp.commissioning.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import java.io.Serializable

data class ScanDevicesFragmentArgs(
    val classification: DeviceClassification,
    val helpLink: Int
) : NavArgs {
    /**
     * Whether the classification is stored as Parcelable or as Serializable depends on which of
     * those interfaces DeviceClassification implements, checked at run time. If it implements
     * neither, this throws UnsupportedOperationException.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeviceClassification::class.java)) {
            result.putParcelable("classification", this.classification as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceClassification::class.java)) {
            result.putSerializable("classification", this.classification as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceClassification::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("helpLink", this.helpLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanDevicesFragmentArgs {
            bundle.setClassLoader(ScanDevicesFragmentArgs::class.java.classLoader)
            val __classification :  DeviceClassification?
            if (bundle.containsKey("classification")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceClassification::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceClassification::class.java)) {
                    __classification = bundle.get("classification") as DeviceClassification?
                } else {
                    throw UnsupportedOperationException(DeviceClassification::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__classification == null) {
                    throw IllegalArgumentException("Argument \"classification\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"classification\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("helpLink")) {
                val __helpLink : Int
                __helpLink = bundle.getInt("helpLink")
                return ScanDevicesFragmentArgs(__classification, __helpLink)
            } else {
                throw IllegalArgumentException("Required argument \"helpLink\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
