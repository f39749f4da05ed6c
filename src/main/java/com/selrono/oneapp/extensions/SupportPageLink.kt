package com.selrono.oneapp.extensions

import androidx.annotation.StringRes
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.classification

/**
 * The support page (a string resource holding its URL) for a kind of device: cameras have their
 * own page, every other kind the general one.
 */
@StringRes
fun DeviceClassification.getSupportPageLink(): Int = when (this) {
    DeviceClassification.Camera -> R.string.support_link_camera_indoor
    else -> R.string.support_link
}

/**
 * The support page for a model, or the general one when no model is known yet.
 */
@StringRes
fun DeviceModel?.getSupportPageLink(): Int = this?.classification?.getSupportPageLink() ?: R.string.support_link

/** The same, called with the model as argument (the extension above has its JVM name). */
@StringRes
@JvmName("supportPageLinkOf")
fun getSupportPageLink(forDevice: DeviceModel?): Int = forDevice.getSupportPageLink()

val DeviceModel?.supportPageLink: Int
    @StringRes @JvmName("supportPageLinkProperty") get() = getSupportPageLink()
