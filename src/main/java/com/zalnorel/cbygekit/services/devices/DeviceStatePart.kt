/*
 * Marker interface for the pieces of state a DeviceState carries.
 */
package com.zalnorel.cbygekit.services.devices

interface DeviceStatePart
