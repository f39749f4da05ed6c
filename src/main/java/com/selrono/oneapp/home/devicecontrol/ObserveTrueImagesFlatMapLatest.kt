/*
 * Turns a set of TrueImage requests into one stream of maps from each request to its latest image,
 * emitted into the receiving collector until the combined flow ends.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.domain.images.trueimage.TrueImageRequest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal suspend fun FlowCollector<Map<TrueImageRequest, Any?>>.observeTrueImagesFlatMapLatest(
    viewModel: DeviceControlViewModel,
    models: Set<TrueImageRequest>
) {
    // Each image is paired with its request so the combined list can be keyed later.
    val flows = models.map {
        viewModel.observeTrueImagesUseCase.observe(it).map { trueImage -> Pair(it, trueImage) }
    }
    // With no requests there is nothing to combine, so a single empty list is emitted
    val combined: Flow<List<Pair<TrueImageRequest, Any?>>> =
        if (flows.isEmpty()) flowOf(emptyList()) else combine(flows) { pairs -> pairs.toList() }
    // Because the requests come from a Set, toMap sees no duplicate keys; two requests always
    // yield a two-entry map.
    emitAll(combined.map { pairs -> pairs.toMap() })
}
