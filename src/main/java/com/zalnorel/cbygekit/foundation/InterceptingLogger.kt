/*
 * Logger adapter that forwards each message with its level's numeric priority to a LogInterceptor,
 * dropping the throwable.
 */
package com.zalnorel.cbygekit.foundation

class InterceptingLogger(private val logInterceptor: LogInterceptor) : Logger() {

    override fun log(logLevel: LogLevel, tag: String?, message: String, t: Throwable?) {
        logInterceptor.log(logLevel.priority, tag, message)
    }
}
