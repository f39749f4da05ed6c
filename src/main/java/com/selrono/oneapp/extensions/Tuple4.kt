/*
 * Holds four read-only values, compared by value and destructured in order.
 */
package com.selrono.oneapp.extensions

data class Tuple4<out A, out B, out C, out D>(
    val a: A,
    val b: B,
    val c: C,
    val d: D
)
