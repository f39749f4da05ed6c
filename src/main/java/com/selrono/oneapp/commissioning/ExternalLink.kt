/*
 * Carries a string resource id for an external link, passable as a Parcelable or through a Bundle.
 */
package com.selrono.oneapp.commissioning

import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.StringRes
import androidx.core.os.bundleOf

import kotlinx.parcelize.Parcelize

@Parcelize
data class ExternalLink(
    @StringRes val urlRes: Int
) : Parcelable {
    fun toBundle() = bundleOf(EXTERNAL_LINK_URL to urlRes)

    companion object {
        private const val EXTERNAL_LINK_URL = "external_link_url"

        // A null bundle or missing key gives null, and resource id 0 is treated as absent.
        fun fromBundle(bundle: Bundle?) = bundle?.getInt(EXTERNAL_LINK_URL, 0)
            .takeIf { it != 0 }?.let { ExternalLink(it) }
    }
}
