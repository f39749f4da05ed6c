/*
 * Adds lookup by MAC address to the generic repository over WifiDeviceDao.
 */
package com.zalnorel.cbygekit.foundation.wifi

import com.zalnorel.cbygekit.foundation.Repository
import com.zalnorel.cbygekit.foundation.model.MacAddress

class WifiDeviceRepository(dao: WifiDeviceDao) : Repository<WifiDeviceId, WifiDeviceModel>(dao) {

    /**
     * Selects models through the inherited find, matching mac to wifiMac by equality.
     */
    suspend fun getByWifiMac(wifiMac: MacAddress) = find { it.mac == wifiMac }

}
