/*
 * Sealed root of handles, so a when over them needs no else branch.
 */
package com.zalnorel.cbygekit.services.devices.xlink

sealed class XDeviceHandle
