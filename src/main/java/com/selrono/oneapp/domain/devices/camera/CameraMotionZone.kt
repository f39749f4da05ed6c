/*
 * Rectangular motion zone on a 0–100 grid that must fit inside that grid.
 */
package com.selrono.oneapp.domain.devices.camera

data class CameraMotionZone(
    val startX: Int,
    val startY: Int,
    val xLength: Int,
    val yLength: Int
) {
    /**
     * Each failing check throws IllegalArgumentException, for example startX 60 with xLength 50.
     */
    init {
        require(startX in 0..100 && startY in 0..100)
        require(xLength in 0..100 && yLength in 0..100)
        require(startX + xLength <= 100)
        require(startY + yLength <= 100)
    }
}
