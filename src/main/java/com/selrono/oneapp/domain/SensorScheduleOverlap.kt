/*
 * OneAppError subtype with no data, built with null message and cause.
 */
package com.selrono.oneapp.domain

class SensorScheduleOverlap : OneAppError()
