/*
 * Checks which firmware updates the firmware service offers and how update state is stored. The
 * first test fills the database with a catalogue version for a BLE bulb and with per-device
 * records, then compares the offered updates. The second checks the timestamps written when a
 * Wi-Fi update version is cleared. The third runs the same update twice and checks that each run
 * ends with its own failure.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.SdkSession
import com.zalnorel.cbygekit.foundation.db.CoreDatabase
import com.zalnorel.cbygekit.foundation.model.toMacAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.firmware.entity.DeviceFirmwareEntity
import com.zalnorel.cbygekit.services.firmware.entity.FirmwareUpdateEntity
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateProgress
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateSelectionTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own session,
     * stopped in tearDown.
     */
    private val session = SdkSession()

    @After
    fun tearDown() = session.stop()

    @Test
    fun onlyNewerVersionsAreOfferedExceptThatHubsAlwaysAre() = runBlocking {
        val bulb = DeviceType.CLifeA19GenIStandalone
        val wifiBulb = DeviceType.DirectConnectSoftWhiteBulbA19
        val hub = DeviceType.CReach
        // Built on the Robolectric application, so this runner is needed.
        val db = CoreDatabase.buildDatabase(RuntimeEnvironment.getApplication())
        val repository = FirmwareRepository(db)
        val older = id("A4:C1:38:00:00:01")
        val same = id("A4:C1:38:00:00:02")
        val unknown = id("A4:C1:38:00:00:03")
        val wifi = id("A4:C1:38:00:00:04")
        val sameHub = id("A4:C1:38:00:00:05")
        // The catalogue offers version 1.3 for the C-Life bulb type.
        repository.store(FirmwareUpdateEntity(bulb, FirmwareVersion("1.3", bulb), 1, "http://127.0.0.1/fw", 10, "md5"))
        // This device runs 1.2, older than the catalogue, so it is offered 1.3.
        repository.storeFirmwareVersion(older, bulb, FirmwareVersion("1.2", bulb), 1, FirmwareUpdateType.BLE)
        // This device already runs 1.3 and is offered nothing.
        repository.storeFirmwareVersion(same, bulb, FirmwareVersion("1.3", bulb), 1, FirmwareUpdateType.BLE)
        // Only a failed check is recorded here, so no version is known and nothing is offered.
        db.deviceFirmwareDao.upsert(DeviceFirmwareEntity.CheckFailure(unknown.mac, bulb, 1))
        repository.storeFirmwareVersion(wifi, wifiBulb, FirmwareVersion("1.0.001", wifiBulb), 1, FirmwareUpdateType.WIFI)
        // For the Wi-Fi bulb the offer comes from its stored update version 1.0.002, not from a
        // catalogue entry.
        db.deviceFirmwareDao.upsert(DeviceFirmwareEntity.WifiUpdateVersion(wifi.mac, wifiBulb, FirmwareVersion("1.0.002", wifiBulb), 1, FirmwareUpdateType.WIFI))
        repository.storeFirmwareVersion(sameHub, hub, FirmwareVersion("2.0.000", hub), 1, FirmwareUpdateType.HUB)
        // The hub's update version equals its current version, yet it is still offered.
        db.deviceFirmwareDao.upsert(DeviceFirmwareEntity.WifiUpdateVersion(sameHub.mac, hub, FirmwareVersion("2.0.000", hub), 1, FirmwareUpdateType.HUB))

        // The cast reaches createAvailableFirmwareUpdatesFlow on the default implementation.
        val service = GEManager.firmwareService as FirmwareServiceDefault
        // Only the first emission is checked.
        val offered = service.createAvailableFirmwareUpdatesFlow(listOf(older, same, unknown, wifi, sameHub)).first()

        // Compared as a set, so order does not matter.
        assertEquals(
            setOf(older to "1.3", wifi to "1.0.002", sameHub to "2.0.000"),
            offered.map { it.deviceId to it.updateVersion.formatted }.toSet(),
        )
    }

    @Test
    fun clearingAWifiUpdateVersionStampsTheGivenTime() = runBlocking {
        val wifiBulb = DeviceType.DirectConnectSoftWhiteBulbA19
        val repository = FirmwareRepository(CoreDatabase.buildDatabase(RuntimeEnvironment.getApplication()))
        val wifi = id("A4:C1:38:00:00:04")
        repository.storeFirmwareVersion(wifi, wifiBulb, FirmwareVersion("1.0.001", wifiBulb), 1, FirmwareUpdateType.WIFI)

        repository.clearWifiUpdateVersion(wifi.mac, true, 5_000)

        val stored = repository.getDeviceFirmware(wifi)!!
        // Both timestamps read the 5000 passed to clearWifiUpdateVersion.
        assertEquals(5_000L to 5_000L, stored.currentVersionTimestamp to stored.wifiUpdateTimestamp)
    }

    @Test
    fun anUpdateStartedAgainIsFollowedToItsOwnEnd() = runBlocking {
        val home = session.signedInHome()!!
        val mac = "A4:C1:38:00:00:09".toMacAddress()
        // last() waits for the update flow to finish, and the cast requires it to end Failed.
        val first = GEManager.firmwareService.updateDevice(home.id, mac).last() as FirmwareUpdateProgress.Failed

        val again = GEManager.firmwareService.updateDevice(home.id, mac).last() as FirmwareUpdateProgress.Failed

        // Different exception objects show the second run reports its own failure, not the first
        // run's.
        assertNotSame(first.exception, again.exception)
    }

    /**
     * Builds the main device id for a MAC string.
     */
    private fun id(mac: String) = DeviceId.main(mac.toMacAddress())
}
