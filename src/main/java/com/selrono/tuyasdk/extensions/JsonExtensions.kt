/*
 * Recursively converts loosely typed values into kotlinx.serialization JsonElement trees,
 * descending into maps, lists and arrays. Null and unsupported types become JsonNull.
 */
package com.selrono.tuyasdk.extensions

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

private fun Map<*, *>.toJsonObject(): JsonObject =
    this
        .entries
        .mapNotNull {
            val key = it.key

            // Entries whose key is not a String are dropped, so mapOf(1 to "a", "b" to 2) becomes
            // {"b":2}.
            if (key is String) {
                Pair(key, it.value.toJsonElement())
            } else {
                null
            }
        }
        .toMap()
        .let { JsonObject(it) }

private fun List<*>.toJsonArray(): JsonArray =
    this
        .map { it.toJsonElement() }
        .let(::JsonArray)

/**
 * Existing JsonElements are returned unchanged, and arrays are turned into lists first so they
 * follow the list path.
 */
internal fun Any?.toJsonElement(): JsonElement =
    when(this) {
        // Internal
        is JsonElement -> this
        // Base types
        is Boolean -> JsonPrimitive(this)
        is Number -> JsonPrimitive(this)
        is String -> JsonPrimitive(this)
        // Arrays
        is Array<*> -> this.toList().toJsonArray()
        is List<*> -> this.toJsonArray()
        // Hashmap
        is Map<*, *> -> this.toJsonObject()

        else -> JsonNull
    }
