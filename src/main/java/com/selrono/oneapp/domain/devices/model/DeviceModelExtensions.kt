/*
 * Derives device traits from a DeviceModel without holding any state, so each result depends only
 * on the receiver. The classification getter puts every model into one DeviceClassification. Most
 * of the other properties check whether the model is in a small fixed set, or compare it against a
 * single model, and rebuild that set on every read. supportsGoogleSeamlessSetup reads
 * classification, so moving a model to another category also changes its answer there. When a
 * model is added, each set below has to be checked by hand, since only the classification mapping
 * is checked by the compiler.
 */
package com.selrono.oneapp.domain.devices.model

/**
 * The when has no else branch, so every subtype of DeviceModel must be listed here or the code
 * does not compile. Two groups sit under a Switch heading but land in different categories: the
 * wire-free switch dimmers become WirelessSwitch, while the four-wire and no-neutral wall models
 * become Switch.
 */
val DeviceModel.classification: DeviceClassification
    get() = when (this) {
        // Motion sensor and remotes
        is DeviceModel.GEWireFreeMotionSensor -> DeviceClassification.MotionSensor
        is DeviceModel.GEWireFreeSmartRemoteDimmer -> DeviceClassification.Remote
        is DeviceModel.GEWireFreeSmartRemoteDimmerPlusColorController -> DeviceClassification.Remote

        // Switch
        is DeviceModel.GEWireFreeSmartSwitchDimmerPlusColorController -> DeviceClassification.WirelessSwitch
        is DeviceModel.GEWireFreeSmartSwitchDimmer -> DeviceClassification.WirelessSwitch

        // Light
        is DeviceModel.GECLifeA19GenIStandalone -> DeviceClassification.Light
        is DeviceModel.GECLifeA19GenIIGoogleBundle -> DeviceClassification.Light
        is DeviceModel.GECLifeA19GenIIMadeForGoogle -> DeviceClassification.Light
        is DeviceModel.GECLifeA19GenIIStandaloneCECTier2 -> DeviceClassification.Light
        is DeviceModel.GECLifeA19GenIIMadeForGoogleCECTier2 -> DeviceClassification.Light
        is DeviceModel.GECLifeA19TCOGenIIStandalone -> DeviceClassification.Light
        is DeviceModel.GECLifeA19TCOGenIIMadeForGoogle -> DeviceClassification.Light
        is DeviceModel.GECLifeBR30GenIStandalone -> DeviceClassification.Light
        is DeviceModel.GECSleepA19GenIStandalone -> DeviceClassification.Light
        is DeviceModel.GECSleepA19GenIIMadeForGoogle -> DeviceClassification.Light
        is DeviceModel.GECSleepA19GenIIStandaloneCECTier2 -> DeviceClassification.Light
        is DeviceModel.GECSleepA19GenIIMadeForGoogleCECTier2 -> DeviceClassification.Light
        is DeviceModel.GECSleepA19TCOGenIIStandalone -> DeviceClassification.Light
        is DeviceModel.GECSleepA19TCOGenIIMadeForGoogle -> DeviceClassification.Light
        is DeviceModel.GECSleepBR30GenIIStandalone -> DeviceClassification.Light
        is DeviceModel.GECSleepBR30GenIIMadeForGoogle -> DeviceClassification.Light
        is DeviceModel.GECSleepBR30GenIIStandaloneCECTier2 -> DeviceClassification.Light
        is DeviceModel.GECSleepBR30GenIIMadeForGoogleCECTier2 -> DeviceClassification.Light
        is DeviceModel.GECSleepBR30TCOGenIIStandalone -> DeviceClassification.Light
        is DeviceModel.GECSleepBR30TCOGenIIMadeForGoogle -> DeviceClassification.Light
        is DeviceModel.GEFullColorA19GenIIStandalone -> DeviceClassification.Light
        is DeviceModel.GEFullColorA19GenIMadeForGoogle -> DeviceClassification.Light
        is DeviceModel.GEFullColorA19TCOGenIIStandalone -> DeviceClassification.Light
        is DeviceModel.GEFullColorA19TCOGenIIMadeForGoogle -> DeviceClassification.Light
        is DeviceModel.GEFullColorBR30GenIStandalone -> DeviceClassification.Light
        is DeviceModel.GEFullColorBR30GenIMadeForGoogle -> DeviceClassification.Light
        is DeviceModel.GEFullColorBR30TCOGenIIStandalone -> DeviceClassification.Light
        is DeviceModel.GEFullColorBR30TCOGenIIMadeForGoogle -> DeviceClassification.Light
        is DeviceModel.GEDirectConnectSoftWhiteBulbA19 -> DeviceClassification.Light
        is DeviceModel.GEDirectConnectTunableWhiteBulbA19 -> DeviceClassification.Light
        is DeviceModel.GEDirectConnectTunableWhiteBulbBR30Floodlight -> DeviceClassification.Light
        is DeviceModel.GEDirectConnectFullColorBulbA19 -> DeviceClassification.Light
        is DeviceModel.GEDirectConnectFullColorBulbBR30Floodlight -> DeviceClassification.Light
        is DeviceModel.GESingleChipFullColorBulbPAR38Outdoor -> DeviceClassification.Light

        // LightStrip
        is DeviceModel.GEFullColorStripGenIStandalone -> DeviceClassification.LightStrip
        is DeviceModel.GEFullColorStripGenIMadeForGoogle -> DeviceClassification.LightStrip
        is DeviceModel.GEFullColorStripTCOGenIIStandalone -> DeviceClassification.LightStrip
        is DeviceModel.GEFullColorStripTCOGenIIMadeForGoogle -> DeviceClassification.LightStrip
        is DeviceModel.GEDirectConnectFullColorLightStrip -> DeviceClassification.LightStrip

        // Switch
        is DeviceModel.GEFourWireSwitchGenIDimmer -> DeviceClassification.Switch
        is DeviceModel.GEFourWireSwitchGenIMotionSensingDimmer -> DeviceClassification.Switch
        is DeviceModel.GEFourWireSwitchGenISwitchCircle -> DeviceClassification.Switch
        is DeviceModel.GEFourWireSwitchGenISwitchPaddle -> DeviceClassification.Switch
        is DeviceModel.GEFourWireSwitchGenISwitchToggle -> DeviceClassification.Switch
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchCircle -> DeviceClassification.Switch
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchPaddle -> DeviceClassification.Switch
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchToggle -> DeviceClassification.Switch
        is DeviceModel.GENoNeutralSwitchGenIMotionSensingDimmer -> DeviceClassification.Switch
        is DeviceModel.GENoNeutralSwitchGenIDimmer -> DeviceClassification.Switch
        is DeviceModel.GENoNeutralSwitchGenISwitchCircle -> DeviceClassification.Switch
        is DeviceModel.GENoNeutralSwitchGenISwitchPaddle -> DeviceClassification.Switch
        is DeviceModel.GENoNeutralSwitchGenISwitchToggle -> DeviceClassification.Switch

        // Plug
        is DeviceModel.GEPlugGenI -> DeviceClassification.Plug
        is DeviceModel.GEPlugTCOGenI -> DeviceClassification.Plug
        is DeviceModel.GEPlugGenII -> DeviceClassification.Plug
        is DeviceModel.GEPlugOutdoor -> DeviceClassification.Plug

        // Sol
        is DeviceModel.GESolGenIStandalone -> DeviceClassification.Sol

        // CReach
        is DeviceModel.GECReach -> DeviceClassification.CReach

        // Camera
        is DeviceModel.GEIndoorCamera -> DeviceClassification.Camera
        is DeviceModel.GEOutdoorCamera -> DeviceClassification.Camera

        // FanSpeedSwitch
        is DeviceModel.GEFanSpeedSwitchGenI -> DeviceClassification.FanSpeedSwitch

        // Thermostat
        is DeviceModel.GEThermostatGenI -> DeviceClassification.Thermostat

        // ThermostatSensor
        is DeviceModel.GEThermostatSensorSavantGenI -> DeviceClassification.ThermostatSensor
        is DeviceModel.GEThermostatInternalSensorGenI -> DeviceClassification.ThermostatSensor
    }
/**
 * Inverted membership test: true for every model except the five no-neutral switch models. Lights,
 * plugs, cameras and any model added later therefore report true by default. For example,
 * GEPlugGenI gives true and GENoNeutralSwitchGenIDimmer gives false.
 */
val DeviceModel.hasNeutralWire: Boolean
    get() = setOf(
        DeviceModel.GENoNeutralSwitchGenIDimmer,
        DeviceModel.GENoNeutralSwitchGenIMotionSensingDimmer,
        DeviceModel.GENoNeutralSwitchGenISwitchCircle,
        DeviceModel.GENoNeutralSwitchGenISwitchToggle,
        DeviceModel.GENoNeutralSwitchGenISwitchPaddle
    ).contains(this).not()

/**
 * True only for the six four-wire circle, toggle and paddle models, in both GenI and TCOGenII
 * forms. The four-wire dimmer and the motion-sensing dimmer are left out, so this is narrower than
 * classification == Switch.
 */
val DeviceModel.isFourWireOnOff: Boolean
    get() = setOf(
        DeviceModel.GEFourWireSwitchGenISwitchCircle,
        DeviceModel.GEFourWireSwitchTCOGenIISwitchCircle,
        DeviceModel.GEFourWireSwitchGenISwitchToggle,
        DeviceModel.GEFourWireSwitchTCOGenIISwitchToggle,
        DeviceModel.GEFourWireSwitchGenISwitchPaddle,
        DeviceModel.GEFourWireSwitchTCOGenIISwitchPaddle
    ).contains(this)

/**
 * Spans two categories: the wire-free sensor (MotionSensor) and the two motion-sensing dimmers
 * (Switch). A check on classification alone would miss the dimmers.
 */
val DeviceModel.hasMotionSensor: Boolean
    get() = setOf(
        DeviceModel.GEWireFreeMotionSensor,
        DeviceModel.GEFourWireSwitchGenIMotionSensingDimmer,
        DeviceModel.GENoNeutralSwitchGenIMotionSensingDimmer
    ).contains(this)

/**
 * Only two models qualify, one Plug and one Light. GEOutdoorCamera is not in the set, so it
 * reports false.
 */
val DeviceModel.isOutdoor: Boolean
    get() = setOf(
        DeviceModel.GEPlugOutdoor,
        DeviceModel.GESingleChipFullColorBulbPAR38Outdoor
    ).contains(this)

/**
 * Matches exactly one model. GEThermostatSensorSavantGenI has the same ThermostatSensor
 * classification but returns false here.
 */
val DeviceModel.isThermostatInternalSensor: Boolean
    get() = this == DeviceModel.GEThermostatInternalSensorGenI

/**
 * Gives 6 for GEThermostatGenI and 0 for every other model, including both ThermostatSensor
 * models.
 */
val DeviceModel.thermostatMaxExternalSensors: Int
    get() = if (this == DeviceModel.GEThermostatGenI) 6 else 0

/**
 * Every Light, Plug and LightStrip model qualifies, including the Standalone, TCO and
 * DirectConnect variants. Switches, remotes, cameras, thermostats and the other categories do not.
 * A single read can evaluate classification up to three times.
 */
val DeviceModel.supportsGoogleSeamlessSetup: Boolean
    get() = classification == DeviceClassification.Light
            || classification == DeviceClassification.Plug
            || classification == DeviceClassification.LightStrip
