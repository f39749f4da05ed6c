/*
 * Field-less OneAppError subtype; distinct instances are never equal, since it isn't a data class.
 */
package com.selrono.oneapp.domain

class LocationNotFound : OneAppError()
