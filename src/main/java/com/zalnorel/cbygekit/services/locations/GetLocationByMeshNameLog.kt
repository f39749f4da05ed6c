/*
 * Builds a deferred log message for a location lookup by mesh name.
 */
package com.zalnorel.cbygekit.services.locations

internal fun getLocationByMeshNameLog(meshName: String, model: LocationModel?) = fun () = "getLocationByMeshName: meshName = $meshName, location = $model"
