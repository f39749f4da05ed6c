/*
 * Collects a Flow in the owner's lifecycleScope and runs the collector only while the lifecycle is
 * at least minState.
 */
package com.selrono.oneapp.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectLifecycle(
    owner: LifecycleOwner,
    minState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: suspend (T) -> Unit
): Job {
    return owner.lifecycleScope.launch {
        // whenStateAtLeast pauses this block below minState, resumes it on return, and the scope
        // cancels it when the owner is destroyed.
        owner.lifecycle.whenStateAtLeast(minState) {
            collect {
                collector(it)
            }
        }
    }
}
