/*
 * The two connectivity states emitted by NetworkStateUseCase's flow.
 */
package com.zalnorel.cbygekit.util

internal enum class NetworkState {
    ONLINE,
    OFFLINE
}
