/*
 * Timber tree that appends formatted lines to filesDir/logs/0.txt and rotates that file into older
 * numbered files once it reaches 2 MB. Normal logs are written from a coroutine on the IO
 * dispatcher. Uncaught exceptions are written with runBlocking before the previous handler runs.
 * writeMutex serializes every write and rotation. writer opens lazily and is reset to null at
 * rotation, so the next write starts a fresh 0.txt.
 */
package com.selrono.oneapp.logging

import android.content.Context
import android.util.Log
import com.selrono.oneapp.common.AppDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * That is 2,097,152 bytes; it is checked only after a write, so 0.txt can exceed it by one
 * message.
 */
private const val MAX_FILE_SIZE: Int = 2 * 1024 * 1024 // 2 MB
private const val MAX_LOG_FILES: Int = 5

class FileLoggingTree @Inject constructor(
    @ApplicationContext private val context: Context,
    dispatchers: AppDispatchers,
) : Timber.Tree() {

    private var writer: BufferedWriter? = null
    private val scope = CoroutineScope(dispatchers.io)

    /**
     * Guards opening, writing, closing and rotating
     * of the writer and its log files.
     */
    private val writeMutex = Mutex()
    private val file by lazy { File(context.filesDir, "logs/0.txt") }

    init {
        /* Log uncaught exceptions before handing them to the previous handler. */
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Replaces the process-wide handler but keeps the previous one, so that handler still runs
        // after the crash is logged.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            logSynchronous(Log.ERROR, "Uncaught Exception", t = e)
            if (defaultUncaughtExceptionHandler != null) {
                defaultUncaughtExceptionHandler.uncaughtException(thread, e)
            } else {
                // Without a previous handler the process exits with status 1 instead of continuing
                // after the crash.
                exitProcess(1)
            }
        }
    }

    /** Verbose logs are not written to the file. */
    override fun isLoggable(tag: String?, priority: Int): Boolean =
        priority > Log.VERBOSE

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Formatted before launching, so the timestamp and thread name describe the caller rather
        // than the IO worker.
        val log = prepareLog(priority, message, tag)
        scope.launch {
            writeMutex.withLock { getWriter()?.let { writeLog(it, log) } }
            // Called after withLock returns, because Mutex is not reentrant and rotateLogs takes
            // the lock itself.
            rotateLogs()
        }
    }

    private fun logSynchronous(priority: Int, message: String, tag: String? = null, t: Throwable? = null) {
        val msg = if (t != null) "$message\n" + getStackTraceString(t) else message
        val log = prepareLog(priority, msg, tag)
        // Blocks the crashing thread until the line is flushed and rotation has run.
        runBlocking {
            writeMutex.withLock { getWriter()?.let { writeLog(it, log) } }
            rotateLogs()
        }
    }

    private fun prepareLog(
        priority: Int,
        message: String,
        tag: String? = null,
        timestamp: LocalDateTime = LocalDateTime.now(),
        thread: Thread = Thread.currentThread()
    ): String = "$timestamp [${thread.name}:${thread.id}] ${priority.priorityString}/${tag ?: ""}: $message"

    /** Called with writeMutex held, so the write that follows cannot overlap a rotation. */
    private fun getWriter(): BufferedWriter? {
        return writer ?: open().also { writer = it }
    }

    /** Shifts logs/N.txt to logs/(N+1).txt once the current file is full. */
    private suspend fun rotateLogs() = writeMutex.withLock {
        if (file.length() >= MAX_FILE_SIZE) {
            writer?.let { close(it) }
            writer = null

            // With five files, n runs 3, 2, 1, 0, so 3.txt moves to 4.txt before 2.txt takes its
            // name.
            for (n in MAX_LOG_FILES - 2 downTo 0) {
                try {
                    File(context.filesDir, "logs/$n.txt").renameTo(File(context.filesDir, "logs/${n + 1}.txt"))
                } catch (e: IOException) {
                } catch (e: SecurityException) {
                }
            }
            // Leaves no 0.txt behind, so the next getWriter call creates an empty one through
            // open.
            file.delete()
        }
    }

    private fun open(): BufferedWriter? {
        return try {
            // Creates the logs folder on first use; append mode then keeps lines from earlier
            // runs.
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
            BufferedWriter(FileWriter(file, true))
        } catch (e: SecurityException) {
            // A null result makes getWriter skip this write and try opening again on the next one.
            null
        } catch (e: IOException) {
            null
        }
    }

    private fun close(writer: Writer) {
        try {
            writer.close()
        } catch (e: IOException) {
        }
    }

    private fun writeLog(writer: Writer, message: String) {
        try {
            // trimEnd drops trailing newlines, so each entry ends with exactly one.
            writer.write(message.trimEnd())
            writer.append('\n')
            // Flushing every line keeps file.length() current for the size check in rotateLogs.
            writer.flush()
        } catch (e: IOException) {
        }
    }

    private fun getStackTraceString(t: Throwable): String {
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        t.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    /**
     * Any unrecognized priority maps to "U".
     */
    private val Int.priorityString: String
        get() = when (this) {
            Log.ASSERT -> "A"
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            else -> "U"
        }
}
