/*
 * Sealed supertype of the acquire and release messages the key mutex actor consumes.
 */
package com.selrono.oneapp.data.images.util

internal sealed class KeyMutexMessage
