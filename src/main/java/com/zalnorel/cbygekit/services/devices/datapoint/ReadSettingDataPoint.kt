/*
 * Represents one device setting as a data point: a request carries only the setting name, and a
 * reported value is parsed into a name and value pair. The companion key's string mapper takes two
 * lambdas: the first turns a point into its name for sending, and the second parses the reply
 * text. Sending casts the data to SettingName, so only points built with the public constructor
 * can be written.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.stringDataPointMapper
import org.json.JSONObject
import java.util.EnumSet
import kotlin.sequences.asSequence

/**[DataPoint] of individual setting.
 */
data class ReadSettingDataPoint private constructor(val data: Data) :
    CompanionKeyDataPoint() {

    /**
     * The only public way to build a point; it always wraps a bare name, so a SettingData point
     * can only come from the parser below.
     */
    constructor(name: String) : this(Data.SettingName(name))

    override val simpleName: String
        get() = "ReadSettingDataPoint(${data.name})"

    override fun toString(): String = "ReadSettingDataPoint($data)"

    sealed class Data {
        abstract val name: String

        data class SettingName(override val name: String) : Data() {
            override fun toString(): String = name
        }

        data class SettingData(override val name: String, val value: Any?) : Data() {
            override fun toString(): String = "$name=$value"
        }
    }

    companion object Key : DataPoint.Key<ReadSettingDataPoint>(
        DataPoint.MetaData(
            84,
            role = DataPoint.Role.OTHER,
            authorities = EnumSet.noneOf(DataPoint.Authority::class.java).apply {
                addAll(
                    arrayOf(
                        DataPoint.Authority.APP_READ,
                        DataPoint.Authority.APP_WRITE,
                        DataPoint.Authority.DEVICE_REPORT,
                    )
                )
            },
            mapper = stringDataPointMapper({ point ->
                (point.data as Data.SettingName).name
            }, {
                // Turn `"key", value` into `"key": value` so it parses as a JSON object
                val normalized = it.replace("\", ", "\":")
                val json = JSONObject(normalized)
                // Exactly one key is required, because singleOrNull gives null for zero or several
                // keys and that falls through to the exception. For example, `{"mode", 2}` becomes
                // `{"mode":2}` and parses to mode=2, while JSONObject.NULL turns into a Kotlin
                // null value.
                val key = json.keys().asSequence().singleOrNull()
                val value = key?.let { json.get(it) }
                    ?.takeIf { it != JSONObject.NULL }
                val data = key?.let { Data.SettingData(key, value) }
                data?.let { ReadSettingDataPoint(it) }
                    ?: throw Exception("Can't parse ReadSettingDataPoint value: $it")
            }),
        ),
    )
}
