@file:JvmName("OkGetterKt")

package com.zalnorel.cbygekit.util

/**
 * The getter form of [ok].
 */
fun getOk() = ok
