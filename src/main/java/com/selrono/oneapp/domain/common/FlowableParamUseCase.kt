package com.selrono.oneapp.domain.common

import com.selrono.oneapp.domain.errors.ErrorInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * A use case that provides a value of a given type. Executions will be subscribed to on the
 * provided dispatcher.
 */
abstract class FlowableParamUseCase<V, P>(
    private val dispatcher: CoroutineDispatcher,
    private val errorInterceptor: ErrorInterceptor
) {
    protected abstract fun execute(params: P): Flow<V>

    /**
     * Executes the use case asynchronously with given params and returns a [Flow]
     * providing a value of the given type.
     *
     * @return [Flow]
     */
    fun observe(params: P): Flow<V> = execute(params)
        .flowOn(dispatcher)
        .catch { e ->
            errorInterceptor.intercept(e)
            // Rethrown after interception so collectors still see the failure. Only upstream
            // errors reach this catch, including those raised on the dispatcher; collector errors
            // do not.
            throw e
        }
}
