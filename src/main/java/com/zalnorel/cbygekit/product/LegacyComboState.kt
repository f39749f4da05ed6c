/*
 * Holds a light's on/off flag, luminosity and color, either CCT or RGB, and packs that state into
 * bytes. Assigning cct, r, g or b switches colorMode and clears IGNORE_COLOR, and assigning
 * luminosity derives onOff and clears IGNORE_LUMINOSITY. toByteArray writes a 6-byte form where
 * ignored fields become marker bytes. toSensorScheduleByteArray and fromSensorScheduleByteArray
 * use a 4-byte form that has no on/off byte and no ignore options.
 */
package com.zalnorel.cbygekit.product

@Deprecated("Legacy")
class LegacyComboState {

    var meshAddress: MeshAddress? = null

    var options: MutableSet<ExportOptions> = mutableSetOf()

    var colorMode: ColorMode = ColorMode.CCT

    var cct: Int = 0
        set(value) {
            colorMode = ColorMode.CCT
            options.remove(ExportOptions.IGNORE_COLOR)
            field = value
        }
    var r: Int = 0
        set(value) {
            colorMode = ColorMode.RGB
            options.remove(ExportOptions.IGNORE_COLOR)
            field = value
        }
    var g: Int = 0
        set(value) {
            colorMode = ColorMode.RGB
            options.remove(ExportOptions.IGNORE_COLOR)
            field = value
        }
    var b: Int = 0
        set(value) {
            colorMode = ColorMode.RGB
            options.remove(ExportOptions.IGNORE_COLOR)
            field = value
        }

    var onOff: Boolean = true
    var luminosity: Int = 100
        set(value) {
            // A luminosity of 0 sets onOff to false and any other value sets it to true, so this
            // overrides an earlier onOff.
            onOff = value != 0
            field = value
            options.remove(ExportOptions.IGNORE_LUMINOSITY)
        }

    /**
     * Only this constructor marks both fields as ignored, so toByteArray sends just the on/off
     * byte followed by markers.
     */
    constructor(
        onOffValue: Boolean = true
    ) {
        this.onOff = onOffValue
        options.add(ExportOptions.IGNORE_LUMINOSITY)
        options.add(ExportOptions.IGNORE_COLOR)
    }

    constructor(
        luminosityValue: Int = 100,
        cctValue: Int = 0
    ) {
        // Luminosity is clamped before it is stored, so 150 becomes 100.
        this.luminosity = ensureBetween(luminosityValue)
        this.colorMode = ColorMode.CCT
        this.cct = ensureBetween(cctValue, 0, 100)
    }

    constructor(
        luminosityValue: Int = 100
    ) {
        this.luminosity = ensureBetween(luminosityValue)
        this.colorMode = ColorMode.CCT
    }

    constructor(
        luminosityValue: Int = 100,
        rValue: Int = 255,
        gValue: Int = 255,
        bValue: Int = 255
    ) {
        this.luminosity = ensureBetween(luminosityValue)
        this.colorMode = ColorMode.RGB
        // r, g and b are stored unclamped and are clamped to 0..255 only when exported.
        this.r = rValue
        this.b = bValue
        this.g = gValue
    }

    constructor()

    fun toByteArray(): ByteArray {
        val options = options
        val bytes = ByteArray(6)
        val sendLuminosity = !options.contains(ExportOptions.IGNORE_LUMINOSITY)
        val sendColor = !options.contains(ExportOptions.IGNORE_COLOR)
        bytes[0] = if (onOff) 1 else 0
        if (sendLuminosity) {
            bytes[1] = ensureBetween(luminosity).toByte()
        } else {
            // A byte of -1 (0xFF) marks luminosity as not sent.
            bytes[1] = -1
        }
        if (sendColor) {
            if (colorMode == ColorMode.CCT) {
                bytes[2] = ensureBetween(cct).toByte()
                bytes[3] = 0
                bytes[4] = 0
                bytes[5] = 0
            } else {
                // A byte of -2 (0xFE) in the CCT slot means bytes 3 to 5 carry RGB. For example,
                // r=300 is written as 255.
                bytes[2] = -2
                bytes[3] = ensureBetween(this.r, 0, 255).toByte()
                bytes[4] = ensureBetween(this.g, 0, 255).toByte()
                bytes[5] = ensureBetween(this.b, 0, 255).toByte()
            }
        } else {
            // A byte of -1 in the CCT slot marks color as not sent, and the RGB bytes are zeroed.
            bytes[2] = -1
            bytes[3] = 0
            bytes[4] = 0
            bytes[5] = 0
        }
        return bytes
    }

    /**
     * Flags that make toByteArray write marker bytes in place of luminosity or color.
     */
    enum class ExportOptions {
        IGNORE_LUMINOSITY,
        IGNORE_COLOR
    }

    /**
     * Byte 1 holds either CCT or red depending on colorMode, and no byte records which one, so the
     * reader has to know the mode.
     */
    fun toSensorScheduleByteArray(): ByteArray {
        val bytes = ByteArray(4)
        bytes[0] = ensureBetween(luminosity).toByte()
        if (colorMode == ColorMode.CCT) {
            bytes[1] = ensureBetween(cct).toByte()
            bytes[2] = 0
            bytes[3] = 0
        } else {
            bytes[1] = ensureBetween(this.r, 0, 255).toByte()
            bytes[2] = ensureBetween(this.g, 0, 255).toByte()
            bytes[3] = ensureBetween(this.b, 0, 255).toByte()
        }
        return bytes
    }

    /**
     * The mode passed in must match the one used when writing, because the bytes do not carry it.
     */
    fun fromSensorScheduleByteArray(
        bytes: ByteArray,
        mode: ColorMode = ColorMode.CCT
    ) {
        this.colorMode = mode
        // Bytes are read as unsigned, so 0xC8 becomes 200 and is then clamped to 100. This
        // assignment also sets onOff and clears IGNORE_LUMINOSITY.
        this.luminosity = ensureBetween(bytes[0].toUByte().toInt())
        if (mode == ColorMode.CCT) {
            this.cct = ensureBetween(bytes[1].toUByte().toInt())
        } else {
            this.r = bytes[1].toUByte().toInt()
            this.g = bytes[2].toUByte().toInt()
            this.b = bytes[3].toUByte().toInt()
        }
    }

    /**
     * Clamps value into the inclusive range min..max. The defaults 0..100 are the percent range
     * used for luminosity and CCT. For example, ensureBetween(-5) gives 0.
     */
    internal fun ensureBetween(value: Int, min: Int = 0, max: Int = 100): Int {
        return if (value < min) min else if (value > max) max else value
    }

}
