/*
 * Holds two values of any types as an immutable, covariant data pair.
 */
package com.selrono.oneapp.extensions

data class Tuple2<out A, out B>(
    val a: A,
    val b: B
)
