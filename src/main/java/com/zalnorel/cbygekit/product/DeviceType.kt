/*
 * Catalogs every hardware type as one enum entry that pairs an integer code and a firmware-version
 * format with its own overrides of the abstract identity, chipset, OEM, capability and load-type
 * properties. Further properties are derived from the entry itself through when expressions. Some
 * of them name every entry (otaType, otaProductId), and others fall back to an else value
 * (otaBaseFirmwareVersion, elementCount and the color-temperature range). The companion object
 * runs once, after all entries exist, and builds a map from code to entry plus fixed arrays that
 * group entries by family. Several from overloads use these to turn a code, a byte or a product-id
 * string back into an entry, or an entry into a color-temperature range. Serialization goes
 * through DeviceTypeSerializer rather than the default enum form.
 */
package com.zalnorel.cbygekit.product

import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.product.serializers.DeviceTypeSerializer
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersionType
import java.util.EnumSet
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses DeviceTypeSerializer for this enum instead of its built-in enum
 * handling. Each entry passes value, which is the integer that from(Int) and from(UByte) look up,
 * and a FirmwareVersionType. The two private firmware indices default to 0, and only the 0x43
 * entry passes other numbers (2 and 16). Because value is the lookup key, no two entries may share
 * it: deviceTypeByValue would keep only the one declared later.
 */
@Serializable(with = DeviceTypeSerializer::class)
enum class DeviceType(
    val value: Int,
    val firmwareVersionType: FirmwareVersionType,
    private val deviceMajorFirmwareIndex: Int = 0,
    private val deviceMinorFirmwareIndex: Int = 0
) {
    /**
     * Code 0x60, the only motion sensor among the five wire-free entries. It alone among them
     * lacks OnOff and adds the motion, PIR, ambient-light, timeout, vacancy, temperature and
     * humidity capabilities. It is also one of the three entries in MotionBroadcasters. Like every
     * wire-free entry it uses MAJOR_MINOR_PATCH, yet it sits in the first MCU branch of otaType,
     * shares the otaProductId string of the MAJOR_MINOR lights, and gets 1..1 from
     * from(DeviceType).
     */
    WireFreeMotionSensor(0x60, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        // Each entry body is an anonymous subclass of DeviceType and must override every abstract
        // property declared after the entry list, or the enum does not compile. These are
        // initializers, so each value is stored once when the entry is constructed, unlike the
        // getter-based defaults such as vid.
        override val productType = ProductType.WireFreeSensor
        override val productCategory = ProductCategory.MotionSensor
        override val productModel = ProductModel.WireFreeMotionSensor
        // oui, btChipset, wifiChipset and oem are the same in all five wire-free entries. Only
        // value, productType, productCategory, productModel and capabilities tell them apart.
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.TONLY
        // EnumSet.of keeps one copy of each capability and iterates in Capability's declaration
        // order, so the order written here has no effect and a repeated name is harmless. The set
        // is stored once per entry and every read returns this same object, so callers must not
        // cast it back and modify it.
        override val capabilities: Set<Capability> = EnumSet.of(
                Capability.SetMeshAddress, Capability.Commission, Capability.EditName,
                Capability.Delete, Capability.FactoryReset, Capability.RoomControl, Capability.ProductModelInfo,
                Capability.MacAddressInfo, Capability.FirmwareInfo, Capability.IdentifyIndicator,
                Capability.BatteryLowIndicator,Capability.ButtonPressedIndicator,
                Capability.MotionSensorConfiguration, Capability.PIRSensorState,
                Capability.PIRSensorSensitivity, Capability.AmbientLightSensorState,
                Capability.AmbientLightSensorThreshold, Capability.MotionResponseSchedule,
                Capability.EditTimeoutPeriod, Capability.EditDeactivationPeriod, Capability.VacancyMode,
                Capability.TemperatureReading, Capability.HumidityReading, Capability.Sleep)
        // DALDEMEX is the single load type for every wire-free entry, even though none of them lists
        // Capability.SetLoadType.
        override val loadType: Set<HardwareLoadType> = setOf(HardwareLoadType.DALDEMEX)
    },
    /**
     * Code 0x72. Its capability set is the same as that of 0x70 and 0x73: fourteen members, with
     * OnOff but without Dimming, SetTime, SceneControl or AutomationControl. It also includes
     * BatteryLowIndicator and Sleep, which only wire-free entries list.
     */
    WireFreeSmartRemoteDimmer(0x72, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.WireFreeRemote
        override val productCategory = ProductCategory.Remote
        override val productModel = ProductModel.WireFreeDimmerRemote
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.TONLY
        override val capabilities: Set<Capability> = EnumSet.of(
                Capability.SetMeshAddress, Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset, Capability.OnOff, Capability.RoomControl, Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo, Capability.IdentifyIndicator, Capability.BatteryLowIndicator, Capability.ButtonPressedIndicator, Capability.Sleep)
        override val loadType: Set<HardwareLoadType> = setOf(HardwareLoadType.DALDEMEX)
    },
    /**
     * Code 0x73. It differs from 0x72 only in value and productModel; productType, category,
     * chipsets and capabilities all match. Code that branches on productType or capabilities
     * therefore cannot tell the two apart.
     */
    WireFreeSmartRemoteDimmerPlusColorController(0x73, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.WireFreeRemote
        override val productCategory = ProductCategory.Remote
        override val productModel = ProductModel.WireFreeDimmerRemotePlusColorControl
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.TONLY
        override val capabilities: Set<Capability> = EnumSet.of(
                Capability.SetMeshAddress, Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset, Capability.OnOff, Capability.RoomControl, Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo, Capability.IdentifyIndicator, Capability.BatteryLowIndicator, Capability.ButtonPressedIndicator, Capability.Sleep)
        override val loadType: Set<HardwareLoadType> = setOf(HardwareLoadType.DALDEMEX)
    },
    /**
     * Code 0x71. It is the only wire-free entry that lists CCTColor, added on top of the fourteen
     * capabilities shared by 0x70, 0x72 and 0x73. Its productModel is what separates it from 0x70,
     * which has the same productType and category.
     */
    WireFreeSmartSwitchDimmerPlusColorController(0x71, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.WireFreeSwitch
        override val productCategory = ProductCategory.Switch
        override val productModel = ProductModel.WireFreeDimmerPlusColorControl
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.TONLY
        override val capabilities: Set<Capability> = EnumSet.of(
                Capability.SetMeshAddress, Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset, Capability.OnOff, Capability.CCTColor, Capability.RoomControl, Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo, Capability.IdentifyIndicator, Capability.BatteryLowIndicator, Capability.ButtonPressedIndicator, Capability.Sleep)
        override val loadType: Set<HardwareLoadType> = setOf(HardwareLoadType.DALDEMEX)
    },
    /**
     * Code 0x70. It has the capabilities of 0x71 without CCTColor, and exactly those of the remote
     * at 0x72, while sharing WireFreeSwitch and the Switch category with 0x71. Because groupPolicy
     * reads productCategory, it and 0x71 get the group policy of the wired switches' category.
     */
    WireFreeSmartSwitchDimmer(0x70, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.WireFreeSwitch
        override val productCategory = ProductCategory.Switch
        override val productModel = ProductModel.WireFreeDimmer
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.TONLY
        override val capabilities: Set<Capability> = EnumSet.of(
                Capability.SetMeshAddress, Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset, Capability.OnOff, Capability.RoomControl, Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo, Capability.IdentifyIndicator, Capability.BatteryLowIndicator, Capability.ButtonPressedIndicator, Capability.Sleep)
        override val loadType: Set<HardwareLoadType> = setOf(HardwareLoadType.DALDEMEX)
    },

    /**
     * Code 0x01, the first MAJOR_MINOR entry. It is one of four entries that override
     * otaIdentifier; the rest inherit 0x00. Its twenty capabilities, with Dimming but no CCTColor,
     * are shared by all seven soft-white A19 entries of this block, and from(DeviceType) gives all
     * seven the single-value range 2700..2700. It sits in the first MCU branch of otaType.
     */
    CLifeA19GenIStandalone(0x01, FirmwareVersionType.MAJOR_MINOR) {
        // An initializer override stores 0x02 in a field, whereas the default in the enum body is
        // a getter. Either way, every read of otaIdentifier for this entry gives 0x02.
        override val otaIdentifier: OTAIdentifier = 0x02
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.SoftWhiteBulbA19
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        // setOf() with no arguments gives an empty set. Every MAJOR_MINOR light therefore reports
        // no load types, consistent with none of them listing SetLoadType.
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x11, with otaIdentifier 0x0C. It has the same chipset, model and capabilities as 0x01.
     * Unlike 0x01 it is named in the second MCU branch of otaType, but that branch returns the
     * same OTAType.MCU, so the split changes no result.
     */
    CLifeA19GenIIGoogleBundle(0x11, FirmwareVersionType.MAJOR_MINOR) {
        override val otaIdentifier: OTAIdentifier = 0x0c
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.SoftWhiteBulbA19
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x12. It has the same set as 0x01, written in a different order, which EnumSet ignores.
     * With no otaIdentifier override it reports 0x00.
     */
    CLifeA19GenIIMadeForGoogle(0x12, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.SoftWhiteBulbA19
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff, Capability.Combo,
            Capability.Dimming, Capability.RoomControl, Capability.SceneControl,
            Capability.AutomationControl, Capability.ProductModelInfo, Capability.MacAddressInfo,
            Capability.FirmwareInfo, Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.HomeKitControl, Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x09. Every override matches 0x12, and both give the same result for otaType,
     * otaProductId, otaBaseFirmwareVersion, elementCount and the color range. Only value and the
     * enum name separate them, so deviceTypeByValue is the one place they differ in behavior.
     */
    CLifeA19GenIIStandaloneCECTier2(0x09, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.SoftWhiteBulbA19
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff, Capability.Combo,
            Capability.Dimming, Capability.RoomControl, Capability.SceneControl,
            Capability.AutomationControl, Capability.ProductModelInfo, Capability.MacAddressInfo,
            Capability.FirmwareInfo, Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.HomeKitControl, Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x18, another entry with exactly the overrides of 0x12 and 0x09. No list is shared
     * between entries, so a change to the capabilities of one soft-white A19 entry has to be
     * copied by hand into all seven.
     */
    CLifeA19GenIIMadeForGoogleCECTier2(0x18, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.SoftWhiteBulbA19
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff, Capability.Combo,
            Capability.Dimming, Capability.RoomControl, Capability.SceneControl,
            Capability.AutomationControl, Capability.ProductModelInfo, Capability.MacAddressInfo,
            Capability.FirmwareInfo, Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.HomeKitControl, Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x0D. It has the same capabilities as 0x01 but uses the btChipset of the wire-free
     * entries rather than that of 0x01. BuggyConnectionReportingDevices maps it to "v4.2.25",
     * together with 0x0E and 0x0A.
     */
    CLifeA19TCOGenIIStandalone(0x0D, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.SoftWhiteBulbA19
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x1B. It has the same overrides as 0x0D but is not a key of
     * BuggyConnectionReportingDevices, so a lookup there returns null for it.
     */
    CLifeA19TCOGenIIMadeForGoogle(0x1B, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.SoftWhiteBulbA19
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.RoomControl, Capability.SceneControl,
            Capability.AutomationControl, Capability.ProductModelInfo, Capability.MacAddressInfo,
            Capability.FirmwareInfo, Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.HomeKitControl, Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x52, with otaIdentifier 0x04; it is the only soft-white BR30 entry. Unlike the
     * soft-white A19 entries it lists CCTColor. from(DeviceType) gives it 2700..5000, the only
     * range that starts at 2700 and holds more than one value.
     */
    CLifeBR30GenIStandalone(0x52, FirmwareVersionType.MAJOR_MINOR) {
        override val otaIdentifier: OTAIdentifier = 0x04
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.SoftWhiteBulbBR30
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x05, with otaIdentifier 0x03. This entry and 0x13 are the only two for which
     * otaBaseFirmwareVersion returns 0x08FC instead of 0x0898, and both sit in the first MCU
     * branch of otaType. Its 21 capabilities add CCTColor to the soft-white A19 set, and every
     * tunable-white entry of this MAJOR_MINOR block keeps exactly these 21.
     */
    CSleepA19GenIStandalone(0x05, FirmwareVersionType.MAJOR_MINOR) {
        override val otaIdentifier: OTAIdentifier = 0x03
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.TunableWhiteBulbA19
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x13. It shares the 0x08FC base firmware version and the first otaType branch with
     * 0x05, but not its otaIdentifier override, so it reports 0x00 there.
     */
    CSleepA19GenIIMadeForGoogle(0x13, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.TunableWhiteBulbA19
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x0A. It has the same overrides as 0x13, yet otaBaseFirmwareVersion gives it 0x0898
     * through the else branch. BuggyConnectionReportingDevices maps it to "v4.2.25"; it is the
     * only key of that map that uses the btChipset of 0x01.
     */
    CSleepA19GenIIStandaloneCECTier2(0x0A, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.TunableWhiteBulbA19
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x19. It has the same overrides as 0x0A but no key in BuggyConnectionReportingDevices.
     */
    CSleepA19GenIIMadeForGoogleCECTier2(0x19, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.TunableWhiteBulbA19
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x0E. This tunable-white A19 entry uses the same btChipset as 0x0D and is mapped to
     * "v4.2.25" in BuggyConnectionReportingDevices. CCTColor is written before Combo here, which
     * EnumSet makes irrelevant.
     */
    CSleepA19TCOGenIIStandalone(0x0E, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.TunableWhiteBulbA19
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.CCTColor, Capability.Combo,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x1C. It has the same overrides as 0x0E and is absent from
     * BuggyConnectionReportingDevices.
     */
    CSleepA19TCOGenIIMadeForGoogle(0x1C, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.TunableWhiteBulbA19
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor, Capability.RoomControl,
            Capability.SceneControl, Capability.AutomationControl, Capability.ProductModelInfo,
            Capability.MacAddressInfo, Capability.FirmwareInfo, Capability.AlexaSkillControl,
            Capability.GoogleActionControl, Capability.HomeKitControl, Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x53, the first of six tunable-white BR30 entries. All six share the capability set of
     * 0x05 and none overrides otaIdentifier. Only value, the enum name and btChipset differ among
     * them; the last two of the six use the wire-free btChipset.
     */
    CSleepBR30GenIIStandalone(0x53, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.TunableWhiteBulbBR30
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x14. Declaration order is not numeric order: 0x14 comes after 0x53 and before 0x0B.
     * values(), ordinal and the order in which deviceTypeByValue is filled all follow declaration
     * order.
     */
    CSleepBR30GenIIMadeForGoogle(0x14, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.TunableWhiteBulbBR30
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x0B. It has the same overrides as 0x53. Like every tunable-white BR30 entry it reaches
     * otaType through the second MCU branch and otaProductId through the first, shared string.
     */
    CSleepBR30GenIIStandaloneCECTier2(0x0B, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.TunableWhiteBulbBR30
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x1A. It has the same overrides as 0x0B, and from(DeviceType) gives it 2000..7000.
     */
    CSleepBR30GenIIMadeForGoogleCECTier2(0x1A, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.TunableWhiteBulbBR30
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x0F. It uses the wire-free btChipset, like 0x0E. Unlike 0x0E, it is not a key of
     * BuggyConnectionReportingDevices.
     */
    CSleepBR30TCOGenIIStandalone(0x0F, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.TunableWhiteBulbBR30
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x1D. It has the same overrides as 0x0F.
     */
    CSleepBR30TCOGenIIMadeForGoogle(0x1D, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.TunableWhiteBulbBR30
        override val oui = OUI.A4C138
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor, Capability.RoomControl,
            Capability.SceneControl, Capability.AutomationControl, Capability.ProductModelInfo,
            Capability.MacAddressInfo, Capability.FirmwareInfo, Capability.AlexaSkillControl,
            Capability.GoogleActionControl, Capability.HomeKitControl, Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x06, the first full-color entry. It uses a different OUI and OEM from the soft-white
     * and tunable lights. It adds RGBColor and the four color-list capabilities (PresetColors,
     * AddColors, ReorderColors, DeleteColors) to the tunable set, 26 in all. Every full-color bulb
     * and strip of this MAJOR_MINOR block keeps exactly these 26.
     */
    FullColorA19GenIIStandalone(0x06, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.FullColorBulbA19
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor, Capability.RGBColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.PresetColors, Capability.AddColors, Capability.ReorderColors,
            Capability.DeleteColors,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x15. It has the same overrides as 0x06.
     */
    FullColorA19GenIMadeForGoogle(0x15, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.FullColorBulbA19
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor, Capability.RGBColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.PresetColors, Capability.AddColors, Capability.ReorderColors,
            Capability.DeleteColors,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x1E. It uses the wire-free btChipset and is mapped to "v4.2.17" in
     * BuggyConnectionReportingDevices. FactoryReset is written after GetTime here, but the
     * resulting set is the same as in 0x06.
     */
    FullColorA19TCOGenIIStandalone(0x1E, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.FullColorBulbA19
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete,
            Capability.SetTime, Capability.GetTime, Capability.FactoryReset, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor, Capability.RGBColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.PresetColors, Capability.AddColors, Capability.ReorderColors,
            Capability.DeleteColors,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x1F. It has the same overrides as 0x1E but is absent from
     * BuggyConnectionReportingDevices.
     */
    FullColorA19TCOGenIIMadeForGoogle(0x1F, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.FullColorBulbA19
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff, Capability.Dimming,
            Capability.Combo, Capability.CCTColor, Capability.RGBColor, Capability.RoomControl,
            Capability.SceneControl, Capability.AutomationControl, Capability.ProductModelInfo,
            Capability.MacAddressInfo, Capability.FirmwareInfo, Capability.PresetColors,
            Capability.AddColors, Capability.ReorderColors, Capability.DeleteColors,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x07. This full-color BR30 entry uses the btChipset of 0x01 and has the same 26
     * capabilities as 0x06.
     */
    FullColorBR30GenIStandalone(0x07, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.FullColorBulbBR30
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor, Capability.RGBColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.PresetColors, Capability.AddColors, Capability.ReorderColors,
            Capability.DeleteColors,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x16. It has the same overrides as 0x07.
     */
    FullColorBR30GenIMadeForGoogle(0x16, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.FullColorBulbBR30
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor, Capability.RGBColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.PresetColors, Capability.AddColors, Capability.ReorderColors,
            Capability.DeleteColors,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x20. This BR30 form of 0x1E uses the same btChipset and the same "v4.2.17" entry in
     * BuggyConnectionReportingDevices.
     */
    FullColorBR30TCOGenIIStandalone(0x20, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.FullColorBulbBR30
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff, Capability.Dimming,
            Capability.Combo, Capability.CCTColor, Capability.RGBColor, Capability.RoomControl,
            Capability.SceneControl, Capability.AutomationControl, Capability.ProductModelInfo,
            Capability.MacAddressInfo, Capability.FirmwareInfo, Capability.PresetColors,
            Capability.AddColors, Capability.ReorderColors, Capability.DeleteColors,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x21. It has the same overrides as 0x20 and no key in BuggyConnectionReportingDevices.
     */
    FullColorBR30TCOGenIIMadeForGoogle(0x21, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.FullColorBulbBR30
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff, Capability.Dimming,
            Capability.Combo, Capability.CCTColor, Capability.RGBColor, Capability.RoomControl,
            Capability.SceneControl, Capability.AutomationControl, Capability.ProductModelInfo,
            Capability.MacAddressInfo, Capability.FirmwareInfo, Capability.PresetColors,
            Capability.AddColors, Capability.ReorderColors, Capability.DeleteColors,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x08, the first strip. Its productType and productCategory are LightStrip instead of
     * Light, so code that branches on them keeps the four strip entries apart from the bulbs, even
     * though their capabilities match 0x06.
     */
    FullColorStripGenIStandalone(0x08, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.LightStrip
        override val productCategory = ProductCategory.LightStrip
        override val productModel = ProductModel.FullColorLightStrip
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor, Capability.RGBColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.PresetColors, Capability.AddColors, Capability.ReorderColors,
            Capability.DeleteColors,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x17. It has the same overrides as 0x08.
     */
    FullColorStripGenIMadeForGoogle(0x17, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.LightStrip
        override val productCategory = ProductCategory.LightStrip
        override val productModel = ProductModel.FullColorLightStrip
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor, Capability.RGBColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.PresetColors, Capability.AddColors, Capability.ReorderColors,
            Capability.DeleteColors, Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.HomeKitControl, Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x22. This strip uses the wire-free btChipset and is the third entry mapped to
     * "v4.2.17" in BuggyConnectionReportingDevices.
     */
    FullColorStripTCOGenIIStandalone(0x22, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.LightStrip
        override val productCategory = ProductCategory.LightStrip
        override val productModel = ProductModel.FullColorLightStrip
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor, Capability.RGBColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.PresetColors, Capability.AddColors, Capability.ReorderColors,
            Capability.DeleteColors,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x23. It has the same overrides as 0x22 but no key in BuggyConnectionReportingDevices.
     */
    FullColorStripTCOGenIIMadeForGoogle(0x23, FirmwareVersionType.MAJOR_MINOR) {
        override val productType = ProductType.LightStrip
        override val productCategory = ProductCategory.LightStrip
        override val productModel = ProductModel.FullColorLightStrip
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.OnOff,
            Capability.Dimming, Capability.Combo, Capability.CCTColor, Capability.RGBColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.PresetColors, Capability.AddColors, Capability.ReorderColors,
            Capability.DeleteColors,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CanActAsBLEProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },

    // ----- Direct-Connect -----
    DirectConnectSoftWhiteBulbA19(0x80, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        // Code 0x80, the first MAJOR_MINOR_PATCH light. It pairs the wire-free btChipset with a
        // wifiChipset and adds GetWifi, SetWifi, CheckWifiOTA, StartWifiOTA and CanActAsWifiProxy
        // to the soft-white set of 0x01, 25 capabilities in all. otaType gives it WIFI and
        // elementCount gives 1. from(DeviceType) gives it 2000..7000, not the 2700..2700 of the
        // soft-white A19 entries of the MAJOR_MINOR block.
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.SoftWhiteBulbA19
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.RTL8711AM
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.Combo,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x81. CCTColor brings it to 26 capabilities, and it is one of the four entries for
     * which elementCount returns 2. It shares its otaProductId string with 0x80 and 0x82.
     */
    DirectConnectTunableWhiteBulbA19(0x81, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.TunableWhiteBulbA19
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.RTL8711AM
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x82, the BR30 counterpart of 0x81, with identical capabilities and elementCount 2.
     */
    DirectConnectTunableWhiteBulbBR30Floodlight(0x82, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.TunableWhiteBulbBR30
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.RTL8711AM
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x83. Unlike 0x80 to 0x82 it uses the btChipset of 0x01. It adds RGBColor and the four
     * color-list capabilities, 31 in all, and elementCount gives 1. Its otaProductId string is
     * shared only with 0x84 and 0x85.
     */
    DirectConnectFullColorBulbA19(0x83, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.FullColorBulbA19
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.RTL8711AM
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RGBColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.PresetColors, Capability.AddColors, Capability.ReorderColors,
            Capability.DeleteColors, Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.HomeKitControl,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x84, the BR30 form of 0x83, with the same chipsets, OEM and 31 capabilities.
     */
    DirectConnectFullColorBulbBR30Floodlight(0x84, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.FullColorBulbBR30
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.RTL8711AM
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RGBColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.PresetColors, Capability.AddColors, Capability.ReorderColors,
            Capability.DeleteColors, Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.HomeKitControl,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x85, the Direct-Connect strip. It has the LightStrip type and category, the wire-free
     * btChipset, and the OEM of the MAJOR_MINOR full-color entries rather than that of 0x80 to
     * 0x84.
     */
    DirectConnectFullColorLightStrip(0x85, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.LightStrip
        override val productCategory = ProductCategory.LightStrip
        override val productModel = ProductModel.FullColorLightStrip
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.RTL8711AM
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RGBColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.PresetColors, Capability.AddColors, Capability.ReorderColors,
            Capability.DeleteColors, Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.HomeKitControl,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },

    // ----- Single-Chip -----
    SingleChipSoftWhiteA19(0x86, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        // Code 0x86. Single-chip entries use a chipset of the same name for btChipset and
        // wifiChipset, and the OUI also used by 0x42, 0x43, 0x44 and 0xE0. All eight single-chip
        // entries are in SingleChipDevices, which is what isSingleChip checks. Its capabilities
        // match 0x80, and elementCount gives 1.
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.SoftWhiteBulbA19
        override val oui = OUI.M786DEB
        override val btChipset = BTChipset.RTL8720CM
        override val wifiChipset = WifiChipset.RTL8720CM
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.Combo,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x87. This tunable-white entry has 26 capabilities like 0x81 and elementCount 2. It
     * shares its otaProductId string with 0x86 and 0x88.
     */
    SingleChipTunableWhiteA19(0x87, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.TunableWhiteBulbA19
        override val oui = OUI.M786DEB
        override val btChipset = BTChipset.RTL8720CM
        override val wifiChipset = WifiChipset.RTL8720CM
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x88, the BR30 form of 0x87, with the same capabilities and elementCount 2.
     */
    SingleChipTunableWhiteBR30(0x88, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.TunableWhiteBulbBR30
        override val oui = OUI.M786DEB
        override val btChipset = BTChipset.RTL8720CM
        override val wifiChipset = WifiChipset.RTL8720CM
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl, Capability.HomeKitControl,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x89. This full-color entry has 31 capabilities like 0x83. Its otaProductId string is
     * shared by all four single-chip full-color entries, 0x89 to 0x8C.
     */
    SingleChipFullColorBulbA19(0x89, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.FullColorBulbA19
        override val oui = OUI.M786DEB
        override val btChipset = BTChipset.RTL8720CM
        override val wifiChipset = WifiChipset.RTL8720CM
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RGBColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.PresetColors, Capability.AddColors, Capability.ReorderColors,
            Capability.DeleteColors, Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.HomeKitControl,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x8A, the BR30 form of 0x89, with the same capabilities and elementCount 1.
     */
    SingleChipFullColorBulbBR30Floodlight(0x8A, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.FullColorBulbBR30
        override val oui = OUI.M786DEB
        override val btChipset = BTChipset.RTL8720CM
        override val wifiChipset = WifiChipset.RTL8720CM
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RGBColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.PresetColors, Capability.AddColors, Capability.ReorderColors,
            Capability.DeleteColors, Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.HomeKitControl,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x8B, the single-chip strip. Like 0x85, it differs from its bulb siblings in
     * productType, productCategory and OEM.
     */
    SingleChipFullColorLightStrip(0x8B, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.LightStrip
        override val productCategory = ProductCategory.LightStrip
        override val productModel = ProductModel.FullColorLightStrip
        override val oui = OUI.M786DEB
        override val btChipset = BTChipset.RTL8720CM
        override val wifiChipset = WifiChipset.RTL8720CM
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RGBColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.PresetColors, Capability.AddColors, Capability.ReorderColors,
            Capability.DeleteColors, Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.HomeKitControl,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x8C, the only entry whose productModel is FullColorPAR38Outdoor. Its capabilities
     * match 0x89, and elementCount gives 1.
     */
    SingleChipFullColorBulbPAR38Outdoor(0x8C, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Light
        override val productCategory = ProductCategory.Light
        override val productModel = ProductModel.FullColorPAR38Outdoor
        override val oui = OUI.M786DEB
        override val btChipset = BTChipset.RTL8720CM
        override val wifiChipset = WifiChipset.RTL8720CM
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.Combo, Capability.CCTColor,
            Capability.RGBColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.PresetColors, Capability.AddColors, Capability.ReorderColors,
            Capability.DeleteColors, Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.HomeKitControl,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },

    // ----- Switches -----
    FourWireSwitchGenIDimmer(0x30, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        // Code 0x30, the first wired switch. It lists 31 capabilities, among them
        // LightRingIndicatorState, WifiOTAMode, QuerySwitchSettings,
        // WiFiDisconnectedIndicatorState and SetLoadType, but not CCTColor. Only the thirteen
        // wired switch entries list SetLoadType. It is in FourWireSwitches, AllWiredSwitches and
        // MotionObservers, and from(DeviceType) gives it 1..1.
        override val productType = ProductType.Switch
        override val productCategory = ProductCategory.Switch
        override val productModel = ProductModel.Dimmer
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.RTL8711AM
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.Combo, Capability.RoomControl,
            Capability.SceneControl, Capability.AutomationControl, Capability.ProductModelInfo,
            Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.LightRingIndicatorState, Capability.IdentifyIndicator,
            Capability.ButtonPressedIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.WifiOTAMode,
            Capability.QuerySwitchSettings, Capability.SetLoadType,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        // Four-wire dimmers list DIMMABLE, NON_DIMMABLE and DALDEMEX. The four-wire on/off switches
        // replace DIMMABLE with INCANDESCENT_LAMP.
        override val loadType: Set<HardwareLoadType> =
            setOf(HardwareLoadType.DIMMABLE, HardwareLoadType.NON_DIMMABLE, HardwareLoadType.DALDEMEX)
    },
    /**
     * Code 0x31. It adds nine motion-sensing capabilities, from MotionSensorConfiguration to
     * VacancyMode, to the set of 0x30, for 40 in all. It is in MotionBroadcasters and, through
     * AllWiredSwitches, also in MotionObservers. Its otaProductId string is shared with 0x30 only.
     */
    FourWireSwitchGenIMotionSensingDimmer(0x31, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Switch
        override val productCategory = ProductCategory.Switch
        override val productModel = ProductModel.MotionSensorDimmer
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.RTL8711AM
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.Combo, Capability.RoomControl,
            Capability.SceneControl, Capability.AutomationControl, Capability.ProductModelInfo,
            Capability.MacAddressInfo, Capability.FirmwareInfo, Capability.AlexaSkillControl,
            Capability.GoogleActionControl, Capability.LightRingIndicatorState,
            Capability.IdentifyIndicator, Capability.ButtonPressedIndicator,
            Capability.MotionSensorConfiguration,
            Capability.PIRSensorState, Capability.PIRSensorSensitivity,
            Capability.AmbientLightSensorState, Capability.AmbientLightSensorThreshold,
            Capability.MotionResponseSchedule, Capability.EditTimeoutPeriod,
            Capability.EditDeactivationPeriod,
            Capability.VacancyMode,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.WifiOTAMode,
            Capability.QuerySwitchSettings, Capability.SetLoadType,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        override val loadType: Set<HardwareLoadType> =
            setOf(HardwareLoadType.DIMMABLE, HardwareLoadType.NON_DIMMABLE, HardwareLoadType.DALDEMEX)
    },
    /**
     * Code 0x35, the on/off form of 0x30. It drops Dimming, leaving 30 capabilities, and keeps
     * LightRingIndicatorState, which the paddle and toggle entries 0x33, 0x34, 0x3D and 0x3E do
     * not list. Each four-wire on/off entry has an otaProductId string of its own.
     */
    FourWireSwitchGenISwitchCircle(0x35, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Switch
        override val productCategory = ProductCategory.Switch
        override val productModel = ProductModel.Switch
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.RTL8711AM
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Combo,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.LightRingIndicatorState, Capability.IdentifyIndicator,
            Capability.ButtonPressedIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.WifiOTAMode,
            Capability.QuerySwitchSettings, Capability.SetLoadType,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        // On/off switches of the four-wire line list NON_DIMMABLE, INCANDESCENT_LAMP and DALDEMEX,
        // without DIMMABLE, matching their lack of Dimming.
        override val loadType: Set<HardwareLoadType> =
            setOf(HardwareLoadType.NON_DIMMABLE, HardwareLoadType.INCANDESCENT_LAMP, HardwareLoadType.DALDEMEX)
    },
    /**
     * Code 0x33. Its 29 capabilities are the set of 0x35 without LightRingIndicatorState.
     */
    FourWireSwitchGenISwitchPaddle(0x33, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Switch
        override val productCategory = ProductCategory.Switch
        override val productModel = ProductModel.Switch
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.RTL8711AM
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Combo,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.IdentifyIndicator,
            Capability.ButtonPressedIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.WifiOTAMode,
            Capability.QuerySwitchSettings, Capability.SetLoadType,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        override val loadType: Set<HardwareLoadType> =
            setOf(HardwareLoadType.NON_DIMMABLE, HardwareLoadType.INCANDESCENT_LAMP, HardwareLoadType.DALDEMEX)
    },
    /**
     * Code 0x34, the toggle form, with exactly the capabilities of 0x33.
     */
    FourWireSwitchGenISwitchToggle(0x34, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Switch
        override val productCategory = ProductCategory.Switch
        override val productModel = ProductModel.Switch
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.RTL8711AM
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Combo,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.IdentifyIndicator,
            Capability.ButtonPressedIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.WifiOTAMode,
            Capability.QuerySwitchSettings, Capability.SetLoadType,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        override val loadType: Set<HardwareLoadType> =
            setOf(HardwareLoadType.NON_DIMMABLE, HardwareLoadType.INCANDESCENT_LAMP, HardwareLoadType.DALDEMEX)
    },
    /**
     * Code 0x3F. It has the same capabilities as 0x35. It uses the wire-free btChipset and a
     * wifiChipset shared only with 0x3D, 0x3E and the plug at 0x41.
     */
    FourWireSwitchTCOGenIISwitchCircle(0x3F, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Switch
        override val productCategory = ProductCategory.Switch
        override val productModel = ProductModel.Switch
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.RTL8710BX
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Combo,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.LightRingIndicatorState, Capability.IdentifyIndicator,
            Capability.ButtonPressedIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.WifiOTAMode,
            Capability.QuerySwitchSettings, Capability.SetLoadType,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        override val loadType: Set<HardwareLoadType> =
            setOf(HardwareLoadType.NON_DIMMABLE, HardwareLoadType.INCANDESCENT_LAMP, HardwareLoadType.DALDEMEX)
    },
    /**
     * Code 0x3D. It has the capabilities of 0x33 on the chipsets of 0x3F.
     */
    FourWireSwitchTCOGenIISwitchPaddle(0x3D, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Switch
        override val productCategory = ProductCategory.Switch
        override val productModel = ProductModel.Switch
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.RTL8710BX
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Combo,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.IdentifyIndicator, Capability.ButtonPressedIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.WifiOTAMode,
            Capability.QuerySwitchSettings, Capability.SetLoadType,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        override val loadType: Set<HardwareLoadType> =
            setOf(HardwareLoadType.NON_DIMMABLE, HardwareLoadType.INCANDESCENT_LAMP, HardwareLoadType.DALDEMEX)
    },
    /**
     * Code 0x3E. It has the same overrides as 0x3D apart from productModel, which is Switch in
     * both, so only value and name differ.
     */
    FourWireSwitchTCOGenIISwitchToggle(0x3E, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Switch
        override val productCategory = ProductCategory.Switch
        override val productModel = ProductModel.Switch
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.RTL8710BX
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Combo,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.IdentifyIndicator, Capability.ButtonPressedIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.WifiOTAMode,
            Capability.QuerySwitchSettings, Capability.SetLoadType,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        override val loadType: Set<HardwareLoadType> =
            setOf(HardwareLoadType.NON_DIMMABLE, HardwareLoadType.INCANDESCENT_LAMP, HardwareLoadType.DALDEMEX)
    },
    /**
     * Code 0x38. This no-neutral motion dimmer has the same 40 capabilities as 0x31 but a
     * different OEM, btChipset and wifiChipset. It is in MotionBroadcasters and, through
     * AllWiredSwitches, in MotionObservers.
     */
    NoNeutralSwitchGenIMotionSensingDimmer(0x38, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Switch
        override val productCategory = ProductCategory.Switch
        override val productModel = ProductModel.MotionSensorDimmerNoNeutral
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.RTL8720
        override val oem = OEM.TONLY
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.Combo, Capability.RoomControl,
            Capability.SceneControl, Capability.AutomationControl, Capability.ProductModelInfo,
            Capability.MacAddressInfo, Capability.FirmwareInfo, Capability.AlexaSkillControl,
            Capability.GoogleActionControl, Capability.LightRingIndicatorState,
            Capability.IdentifyIndicator, Capability.ButtonPressedIndicator,
            Capability.MotionSensorConfiguration,
            Capability.PIRSensorState, Capability.PIRSensorSensitivity,
            Capability.AmbientLightSensorState, Capability.AmbientLightSensorThreshold,
            Capability.MotionResponseSchedule, Capability.EditTimeoutPeriod,
            Capability.EditDeactivationPeriod,
            Capability.VacancyMode,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.WifiOTAMode,
            Capability.QuerySwitchSettings, Capability.SetLoadType,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        // Every no-neutral entry lists these same four load types, dimmer and on/off alike,
        // whereas the four-wire entries choose between DIMMABLE and INCANDESCENT_LAMP.
        override val loadType: Set<HardwareLoadType> =
            setOf(
                HardwareLoadType.DIMMABLE, HardwareLoadType.NON_DIMMABLE,
                HardwareLoadType.INCANDESCENT_LAMP, HardwareLoadType.DALDEMEX
            )
    },
    /**
     * Code 0x37. It has the same capabilities as the four-wire dimmer 0x30, and its productModel
     * is Dimmer like 0x30.
     */
    NoNeutralSwitchGenIDimmer(0x37, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Switch
        override val productCategory = ProductCategory.Switch
        override val productModel = ProductModel.Dimmer
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.RTL8720
        override val oem = OEM.TONLY
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Combo, Capability.Dimming, Capability.RoomControl,
            Capability.SceneControl, Capability.AutomationControl, Capability.ProductModelInfo,
            Capability.MacAddressInfo, Capability.FirmwareInfo, Capability.AlexaSkillControl,
            Capability.GoogleActionControl, Capability.LightRingIndicatorState,
            Capability.IdentifyIndicator, Capability.ButtonPressedIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.WifiOTAMode,
            Capability.QuerySwitchSettings, Capability.SetLoadType,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        override val loadType: Set<HardwareLoadType> =
            setOf(
                HardwareLoadType.DIMMABLE, HardwareLoadType.NON_DIMMABLE,
                HardwareLoadType.INCANDESCENT_LAMP, HardwareLoadType.DALDEMEX
            )
    },
    /**
     * Code 0x3B. Unlike the four-wire circle at 0x35, it lists neither Combo nor Dimming, leaving
     * 29 capabilities; its loadType still holds all four values.
     */
    NoNeutralSwitchGenISwitchCircle(0x3B, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Switch
        override val productCategory = ProductCategory.Switch
        override val productModel = ProductModel.Switch
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.RTL8720
        override val oem = OEM.TONLY
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.RoomControl, Capability.SceneControl,
            Capability.AutomationControl, Capability.ProductModelInfo, Capability.MacAddressInfo,
            Capability.FirmwareInfo, Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.LightRingIndicatorState, Capability.IdentifyIndicator,
            Capability.ButtonPressedIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.WifiOTAMode,
            Capability.QuerySwitchSettings, Capability.SetLoadType,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        override val loadType: Set<HardwareLoadType> =
            setOf(
                HardwareLoadType.DIMMABLE, HardwareLoadType.NON_DIMMABLE,
                HardwareLoadType.INCANDESCENT_LAMP, HardwareLoadType.DALDEMEX
            )
    },
    /**
     * Code 0x39. Its 28 capabilities are those of 0x3B without LightRingIndicatorState.
     */
    NoNeutralSwitchGenISwitchPaddle(0x39, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Switch
        override val productCategory = ProductCategory.Switch
        override val productModel = ProductModel.Switch
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.RTL8720
        override val oem = OEM.TONLY
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.RoomControl, Capability.SceneControl,
            Capability.AutomationControl, Capability.ProductModelInfo, Capability.MacAddressInfo,
            Capability.FirmwareInfo, Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.IdentifyIndicator, Capability.ButtonPressedIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.WifiOTAMode,
            Capability.QuerySwitchSettings, Capability.SetLoadType,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        override val loadType: Set<HardwareLoadType> =
            setOf(
                HardwareLoadType.DIMMABLE, HardwareLoadType.NON_DIMMABLE,
                HardwareLoadType.INCANDESCENT_LAMP, HardwareLoadType.DALDEMEX
            )
    },
    /**
     * Code 0x3A. It has exactly the capabilities and load types of 0x39 and its own otaProductId
     * string.
     */
    NoNeutralSwitchGenISwitchToggle(0x3A, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Switch
        override val productCategory = ProductCategory.Switch
        override val productModel = ProductModel.Switch
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.RTL8720
        override val oem = OEM.TONLY
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.RoomControl, Capability.SceneControl,
            Capability.AutomationControl, Capability.ProductModelInfo, Capability.MacAddressInfo,
            Capability.FirmwareInfo, Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.IdentifyIndicator, Capability.ButtonPressedIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.WifiOTAMode,
            Capability.QuerySwitchSettings, Capability.SetLoadType,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        override val loadType: Set<HardwareLoadType> =
            setOf(
                HardwareLoadType.DIMMABLE, HardwareLoadType.NON_DIMMABLE,
                HardwareLoadType.INCANDESCENT_LAMP, HardwareLoadType.DALDEMEX
            )
    },

    // ----- Plugs -----
    PlugGenI(0x40, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        // Code 0x40, the first of five plug entries, which all share the same 25 capabilities.
        // They list OnOff without Dimming or Combo, and none of WifiOTAMode, QuerySwitchSettings,
        // SetLoadType or LightRingIndicatorState. All five are in AllPlugs and therefore in
        // MotionObservers, and from(DeviceType) gives them 1..1.
        override val productType = ProductType.Plug
        override val productCategory = ProductCategory.Plug
        override val productModel = ProductModel.Plug
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.RTL8711AM
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.RoomControl,
            Capability.SceneControl, Capability.AutomationControl, Capability.ProductModelInfo,
            Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.IdentifyIndicator, Capability.ButtonPressedIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x41. It differs from 0x40 only in btChipset and wifiChipset.
     */
    PlugTCOGenII(0x41, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Plug
        override val productCategory = ProductCategory.Plug
        override val productModel = ProductModel.Plug
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8258
        override val wifiChipset = WifiChipset.RTL8710BX
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.RoomControl,
            Capability.SceneControl, Capability.AutomationControl, Capability.ProductModelInfo,
            Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.IdentifyIndicator, Capability.ButtonPressedIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x42. It differs from 0x40 only in OUI, taking the one used by the single-chip entries.
     */
    PlugGenII(0x42, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Plug
        override val productCategory = ProductCategory.Plug
        override val productModel = ProductModel.Plug
        override val oui = OUI.M786DEB
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.RTL8711AM
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.RoomControl,
            Capability.SceneControl, Capability.AutomationControl, Capability.ProductModelInfo,
            Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.IdentifyIndicator, Capability.ButtonPressedIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x43. It is the only entry that passes the two private firmware indices (2 and 16); its
     * other overrides equal those of 0x42.
     */
    PlugOutdoorGenI(0x43, FirmwareVersionType.MAJOR_MINOR_PATCH, 2, 16) {
        override val productType = ProductType.Plug
        override val productCategory = ProductCategory.Plug
        override val productModel = ProductModel.Plug
        override val oui = OUI.M786DEB
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.RTL8711AM
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.RoomControl,
            Capability.SceneControl, Capability.AutomationControl, Capability.ProductModelInfo,
            Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.IdentifyIndicator, Capability.ButtonPressedIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0x44. It is the only plug in SingleChipDevices, so isSingleChip is true and
     * elementCount gives 1, while its capabilities match the other plugs.
     */
    SingleChipPlug(0x44, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        override val productType = ProductType.Plug
        override val productCategory = ProductCategory.Plug
        override val productModel = ProductModel.Plug
        override val oui = OUI.M786DEB
        override val btChipset = BTChipset.RTL8720CM
        override val wifiChipset = WifiChipset.RTL8720CM
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.RoomControl,
            Capability.SceneControl, Capability.AutomationControl, Capability.ProductModelInfo,
            Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.IdentifyIndicator, Capability.ButtonPressedIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy,
            Capability.WiFiDisconnectedIndicatorState)
        override val loadType: Set<HardwareLoadType> = setOf()
    },

    // ----- Sol -----
    SolGenIStandalone(0x50, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        // Code 0x50. It lists Dimming and CCTColor without Combo, plus AVSCommands and two
        // capabilities that no other entry lists, 25 in all. Its otaProductId string is the first
        // one from(String) recognizes. from(DeviceType) gives it 2000..7000 through its own
        // branch.
        override val productType = ProductType.Sol
        override val productCategory = ProductCategory.Sol
        override val productModel = ProductModel.Sol
        override val oui = OUI.NONE
        override val btChipset = BTChipset.TLSR8267
        override val wifiChipset = WifiChipset.MT7688AN
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.Dimming, Capability.CCTColor,
            Capability.RoomControl, Capability.SceneControl, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AVSCommands,
            Capability.AlexaSettings, Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.InnerRingLight,
            Capability.CanActAsBLEProxy, Capability.CanActAsWifiProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },

    // ----- C-Reach -----
    CReach(LOCAL_DEVICE_TYPE_OFFSET + 0x01, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        // Its value is LOCAL_DEVICE_TYPE_OFFSET + 0x01 rather than a literal, so from(Int) finds
        // it only under that sum. from(UByte) can reach it only if the sum fits in 0..255. With
        // ten capabilities it lists the fewest, and it has neither SetMeshAddress nor NoMesh, nor
        // EditName, Delete or OnOff. from(String) maps its otaProductId back to it.
        override val productType = ProductType.CReach
        override val productCategory = ProductCategory.CReach
        override val productModel = ProductModel.Creach
        override val oui = OUI.NONE
        override val btChipset = BTChipset.TLSR8267
        override val wifiChipset = WifiChipset.MT7688AN
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.Commission,
            Capability.FactoryReset, Capability.SetTime, Capability.GetTime, Capability.GetWifi,
            Capability.SetWifi, Capability.ProductModelInfo, Capability.MacAddressInfo,
            Capability.FirmwareInfo,
            Capability.CanActAsWifiProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },

    // ----- Fan Speed Switch -----
    FanSpeedSwitchGenI(0x51, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        // Code 0x51, the only entry with FanSpeed and the only member of FanSpeedSwitches. It
        // lists QuerySwitchSettings and WifiOTAMode like the wired switches but not SetLoadType,
        // so loadType is empty. It is in neither AllWiredSwitches nor MotionObservers, and
        // from(DeviceType) gives it 0..0.
        override val productType = ProductType.FanSpeedSwitch
        override val productCategory = ProductCategory.FanSpeedSwitch
        override val productModel = ProductModel.FanSpeedSwitch
        override val oui = OUI.F4BCDA
        override val btChipset = BTChipset.TLSR8269
        override val wifiChipset = WifiChipset.RTL8711AM
        override val oem = OEM.INNOTECH
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.SetMeshAddress,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.FanSpeed,
            Capability.RoomControl,
            Capability.SceneControl, Capability.AutomationControl, Capability.ProductModelInfo,
            Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl,
            Capability.IdentifyIndicator,
            Capability.CheckWifiOTA, Capability.StartWifiOTA,
            Capability.WifiOTAMode,
            Capability.QuerySwitchSettings,
            Capability.CanActAsBLEProxy, Capability.WiFiDisconnectedIndicatorState,
            Capability.LightRingIndicatorState, Capability.CanActAsWifiProxy)
        override val loadType: Set<HardwareLoadType> = setOf()
    },

    // ----- Misc. -----
    CameraTuya(0xF0, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        // Code 0xF0. OUI, btChipset and wifiChipset are all NONE. NoMesh takes the place of
        // SetMeshAddress, and SetTime and GetTime are absent; its 15 capabilities match those of
        // 0xF1. otaType still returns WIFI, and from(DeviceType) gives it 0..0.
        override val productType = ProductType.Camera
        override val productCategory = ProductCategory.Camera
        override val productModel = ProductModel.CameraTuya
        override val oui = OUI.NONE
        override val btChipset = BTChipset.NONE
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.TUYA
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.NoMesh,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AVSCommands,
            Capability.AlexaSkillControl, Capability.GoogleActionControl
        )
        override val loadType: Set<HardwareLoadType> = setOf()
    },
    /**
     * Code 0xF1, the only entry whose firmwareVersionType is UNKNOWN; apart from that,
     * productModel and OEM, its overrides match 0xF0. from(UByte) reaches it from the byte 0xF1,
     * since toInt() of a UByte gives its unsigned value, 241.
     */
    CameraYi(0xF1, FirmwareVersionType.UNKNOWN) {
        override val productType = ProductType.Camera
        override val productCategory = ProductCategory.Camera
        override val productModel = ProductModel.CameraYi
        override val oui = OUI.NONE
        override val btChipset = BTChipset.NONE
        override val wifiChipset = WifiChipset.NONE
        override val oem = OEM.YI
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.NoMesh,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.AutomationControl,
            Capability.ProductModelInfo, Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AVSCommands,
            Capability.AlexaSkillControl, Capability.GoogleActionControl
        )
        override val loadType: Set<HardwareLoadType> = setOf()
    },

    // ----- Thermostat -----
    ThermostatGenI(0xE0, FirmwareVersionType.MAJOR_MINOR_PATCH) {
        // Code 0xE0. It uses the single-chip entries' chipsets and OUI, yet it is not in
        // SingleChipDevices, so isSingleChip is false and elementCount is 0. It is the only entry
        // with DataPointProtocol, which it pairs with NoMesh. Unlike the two NoMesh cameras, it
        // lists SetTime and GetTime.
        override val productType = ProductType.Thermostat
        override val productCategory = ProductCategory.Thermostat
        override val productModel = ProductModel.Thermostat
        override val oui = OUI.M786DEB
        override val btChipset = BTChipset.RTL8720CM
        override val wifiChipset = WifiChipset.RTL8720CM
        override val oem = OEM.LEEDARSON
        override val capabilities: Set<Capability> = EnumSet.of(
            Capability.NoMesh, Capability.DataPointProtocol,
            Capability.Commission, Capability.EditName, Capability.Delete, Capability.FactoryReset,
            Capability.SetTime, Capability.GetTime, Capability.GetWifi, Capability.SetWifi,
            Capability.OnOff, Capability.AutomationControl, Capability.ProductModelInfo,
            Capability.MacAddressInfo, Capability.FirmwareInfo,
            Capability.AlexaSkillControl, Capability.GoogleActionControl)
        override val loadType: Set<HardwareLoadType> = setOf()
    };

    /**
     * isWireFree reads productType and groupPolicy reads productCategory. Both are set separately
     * in every entry and have matching names everywhere except the wire-free entries, which pair
     * WireFree types with the MotionSensor, Remote or Switch categories.
     */
    abstract val productType: ProductType
    /**
     * Because groupPolicy comes from this value, 0x70 and 0x71 share the Switch category with the
     * wired switches and so get the same group policy.
     */
    abstract val productCategory: ProductCategory
    /**
     * Several entries share a model: the seven MAJOR_MINOR soft-white A19 entries plus 0x80 and
     * 0x86 all report SoftWhiteBulbA19. Code that needs one specific entry must compare the enum
     * itself or its value.
     */
    abstract val productModel: ProductModel
    /**
     * NONE for 0x50, the local-offset entry and both cameras. Every other entry uses one of three
     * named OUIs.
     */
    abstract val oui: OUI
    /**
     * No entry overrides this, so every entry yields VID(16). Because it is a getter, the
     * expression is evaluated again on each read.
     */
    open val vid: VID get() = VID(16)
    /**
     * NONE only for the two camera entries.
     */
    abstract val btChipset: BTChipset
    /**
     * NONE for the wire-free entries, the MAJOR_MINOR lights and the cameras. The single-chip
     * entries and 0xE0 use a wifiChipset named like their btChipset.
     */
    abstract val wifiChipset: WifiChipset
    abstract val oem: OEM
    /**
     * The default getter returns 0x00. Only 0x01 (0x02), 0x11 (0x0C), 0x05 (0x03) and 0x52 (0x04)
     * override it, so no entry yields null even though the type allows it.
     */
    open val otaIdentifier: OTAIdentifier? get() = 0x00
    /**
     * Each entry supplies its own EnumSet. Capability checks are membership tests on this set, so
     * adding or removing a name in one entry changes only that entry.
     */
    abstract val capabilities: Set<Capability>
    /**
     * This is empty for every entry that does not list SetLoadType, except the wire-free entries,
     * which list DALDEMEX alone. Entries that list SetLoadType always have at least three load types.
     */
    abstract val loadType: Set<HardwareLoadType>

    /**
     * Returns 0x08FC for the two entries named below and 0x0898 for all others, including entries
     * whose otaType is WIFI. The else branch means a new entry gets 0x0898 with no compile-time
     * prompt. The value is computed on every read.
     */
    val otaBaseFirmwareVersion: Int
        get() = when (this) {
            // 0x05 and 0x13 are also the only tunable-white entries in the first MCU branch of
            // otaType.
            CSleepA19GenIStandalone -> 0x08FC
            CSleepA19GenIIMadeForGoogle -> 0x08FC
            else -> 0x0898
        }

    /**
     * An exhaustive when with no else: an entry not named in some branch is a compile error, so
     * every new entry forces a choice here. The MCU branches cover exactly the MAJOR_MINOR entries
     * and the wire-free ones, and every other entry gets WIFI.
     */
    val otaType: OTAType
        get() = when (this) {
            // The five wire-free entries plus 0x01, 0x05 and 0x13.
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
            // The remaining 29 MAJOR_MINOR entries. Together with the first branch they account
            // for all 32 MAJOR_MINOR entries, and both branches return the same value.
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
            // CReach, the thermostat and the cameras also land here.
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
                // WIFI here does not imply CheckWifiOTA or StartWifiOTA. 0x50, the local-offset
                // entry, 0xE0 and both cameras land here without listing either.
                OTAType.WIFI
            }
        }

    /**
     * The group policy of this type's product category.
     */
    val groupPolicy: GroupPolicy get() = productCategory.groupPolicy

    /**
     * Mesh elements beyond the primary one: the Direct Connect and single-chip lights and the
     * single-chip plug have 1, the tunable-white ones 2, every other type none.
     */
    val elementCount: Int
        get() = when (this) {
            // All four of these list CCTColor without RGBColor. The full-color Direct-Connect and
            // single-chip entries, which list both, get 1 instead.
            DirectConnectTunableWhiteBulbA19, DirectConnectTunableWhiteBulbBR30Floodlight,
            SingleChipTunableWhiteA19, SingleChipTunableWhiteBR30 -> 2
            // 0x44 is the only non-light given 1. Every entry not named in either branch gets 0
            // from the else, and a new entry compiles without being placed.
            DirectConnectSoftWhiteBulbA19, DirectConnectFullColorBulbA19,
            DirectConnectFullColorBulbBR30Floodlight, DirectConnectFullColorLightStrip,
            SingleChipPlug, SingleChipSoftWhiteA19, SingleChipFullColorBulbA19,
            SingleChipFullColorBulbBR30Floodlight, SingleChipFullColorLightStrip,
            SingleChipFullColorBulbPAR38Outdoor -> 1
            else -> 0
        }

    /**
     * Most scenes one device stores; the same 32 for every type.
     */
    val maxSceneCount: Int get() = 32

    /**
     * An exhaustive when with no else, so each new entry must be given a string. Strings are
     * shared by groups: one for all MAJOR_MINOR and wire-free entries, two each for the
     * Direct-Connect and single-chip lights split by RGBColor, and one for the two four-wire
     * dimmers. The other switches and the plugs mostly have their own. Each read returns a
     * literal.
     */
    val otaProductId: String
        get() = when (this) {
            // The 37 entries of the two MCU branches of otaType, all mapped to one string.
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

            // The Direct-Connect entries without RGBColor, 0x80 to 0x82.
            DirectConnectSoftWhiteBulbA19,
            DirectConnectTunableWhiteBulbA19,
            DirectConnectTunableWhiteBulbBR30Floodlight -> "1607d2bc852800011607d2bc85283801"

            // The Direct-Connect entries with RGBColor, 0x83 to 0x85.
            DirectConnectFullColorBulbA19,
            DirectConnectFullColorBulbBR30Floodlight,
            DirectConnectFullColorLightStrip -> "1607d2bc852a00011607d2bc852a8601"

            // The single-chip lights without RGBColor, 0x86 to 0x88.
            SingleChipSoftWhiteA19,
            SingleChipTunableWhiteA19,
            SingleChipTunableWhiteBR30 -> "1607d4bf51b300011607d4bf51b36803"

            // The single-chip lights with RGBColor, 0x89 to 0x8C. 0x44 is not here; it has its own
            // string below.
            SingleChipFullColorBulbA19,
            SingleChipFullColorBulbBR30Floodlight,
            SingleChipFullColorLightStrip,
            SingleChipFullColorBulbPAR38Outdoor -> "1607d2bf51b700011607d2bf51b70002"

            // 0x30 and 0x31 share one string; each four-wire on/off entry below has its own.
            FourWireSwitchGenIDimmer,
            FourWireSwitchGenIMotionSensingDimmer -> "160fa2b48e5b03e9160fa2b48e5b8a01"

            FourWireSwitchGenISwitchCircle -> "160fa2b7b2df03e9160fa2b7b2dffe01"
            FourWireSwitchGenISwitchPaddle -> "160fa2b7b2a403e9160fa2b7b2a43e01"
            FourWireSwitchGenISwitchToggle -> "160fa2b7b2d703e9160fa2b7b2d7dc01"
            FourWireSwitchTCOGenIISwitchCircle -> "162afaba213f03e9162afaba213f0e01"
            FourWireSwitchTCOGenIISwitchPaddle -> "162afaba213a03e9162afaba213a7a01"
            FourWireSwitchTCOGenIISwitchToggle -> "162afaba213d03e9162afaba213d6e01"

            // Each no-neutral entry, the two dimmers included, has its own string.
            NoNeutralSwitchGenIMotionSensingDimmer -> "160042baac4803e9160042baac48d801"
            NoNeutralSwitchGenIDimmer -> "160042baac4403e9160042baac448801"
            NoNeutralSwitchGenISwitchCircle -> "160042baac4a03e9160042baac4a3401"
            NoNeutralSwitchGenISwitchPaddle -> "160042baac4903e9160042baac49d001"
            NoNeutralSwitchGenISwitchToggle -> "160042baac4903e9160042baac496201"

            // Each plug has its own string.
            PlugGenI -> "160fa2b7b2a403e9160fa2b7b2a4fc01"
            PlugTCOGenII -> "162afaba216b03e9162afaba216bb601"
            PlugGenII -> "1607d4bc854200011607d4bc85423a01"
            PlugOutdoorGenI -> "1607d2bc854400011607d2bc85442201"
            SingleChipPlug -> "1607d4bf51b800011607d4bf51b84207"
            // This string and the one in the final branch are the only two that from(String) maps
            // back to an entry.
            CReach -> "160fa2b07d45ba00160fa2b07d45ba01"
            FanSpeedSwitchGenI -> "1607d4bc854300011607d4bc85436201"
            ThermostatGenI -> "1607d4c03a0800011607d4c03a08de0b"
            CameraYi -> "160fa6b2279f03e9160fa6b2279f4802"
            // 0x50 and 0xF0 share this branch and therefore the same string; from(String) resolves
            // that string to 0x50.
            SolGenIStandalone,
            CameraTuya -> "160fa6b2279f03e9160fa6b2279f4801"
        }

    /**
     * Delegates to productType, so entries with the same productType always agree; the value is
     * recomputed on each read.
     */
    val isWireFree: Boolean get() = productType.isWireFree

    /**
     * Computed on the first read for each entry by a linear search of the eight-element
     * SingleChipDevices array, then cached by lazy in its default synchronized mode. The result
     * depends on membership in that array alone, not on btChipset, which is why 0xE0 reads false.
     */
    val isSingleChip: Boolean by lazy { singleChipDevices.contains(this) }

    /**
     * Initialized after all entries are constructed, with the property initializers running top to
     * bottom. Each array built from other arrays must therefore stay below the ones it reads.
     */
    companion object {

        /**
         * Built once, when the companion initializes, keyed by value, the device-type code that the
         * cloud, the hub and the BLE advertisements carry.
         */
        private val deviceTypeByValue = ArrayMap<Int, DeviceType>().apply {
            // values() yields entries in declaration order. If two entries shared a value, the
            // later put would replace the earlier one and from(Int) would only ever return the
            // later entry. ArrayMap stores keys in a sorted compact array and finds them by binary
            // search on their hash codes, which suits a table that never changes after this block.
            DeviceType.values().forEach { put(it.value, it) }
        }

        /**
         * The eight four-wire entries: the two dimmers first, then the on/off entries.
         */
        private val FourWireSwitches = arrayOf(FourWireSwitchGenIDimmer,
            FourWireSwitchGenIMotionSensingDimmer, FourWireSwitchGenISwitchCircle,
            FourWireSwitchGenISwitchPaddle, FourWireSwitchGenISwitchToggle,
            FourWireSwitchTCOGenIISwitchCircle, FourWireSwitchTCOGenIISwitchPaddle,
            FourWireSwitchTCOGenIISwitchToggle)

        /**
         * Each of these public getters returns the companion's own array, not a copy. Every caller
         * shares one object and must not write to it.
         */
        val fourWireSwitches
            get() = FourWireSwitches

        /**
         * The five no-neutral entries, listed with the on/off ones first and the dimmers last,
         * unlike the four-wire array. AllWiredSwitches keeps this order after the four-wire ones.
         */
        private val NoNeutralSwitches = arrayOf(NoNeutralSwitchGenISwitchPaddle,
            NoNeutralSwitchGenISwitchCircle, NoNeutralSwitchGenISwitchToggle,
            NoNeutralSwitchGenIDimmer, NoNeutralSwitchGenIMotionSensingDimmer)

        val noNeutralSwitches
            get() = NoNeutralSwitches

        /**
         * Adding two arrays makes a new 13-element array: the eight four-wire entries followed by
         * the five no-neutral ones.
         */
        private val AllWiredSwitches = FourWireSwitches + NoNeutralSwitches

        val allWiredSwitches
            get() = AllWiredSwitches

        /**
         * A single element, 0x51. Fan switches are kept out of AllWiredSwitches and so out of
         * MotionObservers.
         */
        private val FanSpeedSwitches = arrayOf(FanSpeedSwitchGenI)

        val fanSpeedSwitches
            get() = FanSpeedSwitches

        /**
         * The five plug entries in the order 0x40, 0x42, 0x43, 0x41, 0x44, which is not
         * declaration order.
         */
        private val AllPlugs = arrayOf(PlugGenI, PlugGenII, PlugOutdoorGenI, PlugTCOGenII, SingleChipPlug)
        val allPlugs
            get() = AllPlugs

        /**
         * The three entries that list MotionSensorConfiguration: the two wired motion dimmers and
         * the wire-free sensor.
         */
        private val MotionBroadcasters = arrayOf(FourWireSwitchGenIMotionSensingDimmer,
            NoNeutralSwitchGenIMotionSensingDimmer, WireFreeMotionSensor)

        val motionBroadcasters
            get() = MotionBroadcasters

        /**
         * 18 entries: the 13 wired switches followed by the 5 plugs. The two wired motion dimmers
         * appear here and in MotionBroadcasters, while the wire-free sensor appears only there. It
         * must stay below both of its sources.
         */
        private val MotionObservers = AllWiredSwitches + AllPlugs

        val motionObservers
            get() = MotionObservers

        /**
         * Six light entries, each mapped to a version-style string: three to one string and three
         * to the other. A lookup for any entry not listed returns null. mapOf keeps insertion
         * order when iterated.
         */
        private val BuggyConnectionReportingDevices = mapOf<DeviceType, String>(
            FullColorA19TCOGenIIStandalone to "v4.2.17",
            FullColorBR30TCOGenIIStandalone to "v4.2.17",
            FullColorStripTCOGenIIStandalone to "v4.2.17",
            CLifeA19TCOGenIIStandalone to "v4.2.25",
            CSleepA19TCOGenIIStandalone to "v4.2.25",
            CSleepA19GenIIStandaloneCECTier2 to "v4.2.25")

        /**
         * Exposes the read-only Map that mapOf built; unlike the arrays, its type offers no
         * mutators.
         */
        val buggyConnectionReportingDevices
            get() = BuggyConnectionReportingDevices

        /**
         * Eight entries: the plug 0x44 and the seven single-chip lights. isSingleChip reads this
         * array, so an entry counts as single-chip only if it is named here.
         */
        private val SingleChipDevices = arrayOf(SingleChipPlug,
            SingleChipSoftWhiteA19,
            SingleChipTunableWhiteA19,
            SingleChipTunableWhiteBR30,
            SingleChipFullColorBulbA19,
            SingleChipFullColorBulbBR30Floodlight,
            SingleChipFullColorLightStrip,
            SingleChipFullColorBulbPAR38Outdoor)

        val singleChipDevices
            get() = SingleChipDevices

        /**
         * Looks the value up in deviceTypeByValue; an Int with no entry gives null instead of
         * throwing. For example, from(0x53) returns the entry declared with 0x53, and from(0x54)
         * returns null because no entry uses 0x54.
         */
        internal fun from(value: Int): DeviceType? = deviceTypeByValue[value]

        /**
         * Only two product-id strings are recognized, by plain string equality; any other string
         * gives null. The first string is what otaProductId returns for 0x50 (and for 0xF0) and
         * maps to 0x50. The second is what the local-offset entry returns and maps to that entry.
         */
        internal fun from(productID: String): DeviceType? = when (productID) {
            "160fa6b2279f03e9160fa6b2279f4801" -> SolGenIStandalone
            "160fa2b07d45ba00160fa2b07d45ba01" -> CReach
            else -> null
        }

        /** Color temperature range supported by the given device type. */
        internal fun from(deviceType: DeviceType): IntRange = when (deviceType) {
            // The seven soft-white A19 entries of the MAJOR_MINOR block. 2700..2700 has first and
            // last both 2700, so contains() is true only for 2700.
            CLifeA19GenIStandalone, CLifeA19GenIIGoogleBundle, CLifeA19GenIIMadeForGoogle,
            CLifeA19GenIIStandaloneCECTier2, CLifeA19GenIIMadeForGoogleCECTier2,
            CLifeA19TCOGenIIStandalone, CLifeA19TCOGenIIMadeForGoogle -> 2700..2700

            // 0x52 alone. 2700..5000 holds 5000 - 2700 + 1 = 2301 values.
            CLifeBR30GenIStandalone -> 2700..5000

            // 0x50 has its own branch but the same 2000..7000 as the branch below.
            SolGenIStandalone -> 2000..7000

            // Every MAJOR_MINOR tunable-white and full-color entry, plus all six Direct-Connect
            // lights, the soft-white 0x80 included. The trailing comma before the arrow is allowed
            // in Kotlin when conditions.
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

            // The wire-free entries, wired switches and plugs all get 1..1. Entries named in no
            // branch, such as the local-offset entry, 0x51, 0xE0 and the cameras, reach else and
            // get 0..0. Unlike otaType, this when has an else, so new entries compile without
            // being placed.
            WireFreeMotionSensor, WireFreeSmartRemoteDimmer,
            WireFreeSmartRemoteDimmerPlusColorController, WireFreeSmartSwitchDimmerPlusColorController,
            PlugGenI, PlugGenII, PlugTCOGenII, PlugOutdoorGenI, SingleChipPlug,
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
         * The one-byte form of from(Int), e.g. 0xE0 is ThermostatGenI. Unknown values give null.
         */
        internal fun from(value: UByte): DeviceType? = from(value.toInt())
    }
}
