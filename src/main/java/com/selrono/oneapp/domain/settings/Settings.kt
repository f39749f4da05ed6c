package com.selrono.oneapp.domain.settings

/**
 * A list of immutable settings keys used by the app.
 */
object Settings {
    /**
     * A boolean of whether the demo screen should be displayed.
     */
    const val DEMO_MODE_ENABLED = "demo_mode_enabled"

    /**
     * A long of the last time the app requested an App Store review
     */
    const val LAST_REVIEW_REQUESTED_MILLIS = "last_review_requested_millis"

    /**
     * A string of the user's preferred video quality for the ISP. This should include the isp id.
     */
    const val PREFERRED_VIDEO_QUALITY_ID = "preferred_video_quality_%s"

    /**
     * A long of the last time the user was prompted about firmware updates.
     */
    const val LAST_FW_UPDATE_PROMPT_MILLIS = "last_fw_update_prompt_millis"

    /**
     * An integer count to indicate devices created for review prompt.
     */
    const val DEVICE_COMMISSIONED_COUNTER = "device_commissioned_counter"

    /**
     * An integer count to indicate device colors updated for review prompt.
     */
    const val DEVICE_COLOR_UPDATED_COUNTER = "device_color_updated_counter"


    /**
     * An integer count to indicate scenes created for review prompt.
     */
    const val SCENE_CREATED_COUNTER = "scene_created_counter"

    /**
     * A string reflecting the id of the last site used in the app.
     */
    const val LAST_LOCATION_ID = "last_location_id"

    /**
     * Unlike the keys above, this one documents no value type. Keys here must stay unique and
     * unchanged, because renaming one leaves values already stored under the old string
     * unreachable.
     */
    const val LAST_USER_EMAIL = "last_user_email"
}
