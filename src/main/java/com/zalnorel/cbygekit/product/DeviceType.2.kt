package com.zalnorel.cbygekit.product

import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.product.serializers.DeviceTypeSerializer
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersionType
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The value is not unique across constants, since 0x00B2 and 0x0079 each appear twice, so a value
 * alone does not always name one type. No constant passes maxSceneCount, so it is 32 for all of
 * them.
 */
@Serializable(with = DeviceTypeSerializer::class)
enum class DeviceType(
    val value: Int,
    val firmwareVersionType: FirmwareVersionType,
    val elementCount: Int = 0,
    val maxSceneCount: Int = 32
) {
    CLifeA19GenIStandalone(0x64, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CLIFE },   //ARM, MCU, BLE Only
    CLifeA19GenIIGoogleBundle(0x00C5, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CLIFE },//ESP, MCU, WIFI for Mesh only
    CLifeA19GenIIMadeForGoogle(0x00A7, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CLIFE },//ESP, MCU, WIFI for GH - this productID is used in BLE advertisement packet (Service Data AD Type 0x16)
    /**
     * Same value as CSleepA19GenIStandalone, which is declared later and is what the lookup by
     * value returns.
     */
    CLifeA19GenIIStandaloneCECTier2(0x00B2, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CLIFE },
    CLifeA19GenIIMadeForGoogleCECTier2(0x00EE, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CLIFE },
    CLifeBR30GenIStandalone(0xB0C0, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CLIFE },

    //C-Life TCO Gen II
    CLifeA19TCOGenIIStandalone(0x00CD, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CLIFE },
    CLifeA19TCOGenIIMadeForGoogle(0x00CE, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CLIFE },

    CSleepA19GenIStandalone(0xB2, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CSLEEP }, // BLE Only, connectable, ARM
    CSleepA19GenIIMadeForGoogle(0x00A5, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CSLEEP }, // WiFi, BLE Advertisement - GH, MCU, ESP
    CSleepA19GenIIStandaloneCECTier2(0x00B8, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CSLEEP }, // ESP
    CSleepA19GenIIMadeForGoogleCECTier2(0x00F6, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CSLEEP }, // ESP

    CSleepBR30GenIIStandalone(0x00C3, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CSLEEP }, // Wifi Only, BLE Advertisement - NOT GH, MCU, ESP - this productID is used in BLE advertisement packet (Service Data AD Type 0x16)
    CSleepBR30GenIIMadeForGoogle(0x00A9, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CSLEEP }, // Wifi Only, BLE Advertisement - GH, MCU, ESP - this productID is used in BLE advertisement packet (Service Data AD Type 0x16)
    CSleepBR30GenIIStandaloneCECTier2(0x00B4, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CSLEEP }, // ESP
    CSleepBR30GenIIMadeForGoogleCECTier2(0x00F0, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CSLEEP }, // ESP

    //C-Sleep TCO Gen II
    CSleepA19TCOGenIIStandalone(0x00D2, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CSLEEP },
    CSleepA19TCOGenIIMadeForGoogle(0x00D0, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CSLEEP },
    CSleepBR30TCOGenIIStandalone(0x00D3, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CSLEEP },
    CSleepBR30TCOGenIIMadeForGoogle(0x00D1, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.CSLEEP },

    FullColorA19GenIIStandalone(0x03E9, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.FULL_COLOR }, // WiFi only, MCU, ESP - this productID is used in BLE advertisement packet (Service Data AD Type 0x16)
    FullColorA19GenIMadeForGoogle(0x008E, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.FULL_COLOR }, // Wifi Only, BLE Advertisement - GH, MCU, ESP - this productID is used in BLE advertisement packet (Service Data AD Type 0x16)

    FullColorBR30GenIStandalone(0x04D2, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.FULL_COLOR }, // ESP - this productID is used in BLE advertisement packet (Service Data AD Type 0x16)
    FullColorBR30GenIMadeForGoogle(0x0098, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.FULL_COLOR },

    FullColorStripGenIStandalone(0x9C41, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.FULL_COLOR }, //WiFi only, BLE Advertisement - NOT GH, MCU, ESP - this productID is used in BLE advertisement packet (Service Data AD Type 0x16)
    FullColorStripGenIMadeForGoogle(0x0099, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.FULL_COLOR }, // WiFi only, BLE Advertisement - GH, MCU, ESP - this productID is used in BLE advertisement packet (Service Data AD Type 0x16)

    FullColorA19TCOGenIIStandalone(0xB972, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.FULL_COLOR }, // Wifi Only, ESP - this productID is used in BLE advertisement packet (Service Data AD Type 0x16)
    FullColorA19TCOGenIIMadeForGoogle(0xB973, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.FULL_COLOR }, // Wifi Only, ESP - this productID is used in BLE advertisement packet (Service Data AD Type 0x16)

    FullColorBR30TCOGenIIStandalone(0xB975, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.FULL_COLOR },
    FullColorBR30TCOGenIIMadeForGoogle(0xB974, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.FULL_COLOR },

    FullColorStripTCOGenIIStandalone(0xB977, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.FULL_COLOR },
    FullColorStripTCOGenIIMadeForGoogle(0xB976, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.FULL_COLOR },

    /**
     * The third argument is elementCount: 2 for tunable white, 1 for the other Direct Connect and
     * single chip types. Every other constant keeps the default 0.
     */
    DirectConnectSoftWhiteBulbA19(0x00, FirmwareVersionType.MCUVersion, 1) { override fun getProductCategory() = ProductCategory.DIRECTCONNECT_LIGHT }, // BLE, Direct Connect, ARM
    DirectConnectTunableWhiteBulbA19(0x00B1, FirmwareVersionType.MCUVersion, 2) { override fun getProductCategory() = ProductCategory.DIRECTCONNECT_LIGHT }, //BLE, Direct Connect, ARM - Tunable White light -  this productID is used in BLE advertisement packet (Service Data AD Type 0x16)
    DirectConnectTunableWhiteBulbBR30Floodlight(0x0079, FirmwareVersionType.MCUVersion, 2) { override fun getProductCategory() = ProductCategory.DIRECTCONNECT_LIGHT }, //BLE, Direct Connect, ARM- TunableWhite light -  this productID is used in BLE advertisement packet (Service Data AD Type 0x16)
    DirectConnectFullColorBulbA19(0x1389, FirmwareVersionType.MCUVersion, 1) { override fun getProductCategory() = ProductCategory.DIRECTCONNECT_LIGHT }, //BLE, Direct Connect, ESP
    DirectConnectFullColorBulbBR30Floodlight(0x0BB9, FirmwareVersionType.MCUVersion, 1) { override fun getProductCategory() = ProductCategory.DIRECTCONNECT_LIGHT }, //BLE, Direct Connect, ESP
    DirectConnectFullColorLightStrip(0xC351, FirmwareVersionType.MCUVersion, 1) { override fun getProductCategory() = ProductCategory.DIRECTCONNECT_LIGHT }, //BLE, Direct Connect, ESP

    FourWireSwitchGenIDimmer(0x0019, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.SWITCH }, // BLE, Mesh, ARM, Controls Non Addressable Class A
    FourWireSwitchGenIMotionSensingDimmer(0x001A, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.SWITCH }, // BLE, Mesh, ARM, Controls Non Addressable Class A
    FourWireSwitchGenISwitchCircle(0x001B, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.SWITCH }, // BLE, Mesh, ARM, Controls Non Addressable Class A
    FourWireSwitchGenISwitchPaddle(0x001C, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.SWITCH }, // BLE, Mesh, ARM, Controls Non Addressable Class A
    FourWireSwitchGenISwitchToggle(0x001D, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.SWITCH }, // BLE, Mesh, ARM, Controls Non Addressable Class A

    // TCO Gen II four wire switch devices
    FourWireSwitchTCOGenIISwitchCircle(0xB302, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.SWITCH },
    FourWireSwitchTCOGenIISwitchPaddle(0xB303, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.SWITCH },
    FourWireSwitchTCOGenIISwitchToggle(0xB304, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.SWITCH },

    NoNeutralSwitchGenIMotionSensingDimmer(0x001F, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.SWITCH }, // BLE, Mesh, ARM - affects Non Addressable Class A
    NoNeutralSwitchGenIDimmer(0x0021, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.SWITCH }, // BLE, Mesh, ARM - affects Non Addressable Class A
    NoNeutralSwitchGenISwitchCircle(0x0022, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.SWITCH }, // BLE, Mesh, ARM - affects Non Addressable Class A
    NoNeutralSwitchGenISwitchPaddle(0x0023, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.SWITCH }, // BLE, Mesh, ARM - affects Non Addressable Class A
    NoNeutralSwitchGenISwitchToggle(0x0024, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.SWITCH }, // BLE, Mesh, ARM - affects Non Addressable Class A

    WireFreeMotionSensor(0x0033, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.MOTIONSENSOR }, // Battery Powered, Mesh - motion broadcaster role
    WireFreeSmartRemoteDimmer(0x0034, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.REMOTE }, // Battery Powered, Mesh
    WireFreeSmartRemoteDimmerPlusColorController(0x0035, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.REMOTE }, // Battery Powered, Mesh
    WireFreeSmartSwitchDimmerPlusColorController(0x0036, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.REMOTE }, // Battery Powered, Mesh
    WireFreeSmartSwitchDimmer(0x0037, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.REMOTE }, // Battery Powered, Mesh

    //Single Chip
    SingleChipPlug(0x00B9, FirmwareVersionType.MCUVersion, 1) { override fun getProductCategory() = ProductCategory.SINGLECHIP_LIGHT }, // Mesh - Class A
    SingleChipSoftWhiteA19(0x00BA, FirmwareVersionType.MCUVersion, 1) { override fun getProductCategory() = ProductCategory.SINGLECHIP_LIGHT }, // Mesh - Class D - Soft White
    SingleChipTunableWhiteA19(0x00BB, FirmwareVersionType.MCUVersion, 2) { override fun getProductCategory() = ProductCategory.SINGLECHIP_LIGHT }, // Mesh - Class D - Tunable White
    SingleChipTunableWhiteBR30(0x00BC, FirmwareVersionType.MCUVersion, 2) { override fun getProductCategory() = ProductCategory.SINGLECHIP_LIGHT }, // Mesh - Class D - Tunable White
    SingleChipFullColorBulbA19(0x00BD, FirmwareVersionType.MCUVersion, 1) { override fun getProductCategory() = ProductCategory.SINGLECHIP_LIGHT }, // Mesh - Class D - Full Color
    SingleChipFullColorBulbBR30Floodlight(0x00BE, FirmwareVersionType.MCUVersion, 1) { override fun getProductCategory() = ProductCategory.SINGLECHIP_LIGHT }, // Mesh - Class D - Full Color
    SingleChipFullColorLightStrip(0x00BF, FirmwareVersionType.MCUVersion, 1) { override fun getProductCategory() = ProductCategory.SINGLECHIP_LIGHT }, // Mesh - Class D - Full Color
    SingleChipFullColorBulbPAR38Outdoor(0x00D6, FirmwareVersionType.MCUVersion, 1) { override fun getProductCategory() = ProductCategory.SINGLECHIP_LIGHT },

    /**
     * CReach, FanSpeedSwitchGenI, ThermostatGenI and the two cameras are the only constants that
     * declare WIFIVersion.
     */
    CReach(0x0041, FirmwareVersionType.WIFIVersion) { override fun getProductCategory() = ProductCategory.GENERIC }, // WIFI only

    PlugGenI(0x000A, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.PLUG },
    /**
     * Same value as DirectConnectTunableWhiteBulbBR30Floodlight. Being declared later, this one is
     * what the lookup by value returns.
     */
    PlugGenII(0x0079, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.PLUG },
    PlugOutdoorGenI(0x0005, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.PLUG },
    SolGenIStandalone(0x0002, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.SWITCH }, // Direct Connect - Switch internal use only
    FanSpeedSwitchGenI(0x024A, FirmwareVersionType.WIFIVersion) { override fun getProductCategory() = ProductCategory.SWITCH },

    ThermostatGenI(0x68, FirmwareVersionType.WIFIVersion) { override fun getProductCategory() = ProductCategory.SINGLECHIP_LIGHT },
    PlugTCOGenII(0xb200, FirmwareVersionType.MCUVersion) { override fun getProductCategory() = ProductCategory.PLUG }, // WiFi, Uses App based network configuration
    CameraTuya(0x2712, FirmwareVersionType.WIFIVersion) { override fun getProductCategory() = ProductCategory.CAMERA },
    CameraYi(0x26D2, FirmwareVersionType.WIFIVersion) { override fun getProductCategory() = ProductCategory.CAMERA };

    companion object {
        /**
         * Filled from values() in declaration order, so where two constants share a value the
         * later one replaces the earlier. 0x00B2 maps to CSleepA19GenIStandalone, not
         * CLifeA19GenIIStandaloneCECTier2, and 0x0079 maps to PlugGenII, not
         * DirectConnectTunableWhiteBulbBR30Floodlight.
         */
        private val deviceTypeByValue: ArrayMap<Int, DeviceType> =
            ArrayMap<Int, DeviceType>().also { deviceTypes ->
                DeviceType.values().forEach {
                    deviceTypes[it.value] = it
                }
            }

        private val FourWireSwitches = arrayOf(
            FourWireSwitchGenIDimmer,
            FourWireSwitchGenIMotionSensingDimmer,
            FourWireSwitchGenISwitchCircle,
            FourWireSwitchGenISwitchPaddle,
            FourWireSwitchGenISwitchToggle,
            FourWireSwitchTCOGenIISwitchCircle,
            FourWireSwitchTCOGenIISwitchPaddle,
            FourWireSwitchTCOGenIISwitchToggle
        )

        private val NoNeutralSwitches = arrayOf(
            NoNeutralSwitchGenIMotionSensingDimmer,
            NoNeutralSwitchGenIDimmer,
            NoNeutralSwitchGenISwitchCircle,
            NoNeutralSwitchGenISwitchPaddle,
            NoNeutralSwitchGenISwitchToggle
        )

        /**
         * Four-wire switches come first, then no-neutral ones. FanSpeedSwitchGenI and
         * SolGenIStandalone report the SWITCH category but are not counted as wired switches here.
         */
        private val AllWiredSwitches = FourWireSwitches + NoNeutralSwitches

        private val FanSpeedSwitches = arrayOf(
            FanSpeedSwitchGenI
        )

        /**
         * Membership here does not follow the category: SingleChipPlug reports SINGLECHIP_LIGHT
         * but is listed as a plug.
         */
        private val AllPlugs = arrayOf(
            PlugGenI,
            PlugGenII,
            PlugTCOGenII,
            PlugOutdoorGenI,
            SingleChipPlug
        )

        /**
         * Both motion sensing dimmers are also in MotionObservers, so they hold both roles.
         * WireFreeMotionSensor only broadcasts.
         */
        private val MotionBroadcasters = arrayOf<DeviceType>(
            WireFreeMotionSensor,
            FourWireSwitchGenIMotionSensingDimmer,
            NoNeutralSwitchGenIMotionSensingDimmer
        )

        /**
         * The wire-free remotes, the motion sensor, CReach, ThermostatGenI and the cameras are
         * left out, so they never observe motion.
         */
        private val MotionObservers = arrayOf<DeviceType>(
            CLifeA19GenIStandalone,
            CLifeA19GenIIGoogleBundle,
            CLifeA19GenIIMadeForGoogle,
            CLifeA19GenIIStandaloneCECTier2,
            CLifeA19GenIIMadeForGoogleCECTier2,
            CLifeA19TCOGenIIStandalone,
            CLifeA19TCOGenIIMadeForGoogle,
            CLifeBR30GenIStandalone,
            CSleepA19GenIStandalone,
            CSleepA19GenIIMadeForGoogle,
            CSleepA19GenIIStandaloneCECTier2,
            CSleepA19GenIIMadeForGoogleCECTier2,
            CSleepA19TCOGenIIStandalone,
            CSleepA19TCOGenIIMadeForGoogle,
            CSleepBR30GenIIStandalone,
            CSleepBR30GenIIMadeForGoogle,
            CSleepBR30GenIIStandaloneCECTier2,
            CSleepBR30GenIIMadeForGoogleCECTier2,
            CSleepBR30TCOGenIIStandalone,
            CSleepBR30TCOGenIIMadeForGoogle,
            FullColorA19GenIIStandalone,
            FullColorA19GenIMadeForGoogle,
            FullColorA19TCOGenIIStandalone,
            FullColorA19TCOGenIIMadeForGoogle,
            FullColorBR30GenIStandalone,
            FullColorBR30GenIMadeForGoogle,
            FullColorBR30TCOGenIIStandalone,
            FullColorBR30TCOGenIIMadeForGoogle,
            FullColorStripGenIStandalone,
            FullColorStripGenIMadeForGoogle,
            FullColorStripTCOGenIIStandalone,
            FullColorStripTCOGenIIMadeForGoogle,
            FourWireSwitchGenIDimmer,
            FourWireSwitchGenIMotionSensingDimmer,
            FourWireSwitchGenISwitchCircle,
            FourWireSwitchGenISwitchPaddle,
            FourWireSwitchGenISwitchToggle,
            FourWireSwitchTCOGenIISwitchCircle,
            FourWireSwitchTCOGenIISwitchPaddle,
            FourWireSwitchTCOGenIISwitchToggle,
            NoNeutralSwitchGenIMotionSensingDimmer,
            NoNeutralSwitchGenIDimmer,
            NoNeutralSwitchGenISwitchCircle,
            NoNeutralSwitchGenISwitchPaddle,
            NoNeutralSwitchGenISwitchToggle,
            PlugGenI,
            PlugTCOGenII,
            PlugGenII,
            PlugOutdoorGenI,
            SolGenIStandalone,
            DirectConnectSoftWhiteBulbA19,
            DirectConnectTunableWhiteBulbA19,
            DirectConnectTunableWhiteBulbBR30Floodlight,
            DirectConnectFullColorBulbA19,
            DirectConnectFullColorBulbBR30Floodlight,
            DirectConnectFullColorLightStrip,
            FanSpeedSwitchGenI,
            SingleChipPlug,
            SingleChipSoftWhiteA19,
            SingleChipTunableWhiteA19,
            SingleChipTunableWhiteBR30,
            SingleChipFullColorBulbA19,
            SingleChipFullColorBulbBR30Floodlight,
            SingleChipFullColorLightStrip,
            SingleChipFullColorBulbPAR38Outdoor
        )

        // Firmware version per device type associated with buggy connection reporting
        private val BuggyConnectionReportingDevices = mapOf<DeviceType, String>(
            FourWireSwitchGenIDimmer to "1.0.100",
            FourWireSwitchGenIMotionSensingDimmer to "1.0.100",
            FourWireSwitchGenISwitchPaddle to "1.0.087",
            FourWireSwitchGenISwitchToggle to "1.0.087",
            FourWireSwitchGenISwitchCircle to "1.0.087",
            FourWireSwitchTCOGenIISwitchPaddle to "2.0.040",
            FourWireSwitchTCOGenIISwitchToggle to "2.0.040",
            FourWireSwitchTCOGenIISwitchCircle to "2.0.040",
            PlugGenI to "1.0.087",
            PlugTCOGenII to "2.0.044"
        )

        /**
         * ThermostatGenI is included, so isSingleChip is true for it as well. Unlike the sets
         * above, this list is public.
         */
        val SingleChipDevices = arrayOf<DeviceType>(
            SingleChipPlug,
            SingleChipSoftWhiteA19,
            SingleChipTunableWhiteA19,
            SingleChipTunableWhiteBR30,
            SingleChipFullColorBulbA19,
            SingleChipFullColorBulbBR30Floodlight,
            SingleChipFullColorLightStrip,
            SingleChipFullColorBulbPAR38Outdoor,
            ThermostatGenI
        )
    }

    /**
     * Lazy because the enum constants are built before the companion object's fields, so a plain
     * initializer would read SingleChipDevices before it is set and fail. NONE skips locking, so a
     * race on first read can only compute the same answer twice.
     */
    private val isSingleChip: Boolean by lazy(LazyThreadSafetyMode.NONE) { SingleChipDevices.contains(this) }

    /**
     * Decodes through DeviceTypeSerializer with the default Json configuration; the receiver plays
     * no part in the result. Malformed JSON throws rather than returning null.
     */
    fun toObject(stringValue: String): DeviceType =
        Json.decodeFromString<DeviceType>(DeviceTypeSerializer, stringValue)

    /**
     * Uses the same serializer as toObject, so both read and write one format.
     */
    fun toJson(): String = Json.encodeToString(DeviceTypeSerializer, this)

    /**
     * Abstract, so each constant must supply its category in its own body. The category does not
     * always follow the name: ThermostatGenI and SingleChipPlug both report SINGLECHIP_LIGHT.
     */
    abstract fun getProductCategory(): ProductCategory

    /**
     * Open, but no constant overrides it, so the policy always comes from the category.
     */
    open fun getGroupPolicy(): GroupPolicy {
        return getProductCategory().getGroupPolicy()
    }

    /**
     * Returns the product value only for MCU OTA types, e.g. 0x64 for CLifeA19GenIStandalone.
     * Every WIFI OTA type gets null, even one with a nonzero value such as PlugGenI.
     */
    open fun getOtaIdentifier(): Int? {
        return when (getOtaType()) {
            OTAType.WIFI -> null
            else -> {
                value
            }
        }
    }

    /**
     * Only the two listed C-Sleep A19 types get 0x08FC. Every other type gets 0x0898, including
     * those whose OTA type is WIFI.
     */
    fun getOtaBaseFirmwareVersion(): Int {
        return when (this) {
            CSleepA19GenIStandalone -> 0x08FC
            CSleepA19GenIIMadeForGoogle -> 0x08FC
            else -> 0x0898
        }
    }

    /**
     * The when has no else branch, so it must list every constant, and a new constant fails to
     * compile until it joins one of these groups. OTA type is chosen here, apart from
     * firmwareVersionType: wired switches, plugs, and Direct Connect and single chip lights
     * declare MCUVersion yet update as WIFI.
     */
    fun getOtaType(): OTAType {
        return when (this) {
            CLifeA19GenIStandalone,
            CSleepA19GenIStandalone,
            CSleepA19GenIIMadeForGoogle,
            WireFreeMotionSensor,
            WireFreeSmartRemoteDimmer,
            WireFreeSmartRemoteDimmerPlusColorController,
            WireFreeSmartSwitchDimmerPlusColorController,
            WireFreeSmartSwitchDimmer -> {
                OTAType.MCU
            }
            // Kept apart from the first MCU group, but the result is the same.
            CLifeA19GenIIGoogleBundle,
            CLifeA19GenIIMadeForGoogle,
            CLifeA19GenIIStandaloneCECTier2,
            CLifeA19GenIIMadeForGoogleCECTier2,
            CLifeBR30GenIStandalone,
            CSleepA19GenIIStandaloneCECTier2,
            CSleepA19GenIIMadeForGoogleCECTier2,
            CSleepBR30GenIIStandalone,
            CSleepBR30GenIIMadeForGoogle,
            CSleepBR30GenIIStandaloneCECTier2,
            CSleepBR30GenIIMadeForGoogleCECTier2,
            FullColorA19GenIIStandalone,
            FullColorA19GenIMadeForGoogle,
            FullColorBR30GenIStandalone,
            FullColorBR30GenIMadeForGoogle,
            FullColorStripGenIStandalone,
            FullColorStripGenIMadeForGoogle,
            CLifeA19TCOGenIIStandalone,
            CLifeA19TCOGenIIMadeForGoogle,
            CSleepA19TCOGenIIStandalone,
            CSleepA19TCOGenIIMadeForGoogle,
            CSleepBR30TCOGenIIStandalone,
            CSleepBR30TCOGenIIMadeForGoogle,
            FullColorA19TCOGenIIStandalone,
            FullColorA19TCOGenIIMadeForGoogle,
            FullColorBR30TCOGenIIStandalone,
            FullColorBR30TCOGenIIMadeForGoogle,
            FullColorStripTCOGenIIStandalone,
            FullColorStripTCOGenIIMadeForGoogle -> {
                OTAType.MCU
            }
            // CReach, the thermostat and the cameras also land here. For every type in this group
            // getOtaIdentifier returns null.
            DirectConnectSoftWhiteBulbA19,
            DirectConnectTunableWhiteBulbA19,
            DirectConnectTunableWhiteBulbBR30Floodlight,
            DirectConnectFullColorBulbA19,
            DirectConnectFullColorBulbBR30Floodlight,
            DirectConnectFullColorLightStrip,
            SingleChipSoftWhiteA19,
            SingleChipTunableWhiteA19,
            SingleChipTunableWhiteBR30,
            SingleChipFullColorBulbA19,
            SingleChipFullColorBulbBR30Floodlight,
            SingleChipFullColorLightStrip,
            SingleChipFullColorBulbPAR38Outdoor,
            FourWireSwitchGenIDimmer,
            FourWireSwitchGenIMotionSensingDimmer,
            FourWireSwitchGenISwitchCircle,
            FourWireSwitchGenISwitchPaddle,
            FourWireSwitchGenISwitchToggle,
            FourWireSwitchTCOGenIISwitchCircle,
            FourWireSwitchTCOGenIISwitchPaddle,
            FourWireSwitchTCOGenIISwitchToggle,
            NoNeutralSwitchGenIDimmer,
            NoNeutralSwitchGenIMotionSensingDimmer,
            NoNeutralSwitchGenISwitchCircle,
            NoNeutralSwitchGenISwitchPaddle,
            NoNeutralSwitchGenISwitchToggle,
            PlugGenI,
            PlugTCOGenII,
            PlugGenII,
            PlugOutdoorGenI,
            SingleChipPlug,
            CReach,
            SolGenIStandalone,
            FanSpeedSwitchGenI,
            ThermostatGenI,
            CameraTuya,
            CameraYi -> {
                OTAType.WIFI
            }
        }
    }
}
