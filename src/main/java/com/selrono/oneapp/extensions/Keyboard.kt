package com.selrono.oneapp.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

private val Fragment.inputMethodManager: InputMethodManager
    get() = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

/** Shows the keyboard for the view that has focus. */
fun Fragment.showKeyboard() {
    val focused = requireActivity().currentFocus ?: return
    inputMethodManager.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT)
}

fun Fragment.dismissKeyboard() {
    val token = (requireActivity().currentFocus ?: view)?.windowToken ?: return
    inputMethodManager.hideSoftInputFromWindow(token, 0)
}

/** Takes the focus off the form's field and puts the keyboard away. */
fun Fragment.clearFormFocus() {
    dismissKeyboard()
    requireActivity().currentFocus?.clearFocus()
}

@JvmName("showKeyboardFor")
fun showKeyboard(fragment: Fragment) = fragment.showKeyboard()

@JvmName("clearFormFocusOf")
fun clearFormFocus(fragment: Fragment) = fragment.clearFormFocus()
