/*
 * Receives Firebase Cloud Messaging callbacks and hands each incoming message and each new token
 * to the injected PushNotificationClient set. On creation it builds a coroutine scope on the IO
 * dispatcher and creates or updates the notification channel. Each callback launches its work in
 * that scope, so the callback returns without waiting for the clients. onDestroy cancels the
 * scope, so forwarding that is still running is stopped.
 */
package com.selrono.oneapp.data.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.content.getSystemService
import com.google.firebase.messaging.RemoteMessage
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.data.R
import com.selrono.oneapp.domain.notifications.PushMessage
import com.selrono.oneapp.domain.notifications.PushNotificationClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class OneAppFirebaseMessagingService : Hilt_OneAppFirebaseMessagingService() {

    @Inject
    lateinit var appDispatchers: AppDispatchers

    @Inject
    lateinit var pushNotificationClients: @JvmSuppressWildcards Set<PushNotificationClient>

    /**
     * Assigned in onCreate and cancelled in onDestroy; the message and token callbacks rely on
     * onCreate having run first.
     */
    private lateinit var scope: CoroutineScope

    override fun onCreate() {
        super.onCreate()

        log.d("onCreate")
        scope = CoroutineScope(appDispatchers.io)
        setupNotificationChannel()
    }

    private fun setupNotificationChannel() {
        val channelId = getString(R.string.fcm_channel_id)
        val notificationManager = checkNotNull(getSystemService<NotificationManager>())

        // Reuses the channel if it already exists; otherwise it creates one with low importance
        // and no name, and the name is set on the next line.
        val channel = notificationManager.getNotificationChannel(channelId)
            ?: NotificationChannel(channelId, null, NotificationManager.IMPORTANCE_LOW)

        channel.name = getString(R.string.fcm_channel_name)
        // Calling this on a channel that already exists updates its name, so a changed string
        // resource takes effect the next time the service is created.
        notificationManager.createNotificationChannel(channel)
    }

    override fun onDestroy() {
        log.d("onDestroy")
        // Cancelling before super.onDestroy stops any client that is still handling a message or
        // token.
        scope.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val pushMessage = PushMessage(message.messageId, message.messageType, message.data)

        log.d("onMessageReceived: $pushMessage")

        scope.launch {
            // The clients run one after another in a single coroutine, so an exception thrown by
            // one client stops the rest for this message.
            pushNotificationClients.forEach { it.onMessageReceived(pushMessage) }
        }
    }

    override fun onNewToken(token: String) {
        log.d("onNewToken")

        scope.launch {
            pushNotificationClients.forEach { it.onNewToken(token) }
        }
    }

    companion object {
        private val log get() = Timber.tag("OneAppFirebaseMessagingService")
    }
}
