/*
 * Names three motion sensitivity levels, declared in order Low, Medium, High.
 */
package com.selrono.oneapp.domain.devices.model

enum class MotionSensitivityLevel {
    Low,
    Medium,
    High
}
