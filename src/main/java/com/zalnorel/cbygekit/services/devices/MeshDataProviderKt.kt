/*
 * Adds a non-null form of mesh address lookup that fails instead of returning null.
 */
@file:JvmName("MeshDataProviderKt")

package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.exception.DeviceNotFoundException
import com.zalnorel.cbygekit.services.devices.model.DeviceId

/**
 * Throws DeviceNotFoundException naming the device id.
 */
suspend fun MeshDataProvider.getMeshAddress(deviceId: DeviceId): MeshAddress = lookupMeshAddress(deviceId) ?: throw DeviceNotFoundException("Mesh address of $deviceId not found")
