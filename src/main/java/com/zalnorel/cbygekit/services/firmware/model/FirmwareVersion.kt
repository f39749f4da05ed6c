/*
 * Holds a firmware version as a type tag, display text and integer parts, built from text, from a
 * device type's version kind, or from a packed integer code. The companion factories hand parsing
 * and formatting to FirmwareVersionType. Equality uses only the type and parts, and ordering uses
 * only the parts, so the formatted text never affects either.
 */
package com.zalnorel.cbygekit.services.firmware.model

import com.zalnorel.cbygekit.product.DeviceType
import kotlinx.serialization.Serializable

@Serializable
class FirmwareVersion private constructor(
    val type: FirmwareVersionType,
    val formatted: String,
    private val parts: IntArray
) : Comparable<FirmwareVersion> {

    /**
     * Only the positions both versions share are compared, so 1.2 against 1.2.005 yields 0. The
     * receiver must not be UNKNOWN, which also rules out the UNKNOWN constant with its empty
     * parts.
     */
    override fun compareTo(other: FirmwareVersion): Int {
        require(type != FirmwareVersionType.UNKNOWN) { "Illegal version type: $type" }

        for (i in 0 until minOf(parts.size, other.parts.size)) {
            val diff = parts[i].compareTo(other.parts[i])
            if (diff != 0)
                return diff
        }
        return 0
    }

    override fun toString(): String = formatted

    /**
     * Formatted text is ignored, so the same type and parts are equal whatever their text;
     * hashCode uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        if (type != (other as FirmwareVersion).type) return false
        if (!parts.contentEquals(other.parts)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + parts.contentHashCode()
        return result
    }

    fun encodeToString(): String = formatted

    fun parts(): List<Int> = parts.toList()

    companion object {

        // Picks the first type in declaration order whose exact text or dot count matches, so
        // "1,2" becomes "1.2" and resolves to MAJOR_MINOR. With no match it returns UNKNOWN, but
        // parse errors from a matched type still propagate.
        fun decode(value: String): FirmwareVersion {
            val fixedInput = fixInputValue(value)

            for (type in FirmwareVersionType.values()) {
                if (type.matches(fixedInput)) {
                    return FirmwareVersion(fixedInput, type)
                }
            }

            return UNKNOWN
        }

        operator fun invoke(value: String, deviceType: DeviceType): FirmwareVersion {
            try {
                return FirmwareVersion(value, deviceType.firmwareVersionType)
            } catch (e: Exception) {
                throw IllegalArgumentException("Can't format version $value of $deviceType", e)
            }
        }

        // Example: MAJOR_MINOR_PATCH with code 12005 splits by 1000 into [1, 2, 5] and formats as
        // "1.2.005". Any failure, including an UNKNOWN type, is rethrown as
        // IllegalArgumentException.
        operator fun invoke(versionCode: Int, deviceType: DeviceType): FirmwareVersion {
            try {
                val fwType = deviceType.firmwareVersionType

                val parts = fwType.parse(versionCode)

                return FirmwareVersion(
                    type = fwType,
                    formatted = fwType.format(parts) ?: error("Can't format ${parts.toList()}"),
                    parts = parts
                )

            } catch (e: Exception) {
                throw IllegalArgumentException("Can't format version code $versionCode of $deviceType", e)
            }
        }

        // Parsing runs before the try, so malformed text throws its own exception unwrapped. A
        // null format, as from UNKNOWN, falls back to the comma-fixed input minus any leading V or
        // v.
        operator fun invoke(value: String, versionType: FirmwareVersionType): FirmwareVersion {
            val fixedInput = fixInputValue(value)

            val parts = versionType.parse(fixedInput)

            try {
                return FirmwareVersion(
                    type = versionType,
                    formatted = versionType.format(parts) ?: fixedInput.trimStart('V', 'v'),
                    parts = parts
                )
            } catch (e: Exception) {
                throw IllegalArgumentException("Can't format version $value as $versionType", e)
            }
        }


        private fun fixInputValue(value: String) = value
            .replace(',', '.')

        val UNKNOWN: FirmwareVersion = FirmwareVersion(
            formatted = "0.0.0",
            type = FirmwareVersionType.UNKNOWN,
            parts = intArrayOf()
        )
    }

}
