/*
 * Supplies a clock and random values drawn from a SecureRandom-backed Kotlin Random, while mesh
 * names and LTKs come from Utilities.
 */
package com.zalnorel.cbygekit.foundation

import java.security.SecureRandom
import java.time.Clock
import java.util.UUID
import kotlin.random.asKotlinRandom

class DefaultRandomValuesProvider : RandomValuesProvider {
    private val random = SecureRandom().asKotlinRandom()

    override val clock: Clock
        get() = Clock.systemDefaultZone()

    override fun randomMeshName(name: String): String =
        Utilities.meshName(UUID.randomUUID())

    /**
     * Each half is 200..999 (a 100..899 draw plus 100), so the result always has six digits. For
     * example, draws of 150 and 307 give 250407.
     */
    override fun randomPassword(): Int =
        ((100..899).random(random) + 100) * 1000 + ((100..899).random(random) + 100)

    override fun randomSignInResource(): String {
        val charPool = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        // Builds 16 characters, each drawn from a pool of 62 ASCII letters and digits.
        return (1..16).map { charPool.random(random) }.joinToString("")
    }

    override fun randomLtk(): String =
        Utilities.randomLTK()
}
