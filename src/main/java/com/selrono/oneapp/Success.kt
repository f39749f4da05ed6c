/*
 * A Complete subtype that carries one value, with its second type argument set to Nothing.
 */
package com.selrono.oneapp

data class Success<out V>(val value: V) : Complete<V, Nothing>()
