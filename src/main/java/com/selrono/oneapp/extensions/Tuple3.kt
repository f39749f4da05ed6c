/*
 * Holds three read-only values, compared by value and destructured in order.
 */
package com.selrono.oneapp.extensions

data class Tuple3<out A, out B, out C>(
    val a: A,
    val b: B,
    val c: C
)
