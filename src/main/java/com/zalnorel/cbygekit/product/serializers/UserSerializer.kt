/*
 * Reads and writes User as a flat JSON object, using the JSON format only. On read, it builds the
 * User by hand from five keys, taken in constructor order.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.services.user.User
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

object UserSerializer : KSerializer<User> {

    override val descriptor = PrimitiveSerialDescriptor(
        serialName = "com.zalnorel.cbygekit.product.serializers.UserSerializer",
        kind = PrimitiveKind.STRING,
    )

    override fun deserialize(decoder: Decoder): User {
        if (decoder !is JsonDecoder) {
            throw SerializationException("This class can be loaded only by Json")
        }

        val element = decoder.decodeJsonElement()
        // Anything other than an object, such as an array or a string, fails here with
        // SerializationException.
        val json = element as? JsonObject ?: throw SerializationException("Expected JsonObject")

        // A missing key makes content null, and toString turns that into the text "null" instead
        // of failing. The same holds for email, name and local_lang.
        val id: String = json["id"]?.jsonPrimitive?.content.toString()
        val email: String = json["email"]?.jsonPrimitive?.content.toString()
        val name: String = json["name"]?.jsonPrimitive?.content.toString()
        // isVerified gets no such default. A missing key makes the cast throw, and non-boolean
        // content makes boolean throw.
        val isVerified = json["isVerified"]?.jsonPrimitive?.boolean as Boolean
        // The snake_case key is read into the fifth constructor argument, which serialize writes
        // from value.locale.
        val localLang = json["local_lang"]?.jsonPrimitive?.content.toString()
        return User(id, email, name, isVerified, localLang)
    }


    override fun serialize(encoder: Encoder, value: User) {
        if (encoder !is JsonEncoder) {
            throw SerializationException("This class can be saved only by Json")
        }

        // These five fields are written, matching the keys read by deserialize.
        val jsonObj = JsonObject(mapOf(
            "id" to JsonPrimitive(value.id),
            "email" to JsonPrimitive(value.email),
            "name" to JsonPrimitive(value.name),
            "isVerified" to JsonPrimitive(value.isVerified),
            "local_lang" to JsonPrimitive(value.locale)
        ))

        encoder.encodeJsonElement(jsonObj)
    }
}
