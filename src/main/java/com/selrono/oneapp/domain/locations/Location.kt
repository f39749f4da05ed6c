package com.selrono.oneapp.domain.locations

/**
 * A home the user can see, named by its owner.
 */
data class Location(val id: String, val name: String)
