/*
 * Abstract logging front end. Every level method (v, d, i, w, e, wtf, and log by numeric priority)
 * goes through prepareLog. prepareLog consumes the pending per-thread tag, asks isLoggable, builds
 * the text with formatMessage and passes it to the abstract log that subclasses implement. tag()
 * sets a tag for the next call on the calling thread only, and flag(false) hands back NoopLogger
 * so the chained call is dropped. Every public call returns a Logger, so calls chain, as in
 * tag("X").d("msg").
 */
package com.zalnorel.cbygekit.foundation

import java.io.PrintWriter
import java.io.StringWriter

abstract class Logger {
    /**
     * Kept per thread so a tag set on one thread never labels another thread's entry. getTag
     * clears it once read, so it applies to one call only.
     */
    private val oneTimeTag = ThreadLocal<String?>()

    /**
     * A second tag() before logging replaces the first. The next prepareLog on this thread
     * consumes it even if isLoggable then rejects the entry.
     */
    fun tag(tag: String): Logger {
        oneTimeTag.set(tag)
        return this
    }

    fun flag(flag: Boolean): Logger {
        return if (flag) this else NoopLogger
    }

    /**
     * A null or blank message with no throwable produces no entry, because formatMessage returns
     * null for it.
     */
    fun log(priority: Int, message: String?): Logger {
        prepareLog(LogLevel.byPriority(priority)) { message }
        return this
    }

    /**
     * The lambda runs only after isLoggable accepts the entry, so expensive text is never built
     * for filtered entries.
     */
    fun log(priority: Int, message: () -> String): Logger {
        prepareLog(LogLevel.byPriority(priority), message = message)
        return this
    }

    fun v(message: String?): Logger {
        prepareLog(LogLevel.VERBOSE) { message }
        return this
    }

    fun v(message: () -> String): Logger {
        prepareLog(LogLevel.VERBOSE, message = message)
        return this
    }

    /**
     * The throwable overloads append the stack trace after the message. With a blank message the
     * trace alone is logged.
     */
    fun v(t: Throwable, message: String?): Logger {
        prepareLog(LogLevel.VERBOSE, t) { message }
        return this
    }

    fun v(t: Throwable, message: () -> String): Logger {
        prepareLog(LogLevel.VERBOSE, t, message)
        return this
    }

    fun d(message: String?): Logger {
        prepareLog(LogLevel.DEBUG) { message }
        return this
    }

    fun d(message: () -> String): Logger {
        prepareLog(LogLevel.DEBUG, message = message)
        return this
    }

    fun d(t: Throwable, message: String?): Logger {
        prepareLog(LogLevel.DEBUG, t) { message }
        return this
    }

    fun d(t: Throwable, message: () -> String): Logger {
        prepareLog(LogLevel.DEBUG, t, message)
        return this
    }

    fun i(message: String?): Logger {
        prepareLog(LogLevel.INFO) { message }
        return this
    }

    fun i(message: () -> String): Logger {
        prepareLog(LogLevel.INFO, message = message)
        return this
    }

    fun i(t: Throwable, message: String?): Logger {
        prepareLog(LogLevel.INFO, t) { message }
        return this
    }

    fun i(t: Throwable, message: () -> String): Logger {
        prepareLog(LogLevel.INFO, t, message)
        return this
    }

    fun w(message: String?): Logger {
        prepareLog(LogLevel.WARN) { message }
        return this
    }

    fun w(message: () -> String): Logger {
        prepareLog(LogLevel.WARN, message = message)
        return this
    }

    fun w(t: Throwable, message: String?): Logger {
        prepareLog(LogLevel.WARN, t) { message }
        return this
    }

    fun w(t: Throwable, message: () -> String): Logger {
        prepareLog(LogLevel.WARN, t, message)
        return this
    }

    fun e(message: String?): Logger {
        prepareLog(LogLevel.ERROR) { message }
        return this
    }

    fun e(message: () -> String): Logger {
        prepareLog(LogLevel.ERROR, message = message)
        return this
    }

    fun e(t: Throwable, message: String?): Logger {
        prepareLog(LogLevel.ERROR, t) { message }
        return this
    }

    fun e(t: Throwable, message: () -> String): Logger {
        prepareLog(LogLevel.ERROR, t, message)
        return this
    }

    fun wtf(message: String?): Logger {
        prepareLog(LogLevel.ASSERT) { message }
        return this
    }

    fun wtf(message: () -> String): Logger {
        prepareLog(LogLevel.ASSERT, message = message)
        return this
    }

    fun wtf(t: Throwable, message: String?): Logger {
        prepareLog(LogLevel.ASSERT, t) { message }
        return this
    }

    fun wtf(t: Throwable, message: () -> String): Logger {
        prepareLog(LogLevel.ASSERT, t, message)
        return this
    }

    /**
     * The default accepts every entry and subclasses narrow it. The tag passed in has already been
     * taken off the thread.
     */
    open fun isLoggable(tag: String?, logLevel: LogLevel): Boolean {
        return true
    }

    /**
     * Called only after isLoggable passed and formatMessage produced non-null text, which may be
     * just a stack trace.
     */
    abstract fun log(logLevel: LogLevel, tag: String?, message: String, t: Throwable?)

    /**
     * The tag for the next log call, read as getTag() reads it.
     */
    val tag: String?
        @JvmName("nextTag") get() = getTag()

    /**
     * Reading the tag property also goes through here, so merely inspecting it clears the pending
     * tag.
     */
    open fun getTag(): String? {
        return oneTimeTag.get().also {
            if (it != null) {
                oneTimeTag.remove()
            }
        }
    }

    /**
     * printStackTrace writes the trace and its causes into the in-memory writer. The flush puts
     * all of it in the buffer before toString.
     */
    private fun getStackTraceString(t: Throwable): String {
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        t.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    /**
     * The tag is read before the filter, so a rejected entry still consumes it. message() is
     * called only once the entry has passed the filter.
     */
    private inline fun prepareLog(logLevel: LogLevel, t: Throwable? = null, message: () -> String?) {
        val tag = getTag()
        if (!isLoggable(tag, logLevel)) {
            return
        }

        val finalMessage = formatMessage(message(), t) ?: return
        log(logLevel, tag, finalMessage, t)
    }

    /**
     * For example, ("fail", e) gives "fail", a newline, then the trace. ("  ", e) gives the trace
     * alone, and (null, null) gives null, so the caller logs nothing.
     */
    fun formatMessage(message: String?, t: Throwable?): String? {
        val finalMessage = when {
            !message.isNullOrBlank() -> when {
                t != null -> "${message}\n${getStackTraceString(t)}"
                else -> message
            }

            t != null -> getStackTraceString(t)
            else -> return null
        }
        return finalMessage
    }
}
