/*
 * Shows an in-app review prompt on a screen once the screen is resumed, a use case reports that a
 * review is needed for its trigger, and the user has stopped interacting for a while. attach
 * stores the screen and its lifecycle, then startObserver joins the lifecycle state with the use
 * case flow, waits for idleness, and calls showRequest at most once per attach. showRequest
 * fetches review info, launches the review flow on the activity, logs failures, and on success
 * reports the request for that trigger. Both coroutines run in the screen's lifecycle scope, so
 * they end with that lifecycle.
 */
package com.selrono.oneapp.reviews

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.google.android.play.core.review.ReviewManager
import com.selrono.oneapp.analytics.UserInteractionTracker
import com.selrono.oneapp.data.extensions.toFlow
import com.selrono.oneapp.domain.reviews.ObserveRequestReviewUseCase
import com.selrono.oneapp.domain.reviews.ReviewRequestedUseCase
import com.selrono.oneapp.extensions.awaitCompletion
import com.selrono.oneapp.extensions.awaitResult
import com.selrono.oneapp.logging.NoopTree
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@ActivityScoped
class InAppReviewService @Inject constructor(
        @ActivityContext private val activityContext: Context,
        internal val interactionTracker: UserInteractionTracker,
        private val observeRequestReviewUseCase: ObserveRequestReviewUseCase,
        internal val reviewRequestedUseCase: ReviewRequestedUseCase,
        internal val reviewManager: ReviewManager
) {

    /**
     * Set only by attach; scope reads lifecycle, so touching scope before a successful attach
     * throws UninitializedPropertyAccessException.
     */
    lateinit var screen: ReviewTriggerScreen
    lateinit var lifecycle: Lifecycle
    private val scope: CoroutineScope
        get() = lifecycle.coroutineScope

    fun attach(screen: ReviewTriggerScreen) {
        // Disabled screens return before anything is stored, so no observer starts.
        if (!screen.reviewTriggerEnabled) {
            log.v("Review trigger for $screen is disabled")
            return
        }
        // The screen's own lifecycle drives both the resumed check and the coroutine scope, so a
        // screen without one is rejected.
        if (screen !is LifecycleOwner) {
            log.e("ReviewTriggerScreen should be a fragment")
            return
        }

        this.screen = screen
        this.lifecycle = screen.lifecycle

        startObserver()
    }

    private fun startObserver() {
        val trigger = screen.reviewTrigger

        // distinctUntilChanged keeps only transitions across RESUMED, not every lifecycle event.
        val screenActiveFlow = lifecycle.toFlow().map {
            it.isAtLeast(Lifecycle.State.RESUMED)
        }.distinctUntilChanged()

        val needRequest = observeRequestReviewUseCase.observe(ObserveRequestReviewUseCase.Params(trigger))

        // transformLatest below cancels a pending idle wait as soon as this turns false, for
        // example when the screen pauses, and restarts the wait when it turns true again.
        screenActiveFlow.combine(needRequest) { screenActive, needRequest ->
            trace.v("${screen.javaClass.simpleName} trigger=$trigger screenActive=$screenActive, needRequest=$needRequest")
            screenActive && needRequest
        }.distinctUntilChanged().transformLatest { showDialog ->
            // Ask only once the user has stopped interacting for IDLE_THRESHOLD ms
            if (showDialog) {
                // Each interaction restarts the 3000 ms debounce timer; the Unit from onStart lets
                // the timer fire even when the user never interacts.
                interactionTracker.interactions.map {}.onStart {
                    trace.v("Need review request, wait $IDLE_THRESHOLD ms for user idle")
                    emit(Unit)
                }.debounce(IDLE_THRESHOLD)
            } else {
                emptyFlow()
            }.let {
                emitAll(it)
            }
        }.take(1).onEach {
            // take(1) stops collection after the first idle signal, so the prompt is requested at
            // most once per attach.
            showRequest()
        }.launchIn(scope)
    }

    private fun showRequest() {
        val trigger = screen.reviewTrigger
        scope.launch {
            log.d("Starting review request flow for $trigger")
            reviewManager.requestReviewFlow()
                    .awaitResult()
                    .andThen {
                        // Runs only if fetching review info succeeded; mapError below catches a
                        // failure from either step.
                        reviewManager.launchReviewFlow(requireActivity(), it).awaitCompletion()
                    }.mapError {
                        log.e(it ?: UnknownError("Error requesting review info"), "Failed to ask for a review")
                    }
                    .map {
                        log.d("User has been asked for a review, resetting trigger $trigger count")
                        reviewRequestedUseCase(ReviewRequestedUseCase.Params(trigger))
                    }
        }
    }

    /**
     * Throws ClassCastException if the injected context is not an Activity.
     */
    internal fun requireActivity(): Activity = activityContext as Activity

    companion object {
        internal val log: Timber.Tree
            get() = Timber.tag("InAppReviewService")
        internal val trace: Timber.Tree
            get() = if (traceEnabled) log else NoopTree
        private const val traceEnabled = false
        private const val IDLE_THRESHOLD = 3000L
    }
}
