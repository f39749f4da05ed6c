package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.services.commission.CommissionDevice

/**
 * Хранилище устройств, подключаемых к меш-сети,
 * и попыток их подключения.
 */
interface CommissioningDeviceStorage {
    /** Сохранить данные о том, что новое устройство будет подключено к меш-сети. */
    suspend fun addCommissioningDevice(device: CommissionDevice)

    /** Удалить данные об устройстве, которое больше не подключается к меш-сети. */
    suspend fun deleteCommissionDevice(mac: MacAddress)

    /** Получить данные об устройстве, которое может быть подключено или проверено на меш-сети. */
    suspend fun getCommissioningDevice(mac: MacAddress): CommissionDevice?

    /** Записать информацию о попытке подключить устройство к меш-сети. */
    suspend fun recordCommissionTry(mac: MacAddress)

    /** Получить историю попыток подключить устройство к меш-сете. */
    suspend fun getCommissionTries(mac: MacAddress): CommissionTryRecord?

    /** Удалить информацию об истории попыток подключить устройство к меш-сети. */
    suspend fun deleteCommissionTries(mac: MacAddress)
}
