/*
 * Failed completion holding an error; Nothing lets it fit any Complete<V, E>.
 */
package com.selrono.oneapp

data class Fail<out E>(val error: E) : Complete<Nothing, E>()
