/*
 * Turns Firebase Messaging's callback-based token task into a suspend call that returns the push
 * token as a Result. The coroutine suspends until the task's completion listener fires. It then
 * resumes once with Ok for a successful non-null token, Err carrying the task's exception, or Err
 * with an IllegalStateException in any other case.
 */
package com.selrono.oneapp.data.notifications

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.google.firebase.messaging.FirebaseMessaging
import com.selrono.oneapp.domain.notifications.PushTokenProvider
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebasePushTokenProvider @Inject internal constructor() : PushTokenProvider {

    /** Returns the firebase push token or an error if one existed. */
    override suspend fun getPushToken(): Result<String, Throwable> = suspendCoroutine { cont ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val exception = task.exception

            when {
                // Success alone is not enough here: a successful task with a null result falls
                // through to the else branch instead of resuming with a null token.
                task.isSuccessful && task.result != null -> {
                    val result = checkNotNull(task.result) {
                        "Shouldn't happen since we did a null check for result above."
                    }
                    cont.resume(Ok(result))
                }

                // Reached when no token came back but the task reported an exception, which is
                // passed on unchanged.
                exception != null -> cont.resume(Err(exception))

                else -> cont.resume(
                    Err(IllegalStateException("Unexpected result fetching fcm token: $task")),
                )
            }
        }
    }
}
