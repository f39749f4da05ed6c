/*
 * Parses an image-server error body into ImageResponseError, returning null when the body has an
 * unexpected shape. map delegates to a hand-written DeserializationStrategy that walks the raw
 * JSON tree. That strategy rewraps every failure as a SerializationException, which map catches
 * and turns into null.
 */
package com.selrono.oneapp.data.images.real

import javax.inject.Inject
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ImageResponseErrorMapper @Inject constructor() {
    internal fun map(response: String) =
        try {
            // Because the default Json instance drives decoding, the decoder passed to deserialize
            // is a JsonDecoder, which makes the cast below hold.
            Json.decodeFromString(ImageResponseErrorDeserializer, response)
        } catch (e: SerializationException) {
            // Callers treat null as "unparseable body" and fall back to the HTTP status message.
            null
        }
}

@OptIn(ExperimentalSerializationApi::class)
private object ImageResponseErrorDeserializer : DeserializationStrategy<ImageResponseError> {
    /**
     * The descriptor only names the strategy and declares no elements, since deserialize reads the
     * element tree directly.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.selrono.oneapp.data.images.real.ImageResponseErrorDeserializer")

    // Reads {"data": {"error": {"msg": ..., "code": ...}}}
    override fun deserialize(decoder: Decoder): ImageResponseError =
        try {
            (decoder as JsonDecoder).decodeJsonElement().jsonObject["data"]!!
                .jsonObject["error"]!!
                .jsonObject.let {
                    ImageResponseError(
                        message = it["msg"]!!.jsonPrimitive.content,
                        code = it["code"]!!.jsonPrimitive.int
                    )
                }
        } catch (e: Exception) {
            // Missing keys (the !! throw NullPointerException), non-object values and a
            // non-integer code all end up here. For example, {"data":{}} fails on "error" and
            // becomes a SerializationException, which map turns into null.
            throw SerializationException(e)
        }
}
