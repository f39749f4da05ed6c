/*
 * Copies four extended-properties fields into a UserProperties value, passed by position, so their
 * order matters.
 */
package com.zalnorel.cbygekit.services.user

internal fun UserExtendedPropertiesResponse.toUserProperties(): UserProperties {

    return UserProperties(
            version,
            primaryMeshMac,
            colors,
            linkedVoiceAssistant
    )
}
