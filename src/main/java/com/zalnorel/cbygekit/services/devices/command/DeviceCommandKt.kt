/*
 * Formats a command for logs; an untagged command with ID 7 reads "#7 DeleteGroupHubCommand".
 */
@file:JvmName("DeviceCommandKt")

package com.zalnorel.cbygekit.services.devices.command

fun DeviceCommand<*, *>.description(): String = "#$instanceId $simpleName"
