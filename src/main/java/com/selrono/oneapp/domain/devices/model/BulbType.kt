/*
 * Bulb type choices, filtered by wiring through possibleTypes.
 */
package com.selrono.oneapp.domain.devices.model

enum class BulbType {
    Dimmable,
    NonDimmable,
    IncandescentAndHalogen,
    DaldeMex;

    companion object {
        /**
         * The four-wire flag overrides the neutral flag, so (true, true) gives only NonDimmable
         * and DaldeMex. IncandescentAndHalogen appears only when there is no neutral wire.
         */
        fun possibleTypes(hasNeutralWire: Boolean, fourWireOnOff: Boolean) : List<BulbType> {
            return if (fourWireOnOff) listOf(NonDimmable, DaldeMex)
            else if (!hasNeutralWire) listOf(Dimmable, NonDimmable, IncandescentAndHalogen, DaldeMex)
            else listOf(Dimmable, NonDimmable, DaldeMex)
        }
    }
}
