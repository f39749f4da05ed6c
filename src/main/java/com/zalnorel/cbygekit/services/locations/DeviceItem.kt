/*
 * Holds one device as a serializable JSON record, where many settings arrive under two alternative
 * field names, sometimes one as a string flag and one as a Boolean. Private parse helpers merge
 * each pair into the domain models MotionSensorSettings, MotionSensorSchedule and SwitchSettings,
 * and setter helpers write every paired name back with the same value. The computed properties at
 * the end are the entry points. Their getters rebuild a new domain object from the raw fields on
 * every read, and their setters overwrite those fields, so the raw fields are the only state kept.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.isTrue
import com.zalnorel.cbygekit.foundation.model.TemperatureUnit
import com.zalnorel.cbygekit.product.HardwareLoadType
import com.zalnorel.cbygekit.product.HvacSystem
import com.zalnorel.cbygekit.product.LEDIndicatorColor
import com.zalnorel.cbygekit.product.LEDIndicatorMode
import com.zalnorel.cbygekit.product.LightSensorSensitivity
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.MotionSensorSchedule
import com.zalnorel.cbygekit.product.MotionSensorSensitivity
import com.zalnorel.cbygekit.product.MotionSensorSettings
import com.zalnorel.cbygekit.product.SwitchSettings
import com.zalnorel.cbygekit.product.serializers.HvacSystemSerializer
import com.zalnorel.cbygekit.product.serializers.SafeBooleanSerializer
import com.zalnorel.cbygekit.product.serializers.SafeIntSerializer
import com.zalnorel.cbygekit.services.devices.model.ThermostatSensorModelList
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class DeviceItem : BaseDeviceItem {

  /**
   * Not serialized, so it stays 0 after decoding until set in code; here only localMeshAddress
   * reads it.
   */
  @Transient internal var transitDeviceId: Int = 0

  internal var deviceType = 0
  internal var switchID: Int? = null
  internal var displayName: String = "NA"
  internal var deviceID: Long = 0
  internal var fadeOn: Int? = null
  internal var fadeOff: Int? = null
  @Serializable(with = SafeBooleanSerializer::class)
  internal var showOnHome: Boolean? = null
  @Serializable(with = SafeIntSerializer::class) internal var loadSelection: Int? = null
  internal var mac: String = ""
  internal var lightIntensity: Int? = null
  internal var defaultBrightness: Int? = null
  internal var wifiMac: String? = null
  internal var wifiSsid: String? = null
  internal var firmwareVersion: String? = null
  internal var followTheSun: Boolean? = null
  internal var otaType: Int? = null
  /**
   * String flag, read with isTrue() in parseSwitchSettings and written back as Boolean.toString(),
   * i.e. "true" or "false".
   */
  internal var allowOTAUpdates: String? = null
  internal var simpleModeEnabled: String? = null

  // Accept both field name variants
  private var ambientLightEnable: String? = null
  /**
   * Pairs are merged by isAnyEnabled (Boolean wins over string) and isAnyInt (first argument
   * wins), so the order of arguments at each call decides precedence.
   */
  private var ambientLightSensorEnabled: Boolean? = null
  private var ambientLightSensorSensitivity: Int? = null
  private var ambientLightSensitivity: Int? = null

  /**
   * Delay pair: occupancyTimeoutPeriod is preferred over motionSensorDelayTime; deactivation pair:
   * occupancyDeactivationPeriod is preferred.
   */
  private var occupancyTimeoutPeriod: Int? = null
  private var motionSensorDelayTime: Int? = null
  private var occupancyDeactivationPeriod: Int? = null
  private var motionSensorDeactivationPeriod: Int? = null

  private var motionSensorEnabled: Boolean? = null
  private var occupancyEnable: String? = null

  private var motionSensorSensitivity: Int? = null
  private var occupancySensitivity: Int? = null

  /**
   * Paired with lightRingIndicator (lightRingMode preferred), while for colour and brightness the
   * nightLight field is preferred over the lightRing one.
   */
  internal var lightRingMode: Int? = null
  internal var lightRingIndicator: Int? = null
  internal var lightRingBrightness: Int? = null
  internal var nightLightBrightness: Int? = null
  internal var lightRingColor: Int? = null
  internal var nightLightColor: Int? = null
  internal var wifiDisconnectIndicatorEnable: String? = null
  /**
   * Boolean partner of wifiDisconnectIndicatorEnable; it wins whenever non-null.
   */
  internal var wifiDisconnectedIndicator: Boolean? = null

  @Serializable(with = SafeIntSerializer::class)
  internal var pir: Int? = null
  internal var humidity: Int? = null
  internal var powerConsumption: Double? = null
  @Serializable(with = HvacSystemSerializer::class) internal var hvacSystem: HvacSystem? = null
  internal var temperatureUnit: TemperatureUnit? = null
  internal var thermostatSensorList: ThermostatSensorModelList? = null
  internal var scheduleList: List<SensorSchedule>? = null

  constructor()

  // ============= HELPER METHODS =============

  // The boolean field takes precedence over the string field when present
  private fun isAnyEnabled(string: String?, boolean: Boolean?): Boolean {
    // A null string counts as false; e.g. string "true" with boolean false yields false, and
    // string "true" with boolean null yields "true".isTrue().
    val enabled = string?.isTrue() ?: false
    return boolean ?: enabled
  }

  private fun isAnyInt(value1: Int?, value2: Int?): Int? {
    // First non-null wins: (3, 5) gives 3, (null, 5) gives 5, (null, null) gives null.
    return listOf(value1, value2).filterNotNull().firstOrNull()
  }

  // ============= PARSE METHODS (JSON → Domain Models) =============

  private fun parseDelayPeriod(): UShort? {
    // Int.toUShort keeps only the low 16 bits, so -1 becomes 65535 and 70000 becomes 4464 before
    // later clamping.
    return isAnyInt(occupancyTimeoutPeriod, motionSensorDelayTime)?.toUShort()
  }

  private fun parseDeactivationPeriod(): UShort? {
    return isAnyInt(occupancyDeactivationPeriod, motionSensorDeactivationPeriod)?.toUShort()
  }

  private fun parseAmbientLightSensitivity(): Int? {
    return isAnyInt(ambientLightSensorSensitivity, ambientLightSensitivity)
  }

  private fun parsePIRSensorSensitivity(): Int? {
    return isAnyInt(occupancySensitivity, motionSensorSensitivity)
  }

  private fun isPIRSensorEnabled(): Boolean {
    return isAnyEnabled(occupancyEnable, motionSensorEnabled)
  }

  private fun isAmbientLightSensorEnabled(): Boolean {
    return isAnyEnabled(ambientLightEnable, ambientLightSensorEnabled)
  }

  /**
   * Only the enable pair marks motion data as present; sensitivity or period fields alone leave
   * motionSensorState null, and an empty occupancyEnable string counts as absent.
   */
  private fun hasMotionSensorConfigData(): Boolean {
    return !occupancyEnable.isNullOrEmpty() || motionSensorEnabled != null
  }

  /**
   * Nulls all twelve raw motion and ambient-light fields, so hasMotionSensorConfigData turns false
   * and the motionSensorState getter returns null.
   */
  private fun clearMotionSensorState() {
    occupancyEnable = null
    motionSensorEnabled = null
    ambientLightEnable = null
    ambientLightSensorEnabled = null
    occupancySensitivity = null
    motionSensorSensitivity = null
    ambientLightSensitivity = null
    ambientLightSensorSensitivity = null
    occupancyDeactivationPeriod = null
    motionSensorDeactivationPeriod = null
    occupancyTimeoutPeriod = null
    motionSensorDelayTime = null
  }

  // ============= SETTER METHODS (Domain Models → JSON) =============

  private fun setMotionSensorState(state: MotionSensorSettings) {
    // Each value goes to both field names so a reader preferring either name sees the same
    // setting.
    occupancyEnable = state.motionSensorEnabled.toString()
    motionSensorEnabled = state.motionSensorEnabled

    ambientLightEnable = state.ambientLightSensorEnabled.toString()
    ambientLightSensorEnabled = state.ambientLightSensorEnabled

    occupancySensitivity = state.motionSensorSensitivity.code.toInt()
    motionSensorSensitivity = state.motionSensorSensitivity.code.toInt()

    ambientLightSensorSensitivity = state.ambientLightSensorSensitivity.code.toInt()
    ambientLightSensitivity = state.ambientLightSensorSensitivity.code.toInt()

    occupancyDeactivationPeriod = state.motionSensorDeactivationSeconds
    motionSensorDeactivationPeriod = state.motionSensorDeactivationSeconds

    occupancyTimeoutPeriod = state.motionSensorDelaySeconds
    motionSensorDelayTime = state.motionSensorDelaySeconds
  }

  internal fun parseMotionSensorState(): MotionSensorSettings {
    // A missing sensitivity falls back to the DEFAULT value; toUByte keeps only the low 8 bits, so
    // 257 is looked up as 1.
    val motionSensorSensitivity = parsePIRSensorSensitivity()
        ?.let { MotionSensorSensitivity.byCode(it.toUByte()) }
        ?: MotionSensorSettings.DEFAULT.motionSensorSensitivity

    val ambientLightSensorSensitivity = parseAmbientLightSensitivity()
        ?.let { LightSensorSensitivity.byCode(it.toUByte()) }
        ?: MotionSensorSettings.DEFAULT.ambientLightSensorSensitivity

    // Absent periods take the DEFAULT seconds; present ones have already passed through the 16-bit
    // truncation of parseDelayPeriod.
    val rawDelaySeconds = parseDelayPeriod()?.toInt() ?: MotionSensorSettings.DEFAULT.motionSensorDelaySeconds
    val rawDeactivationSeconds = parseDeactivationPeriod()?.toInt()
        ?: MotionSensorSettings.DEFAULT.motionSensorDeactivationSeconds

    // Delay and deactivation are clamped to their MIN/MAX constants, so an out-of-range stored
    // value is returned as the nearest bound rather than rejected.
    return MotionSensorSettings(
        motionSensorEnabled = isPIRSensorEnabled(),
        motionSensorSensitivity = motionSensorSensitivity,
        motionSensorDelaySeconds = rawDelaySeconds.coerceIn(MotionSensorSettings.MIN_DELAY_TIME, MotionSensorSettings.MAX_DELAY_TIME),
        motionSensorDeactivationSeconds = rawDeactivationSeconds.coerceIn(MotionSensorSettings.MIN_DEACTIVATION_TIME, MotionSensorSettings.MAX_DEACTIVATION_TIME),
        ambientLightSensorEnabled = isAmbientLightSensorEnabled(),
        ambientLightSensorSensitivity = ambientLightSensorSensitivity
    )
  }

  @Throws(GEError::class)
  internal fun parseMotionSensorSchedule(): MotionSensorSchedule {
    // Copies the mutable property into a local so the null check below can smart-cast it.
    val scheduleList = scheduleList
    // A null list gives the same result as an empty one: a new, empty MotionSensorSchedule.
    if (scheduleList == null) {
      return MotionSensorSchedule()
    }

    // An empty list yields an empty schedule
    if (scheduleList.isEmpty()) {
      return MotionSensorSchedule()
    }

    // If we have schedules, build the MotionSensorSchedule
    val schedule = MotionSensorSchedule()
    // Items are handed to replaceScheduleItem one by one in list order.
    for (scheduleItem in scheduleList) {
      schedule.replaceScheduleItem(scheduleItem.scheduleItem)
    }
    return schedule
  }

  private fun setMotionSensorSchedule(schedule: MotionSensorSchedule?) {
    // A null schedule stores a null list, which the getter later reads back as an empty schedule,
    // not null.
    scheduleList =
        schedule?.scheduleList?.map { item ->
          SensorSchedule().apply { scheduleItem = item }
        }
  }

  /**
   * Starts from SwitchSettings defaults and overrides a property only when its raw field (or pair)
   * is present, except wifiIndicatorEnable, which is always assigned and is false when both flags
   * are absent.
   */
  private fun parseSwitchSettings(): SwitchSettings {
    return SwitchSettings().apply {
      allowOTAUpdates?.let { autoOTAMode = it.isTrue() }
      fadeOn?.let { fadeOnTime = it }
      fadeOff?.let { fadeOfftime = it }
      defaultBrightness?.let { brightnessOnLoadLight = it }
      wifiIndicatorEnable = isAnyEnabled(wifiDisconnectIndicatorEnable, wifiDisconnectedIndicator)
      // A code with no matching LEDIndicatorMode leaves the default mode in place; the colour
      // lookup below behaves the same way.
      isAnyInt(lightRingMode, lightRingIndicator)
          ?.let { mode -> LEDIndicatorMode.values().firstOrNull { it.code == mode } }
          ?.let { ledIndicatorMode = it }
      isAnyInt(nightLightColor, lightRingColor)
          ?.let { color -> LEDIndicatorColor.values().firstOrNull { it.code == color } }
          ?.let { ledIndicatorColor = it }
      isAnyInt(nightLightBrightness, lightRingBrightness)?.let { ledIndicatorBrightness = it }
    }
  }

  /**
   * Writes both names of every paired field, and the OTA and Wi-Fi flags also in string form, so
   * parseSwitchSettings reads back the same values.
   */
  private fun setSwitchSettings(settings: SwitchSettings) {
    allowOTAUpdates = settings.autoOTAMode.toString()
    wifiDisconnectIndicatorEnable = settings.wifiIndicatorEnable.toString()
    wifiDisconnectedIndicator = settings.wifiIndicatorEnable
    fadeOn = settings.fadeOnTime
    fadeOff = settings.fadeOfftime
    defaultBrightness = settings.brightnessOnLoadLight
    lightRingMode = settings.ledIndicatorMode.code
    lightRingIndicator = settings.ledIndicatorMode.code
    nightLightColor = settings.ledIndicatorColor.code
    lightRingColor = settings.ledIndicatorColor.code
    nightLightBrightness = settings.ledIndicatorBrightness
    lightRingBrightness = settings.ledIndicatorBrightness
  }

  // ============= COMPUTED PROPERTIES =============

  internal var motionSensorState: MotionSensorSettings?
    get() = if (hasMotionSensorConfigData()) parseMotionSensorState() else null
    set(value) {
      // setMotionSensorState returns Unit, never null, so clearMotionSensorState runs only when
      // the assigned value is null.
      value?.let { setMotionSensorState(it) } ?: clearMotionSensorState()
    }


  /**
   * Declared nullable, but the getter always returns a schedule; only the setter accepts null.
   */
  internal var motionSensorSchedule: MotionSensorSchedule?
    @Throws(com.zalnorel.cbygekit.foundation.GEError::class)
    get() = parseMotionSensorSchedule()
    set(value) {
      setMotionSensorSchedule(value)
    }

  /**
   * Each read builds a new SwitchSettings, so changes to the returned object take effect only
   * after assigning it back.
   */
  internal var switchSettings: SwitchSettings
    get() = parseSwitchSettings()
    set(value) {
      setSwitchSettings(value)
    }

  /**
   * A null loadSelection or a code matching no HardwareLoadType reads as DIMMABLE.
   */
  internal var loadType: HardwareLoadType
    get() =
        HardwareLoadType.values().firstOrNull { it.code == loadSelection }
            ?: HardwareLoadType.DIMMABLE
    set(value) {
      loadSelection = value.code
    }

  /**
   * transitDeviceId is split in decimal: the thousands become the high byte and the remainder the
   * low byte.
   */
  internal val localMeshAddress: MeshAddress
    get() {
      val low = transitDeviceId % 1000
      val high = transitDeviceId / 1000
      // Example: transitDeviceId 12034 gives high 12 and low 34, so value = 12 * 256 + 34 = 3106.
      val value = (high shl 8) + low
      return MeshAddress(value.toUShort())
    }
}
