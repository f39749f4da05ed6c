/*
 * Callback receiving log output as a numeric priority, optional tag and message text.
 */
package com.zalnorel.cbygekit.foundation

interface LogInterceptor {
    fun log(priority: Int, tag: String?, message: String)
}
