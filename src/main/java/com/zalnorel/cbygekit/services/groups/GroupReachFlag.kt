/*
 * Lists the two reach values a group can have: RX and RXTX.
 */
package com.zalnorel.cbygekit.services.groups

enum class GroupReachFlag {
    RX,
    RXTX,
}
