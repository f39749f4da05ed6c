/*
 * Holds exactly five ints, compared and hashed by content. Input is copied in and copies are
 * handed out, so callers never share the internal array.
 */
package com.zalnorel.cbygekit.services.devices.xlink.legacy.packet

class Int5 private constructor(private val values: IntArray) {

    constructor() : this(IntArray(maxLength))

    fun getArray(): IntArray = values.copyOf()

    override fun toString() = "Int5(${getArray().joinToString()})"

    override fun equals(other: Any?) = other is Int5 && values.contentEquals(other.values)

    override fun hashCode() = values.contentHashCode()

    companion object {
        const val maxLength = 5

        // Returns null for more than five ints and pads fewer with zeros, so from(1, 2) holds [1,
        // 2, 0, 0, 0].
        fun from(vararg ints: Int): Int5? {
            if (ints.size > maxLength) {
                return null
            }
            return Int5(ints.copyOf(maxLength))
        }
    }
}
