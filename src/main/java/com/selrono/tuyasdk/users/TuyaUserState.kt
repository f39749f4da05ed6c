/*
 * Holds whether the user is logged in, as a value compared by content.
 */
package com.selrono.tuyasdk.users

data class TuyaUserState(
    val isLoggedIn: Boolean
)
