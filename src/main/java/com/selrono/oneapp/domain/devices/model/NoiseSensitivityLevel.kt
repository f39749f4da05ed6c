/*
 * Two noise sensitivity levels, Low and High, with no middle level.
 */
package com.selrono.oneapp.domain.devices.model

enum class NoiseSensitivityLevel {
    Low,
    High
}
