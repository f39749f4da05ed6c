/*
 * Groups the coroutine dispatchers for I/O, computation and main-thread work.
 */
package com.selrono.oneapp.common

import kotlinx.coroutines.CoroutineDispatcher

class AppDispatchers(
        val io: CoroutineDispatcher,
        val computation: CoroutineDispatcher,
        val main: CoroutineDispatcher
)
