/*
 * Formats a LocalDateTime as yyyy-MM-dd HH:mm with the shared default formatter.
 */
@file:JvmName("LocalDateTimeUtilsKt")

package com.zalnorel.cbygekit.util

import android.annotation.SuppressLint
import java.time.LocalDateTime

@SuppressLint("NewApi")
internal fun LocalDateTime.formatDefault(): String = LocalDateTimeUtils.defaultFormatter.format(this)
