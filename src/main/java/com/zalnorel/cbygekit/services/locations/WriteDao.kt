/*
 * Copies location change records into a set of per-entity repositories and reads them back as
 * snapshots keyed by id. Dependencies bundles the repositories and is passed to every method, so
 * the shown methods keep no state of their own. Writes flow from a StorageChangeRecord through
 * each LocationChangeRecord into one generic helper, which turns each change into a replace or a
 * delete. Reads either gather one location's rows or load every table once and group the rows by
 * location; tearDown empties each repository in the list.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.Repository
import com.zalnorel.cbygekit.foundation.db.LocationSnapshot
import com.zalnorel.cbygekit.foundation.db.StorageSnapshot
import com.zalnorel.cbygekit.foundation.model.HasId
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceModel
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceRepository
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceRepository
import com.zalnorel.cbygekit.services.devices.model.UnknownDevice
import com.zalnorel.cbygekit.services.devices.model.UnknownDeviceRepository
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.groups.GroupRepository
import com.zalnorel.cbygekit.services.groups.SubgroupModel
import com.zalnorel.cbygekit.services.groups.SubgroupRepository
import com.zalnorel.cbygekit.services.scenes.SceneModel
import com.zalnorel.cbygekit.services.scenes.SceneRepository
import kotlinx.coroutines.Dispatchers.Unconfined

abstract class WriteDao {
    class Dependencies(
        val locationRepo : LocationRepository,
        val groupRepo : GroupRepository,
        val subgroupRepo : SubgroupRepository,
        val deviceRepo : DeviceRepository,
        val sceneRepo : SceneRepository,
        val standaloneDeviceRepo : StandaloneDeviceRepository,
        val unknownDeviceRepo : UnknownDeviceRepository,
        val wifiDeviceRepo : WifiDeviceRepository
    ) {
        /**
         * tearDown walks this list, so a repository added to the constructor but not here keeps
         * its rows after a teardown.
         */
        val repositories : List<Repository<out Any, out HasId<out Any>>> = listOf(
                locationRepo, groupRepo, subgroupRepo, deviceRepo,
                sceneRepo, standaloneDeviceRepo, unknownDeviceRepo, wifiDeviceRepo
        )
    }

    /**
     * Insert or delete from the database.
     * Changes of types other than added, modified or removed are ignored.
     */
    open suspend fun insert(record: LocationChangeRecord, s : Dependencies) {
        // The single location is wrapped in a one-element list so it goes through the same helper
        // as its child lists; wifi devices are not part of a location record and are written by
        // the storage overload.
        insert(listOf(record.location), s.locationRepo)
        insert(record.groups, s.groupRepo)
        insert(record.subgroups, s.subgroupRepo)
        insert(record.devices, s.deviceRepo)
        insert(record.scenes, s.sceneRepo)
        insert(record.standaloneDevices, s.standaloneDeviceRepo)
        insert(record.unknownDevices, s.unknownDeviceRepo)
    }

    /** Insert helper */
    private suspend fun <Id : Any, M : HasId<Id>> insert(changes : List<Change<M>>, repo : Repository<Id, M>) {
        for (change in changes) {
            // Any change type other than the three handled is skipped, so such a change leaves the
            // stored row untouched.
            when (change.type) {
                // Added and modified share one path, so the helper never tells a new record from
                // an update and leaves that to the repository's replace.
                ChangeType.ADDED, ChangeType.MODIFIED -> repo.replace(change.value)
                ChangeType.REMOVED -> repo.delete(change.value)
                else -> {/*ignored*/}
            }
        }
    }

    /**
     * Insert or delete from the database.
     */
    open suspend fun insert(record: StorageChangeRecord, s : Dependencies) {
        // Location records are written one by one in list order, then wifi devices once for the
        // whole storage.
        for (loc in record.locationChangesRecords) {
            insert(loc, s)
        }
        insert(record.wifiDevices, s.wifiDeviceRepo)
    }

    /** Gather a snapshot of the database */
    open suspend fun getLocationSnapshot(id : LocationId, s : Dependencies) : LocationSnapshot {
        // The location may be null when none is stored, yet the child maps are still filled from
        // their own location-id queries.
        val loc : LocationModel? = s.locationRepo.get(id, Unconfined)
        // associateByTo keeps the last element for a repeated id.
        val groups = s.groupRepo.getForLocation(id, Unconfined).associateByTo(HashMap(), GroupModel::id)
        val subgroups = s.subgroupRepo.getForLocation(id, Unconfined).associateByTo(HashMap(), SubgroupModel::id)
        val devices = s.deviceRepo.getForLocation(id, Unconfined).associateByTo(HashMap(), DeviceModel::id)
        val scenes = s.sceneRepo.getForLocation(id, Unconfined).associateByTo(HashMap(), SceneModel::id)
        val standaloneDevices = s.standaloneDeviceRepo.getForLocation(id, Unconfined).associateByTo(HashMap(), StandaloneDeviceModel::id)
        val unknownDevices = s.unknownDeviceRepo.getForLocation(id, Unconfined).associateByTo(HashMap(), UnknownDevice::id)

        return LocationSnapshot(
                location = loc,
                groups = groups,
                subgroups = subgroups,
                devices = devices,
                unknownDevices = unknownDevices,
                standaloneDevices = standaloneDevices,
                scenes = scenes
        )
    }

    /** Gather a snapshot of the database */
    open suspend fun getStorageSnapshot(s : Dependencies) : StorageSnapshot {
        // Each table is read once; the sequences are walked again for every location below, so
        // with 3 locations and 100 groups the group filter runs 300 checks.
        val locations = s.locationRepo.getAll(Unconfined).asSequence()
        val groups = s.groupRepo.getAll(Unconfined).asSequence()
        val subgroups = s.subgroupRepo.getAll(Unconfined).asSequence()
        val devices = s.deviceRepo.getAll(Unconfined).asSequence()
        val unknownDevices = s.unknownDeviceRepo.getAll(Unconfined).asSequence()
        val scenes = s.sceneRepo.getAll(Unconfined).asSequence()
        val wifiDevices = s.wifiDeviceRepo.getAll(Unconfined).asSequence()
        val standaloneDevices = s.standaloneDeviceRepo.getAll(Unconfined).asSequence()

        // The sequence map is lazy and runs only when associateBy consumes it; rows whose location
        // id matches no stored location end up in no snapshot, and if two locations share an id
        // the later snapshot replaces the earlier.
        val locationSnapshots = locations.map {loc ->
            val groups = groups.filter { it.locationId == loc.id }.associateByTo(HashMap(), GroupModel::id)
            val subgroups = subgroups.filter { it.locationId == loc.id }.associateByTo(HashMap(), SubgroupModel::id)
            // Devices and standalone devices carry their location inside path, unlike the other
            // entities.
            val devices = devices.filter { it.path.locationId == loc.id }.associateByTo(HashMap(), DeviceModel::id)
            val unknownDevices = unknownDevices.filter { it.locationId == loc.id }.associateByTo(HashMap(), UnknownDevice::id)
            val standaloneDevices = standaloneDevices.filter { it.path.locationId == loc.id }.associateByTo(HashMap(), StandaloneDeviceModel::id)
            val scenes = scenes.filter { it.locationId == loc.id }.associateByTo(HashMap(), SceneModel::id)
            LocationSnapshot(
                    location = loc,
                    groups = groups,
                    subgroups = subgroups,
                    devices = devices,
                    unknownDevices = unknownDevices,
                    standaloneDevices = standaloneDevices,
                    scenes = scenes
            )
        }.associateBy { it.location!!.id }

        // Wifi devices are not split by location and stay a flat map keyed by their own id.
        val wifiDevicesById = wifiDevices.associateBy(WifiDeviceModel::id)

        return StorageSnapshot(locationSnapshots, wifiDevicesById)
    }

    /** Delete all data from the database */
    open suspend fun tearDown(s : Dependencies) {
        // Repositories are cleared in list order; if one deleteAll throws, the loop ends and the
        // repositories after it keep their data.
        for (repo in s.repositories) {
            repo.deleteAll()
        }
    }
}
