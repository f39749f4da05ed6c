/*
 * Global hub for loggers. getLogger returns a Logger that filters by the shared logLevel and uses
 * its fixed tag unless a one-time tag was set. It forwards each accepted entry to every logger
 * registered with addLogger. The copy-on-write list lets loggers be added or removed while another
 * thread is dispatching.
 */
package com.zalnorel.cbygekit.foundation

import java.util.concurrent.CopyOnWriteArrayList

object Logging {
    private val loggers = CopyOnWriteArrayList<Logger>()

    /**
     * Read on every call, so a change affects loggers already handed out.
     */
    @Volatile
    var logLevel: LogLevel = LogLevel.VERBOSE

    fun getLogger(tag: String): Logger {
        return object : Logger() {
            override fun isLoggable(tag: String?, logLevel: LogLevel): Boolean {
                return logLevel.priority >= Logging.logLevel.priority && super.isLoggable(tag, logLevel)
            }

            override fun getTag(): String {
                return super.getTag() ?: tag
            }

            override fun log(logLevel: LogLevel, tag: String?, message: String, t: Throwable?) {
                // Registered loggers get log() directly, so their own isLoggable is not consulted.
                loggers.forEach { logger ->
                    logger.log(logLevel, tag, message, t)
                }
            }
        }
    }

    fun addLogger(logger: Logger) {
        loggers.add(logger)
    }

    fun removeLogger(logger: Logger) {
        loggers.remove(logger)
    }

    fun removeAllLoggers() {
        loggers.clear()
    }
    
    /**
     * Returns a logger instance that performs no operations.
     */
    fun noopLogger(): Logger {
        return NoopLogger
    }
}
