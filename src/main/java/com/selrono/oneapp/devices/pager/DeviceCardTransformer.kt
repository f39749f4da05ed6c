package com.selrono.oneapp.devices.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.selrono.oneapp.R
import kotlin.math.abs

class DeviceCardTransformer: ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val outline: View = page.findViewById(R.id.cardOutline)

        // The outline is fully visible on the centered page and fades out
        // as the page moves towards position -1.0 or 1.0.
        val transform = 1.0f - abs(position)
        // Pages more than one step from center give negative values, for example position 1.5
        // gives -0.5, so alpha is clamped to zero.
        outline.alpha = transform.coerceAtLeast(0f)
    }
}
