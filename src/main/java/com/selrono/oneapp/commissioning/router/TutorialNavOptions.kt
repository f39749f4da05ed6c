package com.selrono.oneapp.commissioning.router

import androidx.navigation.NavOptions
import com.selrono.oneapp.R

internal object TutorialNavOptions: Function1<NavOptions.Builder, Unit> {

    override fun invoke(builder: NavOptions.Builder) {
        // Pops every screen above the tutorial screen, leaving that tutorial screen on the stack,
        // before navigating.
        builder.setPopUpTo(R.id.commissioningTutorialFragment, false)
    }
}
