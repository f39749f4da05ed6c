/*
 * Changes the shown child only when it differs, skipping a redundant switch.
 */
package com.selrono.oneapp.extensions

import android.widget.ViewAnimator

fun ViewAnimator.updateDisplayedChild(whichChild: Int) {
    if (displayedChild != whichChild) {
        displayedChild = whichChild
    }
}
