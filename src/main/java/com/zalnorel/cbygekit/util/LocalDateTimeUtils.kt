/*
 * Parses date-time strings into LocalDateTime by trying a fixed chain of patterns in turn, and
 * shares the minute-precision formatter. safeParseOrNull first rewrites dotted meridiem markers
 * and tries the two 24-hour patterns. It then upper-cases the text, turns a T between digits into
 * a space and a Z right after AM/PM into UTC, and tries the zoned and then the unzoned 12-hour
 * patterns. Zoned results are shifted to the system default zone before the zone is dropped, and
 * safeParseOrDefault adds a fallback value.
 */
package com.zalnorel.cbygekit.util

import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit

internal object LocalDateTimeUtils {

    val defaultFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    val defaultWithSecondsFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val amPmTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd h:mm a")
    private val amPmTimeWithSecondsFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd h:mm:ss a")
    private val amPmZonedTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd h:mm a z")
    private val amPmZonedTimeWithMillisFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd h:mm:ss.SSS a z")

    /**
     * Looked up through the getter on every access rather than cached.
     */
    private val log: Logger get() = Logging.getLogger("LocalDateTimeUtils")

    /**
     * The default is today's local midnight, computed at call time.
     */
    fun safeParseOrDefault(
        value: String,
        default: LocalDateTime = LocalDateTime.now().truncatedTo(ChronoUnit.DAYS),
    ): LocalDateTime = safeParseOrNull(value) ?: default

    fun safeParseOrNull(input: String): LocalDateTime? {
        // Replacements ignore case, so "P.M." also becomes "PM".
        val localInput = input
            .replace("a. m.", "AM", true)
            .replace("p. m.", "PM", true)
            .replace("a.m.", "AM", true)
            .replace("p.m.", "PM", true)
        try {
            return LocalDateTime.parse(localInput, defaultFormatter)
        } catch (e: DateTimeParseException) {
            try {
                return LocalDateTime.parse(localInput, defaultWithSecondsFormatter)
            } catch (e: DateTimeParseException) {
                // For example, text ending "T3:07 PMZ" becomes " 3:07 PM UTC", which the zoned
                // pattern can read.
                val fullyUpperLocalInput = localInput.uppercase()
                    .replace(Regex("(?<=\\d)T(?=\\d)"), " ")
                    .replace("AMZ", "AM UTC")
                    .replace("PMZ", "PM UTC")
                try {
                    val timestamp = ZonedDateTime.parse(fullyUpperLocalInput, amPmZonedTimeFormatter)
                    // Converts to the same instant in the system zone, so 3:07 PM UTC becomes 4:07
                    // PM where the default zone is UTC+1.
                    return timestamp
                        .withZoneSameInstant(java.time.ZoneId.systemDefault())
                        .toLocalDateTime()
                } catch (e: DateTimeParseException) {
                    try {
                        val timestamp = ZonedDateTime.parse(fullyUpperLocalInput, amPmZonedTimeWithMillisFormatter)
                        return timestamp
                            .withZoneSameInstant(java.time.ZoneId.systemDefault())
                            .toLocalDateTime()
                    } catch (e: DateTimeParseException) {
                        try {
                            return LocalDateTime.parse(fullyUpperLocalInput, amPmTimeWithSecondsFormatter)
                        } catch (e: DateTimeParseException) {
                            try {
                                return LocalDateTime.parse(fullyUpperLocalInput, amPmTimeFormatter)
                            } catch (e: DateTimeParseException) {
                                // Reached only after all six patterns fail; the log shows the
                                // meridiem-normalized text, not the upper-cased one.
                                log.e("Could not parse date $localInput")
                            }
                        }
                    }
                }
            }
        }
        return null
    }

}
