package com.zalnorel.cbygekit.foundation.http

import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlin.coroutines.CoroutineContext

/**
 * Calls coroutines that are IO related
 */
internal val IODispatcher: CoroutineContext = Dispatchers.IO

/**
 * Calls coroutines that are UI related
 */
internal val UIDispatcher: CoroutineContext = Dispatchers.Main

/**
 * Shared encoder used by encode(); default property values are always written out.
 */
val jsonDefault: Json = JsonDefault {}

/**
 * Lenient json parser that always encodes defaults
 */
val jsonNonStrict: Json = JsonNonStrict {}

fun JsonNonStrict(builderAction: JsonBuilder.() -> Unit): Json =
    JsonDefault {
        isLenient = true
        ignoreUnknownKeys = true
        // Runs last, so the caller can override the lenient and unknown-key settings above.
        builderAction()
    }

fun JsonDefault(builderAction: JsonBuilder.() -> Unit): Json =
    Json {
        encodeDefaults = true
        // Runs after encodeDefaults is set, so the caller can switch it off.
        builderAction()
    }

fun <T> encode(serializer: SerializationStrategy<T>, obj: T): TextContent {
    // Uses the strict jsonDefault rather than jsonNonStrict, so default-valued properties appear
    // in the body.
    val bodyJson: String = jsonDefault.encodeToString(serializer, obj)
    return TextContent(bodyJson, ContentType.Application.Json)
}
