package com.zalnorel.cbygekit.foundation.model

/**
 * The state used to indicate when a specific feature has loaded its initial data.
 */
enum class DataFetchState {

    /**
     * Sentinel value indicating that initial data is not ready yet.
     */
    NONE,

    /**
     * Indicates that loading of initial data has completed.
     */
    READY,
}
