/*
 * Writes a nullable setpoint key to a Parcel and reads it back. An int flag marks null, then the
 * day and mode follow as enum ordinals and the start time as a Serializable.
 */
package com.selrono.oneapp.control.thermostat.schedule

import android.os.Parcel
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.time.WeekDay
import kotlinx.parcelize.Parceler
import java.time.LocalTime

object ThermostatScheduleSetpointKeyParceler : Parceler<ThermostatScheduleSetpoint.Key?> {

    private const val NULL = 0
    private const val NON_NULL = 1

    override fun create(parcel: Parcel): ThermostatScheduleSetpoint.Key? {
        // Reads must follow the order that write uses, and any flag other than NULL is taken as
        // present.
        return if (parcel.readInt() == NULL) {
            null
        } else {
            // Ordinals tie the parcel to the enum declaration order, and an out-of-range ordinal
            // throws.
            val day = WeekDay.values()[parcel.readInt()]
            val mode = ThermostatMode.values()[parcel.readInt()]
            val startTime = parcel.readSerializable() as LocalTime
            ThermostatScheduleSetpoint.Key(day, mode, startTime)
        }
    }

    override fun ThermostatScheduleSetpoint.Key?.write(parcel: Parcel, flags: Int) {
        if (this == null) {
            parcel.writeInt(NULL)
        } else {
            parcel.writeInt(NON_NULL)
            parcel.writeInt(day.ordinal)
            parcel.writeInt(mode.ordinal)
            parcel.writeSerializable(startTime)
        }
    }
}
