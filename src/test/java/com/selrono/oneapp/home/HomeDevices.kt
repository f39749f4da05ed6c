package com.selrono.oneapp.home

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject
import standin.cloud.CloudStandIn

/**
 * Puts Bluetooth devices into a home on the cloud stand-in as commissioning leaves them there: as
 * items of the home's extended properties ("bulbsArray"), and a room as a group of their mesh
 * addresses ("groupsArray"). It speaks to the stand-in over HTTP as the home's owner, who signs in there with
 * a mailed code. The app reads them when it next fetches its homes (at its start).
 */
class HomeDevices(private val cloud: CloudStandIn, email: String, private val password: String) {

    private var token: String? = null
    private val userId: Int

    init {
        call("POST", "two_factor/email/verifycode", JSONObject().put("email", email))
        val tokens = call("POST", "user_auth/two_factor", JSONObject()
            .put("email", email).put("password", password).put("two_factor", cloud.lastCode(email)))
        token = tokens.getString("access_token")
        userId = tokens.getInt("user_id")
    }

    /** Adds an empty room named [room] to the home [home]. */
    fun addRoom(home: String, room: String) = updateProperties(home) { _, properties -> room(properties, room) }

    /** Adds an empty group named [group] (a subgroup, which its room lists) to the room [room] of the home [home]. */
    fun addGroup(home: String, room: String, group: String) = updateProperties(home) { _, properties ->
        val parent = room(properties, room)
        val groups = properties.getJSONArray("groupsArray")
        val id = 0x8001 + groups.length()
        groups.put(JSONObject().put("displayName", group).put("groupID", id).put("isSubgroup", true).put("deviceIDArray", JSONArray()))
        parent.put("subgroupIDArray", (parent.optJSONArray("subgroupIDArray") ?: JSONArray()).put(id))
    }

    /** Adds a scene named [name] with the scene id [id] and no device actions to the home [home]. */
    fun addScene(home: String, name: String, id: Int) = updateProperties(home) { _, properties ->
        val scenes = properties.optJSONArray("sceneArray") ?: JSONArray().also { properties.put("sceneArray", it) }
        scenes.put(JSONObject().put("sceneID", id).put("displayName", name).put("actionArray", JSONArray()))
    }

    /**
     * Adds a full-colour A19 bulb named [name] with the mesh address [id] to the home [home], in
     * the room [room] if one is given. Its cloud id is the home's id followed by the mesh address;
     * a room lists the mesh addresses of its devices.
     */
    fun addBulb(home: String, name: String, id: Int, room: String? = null) = updateProperties(home) { homeId, properties ->
        val bulbs = properties.optJSONArray("bulbsArray") ?: JSONArray().also { properties.put("bulbsArray", it) }
        bulbs.put(JSONObject()
            .put("deviceType", FULL_COLOR_A19)
            .put("displayName", name)
            .put("deviceID", "$homeId$id".toLong())
            .put("mac", "A4:C1:38:00:%02X:%02X".format(id / 256, id % 256)))
        if (room != null) room(properties, room).getJSONArray("deviceIDArray").put(id)
    }

    /**
     * Adds a camera named [name] to the home [home] as its commissioning leaves it: bound to the
     * owner's account in the camera SDK stand-in under the id [devId], subscribed in the cloud with a
     * pairing token (its Wi-Fi device there is its switch), and an item of the home's standalone devices.
     */
    fun addCamera(home: String, name: String, devId: String) = updateProperties(home) { _, properties ->
        val mac = "%012x".format(devId.hashCode().toLong() and 0xFFFFFFFFFFFFL)
        val md5 = java.security.MessageDigest.getInstance("MD5").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }
        val pairing = call("POST", "service/ipc/device/add", JSONObject().put("user_id", "$userId").put("password", md5).put("timeZoneId", "UTC"))
        com.tuya.smart.home.sdk.TuyaHomeSdk.addCamera(owner, devId, "1.0.0").uuid = mac
        val switchId = call("POST", "service/ipc/device/add/success", JSONObject()
            .put("token", pairing.getString("token")).put("mac", mac).put("model", name).put("tuya_device_id", devId)).getString("deviceId").toInt()
        val cameras = properties.optJSONArray("standaloneDevicesArray") ?: JSONArray().also { properties.put("standaloneDevicesArray", it) }
        cameras.put(JSONObject().put("mac", mac).put("displayName", name).put("deviceID", devId)
            .put("deviceType", CAMERA).put("switchID", switchId).put("groupID", JSONObject.NULL))
    }

    private val owner = email
    /** The extended properties of the home [home] as the cloud holds them now. */
    fun properties(home: String): JSONObject {
        val place = homes().first { it.getString("name") == home }
        return call("GET", "product/${place.getString("product_id")}/device/${place.getInt("id")}/property")
    }

    /** The homes and Wi-Fi devices the cloud lists for the account (id, name, product_id). */
    fun homes(): List<JSONObject> = call("GET", "user/$userId/subscribe/devices").getJSONArray("list")
        .let { list -> (0 until list.length()).map { list.getJSONObject(it) } }

    /** The room (a group that is no subgroup) named [name], added if the home has none. */
    private fun room(properties: JSONObject, name: String): JSONObject {
        val groups = properties.optJSONArray("groupsArray") ?: JSONArray().also { properties.put("groupsArray", it) }
        return (0 until groups.length()).map { groups.getJSONObject(it) }.firstOrNull { it.optString("displayName") == name }
            ?: JSONObject()
                .put("displayName", name)
                .put("groupID", 0x8001 + groups.length())
                .put("deviceIDArray", JSONArray())
                .also { groups.put(it) }
    }

    private fun updateProperties(home: String, change: (homeId: Int, properties: JSONObject) -> Unit) {
        val place = homes().first { it.getString("name") == home }
        val path = "product/${place.getString("product_id")}/device/${place.getInt("id")}/property"
        val properties = call("GET", path)
        change(place.getInt("id"), properties)
        call("POST", path, properties)
    }

    private fun call(method: String, path: String, body: JSONObject? = null): JSONObject {
        val connection = URL("${cloud.url()}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Access-Token", it) }
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val ok = connection.responseCode in 200..299
        val text = (if (ok) connection.inputStream else connection.errorStream).use { it.readBytes().decodeToString() }
        check(ok) { "$method $path: ${connection.responseCode} $text" }
        return if (text.isBlank()) JSONObject() else JSONObject(text)
    }

    private companion object {
        /** The device type code of a full-colour A19 bulb (the SDK's DeviceType.FullColorA19GenIIStandalone). */
        const val FULL_COLOR_A19 = 0x06

        /** The device type code of a camera (the SDK's DeviceType.CameraTuya). */
        const val CAMERA = 0xF0
    }
}
