/*
 * Supplies a dismiss callback for capture errors as a lambda that does nothing.
 */
package com.selrono.oneapp.trueimage.capture

internal inline fun CaptureErrorDismissAction(): () -> Unit = {}
