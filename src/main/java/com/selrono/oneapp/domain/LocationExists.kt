/*
 * Plain OneAppError subtype built with the default null message and cause.
 */
package com.selrono.oneapp.domain

class LocationExists : OneAppError()
