/*
 * Sealed base for the rows of the apply-to list, each carrying a string id.
 */
package com.selrono.oneapp.control.lighting.applyto

sealed class ApplyToListItem {
    abstract val id: String
}
