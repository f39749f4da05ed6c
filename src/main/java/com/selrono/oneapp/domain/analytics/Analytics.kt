/*
 * Groups the string keys for analytics events, event parameters and user properties, so every
 * caller of AnalyticsService uses the same spelling for each key.
 */
package com.selrono.oneapp.domain.analytics

object Analytics {
    object Event {
        const val SCREEN_VIEW = "screen_view"

        const val LOCATION_CREATED = "location_created"
        const val LOCATION_DELETED = "location_deleted"

        const val LOGIN = "login"
        const val SAVED_LOGIN = "saved_login"
        const val LOGOUT = "logout"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
    }

    object UserProperty {
        const val EMAIL = "email"
        const val USER_ID = "user_id"
        const val LOCATION_ID = "location_id"
    }
}
