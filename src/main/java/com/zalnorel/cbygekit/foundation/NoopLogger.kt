/*
 * Logger that drops everything: isLoggable is always false, so prepareLog stops before building
 * any message. getTag returns null without touching the thread-local tag.
 */
package com.zalnorel.cbygekit.foundation

internal object NoopLogger : Logger() {
    override fun getTag(): String? = null

    override fun isLoggable(tag: String?, logLevel: LogLevel): Boolean = false

    override fun log(logLevel: LogLevel, tag: String?, message: String, t: Throwable?) {}
}
