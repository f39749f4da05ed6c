/*
 * Outcomes returned by LocationStatusChecker for the user's location check.
 */
package com.selrono.oneapp.launch

enum class UserLocationStatus {
    HasSavedLocation,
    NeedsLocationSelection,
    NeedsLocationCreated,
    UnknownError
}
