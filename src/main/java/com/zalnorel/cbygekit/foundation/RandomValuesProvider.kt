package com.zalnorel.cbygekit.foundation

import java.time.Clock

/**
 * Provides random values and a clock.
 * */
interface RandomValuesProvider {
    /**
     * Given as a Clock so a fixed or offset clock can be supplied.
     */
    val clock: Clock

    fun randomSignInResource(): String
    fun randomMeshName(name: String): String
    fun randomLtk(): String
    fun randomPassword(): Int
}
