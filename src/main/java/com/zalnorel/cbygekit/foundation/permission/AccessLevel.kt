/*
 * Decides whether a user role may perform a permission: admins get every permission, while guests
 * get only reading firmware info and executing scenes.
 */
package com.zalnorel.cbygekit.foundation.permission

object AccessLevel {
    fun checkPermission(userRole: UserRole, permission: Permission): Boolean {
        return when (userRole) {
            UserRole.ADMIN -> true
            UserRole.GUEST -> checkPermissionForGuest(permission)
        }
    }

    private fun checkPermissionForGuest(permission: Permission): Boolean {
        return when (permission) {
            Permission.GET_FIRMWARE_INFO,
            Permission.EXECUTE_SCENE -> true
            else -> false
        }
    }
}
