package com.selrono.oneapp.data.wifi.ge

import java.util.concurrent.TimeUnit

private const val MAX_SCAN_CONSECUTIVE_ERRORS = 6

/**
 * Forty seconds in milliseconds: 40 × 1000 = 40000.
 */
private val SCAN_PERIOD = TimeUnit.MILLISECONDS.convert(40L, TimeUnit.SECONDS)
