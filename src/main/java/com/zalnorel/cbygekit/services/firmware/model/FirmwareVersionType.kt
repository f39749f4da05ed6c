/*
 * Defines how each firmware version kind recognizes, splits and prints a version string or packed
 * integer code. FirmwareVersion chooses a kind and then calls its parse and format.
 */
package com.zalnorel.cbygekit.services.firmware.model

enum class FirmwareVersionType {

    UNKNOWN {
        override fun parse(versionCode: Int): Nothing =
            error("Can't parse version of unknown type")

        override fun matches(value: String): Boolean = value == "0.0.0"

        override fun format(parts: IntArray): String? = null
    },

    MAJOR_MINOR {
        override fun format(parts: IntArray) = "${parts[0]}.${parts[1]}"

        override fun parse(versionCode: Int): IntArray = parse(versionCode, 100)

        override fun matches(value: String): Boolean = value.count { it == '.' } == 1
    },

    MAJOR_MINOR_PATCH {
        override fun format(parts: IntArray): String =
            if (parts.size == 2)
                "${parts[0]}.${parts[1]}"
            else
                "${parts[0]}.${parts[1]}.${parts[2].toString().padStart(3, '0')}"

        override fun parse(versionCode: Int): IntArray = parse(versionCode, 1000)

        override fun matches(value: String): Boolean = value.count { it == '.' } == 2
    };

    /**
     * Strips a leading V or v, splits on dots and drops non-digits in each part, so "v1.2b.03"
     * gives [1, 2, 3]. A part left empty throws NumberFormatException.
     */
    fun parse(version: String): IntArray {
        val safeCode = version.trimStart('V', 'v')
        val parts = safeCode.split(".")
            .map { str ->
                str.replace(Regex("[^0-9]"), "").toInt()
            }.toIntArray()

        if (parts.size < 2)
            throw IllegalArgumentException("Illegal version format: $version")

        return parts
    }

    /**
     * The minimum leaves at least two digits above the divider, so major is never zero. For
     * example, 1234 with divider 100 gives [1, 2, 34], while 12345 gives [12, 3, 45] because minor
     * is always a single digit.
     */
    protected fun parse(versionCode: Int, lastPartDivider: Int): IntArray {
        require(versionCode >= (lastPartDivider * 10)) { "versionCode $versionCode is too short" }
        val majorMinPart = versionCode / lastPartDivider
        val patchPart = versionCode % lastPartDivider

        return intArrayOf(majorMinPart / 10, majorMinPart % 10, patchPart)
    }

    abstract fun parse(versionCode: Int): IntArray

    abstract fun matches(value: String): Boolean

    abstract fun format(parts: IntArray): String?
}
