/*
 * Only when leaving the ConnectingWifi step, pops the back stack down to the naming screen, which
 * stays on the stack.
 */
package com.selrono.oneapp.commissioning.router

import androidx.navigation.NavOptions
import com.selrono.oneapp.R

internal class ConnectingWifiNavOptions(
    private val source: ThermostatRouter.Step
) : Function1<NavOptions.Builder, Unit> {

    override fun invoke(builder: NavOptions.Builder) {
        if (source == ThermostatRouter.Step.ConnectingWifi) {
            builder.setPopUpTo(R.id.commissioningNameFragment, false)
        }
    }
}
