/*
 * Builds a fixed, in-memory demo home: a user, locations with their members and shares, rooms,
 * groups, scenes, installed devices, devices waiting to be commissioned, firmware updates,
 * favorite colors, image paths, a motion sensor schedule, camera clips and thermostat schedules.
 * Each nested object is a Kotlin singleton that initializes on its first access. Many of them
 * point at one another by id, so reading Scenes first also initializes Devices, which in turn
 * pulls in Rooms, Groups and MotionSensors. Device fixtures go through withAdditionalCapabilities
 * and, when restricted, withSettingsRestrictions; both return copies and leave their input
 * unchanged.
 */
package com.selrono.oneapp.data.demo

import com.selrono.oneapp.domain.clips.Clip
import com.selrono.oneapp.domain.clips.ClipSource
import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.ColorControlMode
import com.selrono.oneapp.domain.colors.model.RGBColor
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.camera.CameraDetectionSchedule
import com.selrono.oneapp.domain.devices.camera.CameraMotionZone
import com.selrono.oneapp.domain.devices.camera.CameraScheduleTimerId
import com.selrono.oneapp.domain.devices.camera.DetectionType
import com.selrono.oneapp.domain.devices.camera.IrNightVision
import com.selrono.oneapp.domain.devices.camera.SdCardStatus
import com.selrono.oneapp.domain.devices.camera.VideoQuality
import com.selrono.oneapp.domain.devices.model.AmbientLightLevel
import com.selrono.oneapp.domain.devices.model.BulbType
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.ConnectionState
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.FanMode
import com.selrono.oneapp.domain.devices.model.FanRunStatus
import com.selrono.oneapp.domain.devices.model.FanRunTime
import com.selrono.oneapp.domain.devices.model.FanSpeed
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.devices.model.HumidityOffset
import com.selrono.oneapp.domain.devices.model.HumiditySettings
import com.selrono.oneapp.domain.devices.model.InnerRingSegment
import com.selrono.oneapp.domain.devices.model.LightRingIndicatorMode
import com.selrono.oneapp.domain.devices.model.MotionSensitivityLevel
import com.selrono.oneapp.domain.devices.model.MotionSensorSchedule
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleItem
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleTimeSlot
import com.selrono.oneapp.domain.devices.model.NoiseSensitivityLevel
import com.selrono.oneapp.domain.devices.model.OutletPosition
import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.domain.devices.model.TemperatureOffset
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.domain.devices.model.ThermostatHoldStatus
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.oneapp.domain.devices.model.WifiRssiLevel
import com.selrono.oneapp.domain.devices.thermostat.TemperatureReadMethod
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSensorSchedule
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSensorScheduleItem
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemType
import com.selrono.oneapp.domain.firmware.FirmwareUpdate
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.domain.images.DeviceImageRequest
import com.selrono.oneapp.domain.images.GroupImageRequest
import com.selrono.oneapp.domain.images.ImageRequest
import com.selrono.oneapp.domain.images.SceneImageRequest
import com.selrono.oneapp.domain.locations.Location
import com.selrono.oneapp.domain.locations.LocationShare
import com.selrono.oneapp.domain.locations.LocationShareAdmin
import com.selrono.oneapp.domain.locations.LocationShareState
import com.selrono.oneapp.domain.locations.Permissions
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.domain.rooms.Room
import com.selrono.oneapp.domain.scenes.Scene
import com.selrono.oneapp.domain.scenes.SceneDeviceState
import com.selrono.oneapp.domain.scenes.SceneSchedule
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.oneapp.domain.users.LocationUser
import com.selrono.oneapp.domain.users.User

import java.time.Duration
import java.time.LocalTime

import kotlin.random.Random

/**
 * Every member is a val that is set once, when its nested object initializes. The DEMO_
 * collections gather the individual values into the lists and maps that hold the whole fixture
 * set.
 */
object DemoData {

    /**
     * USER is the only account defined here. Its id, email and name are copied into
     * LOCATION_USER_1, LOCATION_USER_3 and the share admin, so editing it changes all three.
     */
    object Users {
        val USER = User("demo1", "demo.user1@mail.example", "John Doe 1", true)
    }

    /**
     * Each location pairs an id with a display name. The ids are the keys of DEMO_LOCATION_USERS,
     * and LOCATION_1's id is the location of every image request.
     */
    object Locations {
        val LOCATION_1 = Location("location1", "Location")
        val LOCATION_2 = Location("location2", "Guest Location")
        val LOCATION_3 = Location("location3", "Out of home location")

        /**
         * Only LOCATION_1 and LOCATION_3 are listed. LOCATION_2 appears only as the location
         * offered by the pending share and as a key in DEMO_LOCATION_USERS.
         */
        val DEMO_LOCATIONS = listOf(LOCATION_1, LOCATION_3)
    }

    /**
     * LOCATION_USER_1 and LOCATION_USER_3 are the same account as USER, with Admin and Guest
     * roles. The role therefore depends on which location's list the entry sits in, not on the
     * user.
     */
    object LocationUsers {
        val LOCATION_USER_1 = LocationUser(Users.USER.id, Users.USER.email, Users.USER.name, Permissions(UserRole.Admin), LocationShareState.ACCEPTED)
        val LOCATION_USER_2 = LocationUser("demo2", "demo.user2@mail.example", "Jane Doe 2", Permissions(UserRole.Guest), LocationShareState.ACCEPTED)
        val LOCATION_USER_3 = LocationUser(Users.USER.id, Users.USER.email, Users.USER.name, Permissions(UserRole.Guest), LocationShareState.ACCEPTED)

        /**
         * Maps a location id to its members. LOCATION_1 and LOCATION_3 share the same two members,
         * with the demo user as Admin. LOCATION_2 lists only the demo user, as Guest.
         */
        val DEMO_LOCATION_USERS = mapOf(
            Locations.LOCATION_1.id to listOf(LOCATION_USER_1, LOCATION_USER_2),
            Locations.LOCATION_2.id to listOf(LOCATION_USER_3),
            Locations.LOCATION_3.id to listOf(LOCATION_USER_1, LOCATION_USER_2)
        )
    }

    object LocationShares {
        /**
         * The single share offers LOCATION_2 in PENDING state and records the demo user's id, name
         * and email as the admin. Note that the constructor order here is id, name, email, not the
         * id, email, name order used by LocationUser.
         */
        val LOCATION_SHARE_1 = LocationShare(Locations.LOCATION_2, LocationShareAdmin(Users.USER.id, Users.USER.name, Users.USER.email), LocationShareState.PENDING)

        val DEMO_LOCATION_SHARES = listOf(LOCATION_SHARE_1)
    }

    /**
     * Each room uses its display name as its id. Renaming a room therefore also changes the id
     * that groups refer to through ROOM_x.id.
     */
    object Rooms {
        val ROOM_1 = Room("Living Room", "Living Room")
        val ROOM_2 = Room("Dining Room", "Dining Room")
        val ROOM_3 = Room("Patio", "Patio")
        val ROOM_4 = Room("Master Bedroom", "Master Bedroom")
        val ROOM_5 = Room("Office", "Office")
        val DISCONNECTING_ROOM = Room("Disconnecting room", "Disconnecting room")
        val ROOM_WITH_OUT_OF_HOME_DEVICES = Room("Room with Out-of-Home devices", "Room with Out-of-Home devices")

        /**
         * All seven rooms, including the two that hold only the disconnected and out-of-home
         * fixtures.
         */
        val DEMO_ROOMS = listOf(ROOM_1, ROOM_2, ROOM_3, ROOM_4, ROOM_5, DISCONNECTING_ROOM, ROOM_WITH_OUT_OF_HOME_DEVICES)
    }

    /**
     * A group's third argument is the id of its room. Four of the five groups sit in ROOM_1, and
     * GROUP_3 sits in ROOM_2. Images reuses PLUG_GROUP.roomId when it builds the group image
     * requests.
     */
    object Groups {
        val GROUP_1 = Group("Ceiling Fan", "Ceiling Fan", Rooms.ROOM_1.id)
        val GROUP_2 = Group("Chandelier", "Chandelier", Rooms.ROOM_1.id)
        val GROUP_3 = Group("Deck Lights", "Deck Lights", Rooms.ROOM_2.id)
        val PLUG_GROUP = Group("Plug Group", "Plug Group", Rooms.ROOM_1.id)
        val FAN_GROUP = Group("Fan Group", "Fan Group", Rooms.ROOM_1.id)

        val DEMO_GROUPS = listOf(GROUP_1, GROUP_2, GROUP_3, PLUG_GROUP, FAN_GROUP)
    }

    /**
     * Scenes name devices only by the ids taken from Devices, so the first access to Scenes also
     * initializes Devices. LIGHT_1 is a target of all four scenes, so its id must stay stable for
     * any of them to resolve.
     */
    object Scenes {
        /**
         * Sets LIGHT_1 on, at brightness 50 and color temperature 100. It is scheduled at 08:30 on
         * Saturday and Sunday. Its boolean and trailing number are false and 300, against true and
         * 0 in SCENE_2.
         */
        val SCENE_1 = Scene(
            id = "Scene1",
            name = "Good Morning",
            states = listOf(SceneDeviceState(Devices.LIGHT_1.id, Component.Power(true), Component.Brightness(50), Component.ColorTemperature(CCTColor(100)))),
            schedule = SceneSchedule(false, LocalTime.of(8, 30), setOf(WeekDay.Sunday, WeekDay.Saturday), 300)
        )

        /**
         * The only scene with two device states: LIGHT_1 at color temperature 100 and LIGHT_4 at
         * 20, both on at brightness 50. It runs at 18:30 on the five weekdays. LIGHT_4 is
         * disconnected and has restricted settings, so this scene mixes a connected target with a
         * disconnected one.
         */
        val SCENE_2 = Scene(
            id = "Scene2",
            name = "I'm Home",
            states = listOf(SceneDeviceState(Devices.LIGHT_1.id, Component.Power(true), Component.Brightness(50), Component.ColorTemperature(
                CCTColor(100)
            )),
                SceneDeviceState(Devices.LIGHT_4.id, Component.Power(true), Component.Brightness(50), Component.ColorTemperature(
                    CCTColor(20)
                ))),
            schedule = SceneSchedule(true, LocalTime.of(18, 30), setOf(WeekDay.Monday, WeekDay.Tuesday, WeekDay.Wednesday, WeekDay.Thursday, WeekDay.Friday), 0)
        )

        /**
         * Has no schedule and no key in DEMO_IMAGES, so a map lookup of its list image returns
         * null. SCENE_1, SCENE_2 and SCENE_4 each have a list image.
         */
        val SCENE_3 = Scene (
          id = "Scene3",
          name = "No Image Test",
          states = listOf(SceneDeviceState(Devices.LIGHT_1.id, Component.Power(true), Component.Brightness(50), Component.ColorTemperature(CCTColor(100)))),
          schedule = null
        )

        /**
         * Has the same single device state as SCENE_3 and also no schedule. It differs from
         * SCENE_3 only by id, name and having a list image.
         */
        val SCENE_4 = Scene (
            id = "Scene4",
            name = "Movie Time",
            states = listOf(SceneDeviceState(Devices.LIGHT_1.id, Component.Power(true), Component.Brightness(50), Component.ColorTemperature(CCTColor(100)))),
            schedule = null
        )

        /**
         * All four scenes in id order.
         */
        val DEMO_SCENES = listOf(SCENE_1, SCENE_2, SCENE_3, SCENE_4)
    }

    // Adds the capabilities that follow from the device's classification and model.
    fun Device.withAdditionalCapabilities(): Device {
        // Gathers the derived keys into a set and appends them in a single copy. For a light whose
        // classification is none of the special ones and whose model is not excluded by
        // supportsIndicate, the set ends up as Room, Group, Indicate and Delete, with no
        // InnerRingLight and no CameraStream.
        val newComponentKeys = mutableSetOf<ComponentKey<*>>()

        // The supports checks are computed properties. Each one is evaluated afresh on every call
        // from the device's current classification, model and capability state, and none of them
        // is cached.
        if (supportsRoom)
            newComponentKeys += Component.Room.Key

        if (supportsGroup)
            newComponentKeys += Component.Group.Key

        // Indicate and Delete are added directly, while the other keys go through a nested Key
        // object. Both forms are ComponentKey values, so they share the one set.
        if (supportsIndicate)
            newComponentKeys += Component.Indicate

        if (supportsDelete)
            newComponentKeys += Component.Delete

        if (supportsInnerRingLight)
            newComponentKeys += Component.InnerRingLight.Key

        // CameraStream depends on classification alone. Every camera classification gains the key,
        // even though DISCONNECTING_CAMERA_4 is the only camera built with a CameraStream
        // component.
        if (classification == DeviceClassification.Camera)
            newComponentKeys += Component.CameraStream.Key

        // The receiver stays as it was, so callers must keep the returned copy. DEMO_DEVICES
        // applies this function again to devices that withSettingsRestrictions has already
        // extended. That second pass adds no duplicates as long as capabilities is a set.
        return copy(capabilities = capabilities + newComponentKeys)
    }

    /**
     * Branches are tested from top to bottom, and the first match wins. The two excluded
     * classifications never get a room. An outdoor plug model gets none only when it supports
     * Children. Everything else does.
     */
    private val Device.supportsRoom get() = when {
        classification == DeviceClassification.CReach -> false
        classification == DeviceClassification.Thermostat -> false
        // Among the fixtures, only the three parent outdoor plugs are built with a Children
        // component; their outlets carry Parent instead.
        model == DeviceModel.GEPlugOutdoor && supportsAny(Component.Children.Key) -> false
        else -> true
    }

    /**
     * Group support implies room support. Apart from the two explicit exclusions, the result falls
     * back to supportsRoom, so any device without a room, such as a thermostat classification, is
     * also denied Group.
     */
    private val Device.supportsGroup get() = when {
        classification == DeviceClassification.CReach -> false
        model == DeviceModel.GEIndoorCamera -> false
        else -> supportsRoom
    }

    /**
     * Always true, so every device passed through withAdditionalCapabilities gains the Delete key.
     * This also makes Delete part of the set that withSettingsRestrictions can restrict.
     */
    private val Device.supportsDelete get() = true

    /**
     * Keyed on classification, not model. The InnerRingLight key is added for that classification
     * whatever the device's components hold, and for no other.
     */
    private val Device.supportsInnerRingLight get() = classification == DeviceClassification.Sol

    /**
     * Decided by model alone. The three listed models never get Indicate; among the fixtures these
     * are SOL_1, CREACH_1 and the four cameras.
     */
    private val Device.supportsIndicate get() = when(model) {
        DeviceModel.GESolGenIStandalone,
        DeviceModel.GECReach,
        DeviceModel.GEIndoorCamera -> false
        else -> true
    }

    // Restricts every capability of the device in settings except the allowed ones.
    fun Device.withSettingsRestrictions(vararg allowedComponents: ComponentKey<*>): Device {
        // Extends the capabilities first, so derived keys such as Delete, Room and Group are part
        // of the set being restricted. Without this step they would be added later by DEMO_DEVICES
        // and escape the restriction.
        val device = withAdditionalCapabilities()
        // The restricted set is copied from the capabilities before SettingsRestrictions is added,
        // with the allowed keys removed. For LIGHT_4, allowing Name and Delete leaves every other
        // key it holds restricted, Room and Group included. The SettingsRestrictions key itself is
        // never in its own restricted set. The component is attached through update on the copy
        // that already lists the SettingsRestrictions key.
        return device
            .copy(capabilities = device.capabilities.toMutableSet().apply { add(Component.SettingsRestrictions.Key) })
            .update(
                Component.SettingsRestrictions(
                    device.capabilities.toMutableSet().apply { removeAll(allowedComponents) }
                )
            )
    }

    /**
     * Devices are declared in dependency order, because an object's properties initialize top to
     * bottom. That is why outlets come before their parent plug, the sensors before THERMOSTAT_1,
     * and the camera schedule and storage before the cameras. Each device passes its components as
     * a spread array into the vararg parameter.
     */
    object Devices {
        /**
         * The richest light. It carries components from several device kinds, such as
         * InnerRingLight and the motion and ambient light settings, on a bulb model. Every scene,
         * the first firmware update and two image requests refer to it.
         */
        val LIGHT_1 = Device(
            id = GEDeviceId(mac = "1"),
            model = DeviceModel.GECLifeA19GenIStandalone,
            components = *arrayOf(
                Component.Name("Component Rich Light 1"),
                Component.Room(Rooms.ROOM_1),
                Component.Group(Groups.GROUP_1),
                Component.Firmware("1.0.0"),
                Component.Power(true),
                Component.Bluetooth("DE:30:00:00:00:01"),
                Component.WiFi(null, "00:00:00:00:00:0F"),
                Component.Bluetooth("bt1"),
                Component.Brightness(50),
                Component.Color(RGBColor(255, 0, 0)),
                Component.ColorTemperature(CCTColor(90)),
                Component.ColorControlMode(ColorControlMode.RGB),
                Component.InnerRingLight(listOf(
                    InnerRingSegment(InnerRingSegment.Key.PrivacyModeLight, true),
                    InnerRingSegment(InnerRingSegment.Key.ClockDisplay, true),
                    InnerRingSegment(InnerRingSegment.Key.TimerDisplay, false)
                )),
                Component.AmbientLightThresholdEnabled(true),
                Component.AmbientLightThresholdSensitivity(AmbientLightLevel.Any),
                Component.MotionSensorEnabled(true),
                Component.MotionSensorSensitivity(MotionSensitivityLevel.Low),
                Component.ConnectionState(ConnectionState.Connected)
            )
        )
        /**
         * Has a named network and a medium RSSI level, while LIGHT_1's WiFi network name is null.
         * It is in ROOM_1 but in no group.
         */
        val LIGHT_2 = Device(
            id = GEDeviceId(mac = "2"),
            model = DeviceModel.GECSleepA19GenIIMadeForGoogle,
            components = *arrayOf(
                Component.Name("Light 2"),
                Component.Room(Rooms.ROOM_1),
                Component.Firmware("1.0.0"),
                Component.Power(true),
                Component.WiFi("My Network", "00:00:00:00:00:0F"),
                Component.WiFiRssi(WifiRssiLevel.MEDIUM),
                Component.Bluetooth("bt1"),
                Component.Brightness(60),
                Component.Color(RGBColor(0, 0, 255)),
                Component.ColorTemperature(CCTColor(90)),
                Component.ColorControlMode(ColorControlMode.RGB),
                Component.ConnectionState(ConnectionState.Connected)
            )
        )
        /**
         * Built with neither a Room nor a Group component, and with a color temperature but no
         * Color or ColorControlMode. This makes it the light that sits outside every room.
         */
        val LIGHT_3 = Device(
            id = GEDeviceId(mac = "3"),
            model = DeviceModel.GEFullColorA19GenIIStandalone,
            components = *arrayOf(
                Component.Name("Tunable White Light"),
                Component.Firmware("1.0.0"),
                Component.Power(true),
                Component.Bluetooth("bt1"),
                Component.Brightness(30),
                Component.ColorTemperature(CCTColor(10)),
                Component.ConnectionState(ConnectionState.Connected)
            )
        )
        /**
         * Disconnected, in ROOM_2 and GROUP_3, with only Name and Delete editable in settings.
         * SCENE_2 still targets it.
         */
        val LIGHT_4 = Device(
            id = GEDeviceId(mac = "4"),
            model = DeviceModel.GECSleepBR30GenIIMadeForGoogle,
            components = *arrayOf(
                Component.Name("Light 4"),
                Component.Room(Rooms.ROOM_2),
                Component.Group(Groups.GROUP_3),
                Component.Firmware("1.0.0"),
                Component.Power(true),
                Component.Bluetooth("bt1"),
                Component.Brightness(50),
                Component.ColorTemperature(CCTColor(90)),
                Component.ColorControlMode(ColorControlMode.CCT),
                Component.ConnectionState(ConnectionState.Disconnected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * Same shape and restrictions as LIGHT_4, but powered off at brightness 75. Together with
         * LIGHT_4 it makes up GROUP_3, a group with no connected member.
         */
        val LIGHT_5 = Device(
            id = GEDeviceId(mac = "5"),
            model = DeviceModel.GEFullColorBR30GenIStandalone,
            components = *arrayOf(
                Component.Name("Light 5"),
                Component.Room(Rooms.ROOM_2),
                Component.Group(Groups.GROUP_3),
                Component.Firmware("1.0.0"),
                Component.Power(false),
                Component.Bluetooth("bt1"),
                Component.Brightness(75),
                Component.ColorTemperature(CCTColor(90)),
                Component.ColorControlMode(ColorControlMode.CCT),
                Component.ConnectionState(ConnectionState.Disconnected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * The only numbered light whose id string is not a bare number, and the only one built
         * with RGBColor.WHITE. Its WiFi mac is also a non-address string.
         */
        val LIGHT_6 = Device(
            id = GEDeviceId(mac = "light6"),
            model = DeviceModel.GESingleChipFullColorBulbPAR38Outdoor,
            components = *arrayOf(
                Component.Name("PAR38 Light"),
                Component.Room(Rooms.ROOM_2),
                Component.Firmware("1.0.0"),
                Component.Power(false),
                Component.WiFi("My network", "wifi:mac"),
                Component.Bluetooth("bt1"),
                Component.Brightness(75),
                Component.Color(RGBColor.WHITE),
                Component.ColorTemperature(CCTColor(90)),
                Component.ColorControlMode(ColorControlMode.CCT),
                Component.ConnectionState(ConnectionState.Connected)
            )
        )
        /**
         * Both the disconnecting and the disconnected lights carry ConnectionState.Disconnected.
         * Here they differ only in id, name and power, which is off for this one and on for the
         * next.
         */
        val DISCONNECTING_LIGHT = Device(
            id = GEDeviceId(mac = "Disconnecting Light 1"),
            model = DeviceModel.GEFullColorBR30GenIStandalone,
            components = *arrayOf(
                Component.Name("Disconnecting Light"),
                Component.Room(Rooms.DISCONNECTING_ROOM),
                Component.Firmware("1.0.0"),
                Component.Power(false),
                Component.Bluetooth("bt1"),
                Component.Brightness(75),
                Component.ColorTemperature(CCTColor(90)),
                Component.ColorControlMode(ColorControlMode.RGB),
                Component.Color(RGBColor(200, 12, 26)),
                Component.ConnectionState(ConnectionState.Disconnected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * Shares its room, color and restrictions with DISCONNECTING_LIGHT. Its power is on.
         */
        val DISCONNECTED_LIGHT = Device(
            id = GEDeviceId(mac = "Disconnected Light 1"),
            model = DeviceModel.GEFullColorBR30GenIStandalone,
            components = *arrayOf(
                Component.Name("Disconnected Light"),
                Component.Room(Rooms.DISCONNECTING_ROOM),
                Component.Firmware("1.0.0"),
                Component.Power(true),
                Component.Bluetooth("bt1"),
                Component.Brightness(75),
                Component.ColorTemperature(CCTColor(90)),
                Component.ColorControlMode(ColorControlMode.RGB),
                Component.Color(RGBColor(200, 12, 26)),
                Component.ConnectionState(ConnectionState.Disconnected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * Connected, yet restricted to Name and Delete like the disconnected devices. Every device
         * in ROOM_WITH_OUT_OF_HOME_DEVICES is restricted this way, except the outdoor plug
         * outlets, which allow Name alone.
         */
        val OUT_OF_HOME_LIGHT = Device(
            id = GEDeviceId(mac = "OUT_OF_HOME_LIGHT 1"),
            model = DeviceModel.GEFullColorBR30GenIStandalone,
            components = *arrayOf(
                Component.Name("Out-of-Home Light"),
                Component.Room(Rooms.ROOM_WITH_OUT_OF_HOME_DEVICES),
                Component.Firmware("1.0.0"),
                Component.Power(false),
                Component.Bluetooth("bt1"),
                Component.Brightness(75),
                Component.ColorTemperature(CCTColor(90)),
                Component.ColorControlMode(ColorControlMode.CCT),
                Component.ConnectionState(ConnectionState.Connected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * The timeout is 10 seconds and the deactivation period 3000 seconds, which is 50 minutes.
         * SensorSchedule reads MotionSensors.SCHEDULE, which initializes that object while Devices
         * is still being built. Component.Sleep is a bare object with no arguments.
         */
        val MOTION_SENSOR_1 = Device(
            id = GEDeviceId(mac = "6"),
            model = DeviceModel.GEWireFreeMotionSensor,
            components = *arrayOf(
                Component.Name("Test Motion Sensor"),
                Component.Room(Rooms.ROOM_2),
                Component.Power(false),
                Component.Firmware("1.0.0"),
                Component.Bluetooth("DE:30:00:00:00:06"),
                Component.MotionSensorEnabled(true),
                Component.MotionSensorSensitivity(MotionSensitivityLevel.Low),
                Component.AmbientLightThresholdEnabled(true),
                Component.AmbientLightThresholdSensitivity(AmbientLightLevel.Any),
                Component.SensorTimeoutPeriod(Duration.ofSeconds(10)),
                Component.SensorDeactivationPeriod(Duration.ofSeconds(3000)),
                Component.SensorSchedule(MotionSensors.SCHEDULE),
                Component.Sleep,
                Component.ConnectionState(ConnectionState.Connected)
            )
        )
        /**
         * Same timing and schedule as MOTION_SENSOR_1, but with medium motion sensitivity, the
         * Average ambient level and restricted settings.
         */
        val OUT_OF_HOME_MOTION_SENSOR = Device(
            id = GEDeviceId(mac = "OUT_OF_HOME_MOTION_SENSOR"),
            model = DeviceModel.GEWireFreeMotionSensor,
            components = *arrayOf(
                Component.Name("Out-of-Home Motion Sensor"),
                Component.Room(Rooms.ROOM_WITH_OUT_OF_HOME_DEVICES),
                Component.Power(false),
                Component.Firmware("1.0.0"),
                Component.Bluetooth("DE:30:00:00:00:06"),
                Component.MotionSensorEnabled(true),
                Component.MotionSensorSensitivity(MotionSensitivityLevel.Medium),
                Component.AmbientLightThresholdEnabled(true),
                Component.AmbientLightThresholdSensitivity(AmbientLightLevel.Average),
                Component.SensorTimeoutPeriod(Duration.ofSeconds(10)),
                Component.SensorDeactivationPeriod(Duration.ofSeconds(3000)),
                Component.SensorSchedule(MotionSensors.SCHEDULE),
                Component.Sleep,
                Component.ConnectionState(ConnectionState.Connected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * A minimal entry with only a name, room, power, brightness and connection state. It has
         * no firmware or radio components.
         */
        val LIGHT_STRIP_1 = Device(
            id = GEDeviceId(mac = "7"),
            model = DeviceModel.GEFullColorStripGenIStandalone,
            components = *arrayOf(
                Component.Name("Test Light Strip"),
                Component.Room(Rooms.ROOM_2),
                Component.Power(true),
                Component.Brightness(90),
                Component.ConnectionState(ConnectionState.Connected)
            )
        )
        /**
         * The id is passed positionally rather than as mac. PLUG_1 to PLUG_3 all belong to
         * PLUG_GROUP in ROOM_1.
         */
        val PLUG_1 = Device(
            id = GEDeviceId("80"),
            model = DeviceModel.GEPlugGenI,
            components = *arrayOf(
                Component.Name("Test Plug 1"),
                Component.Room(Rooms.ROOM_1),
                Component.Group(Groups.PLUG_GROUP),
                Component.Power(false),
                Component.ConnectionState(ConnectionState.Connected),
                Component.WiFiDisconnectIndicator(true)
            )
        )
        val PLUG_2 = Device(
            id = GEDeviceId("81"),
            model = DeviceModel.GEPlugGenI,
            components = *arrayOf(
                Component.Name("Test Plug 2"),
                Component.Room(Rooms.ROOM_1),
                Component.Group(Groups.PLUG_GROUP),
                Component.Power(true),
                Component.ConnectionState(ConnectionState.Connected),
                Component.WiFiDisconnectIndicator(true)
            )
        )
        /**
         * The only disconnected member of PLUG_GROUP, so that group mixes connected and
         * disconnected plugs with and without restrictions.
         */
        val PLUG_3 = Device(
            id = GEDeviceId("82"),
            model = DeviceModel.GEPlugGenI,
            components = *arrayOf(
                Component.Name("Test Plug 3"),
                Component.Room(Rooms.ROOM_1),
                Component.Group(Groups.PLUG_GROUP),
                Component.Power(false),
                Component.ConnectionState(ConnectionState.Disconnected),
                Component.WiFiDisconnectIndicator(true)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * Has a WiFi network, unlike the numbered plugs. It is restricted to Name and Delete.
         */
        val DISCONNECTING_PLUG = Device(
            id = GEDeviceId("DISCONNECTING_PLUG 1"),
            model = DeviceModel.GEPlugGenI,
            components = *arrayOf(
                Component.Name("Disconnecting Plug"),
                Component.Room(Rooms.DISCONNECTING_ROOM),
                Component.Power(false),
                Component.WiFi("Wi-Fi network", "00:00"),
                Component.ConnectionState(ConnectionState.Disconnected),
                Component.WiFiDisconnectIndicator(true)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * Differs from DISCONNECTING_PLUG by power on and WiFiDisconnectIndicator false.
         */
        val DISCONNECTED_PLUG = Device(
            id = GEDeviceId("DISCONNECTED_PLUG 1"),
            model = DeviceModel.GEPlugGenI,
            components = *arrayOf(
                Component.Name("Disconnected Plug"),
                Component.Room(Rooms.DISCONNECTING_ROOM),
                Component.WiFi("Wi-Fi network", "00:00"),
                Component.Power(true),
                Component.WiFiDisconnectIndicator(false),
                Component.ConnectionState(ConnectionState.Disconnected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * Connected, with the same components as DISCONNECTING_PLUG, and restricted.
         */
        val OUT_OF_HOME_PLUG = Device(
            id = GEDeviceId("OUT_OF_HOME_PLUG 1"),
            model = DeviceModel.GEPlugGenI,
            components = *arrayOf(
                Component.Name("Out-of-Home Plug"),
                Component.Room(Rooms.ROOM_WITH_OUT_OF_HOME_DEVICES),
                Component.Power(false),
                Component.WiFi("Wi-Fi network", "00:00"),
                Component.ConnectionState(ConnectionState.Connected),
                Component.WiFiDisconnectIndicator(true)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * The left outlet of OUTDOOR_PLUG_1. Its Parent holds "83", the same string the parent's
         * id is built from, and its own id adds ".left". It is the only outlet in PLUG_GROUP, and
         * the only one with device image requests for both power states.
         */
        val OUTDOOR_PLUG_1_LEFT = Device(
            id = GEDeviceId(mac = "83.left"),
            model = DeviceModel.GEPlugOutdoor,
            components = *arrayOf(
                Component.Name("Lamp 1"),
                Component.OutletPosition(OutletPosition.Left),
                Component.Room(Rooms.ROOM_1),
                Component.Group(Groups.PLUG_GROUP),
                Component.Power(true),
                Component.Parent(GEDeviceId("83")),
                Component.ConnectionState(ConnectionState.Connected)
            )
        )
        /**
         * The right outlet of the same parent. It belongs to no group and is powered off.
         */
        val OUTDOOR_PLUG_1_RIGHT = Device(
            id = GEDeviceId(mac = "83.right"),
            model = DeviceModel.GEPlugOutdoor,
            components = *arrayOf(
                Component.Name("Lamp 2"),
                Component.OutletPosition(OutletPosition.Right),
                Component.Room(Rooms.ROOM_1),
                Component.Power(false),
                Component.Parent(GEDeviceId("83")),
                Component.ConnectionState(ConnectionState.Connected)
            )
        )
        /**
         * Lists the two outlets above in Children, and the same outlets also appear on their own
         * in DEMO_DEVICES. It is built without a Room component. Because its model is the outdoor
         * plug, it takes the no-room branch of supportsRoom whenever supportsAny finds the
         * Children key.
         */
        val OUTDOOR_PLUG_1 = Device(
            id = GEDeviceId(mac = "83"),
            model = DeviceModel.GEPlugOutdoor,
            components = *arrayOf(
                Component.Name("Plug 1"),
                Component.Children(listOf(OUTDOOR_PLUG_1_LEFT, OUTDOOR_PLUG_1_RIGHT)),
                Component.ConnectionState(ConnectionState.Connected),
                Component.WiFi("My Network", "00:00:00:00:00:0F"),
                Component.Bluetooth("00:00:00:00:00:BE"),
                Component.Firmware("1.0"),
                Component.WiFiRssi(WifiRssiLevel.MEDIUM),
                Component.WiFiDisconnectIndicator(true)
            )
        )
        /**
         * Outlets allow only Name in settings, so Delete stays restricted for them while their
         * parent keeps Delete editable.
         */
        val DISCONNECTING_OUTDOOR_PLUG_LEFT =
            Device(
            id = GEDeviceId(mac = "DISCONNECTING_OUTDOOR_PLUG.left"),
            model = DeviceModel.GEPlugOutdoor,
            components = *arrayOf(
                Component.Name("Disconnecting Outdoor Plug (Left Outlet)"),
                Component.OutletPosition(OutletPosition.Left),
                Component.Room(Rooms.DISCONNECTING_ROOM),
                Component.Power(true),
                Component.Parent(GEDeviceId("DISCONNECTING_OUTDOOR_PLUG")),
                Component.ConnectionState(ConnectionState.Disconnected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key
        )
        /**
         * Mirrors the left outlet, with the Right position and the same parent id string.
         */
        val DISCONNECTING_OUTDOOR_PLUG_RIGHT =
            Device(
            id = GEDeviceId(mac = "DISCONNECTING_OUTDOOR_PLUG.right"),
            model = DeviceModel.GEPlugOutdoor,
            components = *arrayOf(
                Component.Name("Disconnecting Outdoor Plug (Right Outlet)"),
                Component.OutletPosition(OutletPosition.Right),
                Component.Room(Rooms.DISCONNECTING_ROOM),
                Component.Power(true),
                Component.Parent(GEDeviceId("DISCONNECTING_OUTDOOR_PLUG")),
                Component.ConnectionState(ConnectionState.Disconnected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key
        )
        /**
         * Unlike OUTDOOR_PLUG_1, this parent carries a Room component as well as Children. Its
         * RSSI level is MEDIUM.
         */
        val DISCONNECTING_OUTDOOR_PLUG = Device(
            id = GEDeviceId(mac = "DISCONNECTING_OUTDOOR_PLUG"),
            model = DeviceModel.GEPlugOutdoor,
            components = *arrayOf(
                Component.Name("Disconnecting Outdoor Plug"),
                Component.Room(Rooms.DISCONNECTING_ROOM),
                Component.Children(listOf(DISCONNECTING_OUTDOOR_PLUG_LEFT, DISCONNECTING_OUTDOOR_PLUG_RIGHT)),
                Component.WiFi("My Network", "00:00:00:00:00:0F"),
                Component.Bluetooth("00:00:00:00:00:BE"),
                Component.Firmware("1.0"),
                Component.WiFiRssi(WifiRssiLevel.MEDIUM),
                Component.WiFiDisconnectIndicator(true),
                Component.ConnectionState(ConnectionState.Disconnected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * Same layout as the disconnecting outlets, pointing at DISCONNECTED_OUTDOOR_PLUG.
         */
        val DISCONNECTED_OUTDOOR_PLUG_LEFT =
            Device(
            id = GEDeviceId(mac = "DISCONNECTED_OUTDOOR_PLUG.left"),
            model = DeviceModel.GEPlugOutdoor,
            components = *arrayOf(
                Component.Name("Disconnected Outdoor Plug (Left Outlet)"),
                Component.OutletPosition(OutletPosition.Left),
                Component.Room(Rooms.DISCONNECTING_ROOM),
                Component.Power(true),
                Component.Parent(GEDeviceId("DISCONNECTED_OUTDOOR_PLUG")),
                Component.ConnectionState(ConnectionState.Disconnected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key
        )
        val DISCONNECTED_OUTDOOR_PLUG_RIGHT =
            Device(
            id = GEDeviceId(mac = "DISCONNECTED_OUTDOOR_PLUG.right"),
            model = DeviceModel.GEPlugOutdoor,
            components = *arrayOf(
                Component.Name("Disconnected Outdoor Plug (Right Outlet)"),
                Component.OutletPosition(OutletPosition.Right),
                Component.Room(Rooms.DISCONNECTING_ROOM),
                Component.Power(true),
                Component.Parent(GEDeviceId("DISCONNECTED_OUTDOOR_PLUG")),
                Component.ConnectionState(ConnectionState.Disconnected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key
        )
        /**
         * Differs from the disconnecting parent mainly by its HIGH RSSI level. Both are restricted
         * to Name and Delete.
         */
        val DISCONNECTED_OUTDOOR_PLUG = Device(
            id = GEDeviceId(mac = "DISCONNECTED_OUTDOOR_PLUG"),
            model = DeviceModel.GEPlugOutdoor,
            components = *arrayOf(
                Component.Name("Disconnected Outdoor Plug"),
                Component.Room(Rooms.DISCONNECTING_ROOM),
                Component.Children(listOf(DISCONNECTED_OUTDOOR_PLUG_LEFT, DISCONNECTED_OUTDOOR_PLUG_RIGHT)),
                Component.WiFi("My Network", "00:00:00:00:00:0F"),
                Component.Bluetooth("00:00:00:00:00:BE"),
                Component.Firmware("1.0"),
                Component.WiFiRssi(WifiRssiLevel.HIGH),
                Component.WiFiDisconnectIndicator(true),
                Component.ConnectionState(ConnectionState.Disconnected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * Connected outlets of the out-of-home outdoor plug, restricted to Name only, like the
         * other outlet fixtures.
         */
        val OUT_OF_HOME_OUTDOOR_PLUG_LEFT =
            Device(
            id = GEDeviceId(mac = "OUT_OF_HOME_OUTDOOR_PLUG.left"),
            model = DeviceModel.GEPlugOutdoor,
            components = *arrayOf(
                Component.Name("Out-of-Home Outdoor Plug (Left Outlet)"),
                Component.OutletPosition(OutletPosition.Left),
                Component.Room(Rooms.ROOM_WITH_OUT_OF_HOME_DEVICES),
                Component.Power(true),
                Component.Parent(GEDeviceId("OUT_OF_HOME_OUTDOOR_PLUG")),
                Component.ConnectionState(ConnectionState.Connected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key
        )
        val OUT_OF_HOME_OUTDOOR_PLUG_RIGHT =
            Device(
            id = GEDeviceId(mac = "OUT_OF_HOME_OUTDOOR_PLUG.right"),
            model = DeviceModel.GEPlugOutdoor,
            components = *arrayOf(
                Component.Name("Out-of-Home Outdoor Plug (Right Outlet)"),
                Component.OutletPosition(OutletPosition.Right),
                Component.Room(Rooms.ROOM_WITH_OUT_OF_HOME_DEVICES),
                Component.Power(true),
                Component.Parent(GEDeviceId("OUT_OF_HOME_OUTDOOR_PLUG")),
                Component.ConnectionState(ConnectionState.Connected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key
        )
        /**
         * Connected, with a LOW RSSI level. The three parent outdoor plugs use MEDIUM, MEDIUM,
         * HIGH and LOW between them, counting OUTDOOR_PLUG_1.
         */
        val OUT_OF_HOME_OUTDOOR_PLUG = Device(
            id = GEDeviceId(mac = "OUT_OF_HOME_OUTDOOR_PLUG"),
            model = DeviceModel.GEPlugOutdoor,
            components = *arrayOf(
                Component.Name("Out-of-Home Outdoor Plug"),
                Component.Room(Rooms.ROOM_WITH_OUT_OF_HOME_DEVICES),
                Component.Children(listOf(OUT_OF_HOME_OUTDOOR_PLUG_LEFT, OUT_OF_HOME_OUTDOOR_PLUG_RIGHT)),
                Component.WiFi("My Network", "00:00:00:00:00:0F"),
                Component.Bluetooth("00:00:00:00:00:BE"),
                Component.Firmware("1.0"),
                Component.WiFiRssi(WifiRssiLevel.LOW),
                Component.WiFiDisconnectIndicator(true),
                Component.ConnectionState(ConnectionState.Connected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * The arguments are positional: id, model, then the spread components. Every
         * LightRingIndicator in this file passes 50 and 0 after the mode, so only the mode varies
         * between devices.
         */
        val SWITCH_1 = Device(
            GEDeviceId("90"),
            DeviceModel.GENoNeutralSwitchGenISwitchCircle,
            *arrayOf(
                Component.Name("Wired Switch No Neutral"),
                Component.Room(Rooms.ROOM_2),
                Component.Power(true),
                Component.Brightness(90),
                Component.ConnectionState(ConnectionState.Connected),
                Component.SwitchBulbType(BulbType.DaldeMex),
                Component.LightRingIndicator(LightRingIndicatorMode.AlwaysOn, 50, 0),
                Component.WiFiDisconnectIndicator(true)
            )
        )
        /**
         * Has a bulb type and brightness but no LightRingIndicator, unlike SWITCH_1.
         */
        val SWITCH_2 = Device(
            GEDeviceId("91"),
            DeviceModel.GEFourWireSwitchGenISwitchToggle,
            *arrayOf(
                Component.Name("Wired Switch Neutral"),
                Component.Room(Rooms.ROOM_2),
                Component.Power(true),
                Component.Brightness(90),
                Component.ConnectionState(ConnectionState.Connected),
                Component.SwitchBulbType(BulbType.DaldeMex),
                Component.WiFiDisconnectIndicator(true)
            )
        )
        /**
         * Has neither Brightness nor LightRingIndicator, unlike SWITCH_1 and SWITCH_2.
         */
        val SWITCH_3 = Device(
            GEDeviceId("92"),
            DeviceModel.GEFourWireSwitchGenISwitchPaddle,
            *arrayOf(
                Component.Name("4-Wire On/Off Switch"),
                Component.Room(Rooms.ROOM_2),
                Component.Power(true),
                Component.ConnectionState(ConnectionState.Connected),
                Component.SwitchBulbType(BulbType.DaldeMex),
                Component.WiFiDisconnectIndicator(true)
            )
        )
        /**
         * Carries a light ring but no Brightness component.
         */
        val SWITCH_4 = Device(
            GEDeviceId("93"),
            DeviceModel.GENoNeutralSwitchGenIDimmer,
            *arrayOf(
                Component.Name("3-Wire On/Off Switch"),
                Component.Room(Rooms.ROOM_2),
                Component.Power(true),
                Component.ConnectionState(ConnectionState.Connected),
                Component.SwitchBulbType(BulbType.DaldeMex),
                Component.LightRingIndicator(LightRingIndicatorMode.AlwaysOn, 50, 0),
                Component.WiFiDisconnectIndicator(true)
            )
        )
        /**
         * The only device in ROOM_3.
         */
        val SWITCH_5 = Device(
            GEDeviceId("94"),
            DeviceModel.GEFourWireSwitchGenIMotionSensingDimmer,
            *arrayOf(
                Component.Name("4-Wire Motion Sensing Dimmer"),
                Component.Room(Rooms.ROOM_3),
                Component.Power(true),
                Component.ConnectionState(ConnectionState.Connected),
                Component.SwitchBulbType(BulbType.DaldeMex),
                Component.LightRingIndicator(LightRingIndicatorMode.AlwaysOn, 50, 0),
                Component.WiFiDisconnectIndicator(true)
            )
        )
        /**
         * Disconnected, with an AlwaysOn ring, and restricted to Name and Delete.
         */
        val DISCONNECTED_SWITCH = Device(
            GEDeviceId("DISCONNECTED_SWITCH"),
            DeviceModel.GEFourWireSwitchGenIMotionSensingDimmer,
            *arrayOf(
                Component.Name("Disconnected 4-Wire Motion Sensing Dimmer"),
                Component.Room(Rooms.DISCONNECTING_ROOM),
                Component.Power(true),
                Component.SwitchBulbType(BulbType.DaldeMex),
                Component.LightRingIndicator(LightRingIndicatorMode.AlwaysOn, 50, 0),
                Component.WiFiDisconnectIndicator(true),
                Component.ConnectionState(ConnectionState.Disconnected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * Differs from DISCONNECTED_SWITCH by the Dimmable bulb type, the MotionEnabled ring mode,
         * power off and indicator false. This spreads the enum values across the fixtures.
         */
        val DISCONNECTING_SWITCH = Device(
            GEDeviceId("DISCONNECTING_SWITCH"),
            DeviceModel.GEFourWireSwitchGenIMotionSensingDimmer,
            *arrayOf(
                Component.Name("Disconnecting 4-Wire Motion Sensing Dimmer"),
                Component.Room(Rooms.DISCONNECTING_ROOM),
                Component.Power(false),
                Component.SwitchBulbType(BulbType.Dimmable),
                Component.LightRingIndicator(LightRingIndicatorMode.MotionEnabled, 50, 0),
                Component.WiFiDisconnectIndicator(false),
                Component.ConnectionState(ConnectionState.Disconnected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * Connected but restricted. It uses the Off ring mode and the IncandescentAndHalogen bulb
         * type.
         */
        val OUT_OF_HOME_SWITCH = Device(
            GEDeviceId("OUT_OF_HOME_SWITCH"),
            DeviceModel.GEFourWireSwitchGenIMotionSensingDimmer,
            *arrayOf(
                Component.Name("Out-of-Home 4-Wire Motion Sensing Dimmer"),
                Component.Room(Rooms.ROOM_WITH_OUT_OF_HOME_DEVICES),
                Component.Power(true),
                Component.SwitchBulbType(BulbType.IncandescentAndHalogen),
                Component.LightRingIndicator(LightRingIndicatorMode.Off, 50, 0),
                Component.WiFiDisconnectIndicator(true),
                Component.ConnectionState(ConnectionState.Connected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * Built without a ConnectionState component. Among the fixtures, the two wireless switches
         * and the three thermostat sensors are the only devices without one.
         */
        val WIRELESS_SWITCH_1 = Device(
            GEDeviceId("10"),
            DeviceModel.GEWireFreeSmartSwitchDimmer,
            *arrayOf(
                Component.Name("Test Wireless Switch"),
                Component.Room(Rooms.ROOM_2),
                Component.Sleep,
                Component.SwitchBulbType(BulbType.DaldeMex)
            )
        )
        /**
         * The same shape as WIRELESS_SWITCH_1, with the color controller model.
         */
        val WIRELESS_SWITCH_2 = Device(
            GEDeviceId("101"),
            DeviceModel.GEWireFreeSmartSwitchDimmerPlusColorController,
            *arrayOf(
                Component.Name("Test Wireless Switch Controller"),
                Component.Room(Rooms.ROOM_2),
                Component.Sleep,
                Component.SwitchBulbType(BulbType.DaldeMex)
            ))
        /**
         * Wire-free remotes carry Sleep and a ConnectionState, but no power, brightness or
         * firmware components.
         */
        val REMOTE_1 = Device(
            GEDeviceId("11"),
            DeviceModel.GEWireFreeSmartRemoteDimmer,
            *arrayOf(
                Component.Name("Test Remote"),
                Component.Room(Rooms.ROOM_2),
                Component.Sleep,
                Component.ConnectionState(ConnectionState.Connected)
            )
        )
        val REMOTE_2 = Device(
            GEDeviceId("111"),
            DeviceModel.GEWireFreeSmartRemoteDimmerPlusColorController,
            *arrayOf(
                Component.Name("Test Remote Control"),
                Component.Room(Rooms.ROOM_2),
                Component.Sleep,
                Component.ConnectionState(ConnectionState.Connected)
            )
        )
        /**
         * Connected but restricted to Name and Delete, like the rest of the out-of-home room.
         */
        val OUT_OF_HOME_REMOTE = Device(
            GEDeviceId("OUT_OF_HOME_REMOTE"),
            DeviceModel.GEWireFreeSmartRemoteDimmerPlusColorController,
            *arrayOf(
                Component.Name("Out-of-Home Remote Control"),
                Component.Room(Rooms.ROOM_WITH_OUT_OF_HOME_DEVICES),
                Component.Sleep,
                Component.ConnectionState(ConnectionState.Connected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Delete
        )
        /**
         * Built without Name or Room; it has only network, firmware and connection state. Its
         * model is among those denied Indicate.
         */
        val CREACH_1 = Device(
            GEDeviceId("12"),
            DeviceModel.GECReach,
            *arrayOf(
                Component.WiFi("My Network", "00:00:00:00:00:0F"),
                Component.WiFiRssi(WifiRssiLevel.LOW),
                Component.Firmware("1.0"),
                Component.ConnectionState(ConnectionState.Connected)
            )
        )
        /**
         * Its model is denied Indicate in supportsIndicate, and InnerRingLight is added only if
         * its classification matches supportsInnerRingLight. Its components already hold an
         * InnerRingLight value with three segments.
         */
        val SOL_1 = Device(
            GEDeviceId("13"),
            DeviceModel.GESolGenIStandalone,
            *arrayOf(
                Component.Name("Test Sol"),
                Component.Room(Rooms.ROOM_2),
                Component.InnerRingLight(listOf(
                    InnerRingSegment(InnerRingSegment.Key.PrivacyModeLight, true),
                    InnerRingSegment(InnerRingSegment.Key.ClockDisplay, true),
                    InnerRingSegment(InnerRingSegment.Key.TimerDisplay, false)
                )),
                Component.WiFi("My Network", "00:00:00:00:00:0F"),
                Component.Power(true),
                Component.ColorTemperature(CCTColor(50)),
                Component.WiFiRssi(WifiRssiLevel.MEDIUM),
                Component.Firmware("1.0"),
                Component.ConnectionState(ConnectionState.Connected)
            )
        )
        /**
         * Both entries get random schedule ids and a creation time taken when Devices initializes,
         * so those fields differ on every run. The slots are adjacent, 05:00–08:59 and
         * 09:00–12:59, on Friday and Saturday. Only the first is active and has people detection
         * disabled. The same list is shared by all four cameras.
         */
        val CAMERA_DETECTION_SCHEDULE = listOf(
            CameraDetectionSchedule(
                scheduleId = CameraScheduleTimerId(Random.nextLong().toString(), Random.nextLong().toString()),
                startTime = LocalTime.of(5, 0),
                endTime = LocalTime.of(8, 59),
                selectedDays = setOf(WeekDay.Friday, WeekDay.Saturday),
                disabledEvents = setOf(DetectionType.People),
                active = true,
                created = System.currentTimeMillis()
            ),
            CameraDetectionSchedule(
                scheduleId = CameraScheduleTimerId(Random.nextLong().toString(), Random.nextLong().toString()),
                startTime = LocalTime.of(9, 0),
                endTime = LocalTime.of(12, 59),
                selectedDays = setOf(WeekDay.Friday, WeekDay.Saturday),
                disabledEvents = emptySet(),
                active = false,
                created = System.currentTimeMillis()
            )
        )
        /**
         * All cameras share this single instance. enabled is false and the status is
         * NotInstalled, yet the capacities are filled. 8,600,000 of 32,000,000 bytes is about 26.9
         * % used.
         */
        val CAMERA_EXTERNAL_STORAGE = Component.ExternalStorage(
            enabled = false,
            totalCapacity = 32_000_000,
            usedCapacity = 8_600_000,
            status = SdCardStatus.NotInstalled,
            formatProgress = 0
        )
        /**
         * Uses a different id type from the rest of the devices and has no settings restrictions.
         * Its model removes Group and Indicate in withAdditionalCapabilities. The storage and
         * schedule values it holds are the same instances every other camera holds.
         */
        val CAMERA_1 = Device(
            TuyaDeviceId("14"),
            DeviceModel.GEIndoorCamera,
            *arrayOf(
                Component.Name("Test Camera"),
                Component.Room(Rooms.ROOM_2),
                Component.CameraPrivateMode(false),
                Component.CameraShutter(false),
                Component.CameraVideoQuality(VideoQuality.Hd),
                Component.CameraStatusLED(true),
                Component.CameraFlipVideo(true),
                Component.CameraTimeWatermark(false),
                Component.CameraIrNightVision(IrNightVision.Auto),
                Component.CameraRecordAudio(false),
                CAMERA_EXTERNAL_STORAGE,
                Component.MotionSensorEnabled(false),
                Component.MotionSensorSensitivity(MotionSensitivityLevel.Medium),
                Component.CameraDetectionSchedule(CAMERA_DETECTION_SCHEDULE),
                Component.CameraMotionZone(CameraMotionZone(0, 50, 25, 25)),
                Component.CameraMotionZoneEnabled(false),
                Component.CameraMotionDetectionEnabled(true),
                Component.CameraMotionDetectionSensitivity(MotionSensitivityLevel.High),
                Component.CameraPeopleDetectionFilterEnabled(true),
                Component.CameraNoiseDetectionEnabled(true),
                Component.CameraNoiseDetectionSensitivity(NoiseSensitivityLevel.High),
                Component.CameraCloudStorage(false),
                Component.CameraNotifications(true),
                Component.WiFi("My Network", "00:00:00:00:00:0F"),
                Component.WiFiRssi(WifiRssiLevel.LOW),
                Component.Bluetooth("DE:30:00:00:00:0E"),
                Component.Firmware("1.0"),
                Component.ConnectionState(ConnectionState.Connected)
            )
        )
        /**
         * Settings allow Name, Room and Delete, so every other camera setting is restricted. Cloud
         * storage is on, and it is built without CameraNotifications.
         */
        val CAMERA_2 = Device(
            TuyaDeviceId("15"),
            DeviceModel.GEIndoorCamera,
            *arrayOf(
                Component.Name("Test Camera 2"),
                Component.Room(Rooms.ROOM_2),
                Component.CameraPrivateMode(false),
                Component.CameraShutter(true),
                Component.CameraVideoQuality(VideoQuality.Sd),
                Component.CameraStatusLED(false),
                Component.CameraFlipVideo(true),
                Component.CameraTimeWatermark(true),
                Component.CameraIrNightVision(IrNightVision.Off),
                Component.CameraRecordAudio(false),
                CAMERA_EXTERNAL_STORAGE,
                Component.MotionSensorEnabled(true),
                Component.MotionSensorSensitivity(MotionSensitivityLevel.Medium),
                Component.CameraDetectionSchedule(CAMERA_DETECTION_SCHEDULE),
                Component.CameraMotionZone(CameraMotionZone(50, 75, 25, 25)),
                Component.CameraMotionZoneEnabled(false),
                Component.CameraMotionDetectionEnabled(true),
                Component.CameraMotionDetectionSensitivity(MotionSensitivityLevel.Medium),
                Component.CameraPeopleDetectionFilterEnabled(true),
                Component.CameraNoiseDetectionEnabled(true),
                Component.CameraNoiseDetectionSensitivity(NoiseSensitivityLevel.High),
                Component.CameraCloudStorage(true),
                Component.WiFi("My Network", "00:00:00:00:00:0F"),
                Component.WiFiRssi(WifiRssiLevel.MEDIUM),
                Component.Bluetooth("DE:30:00:00:00:0F"),
                Component.Firmware("1.0"),
                Component.ConnectionState(ConnectionState.Connected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Room.Key,
            Component.Delete
        )
        /**
         * Private mode and the motion zone are both enabled. It uses the same zone values, 0, 50,
         * 25 and 25, as CAMERA_1.
         */
        val CAMERA_3 = Device(
            TuyaDeviceId("16"),
            DeviceModel.GEIndoorCamera,
            *arrayOf(
                Component.Name("Test Camera 3"),
                Component.Room(Rooms.ROOM_2),
                Component.CameraPrivateMode(true),
                Component.CameraShutter(false),
                Component.CameraVideoQuality(VideoQuality.Sd),
                Component.CameraStatusLED(false),
                Component.CameraFlipVideo(true),
                Component.CameraTimeWatermark(true),
                Component.CameraIrNightVision(IrNightVision.Off),
                Component.CameraRecordAudio(false),
                CAMERA_EXTERNAL_STORAGE,
                Component.MotionSensorEnabled(false),
                Component.MotionSensorSensitivity(MotionSensitivityLevel.Medium),
                Component.CameraDetectionSchedule(CAMERA_DETECTION_SCHEDULE),
                Component.CameraMotionZone(CameraMotionZone(0, 50, 25, 25)),
                Component.CameraMotionZoneEnabled(true),
                Component.CameraMotionDetectionEnabled(true),
                Component.CameraMotionDetectionSensitivity(MotionSensitivityLevel.Low),
                Component.CameraPeopleDetectionFilterEnabled(true),
                Component.CameraNoiseDetectionEnabled(true),
                Component.CameraNoiseDetectionSensitivity(NoiseSensitivityLevel.High),
                Component.CameraCloudStorage(false),
                Component.CameraNotifications(true),
                Component.WiFi("My Network", "00:00:00:00:00:0F"),
                Component.WiFiRssi(WifiRssiLevel.MEDIUM),
                Component.Bluetooth("DE:30:00:00:00:0F"),
                Component.Firmware("1.0"),
                Component.ConnectionState(ConnectionState.Connected)
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Room.Key,
            Component.Delete
        )
        /**
         * Disconnected, and the only camera built with an explicit CameraStream component. Motion
         * detection, noise detection and notifications are all off.
         */
        val DISCONNECTING_CAMERA_4 = Device(
            TuyaDeviceId("17"),
            DeviceModel.GEIndoorCamera,
            *arrayOf(
                Component.Name("Disconnecting Camera"),
                Component.Room(Rooms.DISCONNECTING_ROOM),
                Component.CameraPrivateMode(false),
                Component.CameraShutter(false),
                Component.CameraVideoQuality(VideoQuality.Sd),
                Component.CameraStatusLED(false),
                Component.CameraFlipVideo(true),
                Component.CameraTimeWatermark(true),
                Component.CameraIrNightVision(IrNightVision.Off),
                Component.CameraRecordAudio(false),
                CAMERA_EXTERNAL_STORAGE,
                Component.MotionSensorEnabled(false),
                Component.MotionSensorSensitivity(MotionSensitivityLevel.Medium),
                Component.CameraDetectionSchedule(CAMERA_DETECTION_SCHEDULE),
                Component.CameraMotionZone(CameraMotionZone(0, 50, 25, 25)),
                Component.CameraMotionZoneEnabled(false),
                Component.CameraMotionDetectionEnabled(false),
                Component.CameraMotionDetectionSensitivity(MotionSensitivityLevel.High),
                Component.CameraPeopleDetectionFilterEnabled(true),
                Component.CameraNoiseDetectionEnabled(false),
                Component.CameraNoiseDetectionSensitivity(NoiseSensitivityLevel.High),
                Component.CameraCloudStorage(true),
                Component.CameraNotifications(false),
                Component.WiFi("My Network", "00:00:00:00:00:0F"),
                Component.WiFiRssi(WifiRssiLevel.MEDIUM),
                Component.ConnectionState(ConnectionState.Disconnected),
                Component.CameraStream(true, 0),
                Component.Bluetooth("DE:30:00:00:00:0F"),
                Component.Firmware("1.0")
            )
        ).withSettingsRestrictions(
            Component.Name.Key,
            Component.Room.Key,
            Component.Delete
        )
        /**
         * Set to speed 75 in FAN_GROUP, with an AlwaysOn ring and the disconnect indicator on.
         */
        val FAN_SPEED_SWITCH_1 = Device(
            GEDeviceId("fanswitch1"),
            model = DeviceModel.GEFanSpeedSwitchGenI,
            components = *arrayOf(
                Component.Name("Fan Speed Switch 1"),
                Component.Room(Rooms.ROOM_1),
                Component.Group(Groups.FAN_GROUP),
                Component.FanSpeed(FanSpeed.SPEED_75),
                Component.Firmware("1.0.0"),
                Component.Power(true),
                Component.LightRingIndicator(LightRingIndicatorMode.AlwaysOn, 50, 0),
                Component.WiFiDisconnectIndicator(true),
                Component.Bluetooth("DE:30:00:00:00:01"),
                Component.WiFi("My Network", "00:00:00:00:00:0F"),
                Component.Bluetooth("bt1"),
                Component.ConnectionState(ConnectionState.Connected)
            )
        )
        /**
         * Differs from FAN_SPEED_SWITCH_1 by speed 50, ring mode Off and indicator false, so the
         * group holds two different speeds.
         */
        val FAN_SPEED_SWITCH_2 = Device(
            GEDeviceId("fanswitch2"),
            model = DeviceModel.GEFanSpeedSwitchGenI,
            components = *arrayOf(
                Component.Name("Fan Speed Switch 2"),
                Component.Room(Rooms.ROOM_1),
                Component.Group(Groups.FAN_GROUP),
                Component.FanSpeed(FanSpeed.SPEED_50),
                Component.Firmware("1.0.0"),
                Component.Power(true),
                Component.LightRingIndicator(LightRingIndicatorMode.Off, 50, 0),
                Component.WiFiDisconnectIndicator(false),
                Component.Bluetooth("DE:30:00:00:00:01"),
                Component.WiFi("My Network", "00:00:00:00:00:0F"),
                Component.Bluetooth("bt1"),
                Component.ConnectionState(ConnectionState.Connected)
            )
        )
        /**
         * The sensors share the base string "thermostat1" with THERMOSTAT_1 and differ by the
         * second argument, 0x01 to 0x03. They are not separate entries in DEMO_DEVICES; they reach
         * it only through THERMOSTAT_1's ThermostatSensors.
         */
        val THERMOSTAT_1_SENSOR_1 = Device(
            GEDeviceId("thermostat1", 0x01),
            model = DeviceModel.GEThermostatSensorSavantGenI,
            components = *arrayOf(
                Component.Name("Kitchen"),
                Component.Temperature(Temperature.Fahrenheit(63)),
                Component.ThermostatSensorInUse(true),
                Component.ThermostatSensorPinCode("111111")
            )

        )
        /**
         * Has no ThermostatSensorInUse component, while sensors 1 and 3 set it to true. It reads
         * 60 °F.
         */
        val THERMOSTAT_1_SENSOR_2 = Device(
            GEDeviceId("thermostat1", 0x02),
            model = DeviceModel.GEThermostatSensorSavantGenI,
            components = *arrayOf(
                Component.Name("Hallway"),
                Component.Temperature(Temperature.Fahrenheit(60)),
                Component.ThermostatSensorPinCode("222222")
            )
        )

        /**
         * Reads 56 °F, the lowest of the three sensors, whose readings are 63, 60 and 56 °F.
         */
        val THERMOSTAT_1_SENSOR_3 = Device(
            GEDeviceId("thermostat1", 0x03),
            model = DeviceModel.GEThermostatSensorSavantGenI,
            components = *arrayOf(
                Component.Name("Bathroom"),
                Component.Temperature(Temperature.Fahrenheit(56)),
                Component.ThermostatSensorInUse(true),
                Component.ThermostatSensorPinCode("333333")
            )
        )

        /**
         * In AUTO mode with a band from 72 to 76 °F and a reading of 78 °F, above the band, so the
         * work status is Cooling. The offsets are +3 °F and -3 for humidity. It is the only
         * thermostat with sensors, and no thermostat carries a Room component.
         */
        val THERMOSTAT_1 = Device(
            GEDeviceId("thermostat1"),
            model = DeviceModel.GEThermostatGenI,
            components = *arrayOf(
                Component.Name("Living Room Thermostat"),
                Component.Firmware("1.0.0"),
                Component.Power(true),
                Component.Bluetooth("DE:30:00:00:00:01"),
                Component.WiFi(null, "00:00:00:00:00:0F"),
                Component.AutoOtaUpdate(true),
                Component.Temperature(Temperature.Fahrenheit(78)),
                Component.TemperatureUnit(TemperatureUnit.Fahrenheit),
                Component.ThermostatMode(ThermostatMode.AUTO),
                Component.ThermostatSetpointAutoMode(Temperature.Fahrenheit(72.0f), Temperature.Fahrenheit(76.0f)),
                Component.ThermostatWorkStatus(ThermostatWorkStatus.Cooling),
                Component.ThermostatSensors(listOf(THERMOSTAT_1_SENSOR_1, THERMOSTAT_1_SENSOR_2, THERMOSTAT_1_SENSOR_3)),
                Component.FanRunStatus(FanRunStatus.On),
                Component.Humidity(45),
                Component.HumiditySettings(HumiditySettings(80, false)),
                Component.ThermostatHoldStatus(ThermostatHoldStatus.Off),
                Component.FanRunTime(FanRunTime.RUN_15_MINUTES_PER_HOUR),
                Component.FanMode(FanMode.ON),
                Component.ThermostatSystemType(ThermostatSystemType.OneStageHeatAndCool),
                Component.ConnectionState(ConnectionState.Connected),
                Component.ThermostatEarlyOn(true),
                Component.ThermostatLock(false),
                Component.TemperatureOffset(TemperatureOffset(Temperature.Fahrenheit(3))),
                Component.HumidityOffset(HumidityOffset(-3))
            )
        )
        /**
         * Reads 68 °F against a cool setpoint of 60 °F, with status Cooling. Its display unit is
         * Celsius while its temperatures are given in Fahrenheit, and its offset is Celsius(0). It
         * is the only device in the Connecting state.
         */
        val THERMOSTAT_2 = Device(
            GEDeviceId("thermostat2"),
            model = DeviceModel.GEThermostatGenI,
            components = *arrayOf(
                Component.Name("Second floor"),
                Component.Firmware("1.0.0"),
                Component.Power(true),
                Component.Bluetooth("DE:30:00:00:00:01"),
                Component.WiFi("My Home", "00:00:00:00:00:0F"),
                Component.AutoOtaUpdate(false),
                Component.ThermostatMode(ThermostatMode.COOL),
                Component.ThermostatSetpointCoolMode(Temperature.Fahrenheit(60.0f)),
                Component.ThermostatWorkStatus(ThermostatWorkStatus.Cooling),
                Component.Temperature(Temperature.Fahrenheit(68)),
                Component.TemperatureUnit(TemperatureUnit.Celsius),
                Component.Humidity(45),
                Component.HumiditySettings(HumiditySettings(70, false)),
                Component.FanRunStatus(FanRunStatus.Off),
                Component.ThermostatHoldStatus(ThermostatHoldStatus.Temporary),
                Component.FanRunTime(FanRunTime.RUN_30_MINUTES_PER_HOUR),
                Component.FanMode(FanMode.ON),
                Component.ThermostatSystemType(ThermostatSystemType.OneStageCool),
                Component.ConnectionState(ConnectionState.Connecting),
                Component.ThermostatEarlyOn(false),
                Component.ThermostatLock(false),
                Component.TemperatureOffset(TemperatureOffset(Temperature.Celsius(0))),
                Component.HumidityOffset(HumidityOffset(0)),
                Component.ThermostatSensors(emptyList())
            )
        )
        /**
         * In HEAT mode at 57 °F against a 63 °F setpoint, with status Heating and a permanent
         * hold. The offsets are +4 °F and +2 humidity.
         */
        val THERMOSTAT_3 = Device(
            GEDeviceId("thermostat3"),
            model = DeviceModel.GEThermostatGenI,
            components = *arrayOf(
                Component.Name("Basement"),
                Component.Firmware("1.0.0"),
                Component.Power(true),
                Component.Bluetooth("DE:30:00:00:00:01"),
                Component.WiFi("My Home", "00:00:00:00:00:0F"),
                Component.AutoOtaUpdate(true),
                Component.ThermostatMode(ThermostatMode.HEAT),
                Component.ThermostatSetpointHeatMode(Temperature.Fahrenheit(63.0f)),
                Component.ThermostatWorkStatus(ThermostatWorkStatus.Heating),
                Component.Temperature(Temperature.Fahrenheit(57)),
                Component.TemperatureUnit(TemperatureUnit.Celsius),
                Component.Humidity(35),
                Component.HumiditySettings(HumiditySettings(70, true)),
                Component.ConnectionState(ConnectionState.Connected),
                Component.FanRunStatus(FanRunStatus.Off),
                Component.ThermostatHoldStatus(ThermostatHoldStatus.Permanent),
                Component.FanRunTime(FanRunTime.RUN_45_MINUTES_PER_HOUR),
                Component.FanMode(FanMode.AUTO),
                Component.ThermostatSystemType(ThermostatSystemType.OneStageHeatPumpWithAux),
                Component.ThermostatEarlyOn(false),
                Component.ThermostatLock(false),
                Component.TemperatureOffset(TemperatureOffset(Temperature.Fahrenheit(4))),
                Component.HumidityOffset(HumidityOffset(2)),
                Component.ThermostatSensors(emptyList())
            )
        )
        /**
         * In OFF mode with status Off, and built without any setpoint component. Fan run time is
         * zero minutes per hour.
         */
        val THERMOSTAT_OFF = Device(
            GEDeviceId("thermostatOff"),
            model = DeviceModel.GEThermostatGenI,
            components = *arrayOf(
                Component.Name("Upstairs"),
                Component.Firmware("1.0.0"),
                Component.Power(true),
                Component.Bluetooth("DE:30:00:00:00:01"),
                Component.WiFi("My Home", "00:00:00:00:00:0F"),
                Component.AutoOtaUpdate(false),
                Component.ThermostatMode(ThermostatMode.OFF),
                Component.ThermostatWorkStatus(ThermostatWorkStatus.Off),
                Component.Temperature(Temperature.Fahrenheit(66)),
                Component.TemperatureUnit(TemperatureUnit.Celsius),
                Component.Humidity(35),
                Component.HumiditySettings(HumiditySettings(50, true)),
                Component.FanRunStatus(FanRunStatus.Off),
                Component.ThermostatHoldStatus(ThermostatHoldStatus.Permanent),
                Component.FanRunTime(FanRunTime.RUN_0_MINUTES_PER_HOUR),
                Component.FanMode(FanMode.AUTO),
                Component.ThermostatSystemType(ThermostatSystemType.TwoStageHeat),
                Component.ConnectionState(ConnectionState.Connected),
                Component.ThermostatEarlyOn(false),
                Component.ThermostatLock(false),
                Component.TemperatureOffset(TemperatureOffset(Temperature.Fahrenheit(-3))),
                Component.HumidityOffset(HumidityOffset(-2)),
                Component.ThermostatSensors(emptyList())
            )
        )

        /**
         * Maps each device through withAdditionalCapabilities, so the list holds copies. An
         * unrestricted val such as LIGHT_1 can differ in capabilities from its list entry,
         * although the ids match. The list has 53 entries, and outlets appear both on their own
         * and inside their parent's Children.
         */
        val DEMO_DEVICES = listOf(LIGHT_1, LIGHT_2, LIGHT_3, LIGHT_4,
            LIGHT_5, LIGHT_6, DISCONNECTING_LIGHT, DISCONNECTED_LIGHT, OUT_OF_HOME_LIGHT, MOTION_SENSOR_1,
            OUT_OF_HOME_MOTION_SENSOR, LIGHT_STRIP_1, PLUG_1, PLUG_2, PLUG_3, DISCONNECTING_PLUG,
            DISCONNECTED_PLUG, OUT_OF_HOME_PLUG, OUTDOOR_PLUG_1, OUTDOOR_PLUG_1_LEFT, OUTDOOR_PLUG_1_RIGHT,
            DISCONNECTING_OUTDOOR_PLUG_LEFT, DISCONNECTING_OUTDOOR_PLUG_RIGHT, DISCONNECTING_OUTDOOR_PLUG,
            DISCONNECTED_OUTDOOR_PLUG_LEFT, DISCONNECTED_OUTDOOR_PLUG_RIGHT, DISCONNECTED_OUTDOOR_PLUG,
            OUT_OF_HOME_OUTDOOR_PLUG_LEFT, OUT_OF_HOME_OUTDOOR_PLUG_RIGHT, OUT_OF_HOME_OUTDOOR_PLUG,
            SWITCH_1, SWITCH_2, SWITCH_3, SWITCH_4, SWITCH_5, DISCONNECTING_SWITCH, DISCONNECTED_SWITCH, OUT_OF_HOME_SWITCH,
            WIRELESS_SWITCH_1, WIRELESS_SWITCH_2, REMOTE_1, REMOTE_2, OUT_OF_HOME_REMOTE, CAMERA_1, CAMERA_2, CAMERA_3,
            DISCONNECTING_CAMERA_4, FAN_SPEED_SWITCH_1, FAN_SPEED_SWITCH_2,
            THERMOSTAT_1, THERMOSTAT_2, THERMOSTAT_3, THERMOSTAT_OFF).map { it.withAdditionalCapabilities() }
    }

    /**
     * Every id appends ".commissioning" to a string, so none of them equals an installed device's
     * id.
     */
    object CommissioningDevices {
        /**
         * LIGHT_1 to LIGHT_3 use one model and differ only by id.
         */
        val LIGHT_1 = CommissioningDevice(id = GEDeviceId(mac = "1.commissioning"), model = DeviceModel.GECLifeA19GenIStandalone)
        val LIGHT_2 = CommissioningDevice(id = GEDeviceId(mac = "2.commissioning"), model = DeviceModel.GECLifeA19GenIStandalone)
        val LIGHT_3 = CommissioningDevice(id = GEDeviceId(mac = "3.commissioning"), model = DeviceModel.GECLifeA19GenIStandalone)
        val MOTION_SENSOR_1 = CommissioningDevice(id = GEDeviceId(mac = "6.commissioning"), model = DeviceModel.GEWireFreeMotionSensor)
        val LIGHT_STRIP_1 = CommissioningDevice(id = GEDeviceId(mac = "7.commissioning"), model = DeviceModel.GEFullColorStripGenIStandalone)
        val PLUG_1 = CommissioningDevice(GEDeviceId("8.commissioning"), DeviceModel.GEPlugGenI)
        val OUTDOOR_PLUG_1 = CommissioningDevice(GEDeviceId("83.commissioning"), DeviceModel.GEPlugOutdoor)
        val SWITCH_1 = CommissioningDevice(GEDeviceId("90.commissioning"), DeviceModel.GENoNeutralSwitchGenISwitchCircle)
        val SWITCH_2 = CommissioningDevice(GEDeviceId("91.commissioning"), DeviceModel.GEFourWireSwitchGenISwitchToggle)
        val SWITCH_3 = CommissioningDevice(GEDeviceId("92.commissioning"), DeviceModel.GEFourWireSwitchGenISwitchPaddle)
        val SWITCH_4 = CommissioningDevice(GEDeviceId("93.commissioning"), DeviceModel.GENoNeutralSwitchGenIDimmer)
        val WIRELESS_SWITCH_1 = CommissioningDevice(GEDeviceId("10.commissioning"), DeviceModel.GEWireFreeSmartSwitchDimmer)
        val REMOTE_1 = CommissioningDevice(GEDeviceId("11.commissioning"), DeviceModel.GEWireFreeSmartRemoteDimmer)
        val CREACH_1 = CommissioningDevice(GEDeviceId("12.commissioning"), DeviceModel.GECReach)
        val SOL_1 = CommissioningDevice(GEDeviceId("13.commissioning"), DeviceModel.GESolGenIStandalone)
        val THERMOSTAT_1 = CommissioningDevice(GEDeviceId("thermostat1.commissioning"), DeviceModel.GEThermostatGenI)
        val FAN_SPEED_SWITCH_1 = CommissioningDevice(GEDeviceId("fanswitch1.commissioning"), DeviceModel.GEFanSpeedSwitchGenI)

        /**
         * Seventeen entries, one per val above, in declaration order.
         */
        val DEMO_COMMISSIONING_DEVICES = listOf(
            LIGHT_1, LIGHT_2, LIGHT_3,
            MOTION_SENSOR_1, LIGHT_STRIP_1, PLUG_1, OUTDOOR_PLUG_1,
            SWITCH_1, SWITCH_2, SWITCH_3, SWITCH_4,
            WIRELESS_SWITCH_1,
            REMOTE_1,
            CREACH_1,
            SOL_1,
            THERMOSTAT_1,
            FAN_SPEED_SWITCH_1
        ).map {
            // Each list entry is a copy with the WifiCredentials key added. The individual vals
            // above lack that key; only the list entries carry it.
            it.copy(capabilities = it.capabilities + CommissioningComponent.WifiCredentials.Key)
        }
    }

    object FirmwareUpdates {
        /**
         * Pairs a device id with an offered version string. LIGHT_1 to LIGHT_3 are built with
         * firmware "1.0.0", so each version offered to them differs from the current one. The last
         * entry targets a commissioning device rather than an installed one.
         */
        val DEMO_FIRMWARE_UPDATES = listOf(
            FirmwareUpdate(Devices.LIGHT_1.id, "1.2.1"),
            FirmwareUpdate(Devices.LIGHT_2.id, "1.2.2"),
            FirmwareUpdate(Devices.LIGHT_3.id, "1.2.3"),
            FirmwareUpdate(Devices.LIGHT_STRIP_1.id, "1.3.4"),
            FirmwareUpdate(Devices.SWITCH_1.id, "2.3.5"),
            FirmwareUpdate(Devices.REMOTE_1.id, "1.2.6"),
            FirmwareUpdate(CommissioningDevices.LIGHT_1.id, "1.2.7")
        )
    }

    object ColorFavorites {
        /**
         * Ten RGB favorites followed by six color temperatures from 0 to 100. The explicit Color
         * type argument lets both kinds share one list. RGBColor(200, 12, 26) matches the color of
         * the disconnecting and disconnected lights.
         */
        val DEMO_COLOR_FAVORITES = listOf<Color>(
            RGBColor(200, 12, 26),
            RGBColor(150, 50, 233),
            RGBColor(4, 29, 175),
            RGBColor(234, 63, 47),
            RGBColor(150, 255, 123),
            RGBColor(120, 29, 200),
            RGBColor(213, 230, 26),
            RGBColor(200, 50, 255),
            RGBColor(0, 130, 32),
            RGBColor(200, 12, 200),
            CCTColor(0),
            CCTColor(15),
            CCTColor(30),
            CCTColor(45),
            CCTColor(60),
            CCTColor(100)
        )
    }

    object Images {
        /**
         * The keys are request objects. LIGHT_1 to LIGHT_3 and the left outdoor outlet each have
         * On and Off images. PLUG_GROUP reuses the left outlet's two files. Scenes have only a
         * List image, and SCENE_3 has none.
         */
        val DEMO_IMAGES = mapOf<ImageRequest, String>(
            DeviceImageRequest(Devices.LIGHT_1.id, Locations.LOCATION_1.id, DeviceImageRequest.Type.On) to "file:///android_asset/true-image-demo/hallway_on.webp",
            DeviceImageRequest(Devices.LIGHT_1.id, Locations.LOCATION_1.id, DeviceImageRequest.Type.Off) to "file:///android_asset/true-image-demo/hallway_off.webp",
            DeviceImageRequest(Devices.LIGHT_2.id, Locations.LOCATION_1.id, DeviceImageRequest.Type.On) to "file:///android_asset/true-image-demo/bookcase_on.webp",
            DeviceImageRequest(Devices.LIGHT_2.id, Locations.LOCATION_1.id, DeviceImageRequest.Type.Off) to "file:///android_asset/true-image-demo/bookcase_off.webp",
            DeviceImageRequest(Devices.LIGHT_3.id, Locations.LOCATION_1.id, DeviceImageRequest.Type.On) to "file:///android_asset/true-image-demo/northwall_on.webp",
            DeviceImageRequest(Devices.LIGHT_3.id, Locations.LOCATION_1.id, DeviceImageRequest.Type.Off) to "file:///android_asset/true-image-demo/northwall_off.webp",
            DeviceImageRequest(Devices.OUTDOOR_PLUG_1_LEFT.id, Locations.LOCATION_1.id, DeviceImageRequest.Type.On) to "file:///android_asset/true-image-demo/lamp_on.webp",
            DeviceImageRequest(Devices.OUTDOOR_PLUG_1_LEFT.id, Locations.LOCATION_1.id, DeviceImageRequest.Type.Off) to "file:///android_asset/true-image-demo/lamp_off.webp",
            GroupImageRequest(Groups.PLUG_GROUP.roomId, Groups.PLUG_GROUP.id, Locations.LOCATION_1.id, GroupImageRequest.Type.Off) to "file:///android_asset/true-image-demo/lamp_off.webp",
            GroupImageRequest(Groups.PLUG_GROUP.roomId, Groups.PLUG_GROUP.id, Locations.LOCATION_1.id, GroupImageRequest.Type.On) to "file:///android_asset/true-image-demo/lamp_on.webp",
            SceneImageRequest(Scenes.SCENE_1.id, Locations.LOCATION_1.id, SceneImageRequest.Type.List) to "file:///android_asset/scenes/scene_04.webp",
            SceneImageRequest(Scenes.SCENE_2.id, Locations.LOCATION_1.id, SceneImageRequest.Type.List) to "file:///android_asset/scenes/scene_02.webp",
            SceneImageRequest(Scenes.SCENE_4.id, Locations.LOCATION_1.id, SceneImageRequest.Type.List) to "file:///android_asset/scenes/scene_14.webp"
        )
    }

    object MotionSensors {
        /**
         * The four slots cover the whole day without gaps: 05:00–08:59, 09:00–16:59, 17:00–21:59
         * and 22:00–04:59. The Sleep slot crosses midnight, so its end time is earlier than its
         * start. Both motion sensors hold this same instance.
         */
        val SCHEDULE = MotionSensorSchedule(mapOf(
            MotionSensorScheduleTimeSlot.Morning to MotionSensorScheduleItem(true, true, LocalTime.of(5, 0), LocalTime.of(8, 59), 50, CCTColor(70)),
            MotionSensorScheduleTimeSlot.Daytime to MotionSensorScheduleItem(false, true, LocalTime.of(9, 0), LocalTime.of(16, 59), 10, CCTColor(0)),
            MotionSensorScheduleTimeSlot.Evening to MotionSensorScheduleItem(true, false, LocalTime.of(17, 0), LocalTime.of(21, 59), 70, CCTColor(30)),
            MotionSensorScheduleTimeSlot.Sleep to MotionSensorScheduleItem(true, false, LocalTime.of(22, 0), LocalTime.of(4, 59), 0, CCTColor(10))
        ))
    }

    object Clips {
        /**
         * Five back-to-back clips of 100 seconds each, spanning 0 to 500 seconds and listed newest
         * first. Only the newest has no detection type, and it is the only clip on the SD source
         * alone.
         */
        val DEMO_CLIPS = listOf(
            Clip(startTimeSec = 400, endTimeSec = 500, sources = setOf(ClipSource.Sd), detectionType = null),
            Clip(startTimeSec = 300, endTimeSec = 400, sources = setOf(ClipSource.Sd, ClipSource.Cloud), detectionType = DetectionType.Motion),
            Clip(startTimeSec = 200, endTimeSec = 300, sources = setOf(ClipSource.Sd, ClipSource.Cloud), detectionType = DetectionType.Noise),
            Clip(startTimeSec = 100, endTimeSec = 200, sources = setOf(ClipSource.Sd, ClipSource.Cloud), detectionType = DetectionType.Motion),
            Clip(startTimeSec = 0, endTimeSec = 100, sources = setOf(ClipSource.Sd, ClipSource.Cloud), detectionType = DetectionType.People)
        )
    }

    object ThermostatSchedules {
        /**
         * Auto setpoints take two temperatures: 72 and 68 °F here, and 64 and 60 °F on Tuesday.
         */
        val SETPOINT_1 = ThermostatScheduleSetpoint.Auto(WeekDay.Monday, LocalTime.of(7, 0), Temperature.Fahrenheit(72), Temperature.Fahrenheit(68))
        val SETPOINT_2 = ThermostatScheduleSetpoint.Auto(WeekDay.Tuesday, LocalTime.of(17, 0), Temperature.Fahrenheit(64), Temperature.Fahrenheit(60))
        /**
         * SETPOINT_3 and HEAT_SETPOINT share Wednesday 20:00 and 64 °F, and differ only in their
         * variant.
         */
        val SETPOINT_3 = ThermostatScheduleSetpoint.Cool(WeekDay.Wednesday, LocalTime.of(20, 0), Temperature.Fahrenheit(64))
        val HEAT_SETPOINT = ThermostatScheduleSetpoint.Heat(WeekDay.Wednesday, LocalTime.of(20, 0), Temperature.Fahrenheit(64))
    }

    object ThermostatSensorSchedules {
        /**
         * Items are keyed by day and start time through associateBy, which keeps the last item for
         * a repeated key. The two Wednesday 14:00 items therefore collapse into one, and the map
         * holds two entries: 14:00 with the internal sensor and 17:00 with an external one.
         */
        val SENSOR_SCHEDULE_1: ThermostatSensorSchedule = ThermostatSensorSchedule(
            buildList {
                add(ThermostatSensorScheduleItem(WeekDay.Wednesday, LocalTime.of(14, 0), TemperatureReadMethod.InternalSensor))
                add(ThermostatSensorScheduleItem(WeekDay.Wednesday, LocalTime.of(14, 0), TemperatureReadMethod.InternalSensor))
                // Refers to THERMOSTAT_1_SENSOR_1 by id, so reading this schedule also forces
                // Devices to initialize.
                add(ThermostatSensorScheduleItem(WeekDay.Wednesday, LocalTime.of(17, 0), TemperatureReadMethod.ExternalSensor(Devices.THERMOSTAT_1_SENSOR_1.id)))
            }.associateBy {
                // The key ignores the read method, so two items at the same day and time cannot
                // both stay in the map, whatever sensor they name.
                ThermostatSensorScheduleItem.Key(it.day, it.startTime)
            }
        )
    }
}
