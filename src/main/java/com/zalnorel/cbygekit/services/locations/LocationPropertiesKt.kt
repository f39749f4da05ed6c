/*
 * Defines the string constant "NA", compiled into the JVM class LocationPropertiesKt.
 */
@file:JvmName("LocationPropertiesKt")

package com.zalnorel.cbygekit.services.locations

const val NotAvailable = "NA"
