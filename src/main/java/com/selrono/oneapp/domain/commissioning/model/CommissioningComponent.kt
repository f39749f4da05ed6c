/*
 * Defines the closed set of typed values that can describe a device during commissioning. Each
 * value is a data class wrapping one or two fields, and each is paired with a companion object
 * that serves as its key. The key property returns that companion, so every instance of a type
 * shares one key object, while instances of different types never share one. A caller can
 * therefore look up or tell apart components by key and read the wrapped value through the
 * matching subclass.
 */
package com.selrono.oneapp.domain.commissioning.model

import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire

/**
 * Because the class is sealed and all subtypes are nested here, a when over a component can cover
 * every case without an else branch.
 */
sealed class CommissioningComponent {

    /** Return the [CommissioningComponentKey] associated with this component. Uses a different instance for each
     * component type, but the same instance for all components of a specific type. */
    abstract val key: CommissioningComponentKey<*>

    /**
     * Identifies the device by its [DeviceId].
     */
    data class Id(
            val id: DeviceId
    ) : CommissioningComponent() {

        // Id.Key names the companion object, a singleton, and the inferred property type is that
        // companion's own type, which narrows the abstract CommissioningComponentKey<*>.
        override val key = Id.Key

        // The type argument is Id itself, so holding this key tells a caller which subclass the
        // component under it has.
        companion object Key : CommissioningComponentKey<Id>
    }

    /**
     * A name given to the device.
     */
    data class Name(
            val name: String
    ) : CommissioningComponent() {

        override val key = Name.Key

        companion object Key : CommissioningComponentKey<Name>
    }

    /**
     * The room the device is placed in.
     */
    data class Room(
            val id: String?,
            val name: String
    ): CommissioningComponent() {

        /**
         * A null id is accepted, so a room can be carried by name alone; the generated equals
         * compares both id and name.
         */
        override val key = Room.Key

        companion object Key : CommissioningComponentKey<Room>
    }

    /**
     * Group has the same fields as Room, but the generated equals also checks the class, so a Room
     * and a Group with equal fields are never equal, and their keys differ.
     */
    data class Group(
            val id: String?,
            val name: String
    ) : CommissioningComponent() {

        override val key = Group.Key

        companion object Key : CommissioningComponentKey<Group>
    }

    /**
     * WiFi credentials for the device.
     */
    data class WifiCredentials(
            val credentials: com.selrono.oneapp.domain.wifi.WifiCredentials
    ) : CommissioningComponent() {

        /**
         * Inside this class the simple name WifiCredentials means the nested class, which is why
         * the wrapped domain type is written fully qualified; the same holds for the other
         * wrappers below.
         */
        override val key = WifiCredentials.Key

        companion object Key : CommissioningComponentKey<WifiCredentials>
    }


    /** An activation code entered by the user. */
    data class ActivationCode(
            val code: String
    ) : CommissioningComponent() {

        override val key = ActivationCode.Key

        companion object Key : CommissioningComponentKey<ActivationCode>
    }

    /** Does the user accept the terms of service? */
    data class TermsOfService(
            val accepted: Boolean
    ) : CommissioningComponent() {

        override val key = TermsOfService.Key

        companion object Key : CommissioningComponentKey<TermsOfService>
    }

    /** Physical type of bulb */
    data class BulbType(
            val type: com.selrono.oneapp.domain.devices.model.BulbType
    ) : CommissioningComponent() {

        override val key = BulbType.Key

        companion object Key : CommissioningComponentKey<BulbType>
    }

    data class ConnectionState(
            val state: com.selrono.oneapp.domain.devices.model.ConnectionState
    ) : CommissioningComponent() {

        /**
         * The unqualified Key resolves to this class's own companion object.
         */
        override val key = Key

        companion object Key : CommissioningComponentKey<ConnectionState> {
            /**
             * Gives this key a readable name; the other keys keep the default object toString.
             */
            override fun toString(): String = "ComponentKey[ConnectionState]"
        }
    }

    /** For representing the position of an outlet. */
    data class OutletPosition(
            val position: com.selrono.oneapp.domain.devices.model.OutletPosition
    ): CommissioningComponent() {

        override val key = Key

        companion object Key : CommissioningComponentKey<OutletPosition>
    }

    /**
     * Child devices of the commissioned device.
     */
    data class Children(
            val devices: List<CommissioningDevice>
    ): CommissioningComponent() {

        /**
         * Components can nest through child devices, and equality compares the lists element by
         * element, in order.
         */
        override val key = Key

        companion object Key : CommissioningComponentKey<Children>
    }

    data class Wires(
            val wires: Set<ThermostatWire>
    ): CommissioningComponent() {

        /**
         * Here the property type is written out as the wildcard key rather than inferred as the
         * companion type.
         */
        override val key: CommissioningComponentKey<*> = Key

        companion object Key : CommissioningComponentKey<Wires>
    }

    data class TemperatureUnit(
            val unit: com.selrono.oneapp.domain.devices.model.TemperatureUnit
    ): CommissioningComponent() {

        override val key = Key

        companion object Key : CommissioningComponentKey<TemperatureUnit>
    }

    data class ChangeoverValveType(
            val type: com.selrono.oneapp.domain.devices.model.ChangeoverValveType
    ): CommissioningComponent() {

        override val key = Key

        companion object Key : CommissioningComponentKey<ChangeoverValveType>
    }

    data class FurnaceType(
            val type: com.selrono.oneapp.domain.devices.model.FurnaceType
    ): CommissioningComponent() {

        override val key = Key

        companion object Key : CommissioningComponentKey<FurnaceType>
    }

    data class AuxHeatType(
            val type: com.selrono.oneapp.domain.devices.model.FurnaceType
    ): CommissioningComponent() {

        /**
         * AuxHeatType wraps the same model type as FurnaceType, but it is told apart from it by
         * its own key.
         */
        override val key = Key

        companion object Key : CommissioningComponentKey<AuxHeatType>
    }

    data class ThermostatSensorPinCode(
            val pin: String
    ): CommissioningComponent() {

        override val key = Key

        companion object Key : CommissioningComponentKey<ThermostatSensorPinCode>
    }

    data class ThermostatScheduleSetup(
            val setup: Boolean
    ): CommissioningComponent() {

        override val key = Key

        companion object Key : CommissioningComponentKey<ThermostatScheduleSetup>
    }
}
