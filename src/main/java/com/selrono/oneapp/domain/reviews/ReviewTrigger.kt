/*
 * Each review trigger names its settings counter key and a threshold count, for example 3 for
 * color updates.
 */
package com.selrono.oneapp.domain.reviews

enum class ReviewTrigger(val counter: String, val threshold: Int) {
    DeviceCommissioned("device_commissioned_counter", 1),
    DeviceColorUpdated("device_color_updated_counter", 3),
    SceneCreated("scene_created_counter", 1)
}
