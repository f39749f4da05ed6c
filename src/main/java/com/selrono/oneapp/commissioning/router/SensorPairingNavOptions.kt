/*
 * Only when leaving the SensorPairing step, pops the back stack through the naming screen
 * inclusively; other steps leave the options unchanged.
 */
package com.selrono.oneapp.commissioning.router

import androidx.navigation.NavOptions
import com.selrono.oneapp.R

internal class SensorPairingNavOptions(
    private val source: ThermostatRouter.Step
) : Function1<NavOptions.Builder, Unit> {

    override fun invoke(builder: NavOptions.Builder) {
        if (source == ThermostatRouter.Step.SensorPairing) {
            builder.setPopUpTo(R.id.commissioningNameFragment, true)
        }
    }
}
