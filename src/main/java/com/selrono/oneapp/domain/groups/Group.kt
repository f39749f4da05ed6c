/*
 * An immutable value for a group: its id, display name and the room it belongs to.
 */
package com.selrono.oneapp.domain.groups

data class Group(
    val id: String,
    val name: String,
    val roomId: String)
