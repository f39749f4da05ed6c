package com.selrono.oneapp.domain.common

import com.selrono.oneapp.domain.errors.ErrorInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * A use case that provides a value of a given type. Executions will be subscribed to on the
 * provided dispatcher.
 */
abstract class FlowableUseCase<V>(
    dispatcher: CoroutineDispatcher,
    errorInterceptor: ErrorInterceptor
) : FlowableParamUseCase<V, Unit>(dispatcher, errorInterceptor) {

    protected abstract fun execute(): Flow<V>

    /**
     * Final, so subclasses supply only the no-argument execute; Unit carries no data.
     */
    final override fun execute(params: Unit): Flow<V> {
        return execute()
    }
    /**
     * Executes the use case asynchronously and returns a [Flow]
     * providing a value of the given type.
     *
     * @return [Flow]
     */
    fun observe(): Flow<V> {
        // Goes through observe(Unit) to keep flowOn and error interception.
        return observe(Unit)
    }
}
