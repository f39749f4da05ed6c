/*
 * Defines a closed set of device models, each a singleton object tagged with the provider value
 * passed to the sealed base constructor. Because the class is sealed, every subtype is declared
 * here, so a `when` expression over DeviceModel can be exhaustive without an else branch, and
 * adding an object makes such expressions fail to compile until they handle it. Each model is one
 * shared instance, so comparison by identity or equality gives the same answer. The provider is a
 * read-only value fixed at construction, and toString turns each object into its simple name.
 */
package com.selrono.oneapp.domain.devices.model

/**
 * Only silences the IDE spell-checking inspection on these identifiers and has no effect at
 * runtime.
 */
@Suppress("SpellCheckingInspection")
sealed class DeviceModel(val provider: DeviceProvider) {
    //GE lights
    /**
     * Wire-Free devices
     */
    object GEWireFreeMotionSensor : DeviceModel(provider = DeviceProvider.GE)
    /**
     * These objects hold no data of their own beyond provider, so two models differ only by their
     * type, and any per-model behaviour has to come from code that branches on the object.
     */
    object GEWireFreeSmartRemoteDimmer : DeviceModel(provider = DeviceProvider.GE)
    object GEWireFreeSmartRemoteDimmerPlusColorController : DeviceModel(provider = DeviceProvider.GE)
    object GEWireFreeSmartSwitchDimmerPlusColorController : DeviceModel(provider = DeviceProvider.GE)
    object GEWireFreeSmartSwitchDimmer : DeviceModel(provider = DeviceProvider.GE)

    // Direct Connect Lights
    /**
     * Direct Connect bulbs
     */
    object GECLifeA19GenIStandalone : DeviceModel(provider = DeviceProvider.GE)
    /**
     * Each naming variant here is a separate object, so code that treats several variants alike
     * must list every one of them in its branches.
     */
    object GECLifeA19GenIIGoogleBundle : DeviceModel(provider = DeviceProvider.GE)
    object GECLifeA19GenIIMadeForGoogle : DeviceModel(provider = DeviceProvider.GE)
    object GECLifeA19GenIIStandaloneCECTier2 : DeviceModel(provider = DeviceProvider.GE)
    object GECLifeA19GenIIMadeForGoogleCECTier2 : DeviceModel(provider = DeviceProvider.GE)

    /**
     * The objects in a group share no base type below DeviceModel, so nothing links these to the
     * objects above except the provider value they pass.
     */
    object GECLifeA19TCOGenIIStandalone : DeviceModel(provider = DeviceProvider.GE)
    object GECLifeA19TCOGenIIMadeForGoogle : DeviceModel(provider = DeviceProvider.GE)

    object GECLifeBR30GenIStandalone : DeviceModel(provider = DeviceProvider.GE)

    object GECSleepA19GenIStandalone : DeviceModel(provider = DeviceProvider.GE)
    object GECSleepA19GenIIMadeForGoogle : DeviceModel(provider = DeviceProvider.GE)
    object GECSleepA19GenIIStandaloneCECTier2 : DeviceModel(provider = DeviceProvider.GE)
    object GECSleepA19GenIIMadeForGoogleCECTier2 : DeviceModel(provider = DeviceProvider.GE)

    object GECSleepA19TCOGenIIStandalone : DeviceModel(provider = DeviceProvider.GE)
    object GECSleepA19TCOGenIIMadeForGoogle : DeviceModel(provider = DeviceProvider.GE)

    object GECSleepBR30GenIIStandalone : DeviceModel(provider = DeviceProvider.GE)
    object GECSleepBR30GenIIMadeForGoogle : DeviceModel(provider = DeviceProvider.GE)
    object GECSleepBR30GenIIStandaloneCECTier2 : DeviceModel(provider = DeviceProvider.GE)
    object GECSleepBR30GenIIMadeForGoogleCECTier2 : DeviceModel(provider = DeviceProvider.GE)

    object GECSleepBR30TCOGenIIStandalone : DeviceModel(provider = DeviceProvider.GE)
    object GECSleepBR30TCOGenIIMadeForGoogle : DeviceModel(provider = DeviceProvider.GE)

    /**
     * Position and grouping in this file have no effect at runtime; only the object type and its
     * provider are visible to callers.
     */
    object GEFullColorA19GenIIStandalone : DeviceModel(provider = DeviceProvider.GE)
    object GEFullColorA19GenIMadeForGoogle : DeviceModel(provider = DeviceProvider.GE)
    object GEFullColorA19TCOGenIIStandalone : DeviceModel(provider = DeviceProvider.GE)
    object GEFullColorA19TCOGenIIMadeForGoogle : DeviceModel(provider = DeviceProvider.GE)

    object GEFullColorBR30GenIStandalone : DeviceModel(provider = DeviceProvider.GE)
    object GEFullColorBR30GenIMadeForGoogle : DeviceModel(provider = DeviceProvider.GE)
    object GEFullColorBR30TCOGenIIStandalone : DeviceModel(provider = DeviceProvider.GE)
    object GEFullColorBR30TCOGenIIMadeForGoogle : DeviceModel(provider = DeviceProvider.GE)

    object GEFullColorStripGenIStandalone : DeviceModel(provider = DeviceProvider.GE)
    object GEFullColorStripGenIMadeForGoogle : DeviceModel(provider = DeviceProvider.GE)
    object GEFullColorStripTCOGenIIStandalone : DeviceModel(provider = DeviceProvider.GE)
    object GEFullColorStripTCOGenIIMadeForGoogle : DeviceModel(provider = DeviceProvider.GE)

    // Direct Connect Switches
    /**
     * Direct Connect Switches
     */
    object GEFourWireSwitchGenIDimmer : DeviceModel(provider = DeviceProvider.GE)
    /**
     * Both switch groups pass the same provider as the bulbs, so filtering by provider alone
     * cannot tell switches from bulbs or plugs.
     */
    object GEFourWireSwitchGenIMotionSensingDimmer : DeviceModel(provider = DeviceProvider.GE)
    object GEFourWireSwitchGenISwitchCircle : DeviceModel(provider = DeviceProvider.GE)
    object GEFourWireSwitchGenISwitchPaddle : DeviceModel(provider = DeviceProvider.GE)
    object GEFourWireSwitchGenISwitchToggle : DeviceModel(provider = DeviceProvider.GE)

    object GEFourWireSwitchTCOGenIISwitchCircle : DeviceModel(provider = DeviceProvider.GE)
    object GEFourWireSwitchTCOGenIISwitchPaddle : DeviceModel(provider = DeviceProvider.GE)
    object GEFourWireSwitchTCOGenIISwitchToggle : DeviceModel(provider = DeviceProvider.GE)


    object GENoNeutralSwitchGenIMotionSensingDimmer : DeviceModel(provider = DeviceProvider.GE)
    object GENoNeutralSwitchGenIDimmer : DeviceModel(provider = DeviceProvider.GE)
    object GENoNeutralSwitchGenISwitchCircle : DeviceModel(provider = DeviceProvider.GE)
    object GENoNeutralSwitchGenISwitchPaddle : DeviceModel(provider = DeviceProvider.GE)
    object GENoNeutralSwitchGenISwitchToggle : DeviceModel(provider = DeviceProvider.GE)

    // Direct Connect Plug
    /**
     * Direct Connect Plugs
     */
    object GEPlugGenI : DeviceModel(provider = DeviceProvider.GE)
    /**
     * Declaring a new plug here is enough to make it a valid DeviceModel, but exhaustive `when`
     * expressions elsewhere will then need a branch for it.
     */
    object GEPlugTCOGenI : DeviceModel(provider = DeviceProvider.GE)
    object GEPlugGenII : DeviceModel(provider = DeviceProvider.GE)
    object GEPlugOutdoor : DeviceModel(provider = DeviceProvider.GE)

    object GESolGenIStandalone : DeviceModel(provider = DeviceProvider.GE)

    // Residential Direct Connect
    /**
     * DirectConnect Residential SoftWhite bulb
     */
    object GEDirectConnectSoftWhiteBulbA19: DeviceModel(provider = DeviceProvider.GE)

    /**
     * DirectConnect Residential Tunable White bulb
     */
    object GEDirectConnectTunableWhiteBulbA19: DeviceModel(provider = DeviceProvider.GE)
    /**
     * The Residential objects form their own naming family alongside the bulb objects above; none
     * of them share a type, so each must be matched separately.
     */
    object GEDirectConnectTunableWhiteBulbBR30Floodlight: DeviceModel(provider = DeviceProvider.GE)

    /**
     * DirectConnect Residential Full Color bulb
     */
    object GEDirectConnectFullColorBulbA19: DeviceModel(provider = DeviceProvider.GE)
    object GEDirectConnectFullColorBulbBR30Floodlight: DeviceModel(provider = DeviceProvider.GE)

    /**
     * DirectConnect Residential Full Color Smart Strip
     */
    object GEDirectConnectFullColorLightStrip: DeviceModel(provider = DeviceProvider.GE)


    /**
     * Declared outside any commented group, it is still an ordinary member of the sealed set with
     * the same provider as most objects here.
     */
    object GECReach : DeviceModel(provider = DeviceProvider.GE)

    /**
     * Cameras
     */
    object GEIndoorCamera : DeviceModel(provider = DeviceProvider.Tuya)

    /**
     * This camera passes a provider value different from both the indoor camera and the other
     * models, so grouping models by provider splits the two cameras apart.
     */
    object GEOutdoorCamera : DeviceModel(provider = DeviceProvider.Yi)

    /**
     * This bulb is declared after the cameras but still passes the same provider as the bulb
     * groups above.
     */
    object GESingleChipFullColorBulbPAR38Outdoor: DeviceModel(provider = DeviceProvider.GE)


    /**
     * Fan Speed Switch
     */
    object GEFanSpeedSwitchGenI: DeviceModel(provider = DeviceProvider.GE)

    /**
     * Thermostats
     */
    object GEThermostatGenI: DeviceModel(provider = DeviceProvider.GE)
    /**
     * Each thermostat object is separate, so code that handles thermostats as a family must match
     * all three.
     */
    object GEThermostatSensorSavantGenI: DeviceModel(provider = DeviceProvider.GE)
    object GEThermostatInternalSensorGenI: DeviceModel(provider = DeviceProvider.GE)



    /**
     * Each subtype is a distinct object with a distinct name, so the result differs between any
     * two models and is the same for every reference to one model.
     */
    override fun toString(): String {
        // Returns the object's own name, so GEPlugGenI prints as "GEPlugGenI" rather than
        // "com.selrono.oneapp.domain.devices.model.DeviceModel$GEPlugGenI@" plus a hash.
        // Renaming an object therefore changes its string form.
        return this::class.java.simpleName
    }
}
