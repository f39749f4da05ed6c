/*
 * OneAppError subtype with no fields, message or cause; identified by type only.
 */
package com.selrono.oneapp.domain

class MissingSensorScheduleTimeSlot : OneAppError()
