/*
 * Error handler for a flow of TrueImage request sets that logs the throwable and emits nothing.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.domain.images.trueimage.TrueImageRequest

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal suspend fun FlowCollector<Set<TrueImageRequest>>.observeTrueImagesError(e: Throwable) =
        Timber.e(e, "TrueImage observe error")
