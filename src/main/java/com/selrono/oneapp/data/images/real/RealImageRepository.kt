package com.selrono.oneapp.data.images.real

import java.util.concurrent.TimeUnit

/**
 * Five minutes in milliseconds, which is 300,000.
 */
internal val IMAGE_REFRESH_INTERVAL = TimeUnit.MINUTES.toMillis(5)
