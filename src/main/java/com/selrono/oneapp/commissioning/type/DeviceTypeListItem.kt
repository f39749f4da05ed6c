/*
 * Rows for the device type list: either a device classification or a section header holding a
 * string resource id.
 */
package com.selrono.oneapp.commissioning.type

import androidx.annotation.StringRes

import com.selrono.oneapp.domain.devices.model.DeviceClassification

sealed class DeviceTypeListItem {
  data class Classification(val classification: DeviceClassification) : DeviceTypeListItem()
  data class Header(@StringRes val labelRes: Int) : DeviceTypeListItem()
}
