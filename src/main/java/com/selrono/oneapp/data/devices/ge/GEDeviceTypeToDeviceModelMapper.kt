/*
 * Translates each device type reported by the external product kit into the app's own DeviceModel,
 * so the rest of the app works with domain models instead of the kit's enum. The single map method
 * is a stateless lookup, so callers may invoke it in any order and from any coroutine. Most types
 * map one to one. Several pairs of kit types, such as a DirectConnect type and its SingleChip
 * counterpart, collapse onto one model, so the mapping cannot be reversed to recover the original
 * kit type.
 */
package com.selrono.oneapp.data.devices.ge

import com.zalnorel.cbygekit.product.DeviceType
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.DeviceModel
import javax.inject.Inject

/**
 * Injectable with no dependencies; it implements the shared Mapper contract, so it can be supplied
 * wherever a Mapper from DeviceType to DeviceModel is expected.
 */
class GEDeviceTypeToDeviceModelMapper @Inject constructor() : Mapper<DeviceType, DeviceModel> {

    /**
     * The when is an expression with no else branch, which the compiler accepts only when every
     * DeviceType value is covered. Adding a new type to the kit therefore fails the build here
     * until a branch is added, instead of falling through at run time. The function is suspend to
     * match the Mapper interface but never suspends itself.
     */
    override suspend fun map(from: DeviceType): DeviceModel = when (from) {

        // Wire-free sensor, remote and switch types map directly to same-named models with the GE
        // prefix added.
        DeviceType.WireFreeMotionSensor ->
            DeviceModel.GEWireFreeMotionSensor

        DeviceType.WireFreeSmartRemoteDimmer ->
            DeviceModel.GEWireFreeSmartRemoteDimmer

        DeviceType.WireFreeSmartRemoteDimmerPlusColorController ->
            DeviceModel.GEWireFreeSmartRemoteDimmerPlusColorController

        DeviceType.WireFreeSmartSwitchDimmerPlusColorController ->
            DeviceModel.GEWireFreeSmartSwitchDimmerPlusColorController

        DeviceType.WireFreeSmartSwitchDimmer ->
            DeviceModel.GEWireFreeSmartSwitchDimmer

        // Bulb families keep generation, form factor and bundle variant in the model name, so each
        // of these kit types gets its own distinct model.
        DeviceType.CLifeA19GenIStandalone ->
            DeviceModel.GECLifeA19GenIStandalone

        DeviceType.CLifeA19GenIIGoogleBundle ->
            DeviceModel.GECLifeA19GenIIGoogleBundle

        DeviceType.CLifeA19GenIIMadeForGoogle ->
            DeviceModel.GECLifeA19GenIIMadeForGoogle

        DeviceType.CLifeA19GenIIStandaloneCECTier2 ->
            DeviceModel.GECLifeA19GenIIStandaloneCECTier2

        DeviceType.CLifeA19GenIIMadeForGoogleCECTier2 ->
            DeviceModel.GECLifeA19GenIIMadeForGoogleCECTier2

        DeviceType.CLifeA19TCOGenIIStandalone ->
            DeviceModel.GECLifeA19TCOGenIIStandalone

        DeviceType.CLifeA19TCOGenIIMadeForGoogle ->
            DeviceModel.GECLifeA19TCOGenIIMadeForGoogle

        DeviceType.CLifeBR30GenIStandalone ->
            DeviceModel.GECLifeBR30GenIStandalone

        DeviceType.CSleepA19GenIStandalone ->
            DeviceModel.GECSleepA19GenIStandalone

        DeviceType.CSleepA19GenIIMadeForGoogle ->
            DeviceModel.GECSleepA19GenIIMadeForGoogle

        DeviceType.CSleepA19GenIIStandaloneCECTier2 ->
            DeviceModel.GECSleepA19GenIIStandaloneCECTier2

        DeviceType.CSleepA19GenIIMadeForGoogleCECTier2 ->
            DeviceModel.GECSleepA19GenIIMadeForGoogleCECTier2

        DeviceType.CSleepA19TCOGenIIStandalone ->
            DeviceModel.GECSleepA19TCOGenIIStandalone

        DeviceType.CSleepA19TCOGenIIMadeForGoogle ->
            DeviceModel.GECSleepA19TCOGenIIMadeForGoogle

        DeviceType.CSleepBR30GenIIStandalone ->
            DeviceModel.GECSleepBR30GenIIStandalone

        DeviceType.CSleepBR30GenIIMadeForGoogle ->
            DeviceModel.GECSleepBR30GenIIMadeForGoogle

        DeviceType.CSleepBR30GenIIStandaloneCECTier2 ->
            DeviceModel.GECSleepBR30GenIIStandaloneCECTier2

        DeviceType.CSleepBR30GenIIMadeForGoogleCECTier2 ->
            DeviceModel.GECSleepBR30GenIIMadeForGoogleCECTier2

        DeviceType.CSleepBR30TCOGenIIStandalone ->
            DeviceModel.GECSleepBR30TCOGenIIStandalone

        DeviceType.CSleepBR30TCOGenIIMadeForGoogle ->
            DeviceModel.GECSleepBR30TCOGenIIMadeForGoogle

        DeviceType.FullColorA19GenIIStandalone ->
            DeviceModel.GEFullColorA19GenIIStandalone

        DeviceType.FullColorA19GenIMadeForGoogle ->
            DeviceModel.GEFullColorA19GenIMadeForGoogle

        DeviceType.FullColorA19TCOGenIIStandalone ->
            DeviceModel.GEFullColorA19TCOGenIIStandalone

        DeviceType.FullColorA19TCOGenIIMadeForGoogle ->
            DeviceModel.GEFullColorA19TCOGenIIMadeForGoogle

        DeviceType.FullColorBR30GenIStandalone ->
            DeviceModel.GEFullColorBR30GenIStandalone

        DeviceType.FullColorBR30GenIMadeForGoogle ->
            DeviceModel.GEFullColorBR30GenIMadeForGoogle

        DeviceType.FullColorBR30TCOGenIIStandalone ->
            DeviceModel.GEFullColorBR30TCOGenIIStandalone

        DeviceType.FullColorBR30TCOGenIIMadeForGoogle ->
            DeviceModel.GEFullColorBR30TCOGenIIMadeForGoogle

        DeviceType.FullColorStripGenIStandalone ->
            DeviceModel.GEFullColorStripGenIStandalone

        DeviceType.FullColorStripGenIMadeForGoogle ->
            DeviceModel.GEFullColorStripGenIMadeForGoogle

        DeviceType.FullColorStripTCOGenIIStandalone ->
            DeviceModel.GEFullColorStripTCOGenIIStandalone

        DeviceType.FullColorStripTCOGenIIMadeForGoogle ->
            DeviceModel.GEFullColorStripTCOGenIIMadeForGoogle

        // Four-wire and no-neutral switch families likewise map one to one, keeping the dimmer,
        // motion-sensing and switch-shape variants apart.
        DeviceType.FourWireSwitchGenIDimmer ->
            DeviceModel.GEFourWireSwitchGenIDimmer

        DeviceType.FourWireSwitchGenIMotionSensingDimmer ->
            DeviceModel.GEFourWireSwitchGenIMotionSensingDimmer

        DeviceType.FourWireSwitchGenISwitchCircle ->
            DeviceModel.GEFourWireSwitchGenISwitchCircle

        DeviceType.FourWireSwitchGenISwitchPaddle ->
            DeviceModel.GEFourWireSwitchGenISwitchPaddle

        DeviceType.FourWireSwitchGenISwitchToggle ->
            DeviceModel.GEFourWireSwitchGenISwitchToggle

        DeviceType.FourWireSwitchTCOGenIISwitchCircle ->
            DeviceModel.GEFourWireSwitchTCOGenIISwitchCircle

        DeviceType.FourWireSwitchTCOGenIISwitchPaddle ->
            DeviceModel.GEFourWireSwitchTCOGenIISwitchPaddle

        DeviceType.FourWireSwitchTCOGenIISwitchToggle ->
            DeviceModel.GEFourWireSwitchTCOGenIISwitchToggle

        DeviceType.NoNeutralSwitchGenIMotionSensingDimmer ->
            DeviceModel.GENoNeutralSwitchGenIMotionSensingDimmer

        DeviceType.NoNeutralSwitchGenIDimmer ->
            DeviceModel.GENoNeutralSwitchGenIDimmer

        DeviceType.NoNeutralSwitchGenISwitchCircle ->
            DeviceModel.GENoNeutralSwitchGenISwitchCircle

        DeviceType.NoNeutralSwitchGenISwitchPaddle ->
            DeviceModel.GENoNeutralSwitchGenISwitchPaddle

        DeviceType.NoNeutralSwitchGenISwitchToggle ->
            DeviceModel.GENoNeutralSwitchGenISwitchToggle

        DeviceType.PlugGenI ->
            DeviceModel.GEPlugGenI

        DeviceType.PlugTCOGenII ->
            DeviceModel.GEPlugTCOGenI

        // Two kit types share one model here: a SingleChipPlug is treated exactly like a
        // PlugGenII, so anything keyed on DeviceModel cannot tell them apart.
        DeviceType.PlugGenII,
        DeviceType.SingleChipPlug ->
            DeviceModel.GEPlugGenII

        // The outdoor plug model has no generation in its name; only the first-generation outdoor
        // type maps to it.
        DeviceType.PlugOutdoorGenI ->
            DeviceModel.GEPlugOutdoor

        // The two camera types map to placement-based models: CameraTuya to the indoor model here,
        // and CameraYi to the outdoor model at the end of this when.
        DeviceType.CameraTuya ->
            DeviceModel.GEIndoorCamera

        DeviceType.SolGenIStandalone ->
            DeviceModel.GESolGenIStandalone

        // From here on, each DirectConnect type and its SingleChip counterpart share one
        // DirectConnect model. For example, both SingleChipSoftWhiteA19 and
        // DirectConnectSoftWhiteBulbA19 yield GEDirectConnectSoftWhiteBulbA19, and the five groups
        // that follow use the same pattern.
        DeviceType.DirectConnectSoftWhiteBulbA19,
        DeviceType.SingleChipSoftWhiteA19 ->
            DeviceModel.GEDirectConnectSoftWhiteBulbA19

        DeviceType.DirectConnectTunableWhiteBulbA19,
        DeviceType.SingleChipTunableWhiteA19 ->
            DeviceModel.GEDirectConnectTunableWhiteBulbA19

        DeviceType.DirectConnectTunableWhiteBulbBR30Floodlight,
        DeviceType.SingleChipTunableWhiteBR30 ->
            DeviceModel.GEDirectConnectTunableWhiteBulbBR30Floodlight

        DeviceType.DirectConnectFullColorBulbA19,
        DeviceType.SingleChipFullColorBulbA19 ->
            DeviceModel.GEDirectConnectFullColorBulbA19

        DeviceType.DirectConnectFullColorBulbBR30Floodlight,
        DeviceType.SingleChipFullColorBulbBR30Floodlight ->
            DeviceModel.GEDirectConnectFullColorBulbBR30Floodlight

        DeviceType.DirectConnectFullColorLightStrip,
        DeviceType.SingleChipFullColorLightStrip ->
            DeviceModel.GEDirectConnectFullColorLightStrip

        DeviceType.CReach ->
            DeviceModel.GECReach

        // Unlike the other SingleChip types, the PAR38 outdoor bulb has no DirectConnect partner
        // and keeps its own SingleChip model.
        DeviceType.SingleChipFullColorBulbPAR38Outdoor ->
            DeviceModel.GESingleChipFullColorBulbPAR38Outdoor

        DeviceType.FanSpeedSwitchGenI ->
            DeviceModel.GEFanSpeedSwitchGenI

        DeviceType.ThermostatGenI ->
            DeviceModel.GEThermostatGenI

        DeviceType.CameraYi ->
            DeviceModel.GEOutdoorCamera
    }
}
