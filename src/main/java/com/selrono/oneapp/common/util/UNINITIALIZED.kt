package com.selrono.oneapp.common.util

/**
 * Internal object representing a cleared state.
 */
internal object UNINITIALIZED
