/*
 * OneAppError subtype with no payload, built through the default null message and cause.
 */
package com.selrono.oneapp.domain

class NoDevicesLocated : OneAppError()
