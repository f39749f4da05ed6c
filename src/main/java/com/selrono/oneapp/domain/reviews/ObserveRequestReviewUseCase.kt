/*
 * Turns stored review state into a stream of yes/no answers for one trigger. Each new last-request
 * timestamp cancels and restarts the counter observation through transformLatest.
 * distinctUntilChanged then drops repeated equal answers, so collectors see only changes.
 */
package com.selrono.oneapp.domain.reviews

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.RemoteConfigRepository
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest

/**
 * Emits whether a review dialog should be requested for the given trigger:
 * the request period since the last request has passed, the trigger counter
 * reached its threshold and the remote config allows review requests.
 */
class ObserveRequestReviewUseCase @Inject constructor(
    @UserSettings
    private val settings: SettingsRepository,
    private val remoteSettings: RemoteConfigRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableParamUseCase<Boolean, ObserveRequestReviewUseCase.Params>(dispatchers.io, errorInterceptor) {

    override fun execute(parameters: Params): Flow<Boolean> {
        // A missing timestamp maps to 0, so a user who was never asked before passes the period
        // check.
        return settings.observeLong(LAST_REVIEW_REQUEST_MILLIS)
            .map { it ?: 0L }
            .transformLatest { lastReviewRequestMillis ->
                emitAll(
                    settings.observeInt(parameters.trigger.counter)
                        .transform { counter ->
                            emit(
                                if (System.currentTimeMillis() - lastReviewRequestMillis > REVIEW_REQUEST_PERIOD_MILLIS
                                    && (counter ?: 0) >= parameters.trigger.threshold
                                ) {
                                    // The remote flag is read only when both local checks pass.
                                    // The clock is read only when a counter or timestamp value
                                    // arrives, so elapsed time or a remote config change alone
                                    // emits nothing new.
                                    remoteSettings.getBoolean(REQUEST_APP_REVIEW)
                                } else {
                                    false
                                }
                            )
                        })
            }
            .distinctUntilChanged()
    }

    companion object {
        /**
         * 31 days is 2,678,400,000 ms, and the elapsed time must exceed this value strictly.
         */
        val REVIEW_REQUEST_PERIOD_MILLIS = TimeUnit.DAYS.toMillis(31) // 1 month

        /**
         * Only observed here; each newly stored value restarts the counter check against the fresh
         * timestamp.
         */
        private const val LAST_REVIEW_REQUEST_MILLIS = "last_review_requested_millis"
        private const val REQUEST_APP_REVIEW = "request_app_review"
    }

    /**
     * Carries the trigger whose counter key and threshold are checked.
     */
    data class Params(
        val trigger: ReviewTrigger
    )


}
