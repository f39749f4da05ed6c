package com.selrono.oneapp

/**
 * A sealed class representing different states of an asynchronous operation.
 * Use this to track and handle the lifecycle of data fetching or other long-running tasks.
 */
sealed class Async<out V, out E>
