package com.zalnorel.cbygekit.foundation

@Suppress("unused")
enum class Environment(internal val baseUrl: String, internal val tuyaSchema: String) {
    /**
     * Each entry pairs the API base URL with its schema, both read only inside this module.
     */
    DEV("https://grayscale-test-api.xlink.cloud/v2", "YOUR_DEV_TUYA_SCHEMA"),
    PROD("https://api.lighting.example/v2", "YOUR_PROD_TUYA_SCHEMA")
}
