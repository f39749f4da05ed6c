/*
 * Shows a OneAlertDialog from a Fragment, with either caller-supplied title and body strings or
 * the stock error text, and optionally a callback run on dismissal.
 */
package com.selrono.oneapp.extensions

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.selrono.oneapp.R
import com.selrono.oneapp.elements.OneAlertDialog

/**
 * requireContext throws when the fragment is not attached, so call these only while attached.
 */
fun Fragment.showError(@StringRes titleRes: Int, @StringRes bodyRes: Int) {
    OneAlertDialog(requireContext()).run {
        setTitle(titleRes)
        setBody(bodyRes)
        show()
    }
}

fun Fragment.showDefaultError() {
    OneAlertDialog(requireContext()).run {
        setTitle(R.string.error)
        setBody(R.string.error_explanation)
        show()
    }
}

fun Fragment.showDefaultError(dismissListener: () -> Unit) {
    OneAlertDialog(requireContext()).run {
        setTitle(R.string.error)
        setBody(R.string.error_explanation)
        setDismissListener(dismissListener)
        show()
    }
}
