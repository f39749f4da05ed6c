/*
 * Request bodies expose themselves as TextContent, and none is one shared NoRequest instance.
 */
package com.zalnorel.cbygekit.foundation.http

import io.ktor.http.content.TextContent

interface Request {
    val encoded: TextContent

    companion object {
        val none = NoRequest()
    }
}
