/*
 * Optional start and end interaction callbacks, both defaulting to empty bodies.
 */
package com.selrono.oneapp.elements

interface OnInteractionListener {
    fun onInteractionStart() {}
    fun onInteractionEnd() {}
}
