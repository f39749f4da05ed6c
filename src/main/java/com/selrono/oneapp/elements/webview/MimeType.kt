/*
 * MIME types the download contract can request, each holding its type string.
 */
package com.selrono.oneapp.elements.webview

enum class MimeType(val value: String) {
    HTML("text/html"),
    PDF("application/pdf")
}
