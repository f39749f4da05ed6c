/*
 * Wraps a DayPickerArgs as navigation arguments and converts it to and from a Bundle under the
 * "dayPicker" key. Both directions check at runtime whether DayPickerArgs is Parcelable or
 * Serializable. They store or read it through that path, and throw if it is neither. The day
 * picker also uses toBundle to build its returned result.
 */
package com.selrono.oneapp.elements.daypicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class DayPickerFragmentArgs(
    val dayPicker: DayPickerArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DayPickerArgs::class.java)) {
            result.putParcelable("dayPicker", this.dayPicker as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DayPickerArgs::class.java)) {
            result.putSerializable("dayPicker", this.dayPicker as Serializable)
        } else {
            throw UnsupportedOperationException(DayPickerArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DayPickerFragmentArgs {
            // The class loader is set so the stored DayPickerArgs can be unmarshalled with this
            // app's classes.
            bundle.classLoader = DayPickerFragmentArgs::class.java.classLoader
            val __dayPicker : DayPickerArgs?
            if (bundle.containsKey("dayPicker")) {
                if (Parcelable::class.java.isAssignableFrom(DayPickerArgs::class.java) ||
                            Serializable::class.java.isAssignableFrom(DayPickerArgs::class.java)) {
                    // The cast throws ClassCastException if a non-null value of another type sits
                    // under the key.
                    __dayPicker = bundle.get("dayPicker") as DayPickerArgs?
                } else {
                    throw UnsupportedOperationException(DayPickerArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present but null value is rejected here, and a missing key is rejected below,
                // so a returned instance always holds a non-null dayPicker.
                if (__dayPicker == null) {
                    throw IllegalArgumentException("Argument \"dayPicker\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dayPicker\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return DayPickerFragmentArgs(__dayPicker)
        }
    }
}
