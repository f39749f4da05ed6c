package com.zalnorel.cbygekit.util

import com.github.michaelbull.result.Ok

/**
 * The one successful Unit result.
 */
val ok: Ok<Unit> = Ok(Unit)
