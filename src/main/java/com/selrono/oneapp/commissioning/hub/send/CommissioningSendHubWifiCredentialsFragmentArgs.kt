/*
 * Carries the seven navigation arguments for the screen that sends Wi-Fi credentials to a hub, and
 * converts them to and from an Android Bundle keyed by property name. toBundle writes the ints and
 * strings directly and, for the two object types, picks putSerializable or putParcelable by
 * checking at runtime which interface each type implements. fromBundle reads every key back and
 * throws IllegalArgumentException when a key is absent or a non-null value is stored as null. Both
 * methods must use the same key strings, since a key renamed in only one would make fromBundle
 * fail on its missing-key branch.
 */
package com.selrono.oneapp.commissioning.hub.send

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.elements.ImageResource
import java.io.Serializable

data class CommissioningSendHubWifiCredentialsFragmentArgs(
    val toolbarTitle: Int,
    val header: Int,
    val body: Int,
    val image: ImageResource,
    val ssid: String,
    val password: String?,
    val classification: DeviceClassification
) : NavArgs {
    /**
     * The casts to Serializable or Parcelable cannot be proven statically, so the warning is
     * suppressed; the isAssignableFrom checks in front of each cast guard them at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle = Bundle().also {
        it.putInt("toolbarTitle", this.toolbarTitle)
        it.putInt("header", this.header)
        it.putInt("body", this.body)
        // Serializable is used only when the type is not Parcelable, so a type implementing both
        // goes through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ImageResource::class.java).not() && Serializable::class.java.isAssignableFrom(ImageResource::class.java)) {
            it.putSerializable("image", this.image as Serializable)
        } else if (Parcelable::class.java.isAssignableFrom(ImageResource::class.java)) {
            it.putParcelable("image", this.image as Parcelable)
        } else {
            // Reached only when the type implements neither interface, so the arguments can never
            // be bundled.
            throw UnsupportedOperationException(ImageResource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        it.putString("ssid", this.ssid)
        // A null password is still written under its key, so containsKey finds it on the way back.
        it.putString("password", this.password)
        if (Parcelable::class.java.isAssignableFrom(DeviceClassification::class.java).not() && Serializable::class.java.isAssignableFrom(DeviceClassification::class.java)) {
            it.putSerializable("classification", this.classification as Serializable)
        } else if (Parcelable::class.java.isAssignableFrom(DeviceClassification::class.java)) {
            it.putParcelable("classification", this.classification as Parcelable)
        } else {
            throw UnsupportedOperationException(DeviceClassification::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningSendHubWifiCredentialsFragmentArgs {
            // Setting the class loader lets the bundle unmarshal this app's Parcelable classes
            // instead of failing to find them.
            bundle.classLoader = CommissioningSendHubWifiCredentialsFragmentArgs::class.java.classLoader
            val __toolbarTitle : Int
            if (bundle.containsKey("toolbarTitle")) {
                __toolbarTitle = bundle.getInt("toolbarTitle")
            } else {
                throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
            }
            val __header : Int
            if (bundle.containsKey("header")) {
                __header = bundle.getInt("header")
            } else {
                throw IllegalArgumentException("Required argument \"header\" is missing and does not have an android:defaultValue")
            }
            val __body : Int
            if (bundle.containsKey("body")) {
                __body = bundle.getInt("body")
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }
            val __image : ImageResource?
            if (bundle.containsKey("image")) {
                if (Parcelable::class.java.isAssignableFrom(ImageResource::class.java) || Serializable::class.java.isAssignableFrom(ImageResource::class.java)) {
                    // bundle.get returns the value whichever way it was stored; the nullable cast
                    // lets a stored null reach the explicit null check below.
                    __image = bundle.get("image") as ImageResource?
                    if (__image == null) {
                        throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ImageResource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
            }
            val __ssid : String
            if (bundle.containsKey("ssid")) {
                // A present key holding null is rejected here, so ssid is never null in the
                // result.
                __ssid = bundle.getString("ssid") ?: throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"ssid\" is missing and does not have an android:defaultValue")
            }
            val __password : String?
            if (bundle.containsKey("password")) {
                // password is the only nullable argument: a null value is accepted, but the key
                // itself must still be present.
                __password = bundle.getString("password")
            } else {
                throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
            }
            val __classification : DeviceClassification?
            if (bundle.containsKey("classification")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceClassification::class.java) || Serializable::class.java.isAssignableFrom(DeviceClassification::class.java)) {
                    __classification = bundle.get("classification") as DeviceClassification?
                    if (__classification == null) {
                        throw IllegalArgumentException("Argument \"classification\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DeviceClassification::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"classification\" is missing and does not have an android:defaultValue")
            }
            // Values are passed positionally in the same order as the constructor parameters.
            return CommissioningSendHubWifiCredentialsFragmentArgs(__toolbarTitle, __header, __body, __image, __ssid, __password, __classification)
        }
    }
}
