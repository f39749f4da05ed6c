/*
 * Predicate that keeps only firmware updates whose type is HUB.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.firmware.model.DeviceFirmwareUpdate
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType

/**
 * Chosen instead of NonHubUpdatePredicate when the location's hub controller lookup is non-null.
 */
internal val HubUpdatePredicate: (DeviceFirmwareUpdate) -> Boolean =
  { it.updateType == FirmwareUpdateType.HUB }
