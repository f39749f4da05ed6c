/*
 * Extension helpers that read a data point's metadata through its key: the require checks throw
 * UnsupportedDataPointOperationException when the authority is missing or the role differs, and
 * the cacheable checks return the metadata flag; Java sees them as static methods of DataPointKt.
 */
@file:JvmName("DataPointKt")

package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDataPointOperationException

val DataPoint.metaData: DataPoint.MetaData<out DataPoint>
    get() = key.metaData

@Throws(UnsupportedDataPointOperationException::class)
fun DataPoint.Key<*>.require(authority: DataPoint.Authority) {
    if (!metaData.authorities.contains(authority)) {
        throw UnsupportedDataPointOperationException("$simpleName doesn't support $authority authority")
    }
}

@Throws(UnsupportedDataPointOperationException::class)
fun DataPoint.Key<*>.require(role: DataPoint.Role) {
    if (metaData.role != role) {
        throw UnsupportedDataPointOperationException("$simpleName is not a $role")
    }
}

/**
 * The point-level check delegates to its key, so a point and its key always give the same answer.
 */
@Throws(UnsupportedDataPointOperationException::class)
fun DataPoint.require(authority: DataPoint.Authority) {
    key.require(authority)
}

fun DataPoint.Key<*>.isCacheable(): Boolean {
    return metaData.cacheable
}

fun DataPoint.isCacheable(): Boolean {
    return key.metaData.cacheable
}
