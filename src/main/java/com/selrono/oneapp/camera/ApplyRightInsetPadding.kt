/*
 * Pads a view on the right by its stored right padding plus the system window's right inset.
 */
package com.selrono.oneapp.camera

import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.selrono.oneapp.extensions.InitialPadding

private object ApplyRightInsetPadding : (@ParameterName("view") View, @ParameterName("insets") WindowInsetsCompat, @ParameterName("padding") InitialPadding) -> Unit {
    override fun invoke(view: View, insets: WindowInsetsCompat, padding: InitialPadding) {
        // The stored left padding is restored, and the right padding is padding.right plus the
        // inset: 8 plus 24 gives 32.
        view.setPadding(
            padding.left,
            view.paddingTop,
            padding.right + insets.systemWindowInsetRight,
            view.paddingBottom
        )
    }
}
