/*
 * Screens expose a review trigger; the enabled flag defaults to true unless overridden.
 */
package com.selrono.oneapp.reviews

import com.selrono.oneapp.domain.reviews.ReviewTrigger

interface ReviewTriggerScreen {

    val reviewTrigger: ReviewTrigger
    val reviewTriggerEnabled: Boolean
        get() = true

}
