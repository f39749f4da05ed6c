/*
 * Child indices for view flippers, kept in two separate sets, so the values 0 and 1 each appear
 * twice.
 */
package com.selrono.oneapp.devices.firmware

object FirmwareUpdatesFlipperPositions {
    const val UPDATES_AVAILABLE_INDEX = 0
    const val UPDATES_NEW_DEVICES_INDEX = 1

    const val CHECKING_INDEX = 1
    const val NO_UPDATES_INDEX = 2
    const val EMPTY_INDEX = 0
    const val UPDATES_INDEX = 3
    const val SUCCESS_INDEX = 4
    const val FAILED_INDEX = 5
}
