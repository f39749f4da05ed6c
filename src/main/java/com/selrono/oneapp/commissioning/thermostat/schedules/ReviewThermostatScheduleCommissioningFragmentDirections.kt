/*
 * Builds the navigation action that leads from the schedule review screen to editing a setpoint.
 * The private constructor leaves the companion factory as the only way in, and the factory returns
 * ActionScheduleToEditSetpoint. That action's id names the destination route, and its arguments
 * put the edit args into a Bundle under the key args.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.control.thermostat.schedule.EditThermostatScheduleSetpointArgs
import java.io.Serializable

class ReviewThermostatScheduleCommissioningFragmentDirections private constructor() {
    private data class ActionScheduleToEditSetpoint(
        val args: EditThermostatScheduleSetpointArgs
    ) : NavDirections {
        override val actionId: Int = R.id.action_schedule_to_edit_setpoint

        /**
         * A new Bundle is built on every read, with Parcelable chosen before Serializable; a type
         * that is neither throws UnsupportedOperationException.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(EditThermostatScheduleSetpointArgs::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EditThermostatScheduleSetpointArgs::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                throw UnsupportedOperationException(EditThermostatScheduleSetpointArgs::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionScheduleToEditSetpoint(args: EditThermostatScheduleSetpointArgs): NavDirections =
                ActionScheduleToEditSetpoint(args)
    }
}
