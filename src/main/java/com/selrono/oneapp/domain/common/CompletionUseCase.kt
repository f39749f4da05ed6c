package com.selrono.oneapp.domain.common

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A use case that does something and returns a [Result] to indicate success or failure.
 */
abstract class CompletionUseCase<E : Throwable>(
    dispatcher: CoroutineDispatcher,
    errorInterceptor: ErrorInterceptor
) : CompletionParamUseCase<E, Unit>(dispatcher, errorInterceptor) {

    protected abstract suspend fun execute(): Result<Unit, E>

    /**
     * Final, so subclasses supply only the no-argument execute; Unit carries no data.
     */
    final override suspend fun execute(params: Unit): Result<Unit, E> {
        return execute()
    }

    /**
     * Goes through invoke(Unit) to keep the dispatcher switch and error interception.
     */
    suspend operator fun invoke(): Result<Unit, E> {
        return invoke(Unit)
    }
}
