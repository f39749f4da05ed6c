/*
 * Collects a flow of pairs in the owner's lifecycle scope, casting both elements to the caller's
 * types; the returned Job can stop collection early.
 */
package com.selrono.oneapp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.selrono.oneapp.extensions.Tuple2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * A Lifecycle aware version of [Flow.collect] for flows of pairs
 */
inline fun <A,B> Flow<Tuple2<*,*>>.collectLifecycle(owner: LifecycleOwner, minState: Lifecycle.State, crossinline collector: suspend (A?,B?) -> Unit) = owner.lifecycleScope.launch {
    // Collection pauses, not cancels, while the lifecycle is below minState.
    owner.lifecycle.whenStateAtLeast(minState) {
        collect { (v1, v2) ->
            collector(v1 as A?, v2 as B?)
        }
    }
}
