package com.selrono.oneapp.account.twofactor

import java.util.concurrent.TimeUnit

/**
 * Resend stays disabled this long after a send: 15 s = 15000 ms.
 */
internal val RESEND_DISABLE_TIMEOUT = TimeUnit.SECONDS.toMillis(15)
