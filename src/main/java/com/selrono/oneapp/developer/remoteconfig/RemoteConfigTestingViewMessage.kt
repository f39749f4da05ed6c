/*
 * Sealed message type handed to BaseViewModel by the testing view model.
 */
package com.selrono.oneapp.developer.remoteconfig

sealed class RemoteConfigTestingViewMessage
