package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when no devices are found during the scan.
 */
class DeviceScannerNoResultException() : DeviceScannerException("No devices found")
