/*
 * Returns the voice assistants that UserRepository reports as bound, wrapped in a ResultUseCase
 * that is given the IO dispatcher and the error interceptor.
 */
package com.selrono.oneapp.domain.voice

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.users.UserRepository
import javax.inject.Inject

class FetchBoundVoiceAssistantsUseCase @Inject constructor(
    private val userRepository: UserRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultUseCase<List<VoiceAssistant>, OneAppError>(dispatchers.io, errorInterceptor) {
    override suspend fun execute(): Result<List<VoiceAssistant>, OneAppError> {
        // The repository's Result is returned unchanged, so any OneAppError it produces reaches
        // the caller as is.
        return userRepository.fetchBoundVoiceAssistants()
    }
}
