/*
 * Hosts the main layout, reports every touch on the interceptor view to the tracker, and passes
 * incoming intents to each injected IntentHandler. A new intent replaces the activity's stored
 * intent before it is handled. Each handling runs as one coroutine on the lifecycle scope, which
 * calls the handlers in the set's iteration order.
 */
package com.selrono.oneapp

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.selrono.oneapp.analytics.UserInteractionTracker
import com.selrono.oneapp.databinding.ActivityMainBinding
import com.selrono.oneapp.deeplink.IntentHandler
import com.selrono.oneapp.extensions.showSystemUi
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject lateinit var intentHandlers: Set<@JvmSuppressWildcards IntentHandler>
    @Inject lateinit var interactionTracker: UserInteractionTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.showSystemUi()
        binding.interactionInterceptor.setOnTouchListener { _, _ ->
            interactionTracker.userTouch()
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs after the tracker is notified.
            false
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent keeps getIntent in step with the intent being handled.
        setIntent(intent)
        handleIntent(intent)
    }

    // The launch intent is only handled on first creation, not after the activity is recreated.
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    private fun handleIntent(intent: Intent): Job =
        lifecycleScope.launch {
            intentHandlers.forEach { handler ->
                handler.handleIntent(intent)
            }
        }
}
