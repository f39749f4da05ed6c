/*
 * Identifies a shared location's admin by id, email and name.
 */
package com.selrono.oneapp.domain.locations

data class LocationShareAdmin(val id: String, val email: String, val name: String)
