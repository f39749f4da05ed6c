/*
 * Result of buildRoute: the destination step id and fragment resource, optional Bundle arguments
 * and NavOptions, and any actions attached to the route.
 */
package com.selrono.oneapp.commissioning.router

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavOptions

data class CommissioningRoute(
    val stepId: String,
    @IdRes val fragmentResId: Int,
    val arguments: Bundle? = null,
    val navOptions: NavOptions? = null,
    val navActions: List<CommissioningAction> = listOf()
)
