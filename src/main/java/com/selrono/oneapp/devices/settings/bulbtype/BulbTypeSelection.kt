/*
 * Rows for a bulb type list: a header carrying the wiring flags, and one item per type with its
 * selection state.
 */
package com.selrono.oneapp.devices.settings.bulbtype

import com.selrono.oneapp.devices.settings.NeedsPadding
import com.selrono.oneapp.domain.devices.model.BulbType

sealed class BulbTypeSelection {
  data class Header(val hasNeutralWire: Boolean, val fourWireOnOff: Boolean) : BulbTypeSelection(), NeedsPadding
  data class Item(val type: BulbType, val hasNeutralWire: Boolean, val fourWireOnOff: Boolean, val selected: Boolean) : BulbTypeSelection()
}
