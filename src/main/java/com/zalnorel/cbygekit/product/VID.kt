package com.zalnorel.cbygekit.product

/**
 * A vendor id.
 */
@JvmInline
value class VID(val value: Int)
