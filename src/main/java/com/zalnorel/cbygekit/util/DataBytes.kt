package com.zalnorel.cbygekit.util

import com.zalnorel.cbygekit.foundation.shl
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * Wraps the given array without copying it, so later writes to that array show through; only
 * toByteArray and the slice methods hand out copies.
 */
class DataBytes(internal val bytes: ByteArray) {
  /**
   * Получить размер данных.
   *
   * @return размер данных
   */
  val size: Int = bytes.size
  val isEmpty: Boolean get() = bytes.isEmpty()

  /**
   * Получить байт данных по смещению.
   *
   * @param offset смещение
   * @return байт данных
   */
  fun getByte(offset: Int): Byte = bytes[offset]

  /**
   * Получить целое число байта данных по смещению.
   *
   * @param offset смещение
   * @return целое число байта данных
   */
  fun getByteAsInt(offset: Int): Int = getByte(offset).toInt()

  /**
   * Получить беззнаковый байт данных по смещению.
   *
   * @param offset смещение
   * @return беззнаковый байт данных
   */
  fun getUByte(offset: Int): UByte = getByte(offset).toUByte()

  /**
   * Получить целое число беззнакового байта данных по смещению.
   *
   * @param offset смещение
   * @return целое число беззнакового байта данных
   */
  fun getUByteAsInt(offset: Int): Int = getUByte(offset).toInt()

  /**
   * Получить беззнаковое 16-битное слово данных по смещению в формате big-endian.
   *
   * @param offset смещение
   * @return беззнаковое 16-битное слово данных
   */
  fun getUShortBigEndian(offset: Int): UShort =
      ((getUByte(offset).toUShort() shl 8) or getUByte(offset + 1).toUShort())

  /**
   * Получить знаковое 16-битное слово данных по смещению в формате big-endian.
   *
   * @param offset смещение
   * @return знаковое 16-битное слово данных
   */
  fun getShortBigEndian(offset: Int): Short =
      (((getByte(offset).toInt() shl 8) or (getByte(offset + 1).toInt() and 0xff))).toShort()

  /**
   * Получить беззнаковое 16-битное слово данных по смещению в формате little-endian.
   *
   * @param offset смещение
   * @return беззнаковое 16-битное слово данных
   */
  fun getUShortLittleEndian(offset: Int): UShort =
      ((getUByte(offset + 1).toUShort() shl 8) or getUByte(offset).toUShort())

  /**
   * Получить 32-битное слово данных по смещению в формате little-endian.
   *
   * @param offset смещение
   * @return 32-битное слово данных
   */
  fun getIntLittleEndian(offset: Int): Int =
      (((getUByteAsInt(offset + 3) shl 24) or        // Старший байт
          (getUByteAsInt(offset + 2) shl 16) or
          (getUByteAsInt(offset + 1) shl 8) or
          (getUByteAsInt(offset))))                 // Младший байт

  /**
   * Получить строку данных по смещению и размеру.
   *
   * @param offset смещение
   * @param length размер
   * @return строка данных
   */
  fun getString(offset: Int, length: Int): String = String(bytes, offset, length)

  /**
   * The range is inclusive and the result is a copy: 2..5 gives 4 bytes, and an index outside the
   * data throws.
   */
  fun sliceArray(indices: IntRange): ByteArray = bytes.sliceArray(indices)

  /**
   * The slice owns its own copy and shares no bytes with this instance.
   */
  fun slice(indices: IntRange): DataBytes = DataBytes(bytes.sliceArray(indices))

  /**
   * Получить поток ввода данных.
   *
   * @return поток ввода данных
   */
  fun toInputStream(): InputStream = ByteArrayInputStream(bytes)

  /**
   * Получить и только для чтения `ByteBuffer` данных.
   *
   * @return и только для чтения `ByteBuffer` данных.
   */
  fun toByteBuffer(): ByteBuffer = ByteBuffer.wrap(bytes).asReadOnlyBuffer()

  /**
   * Получить байты данных.
   *
   * @return байты данных
   */
  fun toByteArray(): ByteArray = bytes.clone()

  override fun toString(): String =
      "[size=${bytes.size}: ${bytes.toHexString(TO_STRING_BYTES_LIMIT)}]"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // A null or other-class argument gives false.
    if (javaClass != other?.javaClass) return false

    other as DataBytes

    // Equality goes by content, so two instances over different arrays holding the same bytes are
    // equal.
    return bytes.contentEquals(other.bytes)
  }

  override fun hashCode(): Int {
    // A content hash keeps hashCode consistent with the content-based equals.
    return bytes.contentHashCode()
  }

  companion object {
    /**
     * Shared by all instances, so changing it alters every later toString.
     */
    var TO_STRING_BYTES_LIMIT = 64
  }
}
