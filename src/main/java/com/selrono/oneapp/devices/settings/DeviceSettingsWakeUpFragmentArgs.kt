/*
 * Carries the two required arguments of the wake-up settings screen, a device id and a next
 * action, to and from an Android Bundle. toBundle writes each value under its own key. It picks
 * putParcelable or putSerializable by checking at runtime which interface the declared type
 * implements. fromBundle reads the same keys back and rebuilds the data class, so the key strings
 * "deviceId" and "nextAction" must stay identical in both methods. fromBundle throws
 * IllegalArgumentException if either key is absent or holds null.
 */
package com.selrono.oneapp.devices.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class DeviceSettingsWakeUpFragmentArgs(
    val deviceId: DeviceIdParcel,
    val nextAction: WakeUpNextAction
) : NavArgs {
    /**
     * The suppression covers the casts to Parcelable and Serializable, which cannot be proven at
     * compile time; the isAssignableFrom checks guard them at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is always stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putParcelable("deviceId", this.deviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putSerializable("deviceId", this.deviceId as Serializable)
        } else {
            // Reached only when the declared type implements neither interface, which makes the
            // whole bundle unbuildable.
            throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(WakeUpNextAction::class.java)) {
            result.putParcelable("nextAction", this.nextAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WakeUpNextAction::class.java)) {
            result.putSerializable("nextAction", this.nextAction as Serializable)
        } else {
            throw UnsupportedOperationException(WakeUpNextAction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceSettingsWakeUpFragmentArgs {
            // Giving the bundle this class's loader lets it unparcel the app's own Parcelable
            // classes when get is called below.
            bundle.classLoader = DeviceSettingsWakeUpFragmentArgs::class.java.classLoader
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    // A value of another type under this key makes the cast throw
                    // ClassCastException rather than the IllegalArgumentException below.
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                    if (__deviceId == null) {
                        throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key and a key present with null both end in IllegalArgumentException,
                // but with different messages.
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __nextAction : WakeUpNextAction?
            if (bundle.containsKey("nextAction")) {
                if (Parcelable::class.java.isAssignableFrom(WakeUpNextAction::class.java) ||
                        Serializable::class.java.isAssignableFrom(WakeUpNextAction::class.java)) {
                    __nextAction = bundle.get("nextAction") as WakeUpNextAction?
                    if (__nextAction == null) {
                        throw IllegalArgumentException("Argument \"nextAction\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(WakeUpNextAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nextAction\" is missing and does not have an android:defaultValue")
            }
            // Every null or missing path above throws, so both locals are smart-cast to non-null
            // here.
            return DeviceSettingsWakeUpFragmentArgs(__deviceId, __nextAction)
        }
    }
}
