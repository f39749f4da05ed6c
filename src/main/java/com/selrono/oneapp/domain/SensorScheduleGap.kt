/*
 * Field-less OneAppError subtype; carries no message or cause to log.
 */
package com.selrono.oneapp.domain

class SensorScheduleGap : OneAppError()
