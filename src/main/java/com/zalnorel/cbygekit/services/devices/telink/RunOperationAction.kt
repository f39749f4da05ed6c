package com.zalnorel.cbygekit.services.devices.telink

/**
 * Runs the given action and returns its result.
 */
private suspend fun <T> runOperationAction(action: suspend () -> T): T {
    // This adds no handling of its own. Results, exceptions and cancellation from action pass
    // straight through.
    return action()
}
