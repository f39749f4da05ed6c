/*
 * Returns its receiver unchanged; appending it makes a when an expression, so its branches must be
 * exhaustive.
 */
package com.zalnorel.cbygekit.util

val <T> T.exhaustive: T
  inline get() = this
