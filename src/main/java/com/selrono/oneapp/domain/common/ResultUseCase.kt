package com.selrono.oneapp.domain.common

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A use case that does something and returns a [Result] with result or error.
 */
abstract class ResultUseCase<V, E : Throwable>(
    dispatcher: CoroutineDispatcher,
    errorInterceptor: ErrorInterceptor
) : ResultParamUseCase<V, E, Unit>(dispatcher, errorInterceptor) {

    protected abstract suspend fun execute(): Result<V, E>

    /**
     * Final, so subclasses supply only the no-argument execute; Unit carries no data.
     */
    final override suspend fun execute(params: Unit): Result<V, E> {
        return execute()
    }

    /**
     * Goes through invoke(Unit) to keep the dispatcher switch and error interception.
     */
    suspend operator fun invoke(): Result<V, E> {
        return invoke(Unit)
    }
}
