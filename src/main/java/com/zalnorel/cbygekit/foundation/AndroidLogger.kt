/*
 * Writes Logger messages to Logcat, using Log.wtf for ASSERT priority and Log.println otherwise,
 * and splits messages of 4000 characters or more by line and length.
 */
package com.zalnorel.cbygekit.foundation

import android.util.Log

class AndroidLogger : Logger() {

    override fun log(logLevel: LogLevel, tag: String?, message: String, t: Throwable?) {
        if (message.length < MAX_LOG_LENGTH) {
            if (logLevel.priority == Log.ASSERT) {
                Log.wtf(tag, message)
            } else {
                Log.println(logLevel.priority, tag, message)
            }
            return
        }

        // Split by line, then ensure each line can fit into Log's maximum length.
        var i = 0
        val length = message.length
        while (i < length) {
            var newline = message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            // Each line is cut into pieces of at most MAX_LOG_LENGTH; a 9000-character line logs 0
            // to 4000, 4000 to 8000 and 8000 to 9000, and an empty line logs an empty part.
            do {
                val end = Math.min(newline, i + MAX_LOG_LENGTH)
                val part = message.substring(i, end)
                if (logLevel.priority == Log.ASSERT) {
                    Log.wtf(tag, part)
                } else {
                    Log.println(logLevel.priority, tag, part)
                }
                i = end
            } while (i < newline)
            // Steps past the newline character so it is never logged.
            i++
        }
    }

    private companion object {
        private const val MAX_LOG_LENGTH = 4000
    }
}
