/*
 * Applies the same pop as the back variant: screens above the scan screen are removed, the scan
 * screen stays.
 */
package com.selrono.oneapp.commissioning.router

import androidx.navigation.NavOptions
import com.selrono.oneapp.R

internal object ScanDevicesNavOptions: Function1<NavOptions.Builder, Unit> {

    override fun invoke(builder: NavOptions.Builder) {
        builder.setPopUpTo(R.id.scanDevicesFragment, false)
    }
}
