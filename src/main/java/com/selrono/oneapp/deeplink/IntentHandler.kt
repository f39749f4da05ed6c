package com.selrono.oneapp.deeplink

import android.content.Intent

/**
 * Used to handle an intent to redirect the user to a specific activity within the app.
 */
interface IntentHandler {
    /**
     * Suspending so implementations can look up data, such as a device's location, before they
     * navigate.
     */
    suspend fun handleIntent(intent: Intent)
}
