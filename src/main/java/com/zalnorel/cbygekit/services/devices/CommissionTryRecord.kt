package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.model.MacAddress

/**
 * Представление записи об устройстве, которое в количестве [triesCount]
 * пыталось подключиться к меш-сети.
 */
data class CommissionTryRecord(val mac: MacAddress, val triesCount: Int)
