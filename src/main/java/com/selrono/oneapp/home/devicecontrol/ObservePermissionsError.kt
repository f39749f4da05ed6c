/*
 * Error handler for a permissions flow that only logs the throwable and emits nothing downstream.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.domain.locations.Permissions

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

private suspend fun FlowCollector<Permissions>.observePermissionsError(e: Throwable) =
    Timber.e(e, "Failed to observe user permissions")
