package com.zalnorel.cbygekit.foundation.permission

/**
 * Describes application level user types.
 */
enum class UserRole {
    /** An administrator of the mesh, which has full control over it */
    ADMIN,

    /** A user with limited control of the mesh */
    GUEST
}
