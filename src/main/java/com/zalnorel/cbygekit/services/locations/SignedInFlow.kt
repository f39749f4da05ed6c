package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.services.user.UserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Converts a flow of [UserState] into a flow of boolean indicating the user is signed in */
internal class SignedInFlow(private val source: Flow<UserState>) : Flow<Boolean> {
    /**
     * Each collection re-collects the source. SignIn and Update map to true, every other state to
     * false, and repeats are not filtered.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { userState ->
            when (userState) {
                is UserState.SignIn,
                is UserState.Update -> {
                    collector.emit(true)
                }
                else -> {
                    collector.emit(false)
                }
            }
        }
    }
}
