/*
 * Maps each BulbType, together with the wiring flags, to the title string, subtitle string and
 * bulb images shown for it. Each function branches on hasNeutralWire first and then on the type.
 * fourWireOnOff changes the result only for NonDimmable with a neutral wire and is ignored in
 * every other case. The inner whens are expressions without an else, so a new BulbType value will
 * not compile until all three functions map it.
 */
package com.selrono.oneapp.devices.settings.bulbtype

import androidx.annotation.StringRes
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.model.BulbType

@StringRes
fun BulbType.toTitleResId(hasNeutralWire: Boolean, fourWireOnOff: Boolean) = when {
  hasNeutralWire -> when (this) {
    BulbType.Dimmable -> R.string.neutral_bulb_dimmable_title
    // For example, hasNeutralWire true with fourWireOnOff true gives the on/off title, while
    // fourWireOnOff false gives the non-dimmable title.
    BulbType.NonDimmable -> if (fourWireOnOff) R.string.neutral_bulb_on_off_title else R.string.neutral_bulb_non_dimmable_title
    // IncandescentAndHalogen and DaldeMex get the same title whatever the wiring.
    BulbType.IncandescentAndHalogen -> R.string.bulb_traditional_incandescent_halogen_title
    BulbType.DaldeMex -> R.string.bulb_cync_title
  }
  else -> when (this) {
    BulbType.Dimmable -> R.string.no_neutral_bulb_dimmable_title
    BulbType.NonDimmable -> R.string.no_neutral_bulb_non_dimmable_title
    BulbType.IncandescentAndHalogen -> R.string.bulb_traditional_incandescent_halogen_title
    BulbType.DaldeMex -> R.string.bulb_cync_title
  }
}

@StringRes
fun BulbType.toSubtitleResId(hasNeutralWire: Boolean, fourWireOnOff: Boolean) = when {
  hasNeutralWire -> when (this) {
    BulbType.Dimmable -> R.string.neutral_bulb_dimmable_subtitle
    BulbType.NonDimmable -> if (fourWireOnOff) R.string.neutral_bulb_on_off_subtitle else R.string.neutral_bulb_non_dimmable_subtitle
    // Unlike the title, the IncandescentAndHalogen subtitle depends on whether a neutral wire is
    // present.
    BulbType.IncandescentAndHalogen -> R.string.neutral_bulb_incandescent_halogen_subtitle
    BulbType.DaldeMex -> R.string.bulb_cync_subtitle
  }
  else -> when (this) {
    BulbType.Dimmable -> R.string.no_neutral_bulb_dimmable_subtitle
    BulbType.NonDimmable -> R.string.no_neutral_bulb_non_dimmable_subtitle
    BulbType.IncandescentAndHalogen -> R.string.no_neutral_bulb_incandescent_halogen_subtitle
    BulbType.DaldeMex -> R.string.bulb_cync_subtitle
  }
}

/**
 * The array length varies by case, from one image for either type without a neutral wire up to
 * three, so callers must not assume a fixed count.
 */
fun BulbType.toImageResIds(hasNeutralWire: Boolean, fourWireOnOff: Boolean) = when {
  hasNeutralWire -> when (this) {
    BulbType.Dimmable -> arrayOf(R.drawable.led, R.drawable.incandescent, R.drawable.halogen)
    // In the four-wire case, NonDimmable shows the same two images as IncandescentAndHalogen.
    BulbType.NonDimmable -> if (fourWireOnOff) arrayOf(R.drawable.incandescent, R.drawable.halogen) else arrayOf(R.drawable.cfl, R.drawable.led, R.drawable.lfl)
    BulbType.IncandescentAndHalogen -> arrayOf(R.drawable.incandescent, R.drawable.halogen)
    BulbType.DaldeMex -> arrayOf(R.drawable.lights_basic, R.drawable.lights_br_30_full_color, R.drawable.light_strips)
  }
  else -> when (this) {
    BulbType.Dimmable -> arrayOf(R.drawable.led)
    BulbType.NonDimmable -> arrayOf(R.drawable.led)
    BulbType.IncandescentAndHalogen -> arrayOf(R.drawable.incandescent, R.drawable.halogen)
    BulbType.DaldeMex -> arrayOf(R.drawable.lights_basic, R.drawable.lights_br_30_full_color, R.drawable.light_strips)
  }
}
