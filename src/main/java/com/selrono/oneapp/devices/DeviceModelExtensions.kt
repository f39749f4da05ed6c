/*
 * Maps each DeviceModel subtype to Android resource ids: string ids for a generic, a short and a
 * full display name, drawable ids for carousel and details images, a raw id for the carousel
 * animation, a string-array id for name suggestions, and a string id for the Wi-Fi disconnected
 * indicator text. Each mapping is an extension property recomputed on every read by a when over
 * the model, so there is no shared state and no required call order. shortNameRes falls back on
 * nameRes, and suggestionsRes first goes through the model's classification; the other getters are
 * independent lookups. Most getters throw IllegalArgumentException for a model without a branch,
 * while carouselAnimationRes returns 0 and suggestionsRes returns null when there is no resource.
 */
package com.selrono.oneapp.devices

import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.classification

/**
 * Generic category name for a model, with several models sharing each id. The six dimmer variants,
 * including the wire-free and motion-sensing ones, map to R.string.dimmer, and the nine wired
 * on/off switches (GenI, TCO GenII and no-neutral, each in circle, paddle and toggle) map to
 * R.string.switch_. Bulb shape picks the category: every BR30 model and the PAR38 outdoor bulb are
 * floodlights, while A19 models are lights. Of the subtypes enumerated in carouselAnimationRes,
 * only GEOutdoorCamera and GEThermostatInternalSensorGenI reach else, which throws
 * IllegalArgumentException with the model's string form.
 */
val DeviceModel.nameRes: Int
    get() = when (this) {
        // Remotes
        is DeviceModel.GEWireFreeSmartRemoteDimmer,
        is DeviceModel.GEWireFreeSmartRemoteDimmerPlusColorController -> R.string.remote
        // Motion Sensors
        is DeviceModel.GEWireFreeMotionSensor -> R.string.motion_sensor

        // On / Off & Dimmer Switches
        is DeviceModel.GEWireFreeSmartSwitchDimmerPlusColorController,
        is DeviceModel.GEWireFreeSmartSwitchDimmer,
        is DeviceModel.GEFourWireSwitchGenIDimmer,
        is DeviceModel.GEFourWireSwitchGenIMotionSensingDimmer,
        is DeviceModel.GENoNeutralSwitchGenIDimmer,
        is DeviceModel.GENoNeutralSwitchGenIMotionSensingDimmer -> R.string.dimmer
        is DeviceModel.GEFourWireSwitchGenISwitchCircle,
        is DeviceModel.GEFourWireSwitchGenISwitchPaddle,
        is DeviceModel.GEFourWireSwitchGenISwitchToggle,
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchCircle,
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchPaddle,
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchToggle,
        is DeviceModel.GENoNeutralSwitchGenISwitchCircle,
        is DeviceModel.GENoNeutralSwitchGenISwitchPaddle,
        is DeviceModel.GENoNeutralSwitchGenISwitchToggle -> R.string.switch_

        // Cameras
        is DeviceModel.GEIndoorCamera -> R.string.camera

        // Plugs
        is DeviceModel.GEPlugGenI,
        is DeviceModel.GEPlugTCOGenI,
        is DeviceModel.GEPlugGenII,
        is DeviceModel.GEPlugOutdoor -> R.string.plug

        // Lights
        is DeviceModel.GECLifeA19GenIStandalone,
        is DeviceModel.GECLifeA19GenIIGoogleBundle,
        is DeviceModel.GECLifeA19GenIIMadeForGoogle,
        is DeviceModel.GECLifeA19GenIIStandaloneCECTier2,
        is DeviceModel.GECLifeA19GenIIMadeForGoogleCECTier2,
        is DeviceModel.GECLifeA19TCOGenIIStandalone,
        is DeviceModel.GECLifeA19TCOGenIIMadeForGoogle,
        is DeviceModel.GECSleepA19GenIStandalone,
        is DeviceModel.GECSleepA19GenIIMadeForGoogle,
        is DeviceModel.GECSleepA19GenIIStandaloneCECTier2,
        is DeviceModel.GECSleepA19GenIIMadeForGoogleCECTier2,
        is DeviceModel.GECSleepA19TCOGenIIStandalone,
        is DeviceModel.GECSleepA19TCOGenIIMadeForGoogle,
        is DeviceModel.GEFullColorA19GenIIStandalone,
        is DeviceModel.GEFullColorA19GenIMadeForGoogle,
        is DeviceModel.GEFullColorA19TCOGenIIStandalone,
        is DeviceModel.GEFullColorA19TCOGenIIMadeForGoogle,
        is DeviceModel.GEDirectConnectSoftWhiteBulbA19,
        is DeviceModel.GEDirectConnectTunableWhiteBulbA19,
        is DeviceModel.GEDirectConnectFullColorBulbA19 -> R.string.light

        // Floodlights
        is DeviceModel.GECLifeBR30GenIStandalone,
        is DeviceModel.GECSleepBR30GenIIStandalone,
        is DeviceModel.GECSleepBR30GenIIMadeForGoogle,
        is DeviceModel.GECSleepBR30GenIIStandaloneCECTier2,
        is DeviceModel.GECSleepBR30GenIIMadeForGoogleCECTier2,
        is DeviceModel.GECSleepBR30TCOGenIIStandalone,
        is DeviceModel.GECSleepBR30TCOGenIIMadeForGoogle,
        is DeviceModel.GEFullColorBR30GenIStandalone,
        is DeviceModel.GEFullColorBR30GenIMadeForGoogle,
        is DeviceModel.GEFullColorBR30TCOGenIIStandalone,
        is DeviceModel.GEFullColorBR30TCOGenIIMadeForGoogle,
        is DeviceModel.GEDirectConnectTunableWhiteBulbBR30Floodlight,
        is DeviceModel.GEDirectConnectFullColorBulbBR30Floodlight,
        is DeviceModel.GESingleChipFullColorBulbPAR38Outdoor -> R.string.floodlight

        // Light Strips
        is DeviceModel.GEFullColorStripGenIStandalone,
        is DeviceModel.GEFullColorStripGenIMadeForGoogle,
        is DeviceModel.GEFullColorStripTCOGenIIStandalone,
        is DeviceModel.GEFullColorStripTCOGenIIMadeForGoogle,
        is DeviceModel.GEDirectConnectFullColorLightStrip -> R.string.light_strip

        is DeviceModel.GEThermostatGenI -> R.string.thermostat
        is DeviceModel.GESolGenIStandalone -> R.string.sol
        is DeviceModel.GECReach -> R.string.c_reach
        is DeviceModel.GEThermostatSensorSavantGenI -> R.string.thermostat_sensor
        is DeviceModel.GEFanSpeedSwitchGenI -> R.string.fan_speed_switch
        else -> throw IllegalArgumentException("No name for device model $this")
    }

/**
 * Compact variant of nameRes. Only four groups differ, and every other model is resolved by
 * reading nameRes, so this throws for exactly the models nameRes throws for. For example,
 * GEFullColorStripGenIStandalone gives R.string.light here but R.string.light_strip from nameRes,
 * and GEWireFreeMotionSensor gives R.string.sensor instead of R.string.motion_sensor.
 * GEPlugOutdoor has no override and falls through to R.string.plug. A model that needs a shorter
 * label must be added here; otherwise it shows its nameRes text.
 */
val DeviceModel.shortNameRes: Int
    get() = when (this) {
        is DeviceModel.GEWireFreeMotionSensor -> R.string.sensor
        is DeviceModel.GEFullColorStripGenIStandalone,
        is DeviceModel.GEFullColorStripGenIMadeForGoogle,
        is DeviceModel.GEFullColorStripTCOGenIIStandalone,
        is DeviceModel.GEFullColorStripTCOGenIIMadeForGoogle,
        is DeviceModel.GEDirectConnectFullColorLightStrip -> R.string.light
        is DeviceModel.GEThermostatSensorSavantGenI -> R.string.sensor
        is DeviceModel.GEFanSpeedSwitchGenI -> R.string.switch_
        else -> nameRes
    }

/**
 * Most specific product name. Unlike nameRes, it separates wiring (no-neutral switches get their
 * own ids), motion sensing, bulb shape and colour capability, and it keeps direct-connect bulbs
 * apart from the matching GenI/GenII bulbs. It does not separate switch shape, so circle, paddle
 * and toggle share one id. Example: GENoNeutralSwitchGenISwitchToggle gives
 * R.string.on_off_switch_no_neutral, while GEFourWireSwitchTCOGenIISwitchToggle gives
 * R.string.on_off_switch. The handled set differs from nameRes: GEThermostatSensorSavantGenI,
 * GEOutdoorCamera and GEThermostatInternalSensorGenI have no branch and throw
 * IllegalArgumentException.
 */
val DeviceModel.fullNameRes: Int
    get() = when (this) {
        // Remotes
        is DeviceModel.GEWireFreeSmartRemoteDimmer -> R.string.wire_free_dimmer_remote
        is DeviceModel.GEWireFreeSmartRemoteDimmerPlusColorController -> R.string.wire_free_dimmer_remote_control_color

        // Motion Sensors
        is DeviceModel.GEWireFreeMotionSensor -> R.string.wire_free_motion_sensor

        // On / Off & Dimmer Switches
        is DeviceModel.GEWireFreeSmartSwitchDimmerPlusColorController -> R.string.wire_free_dimmer_switch_control_color
        is DeviceModel.GEWireFreeSmartSwitchDimmer -> R.string.wire_free_dimmer_switch
        is DeviceModel.GEFourWireSwitchGenIDimmer -> R.string.dimmer_switch
        is DeviceModel.GEFourWireSwitchGenIMotionSensingDimmer -> R.string.dimmer_motion_sensing_switch
        is DeviceModel.GEFourWireSwitchGenISwitchCircle,
        is DeviceModel.GEFourWireSwitchGenISwitchPaddle,
        is DeviceModel.GEFourWireSwitchGenISwitchToggle,
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchCircle,
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchPaddle,
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchToggle -> R.string.on_off_switch
        is DeviceModel.GENoNeutralSwitchGenIDimmer -> R.string.dimmer_switch_no_neutral
        is DeviceModel.GENoNeutralSwitchGenIMotionSensingDimmer -> R.string.dimmer_motion_sensing_switch_no_neutral
        is DeviceModel.GENoNeutralSwitchGenISwitchCircle,
        is DeviceModel.GENoNeutralSwitchGenISwitchPaddle,
        is DeviceModel.GENoNeutralSwitchGenISwitchToggle -> R.string.on_off_switch_no_neutral

        // Plugs
        is DeviceModel.GEPlugGenI,
        is DeviceModel.GEPlugTCOGenI,
        is DeviceModel.GEPlugGenII -> R.string.smart_plug
        is DeviceModel.GEPlugOutdoor -> R.string.outdoor_smart_plug

        // Lights
        is DeviceModel.GECLifeA19GenIStandalone,
        is DeviceModel.GECLifeA19GenIIGoogleBundle,
        is DeviceModel.GECLifeA19GenIIMadeForGoogle,
        is DeviceModel.GECLifeA19GenIIStandaloneCECTier2,
        is DeviceModel.GECLifeA19GenIIMadeForGoogleCECTier2,
        is DeviceModel.GECLifeA19TCOGenIIStandalone,
        is DeviceModel.GECLifeA19TCOGenIIMadeForGoogle -> R.string.soft_white_a19
        is DeviceModel.GECLifeBR30GenIStandalone -> R.string.soft_white_br30

        is DeviceModel.GECSleepA19GenIStandalone,
        is DeviceModel.GECSleepA19GenIIMadeForGoogle,
        is DeviceModel.GECSleepA19GenIIStandaloneCECTier2,
        is DeviceModel.GECSleepA19GenIIMadeForGoogleCECTier2,
        is DeviceModel.GECSleepA19TCOGenIIStandalone,
        is DeviceModel.GECSleepA19TCOGenIIMadeForGoogle -> R.string.tunable_white_a19
        is DeviceModel.GECSleepBR30GenIIStandalone,
        is DeviceModel.GECSleepBR30GenIIMadeForGoogle,
        is DeviceModel.GECSleepBR30GenIIStandaloneCECTier2,
        is DeviceModel.GECSleepBR30GenIIMadeForGoogleCECTier2,
        is DeviceModel.GECSleepBR30TCOGenIIStandalone,
        is DeviceModel.GECSleepBR30TCOGenIIMadeForGoogle -> R.string.tunable_white_br30

        is DeviceModel.GEFullColorA19GenIIStandalone,
        is DeviceModel.GEFullColorA19GenIMadeForGoogle,
        is DeviceModel.GEFullColorA19TCOGenIIStandalone,
        is DeviceModel.GEFullColorA19TCOGenIIMadeForGoogle -> R.string.full_color_a19
        is DeviceModel.GEFullColorBR30GenIStandalone,
        is DeviceModel.GEFullColorBR30GenIMadeForGoogle,
        is DeviceModel.GEFullColorBR30TCOGenIIStandalone,
        is DeviceModel.GEFullColorBR30TCOGenIIMadeForGoogle -> R.string.full_color_br30
        is DeviceModel.GEFullColorStripGenIStandalone,
        is DeviceModel.GEFullColorStripGenIMadeForGoogle,
        is DeviceModel.GEFullColorStripTCOGenIIStandalone,
        is DeviceModel.GEFullColorStripTCOGenIIMadeForGoogle -> R.string.full_color_strip

        is DeviceModel.GEDirectConnectSoftWhiteBulbA19 -> R.string.soft_white_direct_a19
        is DeviceModel.GEDirectConnectTunableWhiteBulbA19 -> R.string.tunable_white_direct_a19
        is DeviceModel.GEDirectConnectTunableWhiteBulbBR30Floodlight -> R.string.tunable_white_direct_br30
        is DeviceModel.GEDirectConnectFullColorBulbA19 -> R.string.full_color_direct_a19
        is DeviceModel.GEDirectConnectFullColorBulbBR30Floodlight -> R.string.full_color_direct_br30
        is DeviceModel.GEDirectConnectFullColorLightStrip -> R.string.full_color_direct_strip

        // Floodlights
        is DeviceModel.GESingleChipFullColorBulbPAR38Outdoor -> R.string.full_color_outdoor_par38

        is DeviceModel.GEIndoorCamera -> R.string.indoor_camera
        is DeviceModel.GESolGenIStandalone -> R.string.sol
        is DeviceModel.GECReach -> R.string.c_reach
        is DeviceModel.GEThermostatGenI -> R.string.thermostat
        is DeviceModel.GEFanSpeedSwitchGenI -> R.string.ceiling_fan_smart_switch
        else -> throw IllegalArgumentException("No full name for device model $this")
    }

/**
 * Static carousel image. Wired on/off switches get one drawable per shape, shared across the GenI,
 * TCO GenII and no-neutral lines, so GENoNeutralSwitchGenISwitchPaddle and
 * GEFourWireSwitchGenISwitchPaddle both give wired_switch_paddle_carousel. Motion-sensing dimmers
 * reuse motion_sensor_carousel. Every A19, BR30 and PAR38 bulb, direct-connect ones included,
 * shares light_carousel. Coverage is narrower than in carouselAnimationRes: GEPlugOutdoor,
 * GEIndoorCamera, GEOutdoorCamera, GEThermostatInternalSensorGenI and GEFanSpeedSwitchGenI have no
 * branch and throw IllegalArgumentException.
 */
val DeviceModel.carouselImageRes: Int
    get() = when (this) {
        // Remotes
        is DeviceModel.GEWireFreeSmartRemoteDimmer,
        is DeviceModel.GEWireFreeSmartRemoteDimmerPlusColorController -> R.drawable.wire_free_remote_carousel
        // Motion Sensors
        is DeviceModel.GEWireFreeMotionSensor -> R.drawable.motion_sensor_carousel

        // On / Off & Dimmer Switches
        is DeviceModel.GEWireFreeSmartSwitchDimmerPlusColorController,
        is DeviceModel.GEWireFreeSmartSwitchDimmer -> R.drawable.dimmer_switch_carousel
        is DeviceModel.GEFourWireSwitchGenIDimmer -> R.drawable.dimmer_switch_carousel
        is DeviceModel.GEFourWireSwitchGenIMotionSensingDimmer -> R.drawable.motion_sensor_carousel
        is DeviceModel.GEFourWireSwitchGenISwitchCircle -> R.drawable.wired_switch_circle_carousel
        is DeviceModel.GEFourWireSwitchGenISwitchPaddle -> R.drawable.wired_switch_paddle_carousel
        is DeviceModel.GEFourWireSwitchGenISwitchToggle -> R.drawable.wired_switch_toggle_carousel
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchCircle -> R.drawable.wired_switch_circle_carousel
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchPaddle -> R.drawable.wired_switch_paddle_carousel
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchToggle -> R.drawable.wired_switch_toggle_carousel
        is DeviceModel.GENoNeutralSwitchGenIMotionSensingDimmer -> R.drawable.motion_sensor_carousel
        is DeviceModel.GENoNeutralSwitchGenIDimmer -> R.drawable.dimmer_switch_carousel
        is DeviceModel.GENoNeutralSwitchGenISwitchCircle -> R.drawable.wired_switch_circle_carousel
        is DeviceModel.GENoNeutralSwitchGenISwitchPaddle -> R.drawable.wired_switch_paddle_carousel
        is DeviceModel.GENoNeutralSwitchGenISwitchToggle -> R.drawable.wired_switch_toggle_carousel

        // Plugs
        is DeviceModel.GEPlugGenI,
        is DeviceModel.GEPlugTCOGenI,
        is DeviceModel.GEPlugGenII -> R.drawable.plug_carousel

        // Lights
        is DeviceModel.GECLifeA19GenIStandalone,
        is DeviceModel.GECLifeA19GenIIGoogleBundle,
        is DeviceModel.GECLifeA19GenIIMadeForGoogle,
        is DeviceModel.GECLifeA19GenIIStandaloneCECTier2,
        is DeviceModel.GECLifeA19GenIIMadeForGoogleCECTier2,
        is DeviceModel.GECLifeA19TCOGenIIStandalone,
        is DeviceModel.GECLifeA19TCOGenIIMadeForGoogle,
        is DeviceModel.GECLifeBR30GenIStandalone,
        is DeviceModel.GECSleepA19GenIStandalone,
        is DeviceModel.GECSleepA19GenIIMadeForGoogle,
        is DeviceModel.GECSleepA19GenIIStandaloneCECTier2,
        is DeviceModel.GECSleepA19GenIIMadeForGoogleCECTier2,
        is DeviceModel.GECSleepA19TCOGenIIStandalone,
        is DeviceModel.GECSleepA19TCOGenIIMadeForGoogle,
        is DeviceModel.GECSleepBR30GenIIStandalone,
        is DeviceModel.GECSleepBR30GenIIMadeForGoogle,
        is DeviceModel.GECSleepBR30GenIIStandaloneCECTier2,
        is DeviceModel.GECSleepBR30GenIIMadeForGoogleCECTier2,
        is DeviceModel.GECSleepBR30TCOGenIIStandalone,
        is DeviceModel.GECSleepBR30TCOGenIIMadeForGoogle,
        is DeviceModel.GEFullColorA19GenIIStandalone,
        is DeviceModel.GEFullColorA19GenIMadeForGoogle,
        is DeviceModel.GEFullColorA19TCOGenIIStandalone,
        is DeviceModel.GEFullColorA19TCOGenIIMadeForGoogle,
        is DeviceModel.GEFullColorBR30GenIStandalone,
        is DeviceModel.GEFullColorBR30GenIMadeForGoogle,
        is DeviceModel.GEFullColorBR30TCOGenIIStandalone,
        is DeviceModel.GEFullColorBR30TCOGenIIMadeForGoogle -> R.drawable.light_carousel
        is DeviceModel.GEFullColorStripGenIStandalone,
        is DeviceModel.GEFullColorStripGenIMadeForGoogle,
        is DeviceModel.GEFullColorStripTCOGenIIStandalone,
        is DeviceModel.GEFullColorStripTCOGenIIMadeForGoogle -> R.drawable.light_strip_carousel

        is DeviceModel.GEDirectConnectSoftWhiteBulbA19,
        is DeviceModel.GEDirectConnectTunableWhiteBulbA19,
        is DeviceModel.GEDirectConnectTunableWhiteBulbBR30Floodlight,
        is DeviceModel.GEDirectConnectFullColorBulbA19,
        is DeviceModel.GEDirectConnectFullColorBulbBR30Floodlight -> R.drawable.light_carousel

        is DeviceModel.GEDirectConnectFullColorLightStrip -> R.drawable.light_strip_carousel
        is DeviceModel.GESingleChipFullColorBulbPAR38Outdoor -> R.drawable.light_carousel

        is DeviceModel.GESolGenIStandalone -> R.drawable.sol_carousel
        is DeviceModel.GECReach -> R.drawable.c_reach_carousel
        is DeviceModel.GEThermostatGenI -> R.drawable.thermostat_carousel
        is DeviceModel.GEThermostatSensorSavantGenI -> R.drawable.thermostat_sensor_carousel
        else -> throw IllegalArgumentException("No carousel image for device model $this")
    }

/**
 * Raw carousel animation id. This when has no else branch, and a when used as an expression must
 * be exhaustive. It compiles only because its is-checks cover every subtype of the sealed
 * DeviceModel hierarchy. A new subtype therefore breaks compilation here until it gets a branch,
 * whereas the other getters would send it to their else. Direct-connect bulbs share the animation
 * of the GenI/GenII bulb with the same shape and colour; for example,
 * GEDirectConnectFullColorBulbA19 and GEFullColorA19GenIIStandalone both give
 * animation_a19_full_color_carousel. GESolGenIStandalone yields 0 even though carouselImageRes has
 * a drawable for it.
 */
val DeviceModel.carouselAnimationRes: Int
    get() = when (this) {
        // Remotes
        is DeviceModel.GEWireFreeSmartRemoteDimmer -> R.raw.animation_remote_wire_free_carousel
        is DeviceModel.GEWireFreeSmartRemoteDimmerPlusColorController -> R.raw.animation_remote_wire_free_and_cct_control_carousel
        // Motion Sensors
        is DeviceModel.GEWireFreeMotionSensor -> R.raw.animation_motion_sensor_wire_free_carousel

        // On / Off & Dimmer Switches
        is DeviceModel.GEWireFreeSmartSwitchDimmerPlusColorController -> R.raw.animation_switch_wire_free_and_cct_control_carousel
        is DeviceModel.GEWireFreeSmartSwitchDimmer -> R.raw.animation_switch_wire_free_carousel
        is DeviceModel.GEFourWireSwitchGenIDimmer -> R.raw.animation_switch_wired_dimmer_carousel
        is DeviceModel.GEFourWireSwitchGenIMotionSensingDimmer -> R.raw.animation_switch_wired_motion_dimmer_carousel
        is DeviceModel.GEFourWireSwitchGenISwitchCircle -> R.raw.animation_switch_wired_circle_carousel
        is DeviceModel.GEFourWireSwitchGenISwitchPaddle -> R.raw.animation_switch_wired_paddle_carousel
        is DeviceModel.GEFourWireSwitchGenISwitchToggle -> R.raw.animation_switch_wired_toggle_carousel
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchCircle -> R.raw.animation_switch_wired_circle_carousel
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchPaddle -> R.raw.animation_switch_wired_paddle_carousel
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchToggle -> R.raw.animation_switch_wired_toggle_carousel
        is DeviceModel.GENoNeutralSwitchGenIMotionSensingDimmer -> R.raw.animation_switch_wired_motion_dimmer_carousel
        is DeviceModel.GENoNeutralSwitchGenIDimmer -> R.raw.animation_switch_wired_dimmer_carousel
        is DeviceModel.GENoNeutralSwitchGenISwitchCircle -> R.raw.animation_switch_wired_circle_carousel
        is DeviceModel.GENoNeutralSwitchGenISwitchPaddle -> R.raw.animation_switch_wired_paddle_carousel
        is DeviceModel.GENoNeutralSwitchGenISwitchToggle -> R.raw.animation_switch_wired_toggle_carousel

        // Plugs
        is DeviceModel.GEPlugGenI,
        is DeviceModel.GEPlugTCOGenI,
        is DeviceModel.GEPlugGenII -> R.raw.animation_plug_indoor_carousel
        is DeviceModel.GEPlugOutdoor -> R.raw.animation_plug_outdoor_carousel

        // Lights
        is DeviceModel.GECLifeA19GenIStandalone,
        is DeviceModel.GECLifeA19GenIIGoogleBundle,
        is DeviceModel.GECLifeA19GenIIMadeForGoogle,
        is DeviceModel.GECLifeA19GenIIStandaloneCECTier2,
        is DeviceModel.GECLifeA19GenIIMadeForGoogleCECTier2,
        is DeviceModel.GECLifeA19TCOGenIIStandalone,
        is DeviceModel.GECLifeA19TCOGenIIMadeForGoogle,
        is DeviceModel.GEDirectConnectSoftWhiteBulbA19 -> R.raw.animation_a19_soft_white_carousel
        is DeviceModel.GECLifeBR30GenIStandalone -> R.raw.animation_br30_tunable_white_carousel
        is DeviceModel.GECSleepA19GenIStandalone,
        is DeviceModel.GECSleepA19GenIIMadeForGoogle,
        is DeviceModel.GECSleepA19GenIIStandaloneCECTier2,
        is DeviceModel.GECSleepA19GenIIMadeForGoogleCECTier2,
        is DeviceModel.GECSleepA19TCOGenIIStandalone,
        is DeviceModel.GECSleepA19TCOGenIIMadeForGoogle,
        is DeviceModel.GEDirectConnectTunableWhiteBulbA19 -> R.raw.animation_a19_tunable_white_carousel
        is DeviceModel.GECSleepBR30GenIIStandalone,
        is DeviceModel.GECSleepBR30GenIIMadeForGoogle,
        is DeviceModel.GECSleepBR30GenIIStandaloneCECTier2,
        is DeviceModel.GECSleepBR30GenIIMadeForGoogleCECTier2,
        is DeviceModel.GECSleepBR30TCOGenIIStandalone,
        is DeviceModel.GECSleepBR30TCOGenIIMadeForGoogle,
        is DeviceModel.GEDirectConnectTunableWhiteBulbBR30Floodlight -> R.raw.animation_br30_tunable_white_carousel
        is DeviceModel.GEFullColorA19GenIIStandalone,
        is DeviceModel.GEFullColorA19GenIMadeForGoogle,
        is DeviceModel.GEFullColorA19TCOGenIIStandalone,
        is DeviceModel.GEFullColorA19TCOGenIIMadeForGoogle,
        is DeviceModel.GEDirectConnectFullColorBulbA19 -> R.raw.animation_a19_full_color_carousel
        is DeviceModel.GEFullColorBR30GenIStandalone,
        is DeviceModel.GEFullColorBR30GenIMadeForGoogle,
        is DeviceModel.GEFullColorBR30TCOGenIIStandalone,
        is DeviceModel.GEFullColorBR30TCOGenIIMadeForGoogle,
        is DeviceModel.GEDirectConnectFullColorBulbBR30Floodlight -> R.raw.animation_br30_full_color_carousel
        is DeviceModel.GEFullColorStripGenIStandalone,
        is DeviceModel.GEFullColorStripGenIMadeForGoogle,
        is DeviceModel.GEFullColorStripTCOGenIIStandalone,
        is DeviceModel.GEFullColorStripTCOGenIIMadeForGoogle,
        is DeviceModel.GEDirectConnectFullColorLightStrip -> R.raw.animation_light_strip_full_color_carousel
        is DeviceModel.GESingleChipFullColorBulbPAR38Outdoor -> R.raw.animation_par38_full_color_carousel

        is DeviceModel.GEIndoorCamera -> R.raw.animation_camera_indoor_carousel
        is DeviceModel.GESolGenIStandalone -> 0
        is DeviceModel.GECReach -> R.raw.animation_c_reach_carousel
        is DeviceModel.GEFanSpeedSwitchGenI -> R.raw.animation_switch_fan_speed_carousel
        // 0 means the model has no carousel animation
        is DeviceModel.GEOutdoorCamera,
        is DeviceModel.GEThermostatGenI,
        is DeviceModel.GEThermostatInternalSensorGenI,
        is DeviceModel.GEThermostatSensorSavantGenI -> 0
    }

/**
 * Image for the device details screen. Models with the same shape and colour capability share one
 * drawable across generations and direct-connect variants; for example, all seven CLife A19 models
 * and GEDirectConnectSoftWhiteBulbA19 give edit_device_lights_a_19_soft_white. Two models fall
 * outside the edit_device_ drawables: GECLifeBR30GenIStandalone gives light_details, and
 * GEThermostatSensorSavantGenI gives thermostat_sensor_carousel, the same drawable
 * carouselImageRes returns for it. Of the subtypes enumerated in carouselAnimationRes, only
 * GEOutdoorCamera and GEThermostatInternalSensorGenI have no branch and reach the throwing else.
 */
val DeviceModel.detailsImageRes: Int
    get() = when (this) {
        // Remotes
        is DeviceModel.GEWireFreeSmartRemoteDimmer -> R.drawable.edit_device_wire_free_remote
        is DeviceModel.GEWireFreeSmartRemoteDimmerPlusColorController -> R.drawable.edit_device_wire_free_remote_and_cct_control
        // Motion Sensors
        is DeviceModel.GEWireFreeMotionSensor -> R.drawable.edit_device_motion_sensor

        // On / Off & Dimmer Switches
        is DeviceModel.GEWireFreeSmartSwitchDimmerPlusColorController -> R.drawable.edit_device_wire_free_switch_and_cct_control
        is DeviceModel.GEWireFreeSmartSwitchDimmer -> R.drawable.edit_device_wire_free_switch
        is DeviceModel.GEFourWireSwitchGenIDimmer -> R.drawable.edit_device_wired_switches_dimmer
        is DeviceModel.GEFourWireSwitchGenIMotionSensingDimmer -> R.drawable.edit_device_wired_switches_motion_dimmer
        is DeviceModel.GEFourWireSwitchGenISwitchCircle -> R.drawable.edit_device_wired_switches_circle_switch
        is DeviceModel.GEFourWireSwitchGenISwitchPaddle -> R.drawable.edit_device_wired_switches_paddle
        is DeviceModel.GEFourWireSwitchGenISwitchToggle -> R.drawable.edit_device_wired_switches_toggle
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchCircle -> R.drawable.edit_device_wired_switches_circle_switch
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchPaddle -> R.drawable.edit_device_wired_switches_paddle
        is DeviceModel.GEFourWireSwitchTCOGenIISwitchToggle -> R.drawable.edit_device_wired_switches_toggle
        is DeviceModel.GENoNeutralSwitchGenIMotionSensingDimmer -> R.drawable.edit_device_wired_switches_motion_dimmer
        is DeviceModel.GENoNeutralSwitchGenIDimmer -> R.drawable.edit_device_wired_switches_dimmer
        is DeviceModel.GENoNeutralSwitchGenISwitchCircle -> R.drawable.edit_device_wired_switches_circle_switch
        is DeviceModel.GENoNeutralSwitchGenISwitchPaddle -> R.drawable.edit_device_wired_switches_paddle
        is DeviceModel.GENoNeutralSwitchGenISwitchToggle -> R.drawable.edit_device_wired_switches_toggle

        // Plugs
        is DeviceModel.GEPlugGenI,
        is DeviceModel.GEPlugTCOGenI,
        is DeviceModel.GEPlugGenII -> R.drawable.edit_device_indoor_plug
        is DeviceModel.GEPlugOutdoor -> R.drawable.edit_device_plug_outdoor_details

        // Lights
        is DeviceModel.GECLifeA19GenIStandalone,
        is DeviceModel.GECLifeA19GenIIGoogleBundle,
        is DeviceModel.GECLifeA19GenIIMadeForGoogle,
        is DeviceModel.GECLifeA19GenIIStandaloneCECTier2,
        is DeviceModel.GECLifeA19GenIIMadeForGoogleCECTier2,
        is DeviceModel.GECLifeA19TCOGenIIStandalone,
        is DeviceModel.GECLifeA19TCOGenIIMadeForGoogle,
        is DeviceModel.GEDirectConnectSoftWhiteBulbA19 -> R.drawable.edit_device_lights_a_19_soft_white
        is DeviceModel.GECLifeBR30GenIStandalone -> R.drawable.light_details
        is DeviceModel.GECSleepA19GenIStandalone,
        is DeviceModel.GECSleepA19GenIIMadeForGoogle,
        is DeviceModel.GECSleepA19GenIIStandaloneCECTier2,
        is DeviceModel.GECSleepA19GenIIMadeForGoogleCECTier2,
        is DeviceModel.GECSleepA19TCOGenIIStandalone,
        is DeviceModel.GECSleepA19TCOGenIIMadeForGoogle,
        is DeviceModel.GEDirectConnectTunableWhiteBulbA19 -> R.drawable.edit_device_lights_a_19_tunable_white
        is DeviceModel.GECSleepBR30GenIIStandalone,
        is DeviceModel.GECSleepBR30GenIIMadeForGoogle,
        is DeviceModel.GECSleepBR30GenIIStandaloneCECTier2,
        is DeviceModel.GECSleepBR30GenIIMadeForGoogleCECTier2,
        is DeviceModel.GECSleepBR30TCOGenIIStandalone,
        is DeviceModel.GECSleepBR30TCOGenIIMadeForGoogle,
        is DeviceModel.GEDirectConnectTunableWhiteBulbBR30Floodlight -> R.drawable.edit_device_br_30_tunable_white
        is DeviceModel.GEFullColorA19GenIIStandalone,
        is DeviceModel.GEFullColorA19GenIMadeForGoogle,
        is DeviceModel.GEFullColorA19TCOGenIIStandalone,
        is DeviceModel.GEFullColorA19TCOGenIIMadeForGoogle,
        is DeviceModel.GEDirectConnectFullColorBulbA19 -> R.drawable.edit_device_lights_a_19_full_color
        is DeviceModel.GEFullColorBR30GenIStandalone,
        is DeviceModel.GEFullColorBR30GenIMadeForGoogle,
        is DeviceModel.GEFullColorBR30TCOGenIIStandalone,
        is DeviceModel.GEFullColorBR30TCOGenIIMadeForGoogle,
        is DeviceModel.GEDirectConnectFullColorBulbBR30Floodlight -> R.drawable.edit_device_lights_br_30_full_color
        is DeviceModel.GEFullColorStripGenIStandalone,
        is DeviceModel.GEFullColorStripGenIMadeForGoogle,
        is DeviceModel.GEFullColorStripTCOGenIIStandalone,
        is DeviceModel.GEFullColorStripTCOGenIIMadeForGoogle,
        is DeviceModel.GEDirectConnectFullColorLightStrip -> R.drawable.edit_device_lightstrips
        is DeviceModel.GESingleChipFullColorBulbPAR38Outdoor -> R.drawable.edit_device_lights_par_38_full_color

        is DeviceModel.GEIndoorCamera -> R.drawable.edit_device_camera_indoor_details
        is DeviceModel.GESolGenIStandalone -> R.drawable.edit_device_sol
        is DeviceModel.GECReach -> R.drawable.edit_device_c_reach
        is DeviceModel.GEFanSpeedSwitchGenI -> R.drawable.edit_device_fan_speed_switch
        is DeviceModel.GEThermostatGenI -> R.drawable.edit_device_thermostat
        is DeviceModel.GEThermostatSensorSavantGenI -> R.drawable.thermostat_sensor_carousel

        else -> throw IllegalArgumentException("No details image for device model $this")
    }

/**
 * Id of a string array of name suggestions, or null. The outer when selects by the classification
 * derived from the model, not by the model itself, so a new model gets suggestions as soon as its
 * classification appears here. Inner whens then pick outdoor variants by model. Unlike most
 * getters here, this getter's own else returns null instead of throwing, so callers must handle
 * null.
 */
val DeviceModel.suggestionsRes: Int?
    get() = when (classification) {
        // Lights and light strips share one list. Only the PAR38 outdoor bulb, matched by type,
        // switches to the outdoor list; any other model in these two classifications, bulb or
        // strip, gets lights_name_suggestions.
        DeviceClassification.Light,
        DeviceClassification.LightStrip -> when (this) {
            is DeviceModel.GESingleChipFullColorBulbPAR38Outdoor -> R.array.outdoor_lights_name_suggestions
            else -> R.array.lights_name_suggestions
        }
        // Wired and wireless switch classifications share one suggestion list.
        DeviceClassification.Switch,
        DeviceClassification.WirelessSwitch -> R.array.switches_name_suggestions
        // The outdoor plug gets its own list; every other model classified as Plug falls through
        // to plugs_name_suggestions.
        DeviceClassification.Plug -> when (this) {
            // This branch matches by equality with the GEPlugOutdoor value, not by an is type
            // check as the light branch above does.
            DeviceModel.GEPlugOutdoor -> R.array.outdoor_plugs_name_suggestions
            else -> R.array.plugs_name_suggestions
        }
        // From here on, each classification maps to a single list with no choice per model.
        DeviceClassification.Remote -> R.array.remotes_name_suggestions
        DeviceClassification.MotionSensor -> R.array.motion_sensors_name_suggestions
        DeviceClassification.Camera -> R.array.camera_name_suggestions
        // FanSpeedSwitch is a separate classification from Switch, so its models get
        // fss_name_suggestions instead of switches_name_suggestions.
        DeviceClassification.FanSpeedSwitch -> R.array.fss_name_suggestions
        DeviceClassification.Thermostat -> R.array.thermostat_name_suggestions
        // ThermostatSensor is kept apart from Thermostat, so sensors get their own list rather
        // than the thermostat one.
        DeviceClassification.ThermostatSensor -> R.array.thermostat_sensor_name_suggestions
        else -> null
    }

/**
 * String id describing the Wi-Fi disconnected indicator, chosen by device form: switches with a
 * ring, switches without one, or plugs. Only wired switches, the fan speed switch and the four
 * plugs are covered. Reading this for any other model throws IllegalArgumentException, including
 * lights, remotes, wire-free switches, cameras and thermostats. Every branch matches by equality
 * with the model values rather than by is-checks.
 */
val DeviceModel.wifiDisconnectedIndicatorRes: Int
    get() = when (this) {
        // Ring group: every wired dimmer and motion-sensing dimmer, the circle-shaped on/off
        // switches of the GenI, TCO GenII and no-neutral lines, and the fan speed switch. Example:
        // GENoNeutralSwitchGenISwitchCircle gives the ring text, while its paddle sibling falls
        // into the next group.
        DeviceModel.GEFourWireSwitchGenIDimmer,
        DeviceModel.GEFourWireSwitchGenIMotionSensingDimmer,
        DeviceModel.GEFourWireSwitchGenISwitchCircle,
        DeviceModel.GEFourWireSwitchTCOGenIISwitchCircle,
        DeviceModel.GENoNeutralSwitchGenIMotionSensingDimmer,
        DeviceModel.GENoNeutralSwitchGenIDimmer,
        DeviceModel.GENoNeutralSwitchGenISwitchCircle,
        DeviceModel.GEFanSpeedSwitchGenI -> R.string.wifi_disconnected_indicator_description_switch_ring
        // No-ring group: the paddle and toggle shapes of all three wired on/off switch lines, six
        // models in total.
        DeviceModel.GEFourWireSwitchGenISwitchPaddle, DeviceModel.GEFourWireSwitchGenISwitchToggle,
        DeviceModel.GEFourWireSwitchTCOGenIISwitchPaddle, DeviceModel.GEFourWireSwitchTCOGenIISwitchToggle,
        DeviceModel.GENoNeutralSwitchGenISwitchPaddle, DeviceModel.GENoNeutralSwitchGenISwitchToggle
        -> R.string.wifi_disconnected_indicator_description_switch_no_ring
        // All four plugs, outdoor included, share one text here, unlike fullNameRes and
        // suggestionsRes, which treat GEPlugOutdoor separately.
        DeviceModel.GEPlugGenI, DeviceModel.GEPlugTCOGenI, DeviceModel.GEPlugGenII,
        DeviceModel.GEPlugOutdoor
        -> R.string.wifi_disconnected_indicator_description_plug
        else -> throw IllegalArgumentException("No wifi disconnected indicator text resource for $this")
    }
