/*
 * Carries EditThermostatScheduleSetpointArgs as navigation arguments, stored in a Bundle under the
 * key "args". toBundle writes it with putParcelable or putSerializable, chosen by a runtime type
 * check. fromBundle reads it back and throws IllegalArgumentException when the key is missing or
 * holds null. EditThermostatScheduleSetpointArgs is Parcelable, so the Parcelable branches are the
 * ones taken.
 */
package com.selrono.oneapp.control.thermostat.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class EditThermostatScheduleSetpointFragmentArgs(
    val args: EditThermostatScheduleSetpointArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key "args" must match the key that fromBundle reads.
        if (Parcelable::class.java.isAssignableFrom(EditThermostatScheduleSetpointArgs::class.java)) {
            result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditThermostatScheduleSetpointArgs::class.java)) {
            result.putSerializable("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(EditThermostatScheduleSetpointArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditThermostatScheduleSetpointFragmentArgs {
            // The class loader is set before get() so the Parcelable inside can be rebuilt from
            // the app's own classes.
            bundle.classLoader = EditThermostatScheduleSetpointFragmentArgs::class.java.classLoader
            val __args : EditThermostatScheduleSetpointArgs?
            if (bundle.containsKey("args")) {
                if (Parcelable::class.java.isAssignableFrom(EditThermostatScheduleSetpointArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(EditThermostatScheduleSetpointArgs::class.java)) {
                    __args = bundle.get("args") as EditThermostatScheduleSetpointArgs?
                } else {
                    throw UnsupportedOperationException(EditThermostatScheduleSetpointArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, because the argument is
                // declared non-null.
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return EditThermostatScheduleSetpointFragmentArgs(__args)
        }
    }
}
