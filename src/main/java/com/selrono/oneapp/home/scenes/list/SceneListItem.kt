/*
 * Immutable data for one scene card; a null image leaves the card without a photo.
 */
package com.selrono.oneapp.home.scenes.list

import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.locations.UserRole

data class SceneListItem(
		val id: String,
		val title: String,
		val roomCount: Int,
		val hasSchedule: Boolean,
		val scheduleEnabled: Boolean,
		val image: Image?,
		val userRole: UserRole,
)
