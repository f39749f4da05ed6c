package com.zalnorel.cbygekit.foundation

@Suppress("unused")
enum class Environment(private val namedBaseUrl: String, internal val tuyaSchema: String) {
    /**
     * Each entry pairs the API base URL with its schema, both read only inside this module.
     */
    DEV("https://grayscale-test-api.xlink.cloud/v2", "YOUR_DEV_TUYA_SCHEMA"),
    PROD("https://api.lighting.example/v2", "YOUR_PROD_TUYA_SCHEMA");

    /**
     * The system property oneapp.cloud.url, when set, stands in for the URL the entry names.
     */
    internal val baseUrl: String get() = System.getProperty("oneapp.cloud.url") ?: namedBaseUrl
}
