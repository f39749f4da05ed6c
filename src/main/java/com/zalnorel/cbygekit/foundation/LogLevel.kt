/*
 * Maps Android Log priority constants to levels and back, with DISABLED above every real priority.
 */
package com.zalnorel.cbygekit.foundation

import android.util.Log
import androidx.collection.ArrayMap

enum class LogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    ASSERT(Log.ASSERT),
    DISABLED(Int.MAX_VALUE);

    companion object {
        /**
         * Built once; byPriority throws IllegalArgumentException for any integer outside the seven
         * priorities, such as 0.
         */
        private val valueByPriority = values().associateByTo(ArrayMap()) { it.priority }
        fun byPriority(priority: Int): LogLevel =
            requireNotNull(valueByPriority[priority]) { "Illegal priority" }
    }
}
