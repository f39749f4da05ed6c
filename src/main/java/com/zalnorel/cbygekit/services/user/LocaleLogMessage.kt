/*
 * Builds a log line showing the user and current locales when invoked. Null locales print as
 * "null".
 */
package com.zalnorel.cbygekit.services.user

internal class LocaleLogMessage(val userLocale: String?, val currentLocale: String?) : () -> kotlin.String {
    override fun invoke(): kotlin.String {
        return "User locale: userLocale = $userLocale currentLocale = $currentLocale"
    }
}
