/*
 * Gives TabLayout.OnTabSelectedListener empty default bodies, so subclasses override only the
 * callbacks they need.
 */
package com.selrono.oneapp.elements.tablayout

import com.google.android.material.tabs.TabLayout

abstract class OnTabSelectedListenerAdapter : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
    }
}
