package com.selrono.oneapp.util

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * [NavDirections] that can be parcelized, see NavDirectionsParceler.
 */
class NavDirectionsParcel(
    override val actionId: Int,
    override val arguments: Bundle
) : NavDirections
