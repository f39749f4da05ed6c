package com.selrono.oneapp.control.lighting.favorites

/**
 * File-private, so only code in this file can read this size.
 */
private const val COLOR_FAVORITE_SIZE = 64
