/*
 * Enumerates the seven states a LocationShare can report.
 */
package com.selrono.oneapp.domain.locations

enum class LocationShareState {
    UNSUBSCRIBED, PENDING, ACCEPTED, REJECTED, CANCELED, EXPIRED, INVALID
}
