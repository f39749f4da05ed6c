package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.product.FilterReplacementMethod
import com.zalnorel.cbygekit.services.devices.byteArrayDataPointMapper
import com.zalnorel.cbygekit.util.DataBytes

/**
 * Indicates how the filter replacement time is calculated: calendar months since last reset, or
 * runtime hours since last reset.
 *
 * Exposed to apps as `FilterReplacementMethod`.
 */
public data class FilterReplacementMethodSetDataPoint(
  val replacementMethod: FilterReplacementMethod,
) : CompanionKeyDataPoint() {

  /**
   * @suppress
   */
  public companion object Key :
    DataPoint.Key<FilterReplacementMethodSetDataPoint>(
      DataPoint.MetaData(
        index = 61,
        name = "Filter_Replacement_Method",
        role = DataPoint.Role.SETTING,
        mapper =
          byteArrayDataPointMapper(
            readMapper = {
              FilterReplacementMethodSetDataPoint(
                replacementMethod = deserializeFilterReplacementMethod(DataBytes(it))
              )
            },
            writeMapper = { it.replacementMethod.serialize() }
          )
      )
    ) {
    // Raw codes for the method byte: 0x00 counts calendar months since the last reset, and 0x01
    // counts runtime hours. These match the two cases named in the class description, so keep them
    // in step if the payload changes.
    public const val METHOD_CALENDAR_MONTHS: Int = 0x00
    public const val METHOD_RUNTIME_HOURS: Int = 0x01
  }
}
