package com.selrono.oneapp.domain.locations

// The user's role at a Location.
enum class UserRole {
    /**
     * A new role breaks every exhaustive when over this enum.
     */
    Admin, Guest
}
