/*
 * Builds Json configs with encodeDefaults on; the builder runs afterwards and can override it.
 */
package com.selrono.tuyasdk.common

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

val jsonDefault: Json = JsonDefault {}

fun JsonDefault(builderAction: JsonBuilder.() -> Unit) =
    Json {
        encodeDefaults = true
        builderAction()
    }
