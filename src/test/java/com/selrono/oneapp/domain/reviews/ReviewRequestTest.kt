/*
 * Runs the review use cases together on one UserSettingsRepository backed by the Robolectric
 * application. The user, remote config and error interceptor are stubs built with
 * TestGraph.answering. The test collects ObserveRequestReviewUseCase on a background dispatcher
 * while the counter and requested use cases change the stored state. It waits for each new answer
 * before taking the next step.
 */
package com.selrono.oneapp.domain.reviews

import android.app.Application
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.data.TestGraph
import com.selrono.oneapp.data.settings.UserSettingsRepository
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.RemoteConfigRepository
import com.selrono.oneapp.domain.users.User
import com.selrono.oneapp.domain.users.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A review is asked for once a trigger has happened as often as its threshold says (and the remote
 * settings allow it), and not again for a month after it was asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewRequestTest {
    private val user = User("42", "ann@example.com", "Ann", isVerified = true)
    /**
     * The repository gets the user from a stub that answers observeUser with a flow of Ann and
     * getUser with Ok.
     */
    private val settings = UserSettingsRepository(
        RuntimeEnvironment.getApplication(),
        TestGraph.answering(UserRepository::class, mapOf("observeUser" to { _ -> flowOf(user) }, "getUser" to { _ -> Ok(user) }))
    )
    /**
     * The remote config stub returns true only for the key request_app_review.
     */
    private val remote = TestGraph.answering(RemoteConfigRepository::class, mapOf("getBoolean" to { args -> args[0] == "request_app_review" }))
    private val errors = TestGraph.answering(ErrorInterceptor::class, mapOf("intercept" to { _ -> Unit }))
    /**
     * The dispatchers are the real IO and Default ones, so the use cases run off runBlocking's
     * thread.
     */
    private val dispatchers = AppDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Default)

    private val increment = IncrementReviewTriggerCounterUseCase(settings, errors, dispatchers)
    private val requested = ReviewRequestedUseCase(settings, errors, dispatchers)
    private val shouldRequest = ObserveRequestReviewUseCase(settings, remote, errors, dispatchers)

    @Test
    fun aReviewIsWantedAtTheTriggersThresholdAndNotRightAfterItWasRequested() = runBlocking {
        val trigger = ReviewTrigger.DeviceColorUpdated
        val wanted = mutableListOf<Boolean>()
        // The collection runs on Default so it keeps going while runBlocking's thread makes the
        // calls. The list is shared between both threads, so every access to it is synchronized.
        val collection = launch(Dispatchers.Default) {
            shouldRequest.observe(ObserveRequestReviewUseCase.Params(trigger)).collect { synchronized(wanted) { wanted.add(it) } }
        }
        // Polls, yielding between checks, until count answers have arrived, and throws a timeout
        // after 5 seconds.
        suspend fun await(count: Int) = withTimeout(5_000) { while (synchronized(wanted) { wanted.size } < count) yield() }

        // The first answer is expected to be false, since no trigger has been counted yet.
        await(1)
        // threshold - 1 increments stay below the threshold, and the next increment reaches it.
        // For a threshold of 3, counts 1 and 2 add no answer, and count 3 adds true as the second
        // answer.
        repeat(trigger.threshold - 1) { increment(IncrementReviewTriggerCounterUseCase.Params(trigger)) }
        increment(IncrementReviewTriggerCounterUseCase.Params(trigger))
        await(2)
        // Marking the review as requested should bring the third answer, false.
        requested(ReviewRequestedUseCase.Params(trigger))
        await(3)
        // The collection would not end on its own, so it is cancelled to let runBlocking return.
        collection.cancel()

        // Repeated answers are dropped, so each change of mind shows once.
        assertEquals(listOf(false, true, false), wanted)
    }
}
