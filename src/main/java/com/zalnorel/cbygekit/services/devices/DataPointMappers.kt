/*
 * Factory functions that build a DataPointMapper for five primitive payload kinds: boolean,
 * integer, string, byte and byte array. Each one passes its own DataPointType and both lambdas to
 * LambdaDataPointMapper, so the type tag always matches the lambda signatures. The read lambda
 * turns a raw value into a data point. The write lambda is optional and defaults to null.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointMapper
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointType

fun <T : DataPoint> booleanDataPointMapper(
    writeMapper: ((T) -> Boolean)? = null,
    readMapper: (Boolean) -> T
): DataPointMapper<T> {
    return LambdaDataPointMapper(DataPointType.BOOLEAN, writeMapper, readMapper)
}

fun <T : DataPoint> intDataPointMapper(
    writeMapper: ((T) -> Int)? = null,
    readMapper: (Int) -> T
): DataPointMapper<T> {
    return LambdaDataPointMapper(DataPointType.INTEGER, writeMapper, readMapper)
}

fun <T : DataPoint> stringDataPointMapper(
    writeMapper: ((T) -> String)? = null,
    readMapper: (String) -> T
): DataPointMapper<T> {
    return LambdaDataPointMapper(DataPointType.STRING, writeMapper, readMapper)
}

fun <T : DataPoint> byteDataPointMapper(
    writeMapper: ((T) -> Byte)? = null,
    readMapper: (Byte) -> T
): DataPointMapper<T> {
    return LambdaDataPointMapper(DataPointType.BYTE, writeMapper, readMapper)
}

fun <T : DataPoint> byteArrayDataPointMapper(
    writeMapper: ((T) -> ByteArray)? = null,
    readMapper: (ByteArray) -> T
): DataPointMapper<T> {
    return LambdaDataPointMapper(DataPointType.BYTE_ARRAY, writeMapper, readMapper)
}
