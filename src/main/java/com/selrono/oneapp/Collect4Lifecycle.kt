/*
 * Collects a flow of four-element tuples while the owner is at least minState, handing each
 * element, possibly null, to the collector cast to its type parameter.
 */
package com.selrono.oneapp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.selrono.oneapp.extensions.Tuple4
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * A Lifecycle aware version of [Flow.collect] for flows of quadruples
 */
inline fun <A,B,C,D> Flow<Tuple4<*,*,*,*>>.collectLifecycle(owner: LifecycleOwner, minState: Lifecycle.State, crossinline collector: suspend (A?,B?,C?,D?) -> Unit) = owner.lifecycleScope.launch {
    // Below minState, collection is paused rather than restarted.
    owner.lifecycle.whenStateAtLeast(minState) {
        collect { (v1, v2, v3, v4) ->
            collector(v1 as A?, v2 as B?, v3 as C?, v4 as D?)
        }
    }
}
