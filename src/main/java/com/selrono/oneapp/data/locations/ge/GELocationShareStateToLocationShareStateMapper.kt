/*
 * Translates each GE share state into its domain LocationShareState counterpart, one-to-one; both
 * share-list mappers rely on it.
 */
package com.selrono.oneapp.data.locations.ge

import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.locations.LocationShareState

import javax.inject.Inject

class GELocationShareStateToLocationShareStateMapper @Inject constructor() : Mapper<GELocationShareState, LocationShareState> {

    override suspend fun map(from: GELocationShareState): LocationShareState {
        // As an expression with no else branch, this when must cover every GELocationShareState
        // value, so adding a state forces a mapping here.
        return when (from) {
            GELocationShareState.UNSUBSCRIBED -> LocationShareState.UNSUBSCRIBED
            GELocationShareState.PENDING -> LocationShareState.PENDING
            // ACCEPT, REJECT, CANCEL and OVERTIME get new names on the domain side (OVERTIME
            // becomes EXPIRED); the rest keep theirs.
            GELocationShareState.ACCEPT -> LocationShareState.ACCEPTED
            GELocationShareState.REJECT -> LocationShareState.REJECTED
            GELocationShareState.CANCEL -> LocationShareState.CANCELED
            GELocationShareState.OVERTIME -> LocationShareState.EXPIRED
            GELocationShareState.INVALID -> LocationShareState.INVALID
        }
    }
}
