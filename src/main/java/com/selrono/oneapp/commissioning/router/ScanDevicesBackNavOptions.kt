/*
 * Pops every screen above the device scan screen, keeping the scan screen itself, before
 * navigating.
 */
package com.selrono.oneapp.commissioning.router

import androidx.navigation.NavOptions
import com.selrono.oneapp.R

internal object ScanDevicesBackNavOptions: Function1<NavOptions.Builder, Unit> {

    override fun invoke(builder: NavOptions.Builder) {
        builder.setPopUpTo(R.id.scanDevicesFragment, false)
    }
}
