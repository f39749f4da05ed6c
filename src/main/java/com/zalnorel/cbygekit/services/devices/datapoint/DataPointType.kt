/*
 * Enumerates data point value kinds, each with an integer xlinkValue.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

enum class DataPointType(val xlinkValue: Int) {
    BOOLEAN(1),
    BYTE(2),
    SHORT(3),
    INTEGER(4),
    FLOAT(5),
    STRING(6),
    BYTE_ARRAY(7),
}
