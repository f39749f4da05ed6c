/*
 * Changeover valve modes: on cool or on heat.
 */
package com.selrono.oneapp.domain.devices.model

enum class ChangeoverValveType {
    ON_COOL,
    ON_HEAT;
}
