/*
 * Holds five read-only values, compared by value and destructured in order.
 */
package com.selrono.oneapp.extensions

data class Tuple5<out A, out B, out C, out D, out E>(
    val a: A,
    val b: B,
    val c: C,
    val d: D,
    val e: E
)
