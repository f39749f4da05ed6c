/*
 * Builds and protects the byte packets exchanged with a mesh device, with AES on byte-reversed
 * keys and blocks as the primitive under every crypto step. Connection setup sends the result of
 * generateConnectBytes, and then generateSessionKey checks the peer's characterData and derives
 * the session key from it. For commands, generateCommandBytes builds the plaintext and
 * generateEncryptedCommandBytes adds an eight-byte nonce built from the MAC and the packet header.
 * It then hands off to encryptPacket, which adds a two-byte MIC and applies counter-mode
 * encryption. Notifications go the other way through decryptNotification and decryptPacket, and
 * OTA chunks are framed on their own with a sequence number and a CRC-16.
 */
package com.zalnorel.cbygekit.foundation.commands

import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.foundation.toByteArray
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

object Telink {

    /**
     * When a caller passes exactly this name and password pair, generateConnectBytes skips
     * encryption and returns DEFAULTCONNECTBYTES.
     */
    const val DEFAULTMESH = "telink_mesh1"
    const val DEFAULTPASS = "123"

    // Characteristics
    const val DEVICEINFORMATIONSERVICE = ""
    const val LEEDARSONSERVICE = ""
    const val FIRMWARECHARACTERISTIC = ""
    const val FIRMWAREPATCHCHARACTERISTIC = ""
    const val TELINKSERVICE = ""
    const val TELINKSTATUSCHAR = ""
    const val TELINKCOMMANDCHAR = ""
    const val TELINKOTACHAR = ""
    const val TELINKPAIRCHAR = ""

    // Pre-generated UUIDs
    val DEVICEINFORMATIONSERVICE_UUID by lazy { UUID.fromString(DEVICEINFORMATIONSERVICE) }
    /**
     * Each of these UUIDs is parsed from its string constant on first read through lazy, so
     * loading the object parses none of them.
     */
    val LEEDARSONSERVICE_UUID by lazy { UUID.fromString(LEEDARSONSERVICE) }
    val FIRMWARECHARACTERISTIC_UUID by lazy { UUID.fromString(FIRMWARECHARACTERISTIC) }
    val FIRMWAREPATCHCHARACTERISTIC_UUID by lazy { UUID.fromString(FIRMWAREPATCHCHARACTERISTIC) }
    val TELINKSERVICE_UUID by lazy { UUID.fromString(TELINKSERVICE) }
    val TELINKSTATUSCHAR_UUID by lazy { UUID.fromString(TELINKSTATUSCHAR) }
    val TELINKCOMMANDCHAR_UUID by lazy { UUID.fromString(TELINKCOMMANDCHAR) }
    val TELINKOTACHAR_UUID by lazy { UUID.fromString(TELINKOTACHAR) }
    val TELINKPAIRCHAR_UUID by lazy { UUID.fromString(TELINKPAIRCHAR) }

    // Byte-arrays
    private const val TRACE_IVS = false
    /**
     * Used as the AES key in generateConnectBytes, and its first eight bytes are this side's
     * challenge half in both the connect bytes and generateKey, so both places must read the same
     * value.
     */
    @ExperimentalUnsignedTypes
    val DUMMYBYTES =
        byteArrayOf(0xA0.toByte(), 0xA1.toByte(), 0xA2.toByte(), 0xA3.toByte(), 0xA4.toByte(), 0xA5.toByte(), 0xA6.toByte(), 0xA7.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte()).toUByteArray()
    val DEFAULTCONNECTBYTES = byteArrayOf()
    @ExperimentalUnsignedTypes
    val DEFAULTLTK =
        byteArrayOf(0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte()).toUByteArray()

    @ExperimentalUnsignedTypes
    val OUIPrefix = mapOf<UByte, String>(
        0x38.toUByte() to "",
        0x39.toUByte() to "",
        0x1B.toUByte() to "",
        0xB9.toUByte() to "",
        0xDA.toUByte() to "",
        0xEB.toUByte() to ""
    )

    /**
     * Byte-array counterpart of encrypt: it reverses the key and the whole packet, runs AES/ECB
     * without padding in decrypt mode, then reverses the output. A key that is not 16 bytes, or a
     * packet whose length is not a multiple of 16, yields a fresh 16-byte zero array rather than
     * an exception; errors raised by the cipher itself still propagate as the declared exceptions.
     */
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    internal fun decrypt(sk: ByteArray, packet: ByteArray): ByteArray {
        var r = ByteArray(16)
        if (sk.count() != 16) return r
        if (packet.count() % 16 != 0) return r
        val skSpec = SecretKeySpec(sk.reversedArray(), "AES")
        var cipher: Cipher = Cipher.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, skSpec)
        var temp = packet.reversedArray()
        r = cipher.doFinal(temp)
        return r.reversedArray()
    }

    /**
     * Block function behind every MIC and keystream step in this object. Reversing the whole
     * packet also reverses block order, but every caller here passes exactly 16 bytes. A wrong key
     * or packet length returns 16 zero bytes.
     */
    internal fun encrypt(sk: UByteArray, packet: UByteArray): UByteArray {
        val r = UByteArray(16)
        if (sk.size != 16) return r
        if (packet.size % 16 != 0) return r
        val skSpec = SecretKeySpec(sk.reversedArray().toByteArray(), "AES")
        val revPacket = packet.reversedArray()
        var cipher: Cipher = Cipher.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, skSpec)
        return cipher.doFinal(revPacket.toByteArray()).toUByteArray().reversedArray()
    }

    internal fun decryptNotification(
        sk: UByteArray,
        mac: String,
        packet: UByteArray
    ): UByteArray {
        // The eight-byte IV is the last three MAC octets in reversed order, followed by packet
        // bytes 0 to 2 and 3 to 4; the packet is then decrypted in place.
        var ivs = lowerOctets(mac, 3).plus(packet.copyOfRange(0, 3).toByteArray()).plus(packet.copyOfRange(3, 5).toByteArray()).toUByteArray()
        return decryptPacket(sk, ivs, packet)
    }

    /**
     * Assumed layout: bytes 0 to 4 are clear and already folded into ivs, bytes 5 and 6 carry the
     * MIC, and everything from byte 7 on is ciphertext, so a 20-byte packet has 13 encrypted
     * bytes. The passed array is modified and returned.
     */
    internal fun decryptPacket(
        sk: UByteArray,
        ivs: UByteArray,
        packet: UByteArray
    ): UByteArray {
        val encryptedPacketSize = packet.count() - 3 - 2 - 2
        // Counter block: a zero counter byte, the eight IV bytes, then zeros up to 16. nonce[0]
        // increments after each keystream block, so payloads over 16 bytes use counters 0, 1 and
        // so on.
        var nonce = ubyteArrayOf(0x00u).plus(ivs)
        nonce = pad(nonce, 0x00u, 16)
        var nonceCounter = UByteArray(16)
        for (i in 0 until encryptedPacketSize) {
            // Masking i with 15 equals i % 16, so a new keystream block is made at i = 0, 16, 32
            // and so on.
            if (i and 0b0000000000000000000000000000000000000000000000001111 == 0) {
                nonceCounter = encrypt(sk, nonce).toUByteArray()
                nonce[0]++
            }
            packet[7 + i] = packet[7 + i].xor(nonceCounter[i and 0b0000000000000000000000000000000000000000000000001111])
        }
        // The MIC covers the decrypted bytes. Its first block is the IV plus the ciphertext length
        // at index 8, zero-padded and encrypted. Each payload byte is then XORed in, with an
        // encryption after every 16 bytes and after the final partial block.
        var nonce2 = ivs + (encryptedPacketSize.toUByte())
        nonce2 = pad(nonce2, 0x00u, 16)
        var tempArray = encrypt(sk, nonce2)
        for (i in 0 until encryptedPacketSize) {
            tempArray[i and 0b0000000000000000000000000000000000000000000000001111] =
                tempArray[i and 0b0000000000000000000000000000000000000000000000001111].xor(packet[7 + i])
            if (i % 16 == 15 || i == encryptedPacketSize - 1) {
                tempArray = encrypt(sk, tempArray)
            }
        }
        // The first two MIC bytes overwrite positions 5 and 6, so the caller finds the computed
        // MIC there in place of the received one.
        packet[5] = tempArray[0]
        packet[6] = tempArray[1]
        return packet
    }

    /**
     * Expects the layout from generateCommandBytes: bytes 0 to 2 stay clear, bytes 3 and 4 receive
     * the MIC, and bytes from 5 on are encrypted, so a 13-byte ON command encrypts 8 bytes. ivm
     * must hold at least eight bytes. The packet is changed in place and returned.
     */
    internal fun encryptPacket(
        sk: UByteArray,
        ivm: UByteArray,
        packet: UByteArray
    ): UByteArray {
        var c = 0
        var r = UByteArray(16)
        val encryptedPacketSize = packet.size - 3 - 2
        // START THE MIC
        var nonce = UByteArray(16) { 0u }
        for (i in 0 until 8) {
            nonce[i] = ivm[i]
        }
        nonce[8] = ((encryptedPacketSize)).toUByte()
        r = encrypt(sk, nonce)
        for (i in 0 until encryptedPacketSize) {
            r[i % 16] = r[i % 16].xor(packet[5 + i])
            if (i % 16 == 15 || i == encryptedPacketSize - 1) {
                r = encrypt(sk, r)
            }
        }
        packet[3] = r[0]
        packet[4] = r[1]
        // STARTING THE ENCRYPTION
        var nonceCounter = r
        // The encryption counter block shifts ivm one place right, so byte 0 is the block counter;
        // in the MIC block, by contrast, the length sits after ivm.
        nonce = UByteArray(16) { 0u }
        for (i in 0 until 8) {
            nonce[1 + i] = ivm[i]
        }
        c = 0
        while (c < encryptedPacketSize) {
            if (c and 0b0000000000000000000000000000000000000000000000001111 == 0) {
                nonceCounter = encrypt(sk, nonce)
                nonce[0]++
            }
            packet[5 + c] =
                packet[5 + c].xor(nonceCounter[c and 0b0000000000000000000000000000000000000000000000001111])
            c++
        }
        return packet
    }

    /**
     * The frame is the sequence low byte, the sequence high byte, the chunk, then the CRC-16 of
     * those bytes, low byte first. Sequence 0x0102 starts the frame with 02 01, and the result is
     * four bytes longer than the chunk.
     */
    internal fun generateOTABytes(sequence: Short, chunk: ByteArray): ByteArray {
        var r = byteArrayOf(sequence.toByte(), sequence.rotateRight(8).toByte()).plus(chunk)
        val crc16bytes = crc16(r.toUByteArray())
        return r.plus(crc16bytes.toByte()).plus(crc16bytes.rotateRight(8).toByte())
    }

    /**
     * The header is two random salt bytes, the low byte of sequence (so values wrap every 256),
     * and two zero bytes that encryptPacket later fills with the MIC. Next come the two
     * destination bytes, in the reverse of the order destination.toByteArray gives them, and then
     * commandBody. Only the last of the 51 draws is kept as the salt.
     */
    internal fun generateCommandBytes(
        destination: UShort,
        commandBody: ByteArray,
        sequence: Int,
    ): UByteArray {
        var openSalt = UByteArray(2)
        repeat(51) { openSalt = Random.nextBytes(2).toUByteArray() }
        val meshSrc2Bytes = destination.toByteArray()
        var commandBytes =
            openSalt + byteArrayOf(sequence.toByte(), 0x00, 0x00, meshSrc2Bytes[1], meshSrc2Bytes[0]).toUByteArray()
        return commandBytes + commandBody.toUByteArray()
    }

    /**
     * Every value except NONE has its own branch in the when of the builder below; NONE falls to
     * else, leaving opcode 0x00 and no operator bytes.
     */
    enum class COMMANDS {NONE, CONTROLGROUP, GETGROUP, GETWIFI, UPDATEWIFI, QUERYWIFISTATUSROUTER, QUERYWIFISTATUS, QUERYDEVICEWIFIRSSI, QUERYDEVICEWIFISTATUS, CCT, ON, OFF, INDICATE, RGB, STOPINDICATE, IDENTIFY, STOPIDENTIFY, DIMMING, SLEEP, CHECKWIFIOTA, STARTWIFIOTA, WIFIOTAMODE, QUERYSWITCHSETTINGS, QUERYRGBSTATUS, SETMESHADDRESS, QUERYMESHADDRESS, SETLOADTYPE, SETTIME, QUERYTIME, MOTIONSENSORCONFIG, QUERYMOTIONSENSORCONFIG, MOTIONSENSORSCHEDULE, QUERYMOTIONSENSORSCHEDULE, QUERYWIFIFIRMWAREVERSION, COMBO, FANSPEED, ADDSCENE, DELETESCENE, EXECUTESCENE, QUERYSCENE, ADDAUTOMATION, DELETEAUTOMATION, QUERYAUTOMATION, ENABLEAUTOMATION, DISABLEAUTOMATION, KICK_OUT}

    /**
     * Uses the same seven-byte header as the other overload, then appends the opcode, the fixed
     * bytes 0x11 and 0x02, the per-command operator bytes and params when not null. ON yields 7 +
     * 3 + 3 = 13 bytes.
     */
    internal fun generateCommandBytes(
        destination: UShort,
        command: COMMANDS,
        sequence: Int,
        params: ByteArray?,
    ): UByteArray {
        val openSalt: UByteArray = Random.nextBytes(2).toUByteArray()
        var opcode: Byte = 0x00; var operator =
            byteArrayOf()
        val meshSrc2Bytes = destination.toByteArray()
        var commandBytes =
            openSalt + byteArrayOf(sequence.toByte(), 0x00, 0x00, meshSrc2Bytes[1], meshSrc2Bytes[0]).toUByteArray()
        // Several commands share an opcode and an empty operator. ADDSCENE and DELETESCENE both
        // use 0xEE, and the four automation writes all use 0xE5, so their bytes differ only
        // through params.
        when (command) {
            COMMANDS.CCT -> {
                opcode = 0xE2.toByte(); operator += byteArrayOf(0x05)
            }

            COMMANDS.RGB -> {
                opcode = 0xE2.toByte(); operator += byteArrayOf(0x04)
            }

            COMMANDS.GETGROUP -> {
                opcode = 0xDD.toByte(); operator += byteArrayOf(0x10, 0x01)
            }

            COMMANDS.CONTROLGROUP -> {
                opcode = 0xD7.toByte()
            }

            COMMANDS.GETWIFI -> {
                opcode = 0xF6.toByte(); operator += byteArrayOf(0x01)
            }

            COMMANDS.UPDATEWIFI -> {
                opcode = 0xF6.toByte(); operator += byteArrayOf(0x02)
            }

            COMMANDS.QUERYWIFISTATUSROUTER -> {
                opcode = 0xF6.toByte(); operator += byteArrayOf(0x03)
            }

            COMMANDS.QUERYWIFISTATUS -> {
                opcode = 0xF6.toByte(); operator += byteArrayOf(0x04)
            }

            COMMANDS.QUERYDEVICEWIFIRSSI -> {
                opcode = 0xEA.toByte(); operator += byteArrayOf()
            }

            COMMANDS.QUERYDEVICEWIFISTATUS -> {
                opcode = 0xEA.toByte(); operator += byteArrayOf()
            }

            COMMANDS.ON -> {
                opcode = 0xD0.toByte(); operator += byteArrayOf(0x01, 0x00, 0x00)
            }

            COMMANDS.OFF -> {
                opcode = 0xD0.toByte(); operator += byteArrayOf(0x00, 0x00, 0x00)
            }

            COMMANDS.IDENTIFY -> {
                opcode = 0xF7.toByte(); operator += byteArrayOf(0x03, 0x01)
            }

            COMMANDS.STOPIDENTIFY -> {
                opcode = 0xF7.toByte(); operator += byteArrayOf(0x03, 0x02)
            }

            COMMANDS.INDICATE -> {
                opcode = 0xEA.toByte(); operator += byteArrayOf(0x08, 0x20, 0x01, 0x03, 0x01)
            }

            COMMANDS.STOPINDICATE -> {
                opcode = 0xEA.toByte(); operator += byteArrayOf(0x08, 0x20, 0x01, 0x00, 0x01)
            }

            COMMANDS.DIMMING -> {
                opcode = 0xD2.toByte(); operator += byteArrayOf()
            }

            COMMANDS.SLEEP -> {
                opcode = 0xF7.toByte(); operator += byteArrayOf()
            }

            COMMANDS.SETMESHADDRESS -> {
                opcode = 0xE0.toByte(); operator += byteArrayOf()
            }

            COMMANDS.QUERYMESHADDRESS -> {
                opcode = 0xE0.toByte(); operator += byteArrayOf(0xFF.toByte(), 0xFF.toByte())
            }

            COMMANDS.SETLOADTYPE -> {
                opcode = 0xF7.toByte(); operator += byteArrayOf(0x01)
            }

            COMMANDS.QUERYTIME -> {
                opcode = 0xE8.toByte(); operator += byteArrayOf(0x10)
            }

            COMMANDS.SETTIME -> {
                opcode = 0xE4.toByte(); operator += byteArrayOf()
            }

            COMMANDS.COMBO -> {
                opcode = 0xF0.toByte(); operator += byteArrayOf()
            }

            COMMANDS.FANSPEED -> {
                opcode = 0xF4.toByte(); operator += byteArrayOf()
            }

            COMMANDS.ADDSCENE -> {
                opcode = 0xEE.toByte(); operator += byteArrayOf()
            }

            COMMANDS.DELETESCENE -> {
                opcode = 0xEE.toByte(); operator += byteArrayOf()
            }

            COMMANDS.EXECUTESCENE -> {
                opcode = 0xEF.toByte(); operator += byteArrayOf()
            }

            COMMANDS.QUERYSCENE -> {
                opcode = 0xC0.toByte(); operator += byteArrayOf()
            }

            COMMANDS.ADDAUTOMATION -> {
                opcode = 0xE5.toByte(); operator += byteArrayOf()
            }

            COMMANDS.DELETEAUTOMATION -> {
                opcode = 0xE5.toByte(); operator += byteArrayOf()
            }

            COMMANDS.QUERYAUTOMATION -> {
                opcode = 0xE6.toByte(); operator += byteArrayOf()
            }

            COMMANDS.ENABLEAUTOMATION -> {
                opcode = 0xE5.toByte(); operator += byteArrayOf()
            }

            COMMANDS.DISABLEAUTOMATION -> {
                opcode = 0xE5.toByte(); operator += byteArrayOf()
            }

            COMMANDS.CHECKWIFIOTA -> {
                opcode = 0xEA.toByte(); operator += byteArrayOf(0x10, 0x06)
            }

            COMMANDS.STARTWIFIOTA -> {
                opcode = 0xF7.toByte(); operator += byteArrayOf(0x0D, 0x01)
            }

            COMMANDS.WIFIOTAMODE -> {
                opcode = 0xF7.toByte(); operator += byteArrayOf()
            }

            COMMANDS.QUERYSWITCHSETTINGS -> {
                opcode = 0xEA.toByte(); operator += byteArrayOf(0x10, 0x01)
            }

            COMMANDS.QUERYRGBSTATUS -> {
                opcode = 0xEA.toByte(); operator += byteArrayOf()
            }

            COMMANDS.MOTIONSENSORCONFIG -> {
                opcode = 0xF7.toByte(); operator += byteArrayOf()
            }

            COMMANDS.QUERYMOTIONSENSORCONFIG -> {
                opcode = 0xEA.toByte(); operator += byteArrayOf(0x10, 0x02)
            }

            COMMANDS.MOTIONSENSORSCHEDULE -> {
                opcode = 0xF7.toByte(); operator += byteArrayOf()
            }

            COMMANDS.QUERYMOTIONSENSORSCHEDULE -> {
                opcode = 0xEA.toByte(); operator += byteArrayOf()
            }

            COMMANDS.QUERYWIFIFIRMWAREVERSION -> {
                opcode = 0xEA.toByte(); operator += byteArrayOf()
            }

            COMMANDS.KICK_OUT -> {
                opcode = 0xE3.toByte(); operator += byteArrayOf()
            }

            else -> {}
        }
        commandBytes += byteArrayOf(opcode, 0x11, 0x02).toUByteArray() + operator.toUByteArray()
        // A null params adds nothing, and an empty array has the same effect.
        if (null == params) {
            // do nothing
        } else commandBytes += params.toUByteArray()
        return commandBytes
    }

    /**
     * ivm is the last four MAC octets reversed, a 0x01 byte, then the first three header bytes
     * (salt and sequence byte). That gives the eight bytes encryptPacket reads, and those three
     * header bytes are left unencrypted by it.
     */
    internal fun generateEncryptedCommandBytes(
        sessionKey: ByteArray,
        mac: String,
        destination: UShort,
        commandBody: ByteArray,
        sequence: Int,
    ): UByteArray {
        var commandBytes = generateCommandBytes(destination, commandBody, sequence)
        val ivm = lowerOctets(mac, 4).toUByteArray()
            .plus(ubyteArrayOf(0x01u, commandBytes[0], commandBytes[1], commandBytes[2]))
        return encryptPacket(sessionKey.toUByteArray(), ivm, commandBytes)
    }

    /**
     * Same nonce construction and encryption as the overload above, applied to the enum-based
     * builder's output.
     */
    internal fun generateEncryptedCommandBytes(
        sessionKey: ByteArray,
        mac: String,
        destination: UShort,
        command: COMMANDS,
        sequence: Int,
        params: ByteArray?,
    ): UByteArray {
        var commandBytes = generateCommandBytes(destination, command, sequence, params)
        val ivm = lowerOctets(mac, 4).toUByteArray()
            .plus(ubyteArrayOf(0x01u, commandBytes[0], commandBytes[1], commandBytes[2]))
        return encryptPacket(sessionKey.toUByteArray(), ivm, commandBytes)
    }

    /**
     * For other credentials, name and password are each padded or cut to 16 bytes, XORed together
     * and encrypted under DUMMYBYTES. The result is the ENC_REQ opcode, the first eight
     * DUMMYBYTES, then the first eight encrypted bytes: 17 bytes in total.
     */
    internal fun generateConnectBytes(name: String, password: String): UByteArray {
        if (DEFAULTMESH == name && DEFAULTPASS == password) {
            return DEFAULTCONNECTBYTES.toUByteArray()
        } else {
            var connectBytes: UByteArray
            val ecName = name.encodeToByteArray().toUByteArray()
            val ecPass = password.encodeToByteArray().toUByteArray()
            val ec = combine(ecName, ecPass)
            val encoded = encrypt(DUMMYBYTES, ec)
            connectBytes = ubyteArrayOf(OPCODE.ENC_REQ.opCode)
                .plus(DUMMYBYTES.copyOfRange(0, 8))
                .plus(encoded.copyOfRange(0, 8))
            return connectBytes
        }
    }

    /**
     * characterData needs at least 17 bytes: byte 0 is not read, validate checks bytes 1 to 16,
     * and bytes 1 to 8 feed generateKey. Returns null when the data is too short or the check
     * fails. asUByteArray views the same storage as the arguments.
     */
    internal fun generateSessionKey(
        name: ByteArray,
        password: ByteArray,
        characterData: ByteArray,
    ): UByteArray? {
        val uName = name.asUByteArray()
        val uPassword = password.asUByteArray()
        val uCharacterData = characterData.asUByteArray()
        if (uCharacterData.count() < 17) return null
        if (!validate(
                uName, uPassword, uCharacterData.copyOfRange(
                    1, 17
                )
            )
        ) return null
        return generateKey(uName, uPassword, uCharacterData.slice(1..8).toUByteArray())
    }

    /**
     * Mirrors generateConnectBytes from the peer's side: the first eight received bytes,
     * zero-padded to 16, serve as the AES key over the combined name and password. The data passes
     * only if it equals those eight bytes followed by the first eight bytes of that ciphertext.
     */
    private fun validate(name: UByteArray, password: UByteArray, characterData: UByteArray): Boolean {
        val a = combine(name, password)
        val b = pad(characterData.sliceArray(0..7), 0x00u, 16)
        val c = encrypt(b, a)
        val d = b.sliceArray(0..7) + c.sliceArray(0..7)
        return d.contentEquals(characterData)
    }

    /**
     * The key is AES under combine(name, password) of one 16-byte block: the first eight
     * DUMMYBYTES, which are the half sent in the connect bytes, followed by the eight bytes taken
     * from characterData.
     */
    private fun generateKey(name: UByteArray, password: UByteArray, characterData: UByteArray): UByteArray {
        val ec = combine(name, password)
        var challenge = UByteArray(8)
        DUMMYBYTES.copyInto(challenge, 0, 0, 8)
        challenge += characterData.sliceArray(0..7)
        return encrypt(ec, challenge)
    }

    /**
     * 'ab' and 'cd' give 0x02, 0x06 and fourteen zeros. Inputs longer than 16 bytes are cut to 16
     * before the XOR.
     */
    private fun combine(a: UByteArray, b: UByteArray): UByteArray {
        val c = UByteArray(16) { 0u }
        val aPadded = pad(a, 0x00u, 16)
        val bPadded = pad(b, 0x00u, 16)
        for (i in 0 until 16) c[i] = aPadded[i].xor(bPadded[i])
        return c
    }

    /**
     * Cuts when startArray is longer than finishLength, otherwise appends padItem: pad([1, 2], 0,
     * 4) is [1, 2, 0, 0]. A new array is returned in every case.
     */
    internal fun pad(startArray: UByteArray, padItem: UByte, finishLength: Int): UByteArray {
        if (finishLength < startArray.count()) return startArray.copyOf(finishLength)
        val t = UByteArray(finishLength - startArray.count())
        t.fill(padItem)
        return startArray + t
    }

    // Bitwise CRC-16 with reflected polynomial 0xA001, initial value 0xFFFF
    internal fun crc16(inputBytes: UByteArray): Short {
        // crc_table picks 0 or the polynomial by the low bit of crc XOR the data bit, so each of
        // the eight inner steps shifts right once and XORs in 0xA001 only when that bit is 1. crc
        // never exceeds 16 bits, and empty input returns 0xFFFF, which toShort turns into -1.
        var crc_table =
            intArrayOf(0x0000, 0xA001)
        val i = inputBytes.count()
        var crc = 0xFFFF
        for (j in 0..i - 1) {
            var b = inputBytes[j].toInt() and 0xFF
            for (kk in 0..7) {
                var check = (crc.xor(b)) and 1
                crc = (crc shr 1).xor((crc_table[check]))
                b = b shr 1
            }
        }
        return crc.toShort()
    }

    /**
     * Colons and spaces are dropped and the hex is uppercased before parsing. The last octetsToGet
     * parsed bytes come back in reverse order, so six bytes b0 to b5 with octetsToGet 3 give b5,
     * b4, b3. Asking for more bytes than were parsed makes the slice start below zero and throws
     * IndexOutOfBoundsException.
     */
    internal fun lowerOctets(mac: String, octetsToGet: Int): ByteArray {
        val macNoColons = mac.replace(":", "").replace(" ", "")
        val macNoColonsUpper = macNoColons.uppercase()
        val bytes = Utilities.fromHexStringToByteArray(macNoColonsUpper)
        val count = bytes.count()
        return bytes.sliceArray(count - octetsToGet until count).reversedArray()
    }

    // == Enumerations == \\
    enum class OPCODE(val opCode: UByte) {
        /**
         * Codes run from 1 to 14 in declaration order; ENC_REQ is the first byte of the connect
         * bytes.
         */
        PAIR_REQ(1u), PAIR_RSP(2u), PAIR_REJECT(3u), PAIR_NETWORK_NAME(4u), PAIR_PASS(
            5u
        ),
        PAIR_LTK(6u), PAIR_CONFIRM(7u), PAIR_LTK_REQ(8u), PAIR_LTK_RSP(9u), PAIR_DELETE(10u), PAIR_DEL_RSP(11u), ENC_REQ(
            12u
        ),
        ENC_RSP(13u), ENC_FAIL(14u);
    }

}
