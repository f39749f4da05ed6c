package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.firmware.model.DeviceFirmwareUpdate
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType

/**
 * NonHubUpdatePredicate.kt is the complementary predicate that excludes hub firmware updates.
 */
internal val NonHubUpdatePredicate: (DeviceFirmwareUpdate) -> Boolean =
  { update -> update.updateType != FirmwareUpdateType.HUB }
