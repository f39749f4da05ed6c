/*
 * A developer screen that shows one button per dialog variant and opens that dialog when the
 * button is tapped. onCreateView inflates the layout, and onViewCreated reaches its views through
 * the binding delegate to set insets and click listeners. Each show method builds a new dialog
 * from the current context, sets placeholder title and body text plus buttons or an image, icon or
 * animation, then calls show. The button callbacks only write Timber debug logs, so nothing is
 * stored between dialogs and they can be opened in any order.
 */
package com.selrono.oneapp.developer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentDialogsBinding
import com.selrono.oneapp.elements.AnimationRepeatType
import com.selrono.oneapp.elements.BottomMenuDialog
import com.selrono.oneapp.elements.HarmfulConfirmDialog
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.elements.OneActionGraphicDialog
import com.selrono.oneapp.elements.OneAlertDialog
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.viewBinding
import timber.log.Timber

class DialogsFragment: BaseFragment() {
    override val requireUserAuth = false

    /**
     * The delegate is given FragmentDialogsBinding::bind rather than inflate, so it binds to the
     * layout that onCreateView already created; it is used only from onViewCreated onward, once
     * that view exists.
     */
    private val binding by viewBinding(FragmentDialogsBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework attaches the returned root to the
        // container itself; passing true would attach the view twice.
        return FragmentDialogsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            toolbar.applyDefaultTopInsets()
            scrollView.applyDefaultBottomInsets()

            // navigateUp returns to the previous destination in the navigation graph.
            backButton.setOnClickListener { findNavController().navigateUp() }

            alertDialog.setOnClickListener { showAlertDialog() }

            actionDialog.setOnClickListener { showActionDialog() }
            actionDialogIcon.setOnClickListener { showActionIconDialog() }
            actionDialogImage.setOnClickListener { showActionDialogImage() }
            actionDialogAnimation.setOnClickListener { showActionDialogAnimation() }

            harmfulConfirmDialog.setOnClickListener { showHarmfulConfirmDialog() }

            bottomMenuDialog.setOnClickListener { showBottomMenuDialog() }
        }
    }

    private fun showAlertDialog() {
        // requireContext throws if the fragment is detached, but these methods run only from click
        // listeners on a live view, when the fragment is attached.
        OneAlertDialog(requireContext()).run {
            setTitle("OneAlertDialog")
            setBody("This is an alert dialog!")
            setPositive(R.string.okay) { Timber.d("Clicked on positive") }
            setNegative(R.string.cancel) { Timber.d("Clicked on negative") }
            show()
        }
    }

    private fun showActionDialog() {
        OneActionDialog(requireContext()).run {
            setTitle("OneActionDialog")
            setBody("This is an action dialog")
            setPositive(R.string.okay) { Timber.d("Clicked on positive") }
            setNegative(R.string.cancel) { Timber.d("Clicked on negative") }
            show()
        }
    }

    private fun showActionIconDialog() {
        OneActionDialog(requireContext()).run {
            setIcon(R.drawable.download_button)
            setTitle("OneActionDialog")
            setBody("This is an action dialog with an icon at the top")
            setPositive(R.string.okay) { Timber.d("Clicked on positive") }
            setNegative(R.string.cancel) { Timber.d("Clicked on negative") }
            show()
        }
    }

    /**
     * Unlike the icon variant, this uses the graphic dialog class, which takes a drawable through
     * setImage instead of setIcon.
     */
    private fun showActionDialogImage() {
        OneActionGraphicDialog(requireContext()).run {
            setTitle("OneActionGraphicDialog - Image")
            setBody("This is an action dialog with an image at the top")
            setImage(R.drawable.edit_device_camera_indoor_details)
            setPositive(R.string.okay) { Timber.d("Clicked on positive") }
            setNegative(R.string.cancel) { Timber.d("Clicked on negative") }
            show()
        }
    }

    private fun showActionDialogAnimation() {
        OneActionGraphicDialog(requireContext()).run {
            setTitle("OneActionGraphicDialog - Animation")
            setBody("This is an action dialog with an animation at the top")
            setAnimation(R.raw.animation_camera_private_mode, AnimationRepeatType.LoopReverse())
            // Only a positive button is set here, with a literal label and no click callback, so a
            // tap logs nothing.
            setPositive("Got it")
            show()
        }
    }

    private fun showHarmfulConfirmDialog() {
        HarmfulConfirmDialog(requireContext()).run {
            setTitle("HarmfulConfirmDialog")
            setBody("This is a harmful confirmation dialog")
            // The positive label is the delete string rather than okay, since this dialog confirms
            // a destructive action.
            setPositive(R.string.delete) { Timber.d("Clicked on positive") }
            setNegative(R.string.cancel) { Timber.d("Clicked on negative") }
            show()
        }
    }

    private fun showBottomMenuDialog() {
        // Six integers, 0 through 5, become the menu entries; the label lambda maps each one to
        // display text, so 3 is shown as "Item 3".
        val items = (0..5).toList()
        BottomMenuDialog(requireContext(), items, { index -> "Item $index" }).run {
            setItemListener { index, item -> Timber.d("Clicked on item $item at index $index") }
            setCancelListener { Timber.d("Clicked on cancel") }
            show()
        }
    }
}
