/*
 * Keeps a shared demo-mode flag, starting false, and uses it to pick between a demo and a real
 * source. switchSource follows later flag changes, while getSource reads the flag only once.
 */
package com.selrono.oneapp.data.demo

import com.selrono.oneapp.domain.demo.DemoRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class DemoRepositoryImpl @Inject constructor() : DemoRepository {
    private val stateFlow: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    private val mutex: Mutex = Mutex()

    /**
     * The mutex serialises writers, and StateFlow drops equal values, so setting the same flag
     * twice emits nothing new.
     */
    override suspend fun updateDemoMode(enabled: Boolean) = mutex.withLock {
        stateFlow.value = enabled
    }

    override fun observe(): Flow<Boolean> = stateFlow

    override fun <DS, T> switchSource(
        demo: DS,
        real: DS,
        block: suspend DS.(DS) -> Flow<T>
    ): Flow<T> = stateFlow.flatMapLatest {
        if (it) {
            demo.block(demo)
        } else {
            real.block(real)
        }
    }

    override suspend fun <DS, T> getSource(demo: DS, real: DS, block: suspend DS.(DS) -> T): T =
        if (stateFlow.value) {
            demo.block(demo)
        } else {
            real.block(real)
        }
}
