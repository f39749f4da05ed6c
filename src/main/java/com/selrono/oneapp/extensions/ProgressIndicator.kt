/*
 * Exposes a progress indicator's visibility as a boolean that is toggled through show and hide.
 */
package com.selrono.oneapp.extensions

import com.google.android.material.progressindicator.BaseProgressIndicator

var BaseProgressIndicator<*>.isLoading: Boolean
    get() = isShown
    set(value) {
        if (value) show() else hide()
    }
