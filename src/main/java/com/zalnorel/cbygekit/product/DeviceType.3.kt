package com.zalnorel.cbygekit.product

import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.product.serializers.DeviceTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Each entry pairs a JSON name, used through DeviceTypeSerializer, with a low-level numeric id.
 * from(Int) and from(UByte) resolve the id, and the trailing number comments give each entry's
 * position in declaration order.
 */
@Serializable(with = DeviceTypeSerializer::class)
enum class DeviceType(
    /** Low level device type identifier */
    internal val id: Int,
) {
    @JsonName("CLifeA19GenIStandalone") // 0
    CLifeA19GenIStandalone(0x0000),
    @JsonName("CLifeA19GenIIGoogleBundle") // 1
    CLifeA19GenIIGoogleBundle(0x0045),
    @JsonName("CLifeA19GenIIMadeForGoogle") // 2
    CLifeA19GenIIMadeForGoogle(0x0047),
    @JsonName("CLifeA19GenIIStandalone") // 3
    CLifeA19GenIIStandaloneCECTier2(0x0048),
    @JsonName("CLifeA19GenIIMadeForGoogle") // 4
    CLifeA19GenIIMadeForGoogleCECTier2(0x0049),
    @JsonName("CLifeBR30GenIStandalone") // 5
    CLifeBR30GenIStandalone(0x004C),
    @JsonName("CReach") // 6
    CReach(0x00D7),
    @JsonName("SolGenIStandalone") // 7
    SolGenIStandalone(0x00DC),
    @JsonName("CSleepA19GenIStandalone") // 8
    CSleepA19GenIStandalone(0x01FF),
    @JsonName("CSleepA19GenIIMadeForGoogle") // 9
    CSleepA19GenIIMadeForGoogle(0x0201),
    @JsonName("CSleepA19GenIIStandalone") // 10
    CSleepA19GenIIStandaloneCECTier2(0x0202),
    @JsonName("CSleepA19GenIIMadeForGoogle") // 11
    CSleepA19GenIIMadeForGoogleCECTier2(0x0203),
    @JsonName("CSleepBR30GenIIStandalone") // 12
    CSleepBR30GenIIStandalone(0x0206),
    @JsonName("CSleepBR30GenIIMadeForGoogle") // 13
    CSleepBR30GenIIMadeForGoogle(0x0207),
    @JsonName("CSleepA19GenIIStandalone") // 14
    CSleepBR30GenIIStandaloneCECTier2(0x0208),
    @JsonName("CSleepA19GenIIMadeForGoogle") // 15
    CSleepBR30GenIIMadeForGoogleCECTier2(0x0209),
    @JsonName("FullColorA19GenIIStandalone") // 16
    FullColorA19GenIIStandalone(0x020C),
    @JsonName("FullColorA19GenIMadeForGoogle") // 17
    FullColorA19GenIMadeForGoogle(0x020D),
    @JsonName("FullColorBR30GenIStandalone") // 18
    FullColorBR30GenIStandalone(0x020E),
    @JsonName("FullColorBR30GenIMadeForGoogle") // 19
    FullColorBR30GenIMadeForGoogle(0x020F),
    @JsonName("FullColorStripGenIStandalone") // 20
    FullColorStripGenIStandalone(0x0210),
    @JsonName("FullColorStripGenIMadeForGoogle") // 21
    FullColorStripGenIMadeForGoogle(0x0211),
    @JsonName("CLifeA19TCOGenIIStandalone") // 22
    CLifeA19TCOGenIIStandalone(0x0113),
    @JsonName("CLifeA19TCOGenIIMadeForGoogle") // 23
    CLifeA19TCOGenIIMadeForGoogle(0x0114),
    @JsonName("CSleepA19TCOGenIIStandalone") // 24
    CSleepA19TCOGenIIStandalone(0x0115),
    @JsonName("CSleepA19TCOGenIIMadeForGoogle") // 25
    CSleepA19TCOGenIIMadeForGoogle(0x0116),
    @JsonName("CSleepBR30GenIIStandalone") // 26
    CSleepBR30TCOGenIIStandalone(0x0117),
    @JsonName("CSleepBR30GenIIMadeForGoogle") // 27
    CSleepBR30TCOGenIIMadeForGoogle(0x0118),
    @JsonName("FullColorA19GenIIStandalone") // 28
    FullColorA19TCOGenIIStandalone(0x0119),
    @JsonName("FullColorA19GenIMadeForGoogle") // 29
    FullColorA19TCOGenIIMadeForGoogle(0x011A),
    @JsonName("FullColorBR30GenIStandalone") // 30
    FullColorBR30TCOGenIIStandalone(0x011B),
    @JsonName("FullColorBR30GenIMadeForGoogle") // 31
    FullColorBR30TCOGenIIMadeForGoogle(0x011C),
    @JsonName("FullColorStripGenIStandalone") // 32
    FullColorStripTCOGenIIStandalone(0x011D),
    @JsonName("FullColorStripGenIMadeForGoogle") // 33
    FullColorStripTCOGenIIMadeForGoogle(0x011E),
    @JsonName("DirectConnectSoftWhiteBulbA19") // 34
    DirectConnectSoftWhiteBulbA19(0x0120),
    @JsonName("DirectConnectTunableWhiteBulbA19") // 35
    DirectConnectTunableWhiteBulbA19(0x0121),
    @JsonName("DirectConnectTunableWhiteBulbBR30Floodlight") // 36
    DirectConnectTunableWhiteBulbBR30Floodlight(0x0122),
    @JsonName("DirectConnectFullColorBulbA19") // 37
    DirectConnectFullColorBulbA19(0x0123),
    @JsonName("DirectConnectFullColorBulbBR30Floodlight") // 38
    DirectConnectFullColorBulbBR30Floodlight(0x0124),
    @JsonName("DirectConnectFullColorLightStrip") // 39
    DirectConnectFullColorLightStrip(0x0125),
    @JsonName("SingleChipSoftWhiteA19") // 40
    SingleChipSoftWhiteA19(0x0128),
    @JsonName("SingleChipTunableWhiteA19") // 41
    SingleChipTunableWhiteA19(0x0129),
    @JsonName("SingleChipTunableWhiteBR30") // 42
    SingleChipTunableWhiteBR30(0x012A),
    @JsonName("SingleChipFullColorBulbA19") // 43
    SingleChipFullColorBulbA19(0x012B),
    @JsonName("SingleChipFullColorBulbBR30Floodlight") // 44
    SingleChipFullColorBulbBR30Floodlight(0x012C),
    @JsonName("SingleChipFullColorLightStrip") // 45
    SingleChipFullColorLightStrip(0x012D),
    @JsonName("SingleChipFullColorBulbPAR38Outdoor") // 46
    SingleChipFullColorBulbPAR38Outdoor(0x012E),
    @JsonName("FourWireSwitchGenISwitchCircle") // 47
    FourWireSwitchGenISwitchCircle(0x020A),
    @JsonName("FourWireSwitchGenISwitchPaddle") // 48
    FourWireSwitchGenISwitchPaddle(0x020B),
    @JsonName("FourWireSwitchGenISwitchToggle") // 49
    FourWireSwitchGenISwitchToggle(0x02FF),
    @JsonName("FourWireSwitchTCOGenIISwitchCircle") // 50
    FourWireSwitchTCOGenIISwitchCircle(0x0106),
    @JsonName("FourWireSwitchTCOGenIISwitchPaddle") // 51
    FourWireSwitchTCOGenIISwitchPaddle(0x0107),
    @JsonName("FourWireSwitchTCOGenIISwitchToggle") // 52
    FourWireSwitchTCOGenIISwitchToggle(0x0108),
    @JsonName("FourWireSwitchGenIDimmer") // 53
    FourWireSwitchGenIDimmer(0x02FE),
    @JsonName("FourWireSwitchGenIMotionSensingDimmer") // 54
    FourWireSwitchGenIMotionSensingDimmer(0x0209),
    @JsonName("NoNeutralSwitchGenISwitchCircle") // 55
    NoNeutralSwitchGenISwitchCircle(0x0100),
    @JsonName("NoNeutralSwitchGenISwitchPaddle") // 56
    NoNeutralSwitchGenISwitchPaddle(0x0101),
    @JsonName("NoNeutralSwitchGenISwitchToggle") // 57
    NoNeutralSwitchGenISwitchToggle(0x0102),
    @JsonName("NoNeutralSwitchGenIDimmer") // 58
    NoNeutralSwitchGenIDimmer(0x0104),
    @JsonName("NoNeutralSwitchGenIMotionSensingDimmer") // 59
    NoNeutralSwitchGenIMotionSensingDimmer(0x0105),
    @JsonName("WireFreeSmartRemoteDimmer") // 60
    WireFreeSmartRemoteDimmer(0x0109),
    @JsonName("WireFreeMotionSensor") // 61
    WireFreeMotionSensor(0x010A),
    @JsonName("WireFreeSmartRemoteDimmerColorController") // 62
    WireFreeSmartRemoteDimmerPlusColorController(0x02FC),
    @JsonName("WireFreeSmartSwitchDimmer") // 63
    WireFreeSmartSwitchDimmer(0x02FB),
    @JsonName("WireFreeSmartSwitchDimmerColorController") // 64
    WireFreeSmartSwitchDimmerPlusColorController(0x02FA),
    @JsonName("PlugTCOGenII") // 65
    PlugTCOGenII(0x010E),
    @JsonName("PlugGenI") // 66
    PlugGenI(0x02F7),
    @JsonName("PlugGenII") // 67
    PlugGenII(0x6666),
    @JsonName("PlugOutdoorGenI") // 68
    PlugOutdoorGenI(0x8888),
    @JsonName("SingleChipPlug") // 69
    SingleChipPlug(0xB666),
    @JsonName("Camera.YiCamera") // 70
    CameraYi(0xB2),
    @JsonName("Camera") // 71
    CameraTuya(0x0f),
    @JsonName("FanSpeedSwitchGenI") // 72
    FanSpeedSwitchGenI(0x7979),
    @JsonName("ThermostatGenI") // 73
    ThermostatGenI(0x08de);

    /**
     * Product id used for over-the-air updates, one fixed 32-character hex string per type. The
     * when has no else, so adding an entry without a branch here fails to compile. Many types
     * share a string, so the mapping cannot be reversed in general.
     */
    val otaProductId: String
        get() = when (this) {
            CSleepA19GenIStandalone,
            CSleepA19GenIIMadeForGoogle,
            WireFreeMotionSensor,
            WireFreeSmartRemoteDimmer,
            WireFreeSmartRemoteDimmerPlusColorController,
            WireFreeSmartSwitchDimmerPlusColorController,
            WireFreeSmartSwitchDimmer,
            CLifeA19GenIStandalone,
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
            FullColorStripTCOGenIIMadeForGoogle -> "1607d2ad150cb2001607d2ad150cb201"

            DirectConnectSoftWhiteBulbA19,
            DirectConnectTunableWhiteBulbA19,
            DirectConnectTunableWhiteBulbBR30Floodlight -> "1607d2bc852800011607d2bc85283801"

            DirectConnectFullColorBulbA19,
            DirectConnectFullColorBulbBR30Floodlight,
            DirectConnectFullColorLightStrip -> "1607d2bc852a00011607d2bc852a8601"

            SingleChipSoftWhiteA19,
            SingleChipTunableWhiteA19,
            SingleChipTunableWhiteBR30 -> "1607d4bf51b300011607d4bf51b36803"

            SingleChipFullColorBulbA19,
            SingleChipFullColorBulbBR30Floodlight,
            SingleChipFullColorLightStrip,
            SingleChipFullColorBulbPAR38Outdoor -> "1607d2bf51b700011607d2bf51b70002"

            FourWireSwitchGenIDimmer,
            FourWireSwitchGenIMotionSensingDimmer -> "160fa2b48e5b03e9160fa2b48e5b8a01"

            FourWireSwitchGenISwitchCircle -> "160fa2b7b2df03e9160fa2b7b2dffe01"
            FourWireSwitchGenISwitchPaddle -> "160fa2b7b2a403e9160fa2b7b2a43e01"
            FourWireSwitchGenISwitchToggle -> "160fa2b7b2d703e9160fa2b7b2d7dc01"
            FourWireSwitchTCOGenIISwitchCircle -> "162afaba213f03e9162afaba213f0e01"
            FourWireSwitchTCOGenIISwitchPaddle -> "162afaba213a03e9162afaba213a7a01"
            FourWireSwitchTCOGenIISwitchToggle -> "162afaba213d03e9162afaba213d6e01"

            NoNeutralSwitchGenIMotionSensingDimmer -> "160042baac4803e9160042baac48d801"
            NoNeutralSwitchGenIDimmer -> "160042baac4403e9160042baac448801"
            NoNeutralSwitchGenISwitchCircle -> "160042baac4a03e9160042baac4a3401"
            NoNeutralSwitchGenISwitchPaddle -> "160042baac4903e9160042baac49d001"
            NoNeutralSwitchGenISwitchToggle -> "160042baac4903e9160042baac496201"

            PlugGenI -> "160fa2b7b2a403e9160fa2b7b2a4fc01"
            PlugTCOGenII -> "162afaba216b03e9162afaba216bb601"
            PlugGenII -> "1607d4bc854200011607d4bc85423a01"
            PlugOutdoorGenI -> "1607d2bc854400011607d2bc85442201"
            SingleChipPlug -> "1607d4bf51b800011607d4bf51b84207"
            CReach -> "160fa2b07d45ba00160fa2b07d45ba01"
            FanSpeedSwitchGenI -> "1607d4bc854300011607d4bc85436201"
            ThermostatGenI -> "1607d4c03a0800011607d4c03a08de0b"
            CameraYi -> "160fa6b2279f03e9160fa6b2279f4802"
            // SolGenIStandalone and CameraTuya share one product id. from(String) maps that string
            // back to SolGenIStandalone only, so CameraTuya does not round-trip.
            SolGenIStandalone,
            CameraTuya -> "160fa6b2279f03e9160fa6b2279f4801"
        }

    /**
     * Delegates entirely to productType, so wire-free status is decided there and not by this
     * enum.
     */
    val isWireFree: Boolean get() = productType.isWireFree

    /**
     * Kept lazy because enum entries are built before the companion's arrays are assigned, so
     * reading singleChipDevices during entry construction would see no array yet. The lookup runs
     * once per entry, on first access. Only entries listed in SingleChipDevices report true.
     */
    val isSingleChip: Boolean by lazy { singleChipDevices.contains(this) }

    abstract val productCategory: ProductCategory

    abstract val productType: ProductType

    abstract val loadType: Set<HardwareLoadType>

    abstract val productModel: ProductModel

    abstract val oem: OEM

    abstract val oui: OUI

    abstract val capabilities: Set<Capability>

    abstract val wifiChipset: WifiChipset

    abstract val btChipset: BTChipset

    companion object {

        /**
         * Built once, when the companion initializes, in declaration order. If two entries share
         * an id, the later put replaces the earlier one, so from(Int) returns the entry declared
         * last for that id.
         */
        private val deviceTypeByValue = ArrayMap<Int, DeviceType>().apply {
            DeviceType.values().forEach { put(it.id, it) }
        }

        /**
         * The order here is the order fourWireSwitches returns and the first part of
         * allWiredSwitches and motionObservers.
         */
        private val FourWireSwitches = arrayOf(FourWireSwitchGenIDimmer,
            FourWireSwitchGenIMotionSensingDimmer, FourWireSwitchGenISwitchCircle,
            FourWireSwitchGenISwitchPaddle, FourWireSwitchGenISwitchToggle,
            FourWireSwitchTCOGenIISwitchCircle, FourWireSwitchTCOGenIISwitchPaddle,
            FourWireSwitchTCOGenIISwitchToggle)

        /**
         * Returns this same array instance on every call.
         */
        val fourWireSwitches
            get() = FourWireSwitches

        private val NoNeutralSwitches = arrayOf(NoNeutralSwitchGenISwitchPaddle,
            NoNeutralSwitchGenISwitchCircle, NoNeutralSwitchGenISwitchToggle,
            NoNeutralSwitchGenIDimmer, NoNeutralSwitchGenIMotionSensingDimmer)

        val noNeutralSwitches
            get() = NoNeutralSwitches

        /**
         * Companion properties initialize in textual order, so this has to stay below both arrays
         * it joins. The plus makes a new array of 8 + 5 = 13 entries, four-wire ones first.
         */
        private val AllWiredSwitches = FourWireSwitches + NoNeutralSwitches

        val allWiredSwitches
            get() = AllWiredSwitches

        private val FanSpeedSwitches = arrayOf(FanSpeedSwitchGenI)

        val fanSpeedSwitches
            get() = FanSpeedSwitches

        /**
         * These plugs make up the last five entries of motionObservers.
         */
        private val AllPlugs = arrayOf(PlugGenI, PlugGenII, PlugOutdoorGenI, PlugTCOGenII, SingleChipPlug)
        val allPlugs
            get() = AllPlugs

        private val MotionBroadcasters = arrayOf(FourWireSwitchGenIMotionSensingDimmer,
            NoNeutralSwitchGenIMotionSensingDimmer, WireFreeMotionSensor)

        val motionBroadcasters
            get() = MotionBroadcasters

        /**
         * Has to stay below AllWiredSwitches and AllPlugs for the same ordering reason. It holds
         * 13 + 5 = 18 entries, so a motion-sensing dimmer is both a broadcaster and an observer.
         */
        private val MotionObservers = AllWiredSwitches + AllPlugs

        val motionObservers
            get() = MotionObservers

        /**
         * Maps each listed type to a firmware version string in "vX.Y.Z" form. get on a type not
         * listed returns null.
         */
        private val BuggyConnectionReportingDevices = mapOf<DeviceType, String>(
            FullColorA19TCOGenIIStandalone to "v4.2.17",
            FullColorBR30TCOGenIIStandalone to "v4.2.17",
            FullColorStripTCOGenIIStandalone to "v4.2.17",
            CLifeA19TCOGenIIStandalone to "v4.2.25",
            CSleepA19TCOGenIIStandalone to "v4.2.25",
            CSleepA19GenIIStandaloneCECTier2 to "v4.2.25")

        val buggyConnectionReportingDevices
            get() = BuggyConnectionReportingDevices

        private val SingleChipDevices = arrayOf(SingleChipPlug,
            SingleChipSoftWhiteA19,
            SingleChipTunableWhiteBR30,
            SingleChipFullColorBulbA19,
            SingleChipFullColorBulbBR30Floodlight,
            SingleChipFullColorLightStrip,
            SingleChipFullColorBulbPAR38Outdoor)

        val singleChipDevices
            get() = SingleChipDevices

        /**
         * Returns null for any id that no entry declares.
         */
        internal fun from(id: Int): DeviceType? = deviceTypeByValue[id]

        /**
         * Reverse lookup for only two product ids. Every other string, including ids returned by
         * otaProductId for other types, yields null.
         */
        internal fun from(productID: String): DeviceType? = when (productID) {
            "160fa6b2279f03e9160fa6b2279f4801" -> SolGenIStandalone
            "160fa2b07d45ba00160fa2b07d45ba01" -> CReach
            else -> null
        }

        /** Color temperature range supported by the given device type. */
        internal fun from(deviceType: DeviceType): IntRange = when (deviceType) {
            // Color temperature in kelvin. These types report a single fixed value, so the range
            // holds only 2700.
            CLifeA19GenIStandalone, CLifeA19GenIIGoogleBundle, CLifeA19GenIIMadeForGoogle,
            CLifeA19GenIIStandaloneCECTier2, CLifeA19GenIIMadeForGoogleCECTier2,
            CLifeA19TCOGenIIStandalone, CLifeA19TCOGenIIMadeForGoogle -> 2700..2700

            CLifeBR30GenIStandalone -> 2700..5000

            SolGenIStandalone -> 2000..7000

            CSleepA19GenIStandalone, CSleepA19GenIIMadeForGoogle, CSleepA19GenIIStandaloneCECTier2,
            CSleepA19GenIIMadeForGoogleCECTier2, CSleepA19TCOGenIIStandalone,
            CSleepA19TCOGenIIMadeForGoogle,
            CSleepBR30GenIIStandalone, CSleepBR30GenIIMadeForGoogle,
            CSleepBR30GenIIStandaloneCECTier2, CSleepBR30GenIIMadeForGoogleCECTier2,
            CSleepBR30TCOGenIIStandalone, CSleepBR30TCOGenIIMadeForGoogle,
            FullColorA19GenIIStandalone, FullColorA19GenIMadeForGoogle,
            FullColorA19TCOGenIIStandalone, FullColorA19TCOGenIIMadeForGoogle,
            FullColorBR30GenIStandalone, FullColorBR30GenIMadeForGoogle,
            FullColorBR30TCOGenIIStandalone, FullColorBR30TCOGenIIMadeForGoogle,
            FullColorStripGenIStandalone, FullColorStripGenIMadeForGoogle,
            FullColorStripTCOGenIIStandalone, FullColorStripTCOGenIIMadeForGoogle,
            DirectConnectTunableWhiteBulbBR30Floodlight, DirectConnectFullColorBulbA19,
            DirectConnectSoftWhiteBulbA19, DirectConnectTunableWhiteBulbA19,
            DirectConnectFullColorBulbBR30Floodlight, DirectConnectFullColorLightStrip,
            -> 2000..7000

            // Wire-free controls, plugs and wired switches get 1..1. This stays distinct both from
            // kelvin ranges and from the 0..0 of the else branch.
            WireFreeMotionSensor, WireFreeSmartRemoteDimmer,
            WireFreeSmartRemoteDimmerPlusColorController, WireFreeSmartSwitchDimmerPlusColorController,
            PlugGenI, PlugGenII, PlugTCOGenII,
            WireFreeSmartSwitchDimmer, FourWireSwitchGenIDimmer,
            FourWireSwitchGenIMotionSensingDimmer, FourWireSwitchGenISwitchCircle,
            FourWireSwitchGenISwitchPaddle, FourWireSwitchGenISwitchToggle,
            FourWireSwitchTCOGenIISwitchCircle, FourWireSwitchTCOGenIISwitchPaddle,
            FourWireSwitchTCOGenIISwitchToggle, NoNeutralSwitchGenIMotionSensingDimmer,
            NoNeutralSwitchGenIDimmer, NoNeutralSwitchGenISwitchCircle,
            NoNeutralSwitchGenISwitchPaddle, NoNeutralSwitchGenISwitchToggle,
            -> 1..1

            else -> 0..0
        }

        /**
         * A UByte only covers 0..255, so this reaches just the types whose id is below 0x100. For
         * example, 0xB2 becomes 178, which is CameraYi. Unknown values give null.
         */
        internal fun from(id: UByte): DeviceType? = from(id.toInt())
    }
}
