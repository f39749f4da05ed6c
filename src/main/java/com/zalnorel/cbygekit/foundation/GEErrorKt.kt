/*
 * Shared ready-made error for unimplemented features, exposed to Java as GEErrorKt.
 */
@file:JvmName("GEErrorKt")

package com.zalnorel.cbygekit.foundation

@Suppress("UNUSED")
public val featureNotImplementedError: GEError = GEError(GEErrorCode.FeatureNotImplemented, "Feature is not implemented")
