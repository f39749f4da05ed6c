package com.selrono.oneapp.domain.common

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A use case that does something with a given parameter and returns a [Result] to indicate success or failure.
 */
abstract class CompletionParamUseCase<E : Throwable, P>(
    private val dispatcher: CoroutineDispatcher,
    private val errorInterceptor: ErrorInterceptor
) {

    protected abstract suspend fun execute(params: P): Result<Unit, E>

    /**
     * Runs execute and any interception on the injected dispatcher, not the caller's.
     */
    suspend operator fun invoke(params: P): Result<Unit, E> = withContext(dispatcher) {
        val result: Result<Unit,E> = execute(params)
        // An Err is reported to the interceptor and then returned unchanged, so callers must still
        // handle it.
        if (result is Err) errorInterceptor.intercept(result.error)
        result
    }
}
