/*
 * Shows scenes as cards and reports taps through three callbacks: tap the card to activate, and
 * use the swipe-menu buttons to edit or delete. Each view holder owns one ValueAnimator that fills
 * a progress bar and fades an activation overlay in and out. The holder builds the animator and
 * all click listeners once, in init. onBind then sets the text, schedule icon, Glide image and
 * menu access for the row. onRecycle and cancelAnimations put the row back to rest.
 */
package com.selrono.oneapp.home.scenes.list

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.signature.ObjectKey
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemSceneBinding
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.elements.transformations.ColorFilterTransform
import com.selrono.oneapp.elements.transformations.blur.BlurTransform
import com.selrono.oneapp.extensions.getQuantityString
import com.selrono.oneapp.extensions.inflate

class SceneListAdapter(
	private val onItemClicked: (SceneListItem) -> Unit,
	private val onEditClicked: (SceneListItem) -> Unit,
	private val onDeleteClicked: (SceneListItem) -> Unit
) : ListAdapter<SceneListItem>() {

	/**
	 * Comparing images as well means a scene with a new image counts as a different item, not an
	 * update of the same one.
	 */
	override fun areItemsTheSame(oldItem: SceneListItem, newItem: SceneListItem): Boolean =
			oldItem.id == newItem.id && oldItem.image == newItem.image

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out SceneListItem> =
			SceneItemViewHolder(parent.inflate(R.layout.list_item_scene))

	inner class SceneItemViewHolder(itemView: View) : ListViewHolder<SceneListItem>(itemView) {
		val binding = ListItemSceneBinding.bind(itemView)

		private val progressAnimator = ValueAnimator()

		init {
			// The cast holds because setIntValues below gives whole numbers from 0 to 100.
			progressAnimator.addUpdateListener { binding.progressIndicator.progress = it.animatedValue as Int }
			// On start the bar resets and the overlay fades in over 300 ms. On end it fades out,
			// then stopActivationOverlay hides it.
			progressAnimator.addListener(onStart = {
				binding.progressIndicator.progress = 0
				binding.activationOverlay.alpha = 0f
				binding.activationOverlay.isVisible = true
				binding.activationOverlay.animate().alpha(1f).setDuration(300).start()
			})
			progressAnimator.addListener(onEnd = {
				binding.activationOverlay.animate().alpha(0f).setDuration(300).withEndAction { stopActivationOverlay() }.start()
			})
			progressAnimator.duration = 1000
			progressAnimator.startDelay = 150
			progressAnimator.interpolator = FastOutSlowInInterpolator()
			progressAnimator.setIntValues(0, 100)

			// A tap while the menu is open only closes the menu. While the animator is started,
			// including its 150 ms delay, taps are ignored, so onItemClicked fires once per
			// activation.
			binding.card.setOnClickListener {
				if (binding.swipeMenu.isOpen) {
					binding.swipeMenu.close(true)
				} else if (!progressAnimator.isStarted) {
					boundItem?.let(onItemClicked)
					startActivationOverlay()
				}
			}
			setupSwipeMenu()
		}

		override fun onBind(item: SceneListItem) {
			binding.title.text = item.title
			binding.subtitle.text = getQuantityString(R.plurals.quantity_rooms, item.roomCount, item.roomCount)

			// With zero rooms the plural text is still set but hidden.
			binding.subtitle.isVisible = item.roomCount > 0

			binding.sceneSchedule.isVisible = item.hasSchedule
			if (item.hasSchedule) {
				val icon = if (item.scheduleEnabled) R.drawable.ic_schedule_clock_on else R.drawable.ic_schedule_clock
				binding.sceneSchedule.setImageResource(icon)
			}

			item.image?.let {
				Glide.with(binding.photo)
						.load(it.file)
						.signature(ObjectKey(it.signature))
						.transform(
								CenterCrop(),
								ColorFilterTransform(ContextCompat.getColor(binding.photo.context, R.color.black_20)),
								BlurTransform(15)
						)
						.into(binding.photo)
			} ?: run {
				// Clearing the Glide target stops a recycled row from showing the previous scene's
				// photo.
				Glide.with(binding.photo).clear(binding.photo)
				binding.photo.setImageDrawable(null)
			}

			// Only Admin rows can open the edit and delete menu.
			if (item.userRole == UserRole.Admin) {
				enableSwipeMenu()
			} else {
				disableSwipeMenu()
			}
		}

		override fun onRecycle() {
			super.onRecycle()
			// Closing without animation leaves a reused holder with its menu already shut.
			binding.swipeMenu.close(false)
			binding.arrow.rotation = 0f
		}

		private fun startActivationOverlay() {
			progressAnimator.start()
		}

		// This is public so that the onEnd listener and cancelAnimations can both reset the bar
		// and the overlay.
		fun stopActivationOverlay() {
			progressAnimator.cancel()
			binding.progressIndicator.progress = 0
			binding.activationOverlay.animate().cancel()
			binding.activationOverlay.alpha = 0f
			binding.activationOverlay.isGone = true
		}

		override fun cancelAnimations() {
			stopActivationOverlay()
		}

		private fun setupSwipeMenu() {
			// toggle(true) opens or closes the menu with animation, the same as a swipe.
			binding.toggleActions.setOnClickListener { binding.swipeMenu.toggle(true) }
			binding.edit.setOnClickListener { boundItem?.let { onEditClicked(it) } }
			// Rotate the arrow along with the swipe position
			binding.swipeMenu.setViewPositionChangeListener { position, _ ->
				binding.arrow.rotation = position * 180 / 100
			}
			binding.delete.setOnClickListener { boundItem?.let { onDeleteClicked(it) } }
		}

		private fun disableSwipeMenu() {
			// Invisible, not gone, so the button keeps its space and the layout does not shift
			// between roles.
			binding.toggleActions.isInvisible = true
			binding.swipeMenu.setLockDrag(true)
			binding.swipeMenu.close(true)
			binding.arrow.rotation = 0f
		}

		private fun enableSwipeMenu() {
			binding.toggleActions.isVisible = true
			binding.swipeMenu.setLockDrag(false)
		}
	}
}
