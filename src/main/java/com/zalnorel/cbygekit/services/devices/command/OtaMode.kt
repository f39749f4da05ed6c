/*
 * Over-the-air update modes, each carrying one byte: AUTO is 0 and MANUAL is 1.
 */
package com.zalnorel.cbygekit.services.devices.command

enum class OtaMode(val value: Byte) {

    AUTO(0),

    MANUAL(1)

}
