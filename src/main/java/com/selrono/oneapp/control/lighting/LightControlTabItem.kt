/*
 * Pairs a bottom navigation menu item id with the tab it opens.
 */
package com.selrono.oneapp.control.lighting

data class LightControlTabItem(
    val id: Int,
    val tabType: LightControlTab
)
