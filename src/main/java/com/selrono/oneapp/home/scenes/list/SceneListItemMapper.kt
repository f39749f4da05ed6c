package com.selrono.oneapp.home.scenes.list

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.domain.scenes.Scene
import java.util.Locale

/**
 * Room counts use only top-level devices, so a scene that touches only child devices reports zero
 * rooms.
 */
object SceneListItemMapper {

    /**
     * Builds one list item per scene, counting the distinct rooms its devices are in,
     * sorted case-insensitively by title.
     */
    fun mapItems(scenes: List<Scene>, allDevices: List<Device>, images: Map<String, Image?>, userRole: UserRole): List<SceneListItem> {
        val items = ArrayList<SceneListItem>()

        // Gather the top level devices first (exclude children), and then keep just those assigned to a room
        val devices = allDevices.filter { device -> device[Component.Children.Key] == null }
        // These are devices that have a room, not rooms; the room value is read from each one
        // below.
        val rooms = devices.filter { device -> device[Component.Room.Key] != null }

        scenes.forEach { scene ->
            val deviceIds = scene.states.map { it.deviceId }.toSet()
            val deviceRooms = rooms
                .filter { room -> room.id in deviceIds }
                .associateBy { (it[Component.Room.Key] as Component.Room).room }

            items += SceneListItem(
                id = scene.id,
                title = scene.name,
                roomCount = deviceRooms.keys.size,
                hasSchedule = (scene.schedule != null),
                scheduleEnabled = (scene.schedule?.enabled == true),
                image = images[scene.id],
                userRole = userRole
            )
        }
        // Sorting uses the device's default locale, so the order can differ between locales.
        return items.sortedBy { item -> item.title.lowercase(Locale.getDefault()) }
    }
}
