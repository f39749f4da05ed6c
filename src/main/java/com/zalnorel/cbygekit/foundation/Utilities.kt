/*
 * Stateless helpers for random secrets from SecureRandom and mesh names from a UUID digest. Also
 * covers hex text and byte conversions, bit extraction from single bytes, and packing of times,
 * date-times and Wi-Fi credentials into byte frames. Both big-endian and little-endian layouts
 * occur, so each encoder must be paired with its own decoder: localDateTimeToByteArray with
 * localDateTimeFromByteArray, fromTimeTo2Bytes with from2BytesToTime.
 */
package com.zalnorel.cbygekit.foundation

import com.zalnorel.cbygekit.foundation.http.UIDispatcher
import com.zalnorel.cbygekit.product.RssiLevel
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.UUID
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Deprecated(message = "Renamed to `RssiLevel`")
typealias RSSILevel = RssiLevel

object Utilities {

    // Cryptographically strong source for generated secrets
    private val secureRandom = SecureRandom().asKotlinRandom()

    /**
     * The MD5 of the uppercased UUID text is printed as 32 zero-padded hex digits. Dropping the
     * first 4 and keeping the next 16 gives a 16-character uppercase name.
     */
    fun meshName(uuid: UUID): String {
        return MessageDigest.getInstance("MD5").digest(uuid.toString().uppercase().toByteArray())
            .let { String.format("%032x", BigInteger(1, it)).substring(4).substring(0,16) }.uppercase()
    }

    fun randomMeshName(): String {
        // Create a random UUID and derive the mesh name from its MD5 hex string
        return meshName(UUID.randomUUID())
    }

    /**
     * Each half is 100..899 plus 100, so 200..999. Halves of 350 and 712 give 350712, and the
     * result is never below 200200.
     */
    fun randomPassword(): Int {
        return ((100..899).random(secureRandom) + 100) * 1000 + ((100..899).random(secureRandom) + 100)
    }

    /**
     * 16 characters drawn from the 62 ASCII letters and digits.
     */
    fun randomSignInResource(): String {
        val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..16).map { allowedChars.random(secureRandom) }.joinToString("");
    }

    /**
     * %02X prints a negative Byte as its unsigned two digits, so 16 bytes always give 32 hex
     * characters.
     */
    fun randomLTK(): String {
        val someBytes = secureRandom.nextBytes(16)
        return someBytes.joinToString("") { String.format("%02X", it) }
    }

    /**
     * Returns at once. fn runs later on UIDispatcher inside GlobalScope, so the caller can neither
     * wait for it nor cancel it.
     */
    fun runOnUIThread(fn: () -> Unit) {
        GlobalScope.launch {
            withContext(UIDispatcher) {
                fn()
            }
        }
    }

    /**
     * Each nonzero byte becomes one char, and zero bytes anywhere are dropped, so [0x41, 0x00,
     * 0x42] gives "AB".
     */
    fun getStringFromUByte(input: UByteArray): String =
        buildString {
            input.forEach { byte ->
                if (byte != 0.toUByte()) append(byte.toByte().toChar())
            }
        }

    /**
     * Unlike getStringFromUByte, zero bytes are kept, and invalid UTF-8 sequences become
     * replacement characters.
     */
    fun getUtf8StringFromUByte(input: UByteArray): String {
        val copy = input.toByteArray()

        return String(copy, Charset.forName("utf-8"))
    }

    /**
     * Maps a value 0..15 to one uppercase hex digit. UByteToHexString only passes nibbles, so the
     * last branch is not reached from there.
     */
    private fun ubyteToHex(b: UByte): String {
        return if (b.toInt() == 0) "0" else if (b.toInt() == 1) "1" else if (b.toInt() == 2) "2" else if (b.toInt() == 3) "3" else if (b.toInt() == 4) "4" else if (b.toInt() == 5) "5" else if (b.toInt() == 6) "6" else if (b.toInt() == 7) "7" else if (b.toInt() == 8) "8" else if (b.toInt() == 9) "9" else if (b.toInt() == 10) "A" else if (b.toInt() == 11) "B" else if (b.toInt() == 12) "C" else if (b.toInt() == 13) "D" else if (b.toInt() == 14) "E" else if (b.toInt() == 15) "F" else "screwed!"
    }

    /**
     * 0xA7 splits into high 0xA and low 0x7, giving "A7". A leading zero is kept, so 0x05 gives
     * "05".
     */
    fun UByteToHexString(b: UByte): String {
        val low = (0x0F and b.toInt()).toUByte()
        val high = (0xFF and b.toInt() ushr 4).toUByte()
        return ubyteToHex(high) + ubyteToHex(low)
    }

    /**
     * Every byte is followed by a space, including the last, so [0x01, 0xFF] gives "01 FF ". An
     * empty array gives "".
     */
    fun getHexStringFromUByte(input: UByteArray): String {
        var result = ""

        for (i in input) {
            result += UByteToHexString(i) + " "

        }

        return result
    }

    private val HEX_CHARS = "0123456789ABCDEF"

    /**
     * Whitespace anywhere is removed and case is ignored, so "0a 1B" gives [0x0A, 0x1B]. What
     * remains must be an even number of hex digits, since an odd count makes the last [i + 1] read
     * throw.
     */
    fun fromHexStringToByteArray(hexString: String): ByteArray {
        val cleanedHexString = hexString.trim().replace("\\s".toRegex(), "").uppercase()
        val result = ByteArray(cleanedHexString.length / 2)

        for (i in cleanedHexString.indices step 2) {
            val firstIndex = HEX_CHARS.indexOf(cleanedHexString[i]);
            val secondIndex = HEX_CHARS.indexOf(cleanedHexString[i + 1]);

            val octet = firstIndex.shl(4).or(secondIndex)
            // i shr 1 turns the character index into the byte index: 0, 2, 4 become 0, 1, 2.
            result[i.shr(1)] = octet.toByte()
        }

        return result
    }

    fun fromHexStringToUByteArray(hexString: String): UByteArray {
        return fromHexStringToByteArray(hexString).toUByteArray()
    }

    // Any 2-byte number handler, where MSB comes first
    fun from2BytesToInt(bytes: ByteArray): Int {
        // Big-endian: [0x01, 0x02] gives 258. An empty array gives 0, a single byte is read as
        // signed (0xFF gives -1), and bytes past the second are ignored.
        return when(bytes.size) {
            0 -> 0
            1 -> bytes[0].toInt()
            else -> (bytes[0].toInt() and 0xff) * 256 + (bytes[1].toInt() and 0xff)
        }
    }

    // Any 4-byte number handler, where LSB comes first
    fun from4BytesToInt(bytes: ByteArray): Int {
        // Needs at least four bytes. [0x01, 0x02, 0x00, 0x00] gives 513, and a top byte of 0x80 or
        // more makes the result negative.
        return (bytes[0].toInt() and 0xff) +
                ((bytes[1].toInt() and 0xff) shl 8) +
                ((bytes[2].toInt() and 0xff) shl 16) +
                ((bytes[3].toInt() and 0xff) shl 24)
    }

    fun fromBytesToUShort(bytes: ByteArray): UShort {
        // toUShort keeps the low 16 bits, so a lone 0xFF byte (-1) becomes 65535.
        return from2BytesToInt(bytes).toUShort()
    }

    fun fromUBytesToUShort(bytes: UByteArray): UShort {
        val unsignedBytes =bytes.toByteArray()
        return fromBytesToUShort(unsignedBytes)
    }

    fun extractBitFromByte(byteval: Byte, index: Int = 7): Boolean {
        return extractBitFromByte(byteval.toUByte(), index)
    }

    /**
     * index counts from the least significant bit, so the default 7 tests the top bit. Index 0, or
     * a negative index, tests bit 0, and an index of 8 or more always gives false.
     */
    fun extractBitFromByte(byteval: UByte, index: Int = 7): Boolean {
        // Shift the requested bit down to position 0 and test it
        val masked: Int =
            if (index > 0) byteval.toInt() and 0xFF ushr index  else byteval.toInt() and 0xFF
        return (masked and 0x01) == 1
    }

    /**
     * Takes the range in either direction and reads bits from high to low, building the value most
     * significant bit first. For 0b1011_0100, both 5 downTo 2 and 2..5 read bits 1, 1, 0, 1 and
     * give 13.
     */
    fun extractIntFromBitRange(byteval: UByte, range: IntRange): Int {
        var rangeHigh = range.first
        var rangeLow = range.last

        if (rangeHigh < rangeLow) {
            rangeHigh = range.last
            rangeLow = range.first
        }

        var result = 0

        // Read bits from the highest position of the range down to the lowest
        if (rangeLow <= rangeHigh) {
            var pow = rangeHigh + 1
            while (pow > rangeLow) {
                pow -= 1
                result = result * 2
                if (extractBitFromByte(byteval, pow)) {
                    result += 1
                }
            }
        }

        return result
    }

    fun extractIntFromBitRange(byteval: Byte, range: IntRange): Int {
        return extractIntFromBitRange(byteval.toUByte(), range)
    }

    /**
     * Hour first, then minute, one byte each.
     */
    fun fromTimeTo2Bytes(t: LocalTime): ByteArray {
        return byteArrayOf(t.hour.toByte(), t.minute.toByte())
    }

    /**
     * Needs two bytes. An hour or minute out of range makes LocalTime.of throw.
     */
    fun from2BytesToTime(bytes: ByteArray): LocalTime {
        return LocalTime.of(bytes[0].toInt(), bytes[1].toInt())
    }

    /**
     * 'V' or 'v' is removed anywhere and both strings are split on dots. compare's parts are
     * checked in order against base's, with a missing base part counting as "0". Base "V1.2" with
     * compare "1.10" gives true. Equal versions give false, and so does compare "1.2" against base
     * "1.2.3", because base parts beyond compare's length are never examined.
     */
    fun isVersionGreater(base: String, compare: String): Boolean {
        // Remove 'V' characters from the version numbers
        val cleanBase = base.replace("V", "", ignoreCase = true)
        val cleanNewVersion = compare.replace("V", "", ignoreCase = true)

        val baseSplit = cleanBase.split(".")
        val newSplit = cleanNewVersion.split(".")

        newSplit.forEachIndexed { index, version ->
            val cmp = compareVersionParts(version, baseSplit.getOrElse(index) { "0" })
            if (cmp > 0) return true
            if (cmp < 0) return false
        }

        return false
    }

    /**
     * Numeric parts compare as BigInteger, so long parts cannot overflow. If either part is not a
     * number they compare as strings, so "10a" sorts before "9".
     */
    private fun compareVersionParts(a: String, b: String): Int {
        val aNum = a.toBigIntegerOrNull()
        val bNum = b.toBigIntegerOrNull()
        return if (aNum != null && bNum != null) aNum.compareTo(bNum) else a.compareTo(b)
    }

    /**
     * Each chunk holds up to chunkSize data bytes after a 1-based counter byte, so chunks are at
     * most chunkSize + 1 long and only the last can be shorter. The counter is a single byte and
     * wraps past 255.
     */
    private fun chunkByteArray(bytes: ByteArray, chunkSize: Int = 8): List<ByteArray> {
        var pkgCounter = 0
        val chunkedArray: List<ByteArray> = bytes.asIterable().chunked(chunkSize) {intermediate ->
            pkgCounter+= 1
            byteArrayOf(pkgCounter.toByte()) + intermediate.toByteArray()
        }

        return chunkedArray
    }

    /**
     * Frame layout: chunk count, SSID length, SSID bytes, password length, password bytes, a fixed
     * 1, then the device id. The + 5 counts those five single bytes, so the count matches what
     * chunkByteArray produces. A 4-byte SSID and an 8-byte password give 17 bytes, split into 3
     * chunks of 8, 8 and 1 data bytes. Lengths are UTF-8 byte counts, and the lengths, count and
     * deviceId are each cut to one byte.
     */
    internal fun wifiCredentialDataChunks(ssid: String, password: String, deviceId: Int): List<ByteArray> {
        val ssidBytes = ssid.toByteArray()
        val passwordBytes = password.toByteArray()
        val pkgCountTotal = Math.ceil(ssidBytes.size.plus(passwordBytes.size + 5).toDouble().div(8)).toInt()

        var workingData = byteArrayOf(pkgCountTotal.toByte())
        workingData += byteArrayOf(ssidBytes.size.toByte())
        workingData += ssidBytes
        workingData += passwordBytes.size.toByte()
        workingData += passwordBytes
        workingData += 1.toByte()

        workingData += deviceId.toByte()

        return chunkByteArray(workingData, 8)
    }

    /**
     * Seven bytes: the year as low byte then high byte (the reverse of fromIntTo2Bytes), then
     * month, day, hour, minute and second. A year of 0x0102 goes out as 0x02, 0x01.
     */
    internal fun localDateTimeToByteArray(dateTime: LocalDateTime) : ByteArray {
        val yearBytes = fromIntTo2Bytes(dateTime.year)

        return byteArrayOf(yearBytes[1], yearBytes[0],
            dateTime.month.value.toByte(),
            dateTime.dayOfMonth.toByte(),
            dateTime.hour.toByte(),
            dateTime.minute.toByte(),
            dateTime.second.toByte())
    }

    /**
     * Needs at least seven bytes in the layout localDateTimeToByteArray writes. The year bytes are
     * swapped back for the big-endian from2BytesToInt, and out-of-range fields make
     * LocalDateTime.of throw.
     */
    internal fun localDateTimeFromByteArray(bytes: ByteArray) : LocalDateTime {
        val rawYearBytes = byteArrayOf(bytes[1], bytes[0])
        val finalizedYear = from2BytesToInt(rawYearBytes)
        return LocalDateTime.of(
            finalizedYear,
            bytes[2].toInt(),
            bytes[3].toInt(),
            bytes[4].toInt(),
            bytes[5].toInt(),
            bytes[6].toInt()
        )
    }

    /**
     * Raises any value below 5 to 5; larger values pass unchanged.
     */
    fun checkForMinimumLuminosity(value: Int): Int {
        var checkedLux = value

        if (checkedLux < 5) {
            checkedLux = 5
        }

        return checkedLux
    }

    /**
     * bit1 is the high bit, so (true, false) gives 2 and (true, true) gives 3.
     */
    fun constructIntFrom2Bits(bit1: Boolean, bit0: Boolean): Int {
        var intValue = 0;

        if(bit1) intValue += 2
        if(bit0) intValue += 1

        return intValue
    }

    fun fromIntTo2Bytes(value: Int): ByteArray {
        // Big-endian, keeping only the low 16 bits: 258 gives [0x01, 0x02], and so does 0x10102.
        return byteArrayOf(((value and 0xff00) ushr 8).toByte(), (value and 0x00ff).toByte())
    }
}
