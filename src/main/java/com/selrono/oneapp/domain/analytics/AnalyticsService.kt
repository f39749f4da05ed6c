/*
 * Records named events with optional string parameters, and sets user properties whose value may
 * be null.
 */
package com.selrono.oneapp.domain.analytics

interface AnalyticsService {
    fun recordEvent(name: String, parameters: Map<String, String>? = null)
    fun setUserProperty(name: String, value: String?)
}
