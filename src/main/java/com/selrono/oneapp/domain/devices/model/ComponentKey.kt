package com.selrono.oneapp.domain.devices.model

/**
 * A key identifying a capability of a [Device] and the [Component]
 * type that holds the state for that capability.
 */
interface ComponentKey<C: Component>
