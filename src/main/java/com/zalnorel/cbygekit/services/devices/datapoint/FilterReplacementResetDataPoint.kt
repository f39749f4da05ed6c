/*
 * A SETTING data point at index 88 carries one boolean, replacementRequired.
 * booleanDataPointMapper maps it both ways: a read wraps the boolean in this class, and a write
 * returns the field unchanged. The companion Key holds all the metadata, including an explicit set
 * of authorities.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.booleanDataPointMapper
import java.util.EnumSet

/**
 * Reset the filter replacement timer. The `replacementRequired` flag indicates whether the remote
 * requires filter replacement.
 */
public data class FilterReplacementResetDataPoint(
  val replacementRequired: Boolean,
) : CompanionKeyDataPoint() {

  /**
   * @suppress
   */
  public companion object Key :
    DataPoint.Key<FilterReplacementResetDataPoint>(
      DataPoint.MetaData(
        index = 88,
        name = "Filter_Replacement_Reset",
        role = DataPoint.Role.SETTING,
        authorities =
          EnumSet.noneOf(DataPoint.Authority::class.java).apply {
            /**
             * The EnumSet starts empty, so the data point gets exactly these three authorities and
             * no other Authority values.
             */
            addAll(
              arrayOf(
                DataPoint.Authority.APP_READ,
                DataPoint.Authority.APP_WRITE,
                DataPoint.Authority.DEVICE_REPORT
              )
            )
          },
        mapper =
          booleanDataPointMapper(
            readMapper = { FilterReplacementResetDataPoint(it) },
            writeMapper = { it.replacementRequired }
          )
      )
    )
}
