/*
 * Four screen orientations, with reversed portrait and landscape as separate values.
 */
package com.selrono.oneapp.elements

enum class DeviceOrientation {
    Portrait, Landscape, ReversePortrait, ReverseLandscape
}
