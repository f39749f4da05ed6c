package com.selrono.oneapp.domain.permission

/**
 * An enumeration for the status of requested permissions.
 */
enum class PermissionStatus {
    /**
     * No separate value exists for a permission never requested.
     */
    Granted, Denied
}
