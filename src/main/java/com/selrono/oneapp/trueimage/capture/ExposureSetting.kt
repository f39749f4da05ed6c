/*
 * Pairs an integer exposure value with a boolean auto flag.
 */
package com.selrono.oneapp.trueimage.capture

internal data class ExposureSetting(val value: Int, val auto: Boolean)
