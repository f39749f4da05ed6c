/*
 * Holds the key names used for remote config lookups.
 */
package com.selrono.oneapp.domain.settings

object RemoteSettings {
    const val TESTING_VALUE = "testing_value"
    const val REQUEST_APP_REVIEW = "request_app_review"
}
