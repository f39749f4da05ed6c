/*
 * Models one heating or cooling stage temperature offset setting, where each offset type is a
 * separate data point with its own index and name. The key is built from the offset type rather
 * than being a single companion, so each Key looks up its metadata in a map that the companion
 * fills once. Values travel as strings: writes encode the Temperature, and reads parse it and
 * attach the offset type the mapper was created for.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import androidx.collection.ArrayMap

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.services.devices.stringDataPointMapper

data class HeatingCoolingStageTemperatureOffsetSetDataPoint(
    val offsetType: OffsetType,
    val offsetValue: Temperature
) : AbstractDataPoint() {

    /**
     * Derived from offsetType, so the key always matches the instance; Key is a data class, so
     * equal offset types give equal keys.
     */
    override val key = Key(offsetType)

    data class Key(
        val offsetType: OffsetType
    ) : DataPoint.Key<HeatingCoolingStageTemperatureOffsetSetDataPoint>(getMetaData(offsetType)) {

        override fun toString(): String {
            return "HeatingCoolingStageTemperatureOffsetSetDataPoint[$offsetType]"
        }
    }

    /**
     * Indices are not contiguous: heating uses 28–33 and then 99–102, and cooling uses 34–36.
     */
    enum class OffsetType(
        internal val dataPointIndex: Int,
        internal val dataPointName: String
    ) {
        HEATING_STAGE1_BEGIN(28, "Heating_Stage_1_Begin_Offset"),
        HEATING_STAGE2_BEGIN(29, "Heating_Stage_2_Begin_Offset"),
        HEATING_STAGE2_END(30, "Heating_Stage_2_End_Offset"),
        HEATING_STAGE3_BEGIN(31, "Heating_Stage_3_Begin_Offset"),
        HEATING_STAGE3_END(32, "Heating_Stage_3_End_Offset"),
        HEATING_STAGE4_BEGIN(33, "Heating_Stage_4_Begin_Offset"),
        HEATING_STAGE4_END(99, "Heating_Stage_4_End_Offset"),
        HEATING_EMERGENCY_STAGE3_BEGIN(100, "Heating_Emer_Stage3_Begin_Offset"),
        HEATING_EMERGENCY_STAGE4_BEGIN(101, "Heating_Emer_Stage4_Begin_Offset"),
        HEATING_EMERGENCY_STAGE4_END(102, "Heating_Emer_Stage4_End_Offset"),
        COOLING_STAGE1_BEGIN(34, "Cooling_Stage_1_Begin_Offset"),
        COOLING_STAGE2_BEGIN(35, "cooling_Stage_2_Begin_Offset"),
        COOLING_STAGE2_END(36, "Cooling_Stage_2_End_Offset")
    }

    companion object {
        /**
         * Filled with one entry per offset type when the companion initializes, so every lookup
         * finds an entry.
         */
        private val metaDataMap = ArrayMap<OffsetType, DataPoint.MetaData<HeatingCoolingStageTemperatureOffsetSetDataPoint>>().apply {
            OffsetType.values().forEach { offsetType ->
                put(offsetType, createMetaData(offsetType))
            }
        }

        private fun getMetaData(offsetType: OffsetType): DataPoint.MetaData<HeatingCoolingStageTemperatureOffsetSetDataPoint> {
            // getValue throws on a missing key, but the fully populated map above never has one.
            return metaDataMap.getValue(offsetType)
        }

        private fun createMetaData(offsetType: OffsetType): DataPoint.MetaData<HeatingCoolingStageTemperatureOffsetSetDataPoint> {
            return DataPoint.MetaData(
                index = offsetType.dataPointIndex,
                name = offsetType.dataPointName,
                role = DataPoint.Role.SETTING,
                mapper = stringDataPointMapper(
                    writeMapper = { dataPoint -> dataPoint.offsetValue.encodeToString() },
                    readMapper = { value -> HeatingCoolingStageTemperatureOffsetSetDataPoint(
                        offsetType = offsetType,
                        offsetValue = Temperature.parse(value)
                    ) }
                )
            )
        }
    }
}
