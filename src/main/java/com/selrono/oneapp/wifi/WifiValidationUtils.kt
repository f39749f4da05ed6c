package com.selrono.oneapp.wifi

object WifiValidationUtils {
    /**
     * Empty strings pass too; no length or character rules apply.
     */
    fun isWifiPasswordValid(
        password: String
    ): Boolean {
        // Every password is accepted
        return true
    }
}
